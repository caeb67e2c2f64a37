/*
 * Base Unity activity for the game center: it keeps the server list, product list and platform
 * user id, and reports each outcome to the Unity object GameCenter, using the outcome as the
 * method name. onCreate must run first because it reads domail_url, the base URL that the list and
 * step requests append their paths to. Requests go through HttpConnect on a new thread. The
 * callback parses the answer, stores a list on success and sends type_success or type_failed from
 * that thread. Subclasses supply the login, buy and social calls.
 */
package com.ixnevio.gamecenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixnevio.gamecenter.net.CallBack;
import com.ixnevio.gamecenter.net.HttpConnect;
import com.ixnevio.sdk.utils.BaseHelper;
import com.kkl.jhsblc.R;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game center's side of the activity: the state that the game center hands out and the
 * messages that go back to Unity.
 */
public abstract class Basic extends UnityPlayerActivity {

	private static final String TAG = "Basic";

	protected String domail_url;
	protected String mCurrentServerId;
	protected String mCurrentServerUrl;
	protected String mPlatformUserId;
	protected JSONArray mServerList;
	/**
	 * Both lists stay null until their first successful answer.
	 */
	protected JSONArray mProductList;

	/**
	 * Bound to the main looper, so handleMessage runs on the main thread whichever thread sends
	 * the message; it ignores every what other than 1.
	 */
	protected Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				sendMessageToUnityPlayer("get_user_id_success", mPlatformUserId);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		domail_url = getString(R.string.domail_url);
	}

	protected abstract void checkLoginStatus();

	protected abstract void accountLogin(String serverId);

	protected abstract void getUserId(String serverId);

	protected abstract void quickLogin(String serverId);

	protected abstract void loginChange();

	protected abstract void buyCommodityById(String commodityId);

	protected abstract void showSocial();

	protected void sendMessageToUnityPlayer(String type, String msg) {
		UnityPlayer.UnitySendMessage("GameCenter", type, msg);
	}

	/** The first object of the array whose key holds the value. */
	protected JSONObject getJSONObjectByJSONArray(String key, String value, JSONArray array)
			throws JSONException {
		// A null array, a missing key and no match all end in the JSONException below. The value
		// must not be null. optString gives "" for a missing key, so the value "" matches an
		// object that lacks the key.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			if (value.equals(object.optString(key))) {
				return object;
			}
		}
		throw new JSONException("no " + key + " " + value);
	}

	public void getServerList() {
		postForData(domail_url + "serverlist", "get_server_list");
	}

	public void getProductList() {
		postForData(domail_url + "productlist", "get_product_list");
	}

	/**
	 * The url is used as given and is not joined to domail_url.
	 */
	protected void LoginServer(String url) {
		postForData(url, "login_server");
	}

	/** Posts to the game center and hands the answer's data to Unity as type_success, else type_failed. */
	private void postForData(String url, final String type) {
		new HttpConnect().post(url, new CallBack() {

			@Override
			public void callBack(String result) {
				String data;
				try {
					JSONObject json = new JSONObject(result);
					if (type.equals("login_server")) {
						data = json.getJSONObject("data").toString();
					} else if (type.equals("get_server_list")) {
						// The list is assigned only after getJSONArray succeeds, so a failed
						// answer keeps the earlier list.
						data = (mServerList = json.getJSONArray("data")).toString();
					} else {
						data = (mProductList = json.getJSONArray("data")).toString();
					}
				} catch (JSONException e) {
					BaseHelper.log(TAG, type + " failed: " + result);
					sendMessageToUnityPlayer(type + "_failed", "");
					return;
				}
				sendMessageToUnityPlayer(type + "_success", data);
			}
		});
	}

	/**
	 * The answer is only logged under stepInfo; nothing goes to Unity.
	 */
	protected void stepInfo(String step) {
		new HttpConnect().post(domail_url + "step?step=" + step, new CallBack() {

			@Override
			public void callBack(String result) {
				BaseHelper.log("stepInfo", result);
			}
		});
	}
}
