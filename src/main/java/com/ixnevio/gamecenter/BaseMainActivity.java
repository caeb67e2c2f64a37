/*
 * Hosts the game in an Android activity and links it to the QuickSDK channel SDK, the analytics
 * helpers and local alarms. onCreate stores the instance in the static baseMainActivity and calls
 * Sdk.onCreate, and init then builds a web-view dialog, registers the SDK notifiers and starts
 * Sdk.init. Login results come back through the notifiers into uid and token, and getUserId sends
 * these to the game server; its reply sets mPlatformUserId. Role data from ykGameRoleInfo and
 * ykPayGameRoleInfo is reused by buyCommodityById and ykLevelUp, so those setters must run first.
 * Results go back to the game as string messages through sendMessageToUnityPlayer.
 */
package com.ixnevio.gamecenter;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.applog.GameReportHelper;
import com.kkl.jhsblc.R;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.lib.EventUtils;
import com.ixnevio.gamecenter.net.CallBack;
import com.ixnevio.gamecenter.net.HttpConnect;
import com.ixnevio.notification.SharePreferenceUtl;
import com.ixnevio.sdk.utils.BaseHelper;
import com.ixnevio.sdk.utils.DialogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps per-session state in plain fields that the SDK callbacks, network replies and game calls
 * all read and write, so the order of calls decides what each method sees.
 */
public class BaseMainActivity extends Basic {

	private static final String TAG = "BaseMainActivity";

	boolean supportSDK = false;
	boolean installed = false;

	// 随机分享图片的数量
	private int imageCount = 2;

	/**
	 * Built once in init and reused by showWeb; it is not cancellable, so only the exit image
	 * closes it.
	 */
	Dialog dialog = null;

	private boolean isloginout = false;
	/**
	 * Set together with switchUserInfo when the SDK reports an account switch; accountLogin uses
	 * both once instead of opening a new login.
	 */
	boolean switchAcc = false;

	UserInfo switchUserInfo = null;
	/**
	 * Filled by a successful login or by a pending switch; getUserId sends both to the server, so
	 * it must run after one of these.
	 */
	String uid = "";
	String token = "";
	/**
	 * Describe the purchase most recently started by buyCommodityById, because the pay notifier
	 * receives only order ids; before any purchase they are "be_null" and 0.
	 */
	String content_type = "be_null";
	String content_name = "be_null";
	String content_id = "be_null";
	int currency_amount = 0;
	/**
	 * Set in onCreate; the exit notifier and the notification methods reach the activity through
	 * it, so it refers to the most recently created instance.
	 */
	public static BaseMainActivity baseMainActivity;

	/**
	 * Channel type read from Extend on each successful login.
	 */
	int type;

	/**
	 * The static reference and Sdk.onCreate come before init, which registers notifiers and then
	 * starts SDK initialization.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		baseMainActivity = this;
		Sdk.getInstance().onCreate(this);
		init();
		
	}

	private void init() {

		BaseHelper.log(TAG, getResources().getString(R.string.app_name));

		// A full-height dialog that holds the page web view; setCancelable(false) blocks the back
		// key and outside taps, so the exit view below is the only way to close it.
		dialog = new Dialog(this, R.style.FullHeightDialog);
		dialog.setContentView(R.layout.ixnevio_web_view);
		dialog.setCancelable(false);
		View exit = dialog
				.findViewById(R.id.ixnevio_image_exit);

		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog.cancel();
			}
		});

		// showWeb loads pages into this view, and JavaScript is enabled for them.
		mWebView = dialog.findViewById(R.id.ixnevio_webview);

		mWebView.getSettings().setJavaScriptEnabled(true);
		
		// Notifiers are set before Sdk.init so that the init result already has a listener.
		initQkNotifiers();
		
		//初始化 QuickSDK
		Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
		
		
		this.stepInfo("0");
	}
	
	/**
	 * Chains setters on the QuickSDK singleton; each notifier turns an SDK result into a message
	 * for the game, into updates of the fields above, or into analytics events.
	 */
	private void initQkNotifiers() {
		//初始化监听
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				System.out.println("初始化成功:");
			}

			@Override
			public void onFailed(String message, String trace) {
				System.out.println("初始化失败:" + message);
			}
		}).setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo info) {
				// A null user is ignored, so the game gets no message and uid and token keep their
				// old values.
				if (info == null) {
					return;
				}
				System.out.println("登陆成功\n\r"
						+ "UserID:  " + info.getUID() + "\n\r"
						+ "UserName:  " + info.getUserName());

				System.out.println("onLoginSuccess");
				
				sendMessageToUnityPlayer("login_sucess", "");
				uid = info.getUID();

				System.out.println("uid-=" + uid);

				token = info.getToken();
				
				type = Extend.getInstance().getChannelType();
				System.out.println("type=" + Extend.getInstance().getChannelType());
				
				isloginout = false;
				// Every successful login reports both a registration and a login event.
				GameReportHelper.onEventRegister("quickSdk",true);
				GameReportHelper.onEventLogin("",true);

				
			}

			@Override
			public void onCancel() {
				System.out.println("登陆取消");
				sendMessageToUnityPlayer("login_failed", "");
			}

			@Override
			public void onFailed(String message, String trace) {
				System.out.println("登陆失败:" + message);
				sendMessageToUnityPlayer("login_failed", "");
			}
		}).setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				System.out.println("注销成功");
				// A logout success tells the game auth_logout; a logout failure is only printed.
				sendMessageToUnityPlayer("auth_logout", "");
			}

			@Override
			public void onFailed(String message, String trace) {
				System.out.println("注销失败");
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(UserInfo info) {
				if (info == null) {
					return;
				}
				System.out.println("切换账号成功\n\r"
						+ "UserID:  " + info.getUID() + "\n\r"
						+ "UserName:  " + info.getUserName());
				// A switch does not log in at once: the new user is stored and the game gets
				// auth_logout, and the next accountLogin call uses the stored user.
				switchAcc = true;
				switchUserInfo = info;
				sendMessageToUnityPlayer("auth_logout", "");
			}

			@Override
			public void onFailed(String message, String trace) {
				System.out.println("切换账号失败:" + message);
			}

			@Override
			public void onCancel() {
				System.out.println("取消切换账号");
			}
		}).setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				System.out.println("支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
				
				// A success is reported to both EventUtils and GameReportHelper with quantity 1
				// and the amount saved by buyCommodityById; cancel and failure report only to
				// EventUtils, with the success flag false.
				EventUtils.setPurchase( content_type,
						content_name,
						content_id,
						//购买物品的数量
						1,
						"be_null",
						//货币类型
						"renminbi",
						//是否成功
						true,
						currency_amount);
				
				GameReportHelper.onEventPurchase(content_type,
						content_name,
						content_id,
						//购买物品的数量
						1,
						"be_null",
						//货币类型
						"renminbi",
						//是否成功
						true,
						currency_amount);

			}

			@Override
			public void onCancel(String cpOrderID) {
				System.out.println("支付取消，cpOrderID:" + cpOrderID);
				
				EventUtils.setPurchase( content_type,
						content_name,
						content_id,
						//购买物品的数量
						1,
						"be_null",
						//货币类型
						"renminbi",
						//是否成功
						false,
						currency_amount);
			

			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				System.out.println("支付失败:" + "pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
		
				EventUtils.setPurchase( content_type,
						content_name,
						content_id,
						//购买物品的数量
						1,
						"be_null",
						//货币类型
						"renminbi",
						//是否成功
						false,
						currency_amount);
			
			}
		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				// Finishes through the static reference, which is the last instance created.
				BaseMainActivity.baseMainActivity.finish();
			}

			@Override
			public void onFailed(String message, String trace) {
				System.out.println("退出失败：" + message);
			}
		});
	
	}

	@Override
	protected void onStart() {
		super.onStart();
		Sdk.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sdk.getInstance().onPause(this);
		TeaAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(this);
		TeaAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	/**
	 * Always tells the game it is not logged in, which leads to a fresh login.
	 */
	@Override
	protected void checkLoginStatus() {
		sendMessageToUnityPlayer("auth_status", String.valueOf(false));
	}

	/**
	 * Uses a pending switched account if one exists and clears the flag and user so it is used
	 * once; otherwise it opens the SDK login, whose result arrives through the login notifier.
	 * serverId is not read here.
	 */
	@Override
	protected void accountLogin(String serverId) {

		if (switchAcc && switchUserInfo != null) {
			switchAcc = false;
			uid = switchUserInfo.getUID();
			System.out.println("uid-=" + uid);
			token = switchUserInfo.getToken();
			switchUserInfo = null;
			sendMessageToUnityPlayer("login_sucess", "");
		} else {
			User.getInstance().login(this);
		}

	}

	/**
	 * Looks up the mServerList entry whose sid equals serverId, takes its centerurl, and passes
	 * that URL with mPlatformUserId to LoginServer. If the lookup throws JSONException,
	 * mCurrentServerUrl keeps its previous value and the request still goes out.
	 */
	protected void accountLoginServer(String serverId) {

		mCurrentServerId = serverId;
		try {
			JSONObject jsb = getJSONObjectByJSONArray("sid", mCurrentServerId, mServerList);

			mCurrentServerUrl = jsb.getString("centerurl");

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		String url = domail_url + mCurrentServerUrl + "?platformuserid=" + mPlatformUserId;

		System.out.println("accountLoginServer:" + url);

		LoginServer(url);

	
	}

	/**
	 * Resolves centerurl for serverId, then posts uid and token to it while a progress dialog
	 * covers the screen. On reply the dialog is dismissed, data.plateform_userid becomes
	 * mPlatformUserId and message 1 goes to mHandler; a reply that is not JSON or lacks these keys
	 * sends get_server_list_failed instead.
	 */
	@Override
	protected void getUserId(String serverId) {

		String url = "";

		try {
			JSONObject jsb = getJSONObjectByJSONArray("sid", serverId, mServerList);

			mCurrentServerUrl = jsb.getString("centerurl");

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// The token is URL-encoded so that reserved characters cannot break the query; for
		// example, a token "a+b&c" becomes "a%2Bb%26c".
		url = domail_url + mCurrentServerUrl + "?uid=" + uid + "&token=" + URLEncoder.encode(token) ;

		// 日志中不输出token
		String logUrl = domail_url + mCurrentServerUrl + "?uid=" + uid;

		System.out.println("url=" + logUrl);
		System.out.println("uid=" + uid);

		System.out.println("getuid url=" + logUrl);

		// Cancel is not allowed; the callback below always dismisses it, on success and on parse
		// failure alike.
		DialogManager.showProgress(this, "", "正在获得游戏数据....", true, false);

		HttpConnect conn = new HttpConnect();

		Log.i("登录Youkia :", logUrl);
		System.out.println("登录Youkia :" + logUrl);

		conn.post(url, new CallBack() {

			@Override
			public void callBack(String result) {

				DialogManager.dismiss();

				try {
					System.out.println("centerurl:" + result);
					JSONObject json = new JSONObject(result);

					BaseHelper.log("centerurl", json.toString());

					JSONObject data = json.getJSONObject("data");

					mPlatformUserId = data.getString("plateform_userid");

					mHandler.sendEmptyMessage(1);

				} catch (JSONException e) {
					BaseHelper.log(TAG, "登录Youkia服务器异常");
					sendMessageToUnityPlayer("get_server_list_failed", "");
				}

			}
		});

	}

	/**
	 * Same path as accountLogin, including the pending-switch case.
	 */
	@Override
	protected void quickLogin(String serverId) {

		accountLogin(serverId);

	}

	/**
	 * The result comes back through the logout notifier, which tells the game auth_logout.
	 */
	@Override
	protected void loginChange() {

		System.out.println("loginChange");

		User.getInstance().logout(this);

	}

	/**
	 * Needs mProductList from an earlier product-list fetch and the role fields set by
	 * ykGameRoleInfo and ykPayGameRoleInfo. Any exception in the body is only printed, and then no
	 * payment starts.
	 */
	@Override
	protected void buyCommodityById(String commodityId) {

		if (mProductList == null) {

			DialogManager.showDialog(this, "系统提示", "没有商品列表信息,请先获取商品列表", 0);

		} else {

			try {

				System.out.println("---0---");
				System.out.println("mProductList-->"+mProductList.toString());
				

				// Finds the product entry whose id equals commodityId; its name, amount and rate
				// fill the order.
				JSONObject jsb = getJSONObjectByJSONArray("id", commodityId, mProductList);

				String name = jsb.getString("name");

				String amount = jsb.getString("amount");

				String rate = jsb.getString("rate");
				
				
				System.out.println("---1---");
				
				// serverid|productid|platformuserid|time
				String order = mCurrentServerId + "|" + commodityId + "|" + mPlatformUserId + "|"
						+ System.currentTimeMillis() + "";

				System.out.println("pay order"+order);
				// Stored before the SDK call so the pay notifier can report the item and amount.
				content_type = name;
				content_name = name;
				content_id = commodityId;
				// amount must be a decimal integer string; "6.5" throws NumberFormatException,
				// which the catch prints, and by then content_type, content_name and content_id
				// already hold the new item.
				currency_amount = Integer.valueOf(amount);
				
				System.out.println("---2---");

				//构建角色信息对象
		        GameRoleInfo gameRoleInfo = new GameRoleInfo();
		        gameRoleInfo.setServerID(gameZoneId);//服务器id
		        gameRoleInfo.setServerName(gameZoneName);//服务器名称
		        gameRoleInfo.setGameRoleName(gameRoleName);//角色名称
		        gameRoleInfo.setGameRoleID(gameRoleId);//角色id
		        gameRoleInfo.setGameUserLevel(gameRoleLevel);//游戏等级
		        gameRoleInfo.setVipLevel(gameVip);//vip等级
		        gameRoleInfo.setGameBalance(gameMoney);//游戏货币
		        gameRoleInfo.setPartyName("无帮派");//帮派

		        // 角色创建时间
		        gameRoleInfo.setRoleCreateTime(roleCtime);
		        System.out.println("---3---");
				//构建订单对象
		        OrderInfo orderInfo = new OrderInfo();
		        // The same order string is both the order id and the extras, so each callback can
		        // return it; for example, server 3, product 10 and user 42 give "3|10|42|"
		        // followed by the current millis.
		        orderInfo.setCpOrderID(order);//订单号
		        orderInfo.setGoodsName("元宝");//商品名称
		        // The count comes from rate, while amount is used both as the total and as the
		        // price.
		        orderInfo.setCount(Integer.valueOf(rate));//购买数量
		        orderInfo.setAmount(Double.valueOf(amount));//支付总金额
		        orderInfo.setGoodsID(commodityId);//商品ID
		        orderInfo.setExtrasParams(order);
		        orderInfo.setPrice(Double.valueOf(amount));
		        orderInfo.setGoodsDesc(name);
		        
		        System.out.println("---4---");
		        
		        // The pay result arrives through the pay notifier set in initQkNotifiers.
		        Payment.getInstance().pay(this, orderInfo, gameRoleInfo);
		        System.out.println("---buyCommodityById---");
		        
				
			} catch (Exception e) {
				System.out.println("buyCommodityById :" + e.toString());
			}
		}

	}

	/**
	 * Finishes directly, without the SDK exit flow that showExitGame uses.
	 */
	protected void exitPlatform() {

		System.out.println("exitPlatform");

		finish();

	}

	
	/**
	 * When the channel has its own exit dialog, Sdk.exit shows it and the exit notifier finishes
	 * the activity on success; otherwise the game gets show_exit and shows its own prompt.
	 */
	public void showExitGame() {

		System.out.println("showExitGame");
	
		if(QuickSDK.getInstance().isShowExitDialog()){
			System.out.println("SDK 有退出界面...");
			//尝试调用退出接口
			Sdk.getInstance().exit(this);
		}else{
			System.out.println("SDK 无退出界面...");
			//弹出退出确认框
			sendMessageToUnityPlayer("show_exit", "");
		}
		
	}
	

	
	@Override
	protected void showSocial() {

		

	}

	protected void ykEnterGame() {

	}
	
    /**
     * Creation time passed as extra to ykCreateRole or ykEnterGame; level-ups and purchases reuse
     * it in their role reports.
     */
    private String roleCtime;
    
    /**
     * Reports a new role to the SDK with the creation flag true, then sends register and
     * create-role events to the analytics helpers. Zone and level come from the arguments; balance
     * and VIP are first read from ykPayGameRoleInfo and then set to "1" further down, so the SDK
     * receives "1" for both.
     */
    public void ykCreateRole(String roleId,String roleName,String roleLevel,String zoneId,String zoneName,String extra){
    	


        Log.d(TAG,"ykCreateRole  roleId:" + roleId + "roleName:" + roleName + "roleLevel:" + roleLevel + "zoneId:" + zoneId + "zoneName:" + zoneName + "extra:" + extra);
        
        
        roleCtime=extra;
        
        // 构建角色信息对象
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(zoneId);//服务器id
        gameRoleInfo.setServerName(zoneName);//服务器名称
        gameRoleInfo.setGameRoleName(roleName);//角色名称
        gameRoleInfo.setGameRoleID(roleId);//角色id
        gameRoleInfo.setGameBalance(gameMoney);//游戏货币
        gameRoleInfo.setVipLevel(gameVip);//vip等级
        gameRoleInfo.setGameUserLevel(roleLevel);//游戏等级
        gameRoleInfo.setPartyName("无帮派");//帮派
        // 角色创建时间
        gameRoleInfo.setRoleCreateTime(roleCtime);
        gameRoleInfo.setPartyId("0");//帮派ID
        gameRoleInfo.setGameRoleGender("男");//角色性别
        gameRoleInfo.setGameRolePower("0");//游戏中角色戦力
        gameRoleInfo.setPartyRoleId("无");//帮派角色id
        gameRoleInfo.setPartyRoleName("无");//游戏角色在帮派中的名称
        gameRoleInfo.setProfessionId("38");//角色职业id
        gameRoleInfo.setProfession("无");//角色职业名称
        gameRoleInfo.setFriendlist("无");//好友列表
        gameRoleInfo.setVipLevel("1");
        gameRoleInfo.setGameBalance("1");
        
        System.out.println("createrole："+gameRoleInfo.toString());
        System.out.println("createrole："+gameRoleInfo.getGameRoleLevel());
        
        
        User.getInstance().setGameRoleInfo(this, gameRoleInfo, true);
        EventUtils.setRegister("be_null",true);
        
		// app log
		JSONObject params = new JSONObject();
		try {
			params.put("gamerole_id", roleId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

        // The role id also goes to AppLogNewUtils as the event property gamerole_id.
        AppLogNewUtils.onEventV3("create_gamerole", params);
        GameReportHelper.onEventCreateGameRole(roleId);
        


    }
    

    
    /**
     * Reports a level change with the role fields stored by ykGameRoleInfo, so that must have run.
     * level must be a decimal integer string: Integer.valueOf throws NumberFormatException
     * otherwise, after the SDK report has already gone out, and nothing here catches it.
     */
    public void ykLevelUp(String level){
        
        Log.d(TAG,"ykLevelUp level:" + level);
       
        // 构建角色信息对象
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(gameZoneId);//服务器id
        gameRoleInfo.setServerName(gameZoneName);//服务器名称
        gameRoleInfo.setGameRoleName(gameRoleName);//角色名称
        gameRoleInfo.setGameRoleID(gameRoleId);//角色id
        gameRoleInfo.setGameBalance(gameMoney);//游戏货币
        gameRoleInfo.setVipLevel(gameVip);//vip等级
        gameRoleInfo.setGameUserLevel(level);//游戏等级
        gameRoleInfo.setPartyName("无帮派");//帮派
        // 角色创建时间
        gameRoleInfo.setRoleCreateTime(roleCtime);
        gameRoleInfo.setPartyId("0");//帮派ID
        gameRoleInfo.setGameRoleGender("男");//角色性别
        gameRoleInfo.setGameRolePower("0");//游戏中角色戦力
        gameRoleInfo.setPartyRoleId("无");//帮派角色id
        gameRoleInfo.setPartyRoleName("无");//游戏角色在帮派中的名称
        gameRoleInfo.setProfessionId("38");//角色职业id
        gameRoleInfo.setProfession("无");//角色职业名称
        gameRoleInfo.setFriendlist("无");//好友列表
        gameRoleInfo.setVipLevel("1");
        gameRoleInfo.setGameBalance("1");
        
        System.out.println("levelup："+level);
        
        
        // false marks an update rather than a role creation.
        User.getInstance().setGameRoleInfo(this, gameRoleInfo, false);
        EventUtils.setUpdateLevel(Integer.valueOf(level));
        GameReportHelper.onEventUpdateLevel(Integer.valueOf(level));



    }
    /**
     * Sets roleCtime and reports entering the game with the creation flag false; role data comes
     * from the arguments, and the fields that ykGameRoleInfo sets are left unchanged.
     */
    public void ykEnterGame(String roleId,String roleName,String roleLevel,String zoneId,String zoneName,String extra){


        roleCtime=extra;
        Log.d(TAG,"ykEnterGame  roleId:" + roleId + "roleName:" + roleName + "roleLevel:" + roleLevel + "zoneId:" + zoneId + "zoneName:" + zoneName + "extra:" + extra);
      
        // 构建角色信息对象
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(zoneId);//服务器id
        gameRoleInfo.setServerName(zoneName);//服务器名称
        gameRoleInfo.setGameRoleName(roleName);//角色名称
        gameRoleInfo.setGameRoleID(roleId);//角色id
        gameRoleInfo.setGameBalance(gameMoney);//游戏货币
        gameRoleInfo.setVipLevel(gameVip);//vip等级
        gameRoleInfo.setGameUserLevel(roleLevel);//游戏等级
        gameRoleInfo.setPartyName("无帮派");//帮派
        // 角色创建时间
        gameRoleInfo.setRoleCreateTime(roleCtime);
        gameRoleInfo.setPartyId("0");//帮派ID
        gameRoleInfo.setGameRoleGender("男");//角色性别
        gameRoleInfo.setGameRolePower("0");//游戏中角色戦力
        gameRoleInfo.setPartyRoleId("无");//帮派角色id
        gameRoleInfo.setPartyRoleName("无");//游戏角色在帮派中的名称
        gameRoleInfo.setProfessionId("38");//角色职业id
        gameRoleInfo.setProfession("无");//角色职业名称
        gameRoleInfo.setFriendlist("无");//好友列表
        gameRoleInfo.setVipLevel("1");
        gameRoleInfo.setGameBalance("1");
        
        System.out.println("ykEnterGame："+gameRoleInfo.toString());
        
        
        User.getInstance().setGameRoleInfo(this, gameRoleInfo, false);
        
     
		
    }
    
    public void channelRealNameRegister(String name,String idcard){
        
        
        
    }
	
	/**
	 * Picks momo1.jpg or momo2.jpg at random (nextInt(2) + 1 gives 1 or 2) and copies it from
	 * assets into the app's files directory. msg and flag only reach the log.
	 */
	public void mShare(String msg,int flag) {

		System.out.println("message:"+msg);
		Random rand = new Random();
		
		int randImageId = rand.nextInt(imageCount) + 1;
		
		String pictureName = "momo"+randImageId+".jpg";

		String filesPath = this.getFilesDir().getAbsolutePath();

		String filepath = filesPath + "/" + pictureName;

		try {
			InputStream is = null;

			File tempFile = new File(filepath);

			// The copy happens only when the file is absent, in 1024-byte chunks, so later calls
			// reuse the saved file.
			if (!tempFile.exists()) {
				tempFile.createNewFile();

				is = getAssets().open(pictureName);
				FileOutputStream fos = new FileOutputStream(tempFile);
				byte[] buffer = new byte[1024];
				int count = 0;

				while ((count = is.read(buffer)) != -1) {
					fos.write(buffer, 0, count);
				}
				is.close();
				fos.close();
			}
		} catch (Exception ex) {
			System.out.println(ex);
		}

		File newPic = new File(filepath);

		System.out.println(newPic.getAbsolutePath());

	
	}

	// 联系客服
	public void lianxikefu() {

		System.out.println("contactCP");
		
		CustomerDialog dialog = new CustomerDialog(this, R.style.customerDialog);
		dialog.show();
      
		
	}

	/**
	 * Taken from the dialog in init; showWeb must not run before that.
	 */
	WebView mWebView;

	/**
	 * The client keeps link clicks inside this web view. A timestamp is added with "&" when the
	 * URL already has a query and with "?" otherwise, so "page?a=1" becomes "page?a=1&t=" plus the
	 * current millis and each load has a distinct URL.
	 */
	public void showWeb(String url, int i) {

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				view.loadUrl(url);
				return true;
			}
		});

		String mUrl = url;
		if (url.contains("?")) {

			mUrl = url + "&t=" + System.currentTimeMillis();

		} else {

			mUrl = url + "?t=" + System.currentTimeMillis();

		}

		System.out.println("url:" + mUrl);

		mWebView.loadUrl(mUrl);
		dialog.show();

	}

	/**
	 * Holds the PendingIntent built most recently by pushNotification or cleanAllNotifi.
	 */
	PendingIntent pi;

	/**
	 * Cancels alarms 1 through num, where num is the count stored by pushNotification. A
	 * PendingIntent matches only with the same action and request code, and extras play no part in
	 * the match, so this bare intent finds the scheduled ones. A count of 0 returns before
	 * anything is cleared.
	 */
	public void cleanAllNotifi() {

		System.out.println("clear Notifi");

		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent intent = new Intent();
		intent.setAction("com.ixnevio.notification");

		int num  =SharePreferenceUtl.getNUMValue(baseMainActivity);
		
		if(num==0){
			
			return ;
		}
		
		
		for (int i = 1; i <= num; i++) {

			pi = PendingIntent.getBroadcast(this, i, intent, 0);
			am.cancel(pi);

		}

		// Clears the stored messages and then resets the count, so the next push starts again at
		// 1.
		SharePreferenceUtl.clear(this);
		SharePreferenceUtl.clearNum(this);

	}

	/**
	 * Each push takes the saved count plus one, so numbering continues across activity instances
	 * and processes, and starts at 1 after cleanAllNotifi to match its 1..num loop.
	 */
	private static int notificationIndex = 1;

	/**
	 * Schedules a daily repeating RTC_WAKEUP broadcast with the app name and message as extras.
	 * The request code is the stored count plus one and is saved back: a stored count of 2 gives
	 * code 3 and stores 3, and cleanAllNotifi then cancels 1 through 3. mRepeat is not read.
	 */
	public void pushNotification(String message, int pushTime, int mRepeat) {

		System.out.println("sendAlarmM");

		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent intent = new Intent();
		intent.setAction("com.ixnevio.notification");
		intent.putExtra("title", this.getString(R.string.app_name));
		intent.putExtra("content", message);
		
		System.out.println("BaseMainActivity pushNotification:"+this.getString(R.string.app_name)+":"+message);

		notificationIndex = SharePreferenceUtl.getNUMValue(baseMainActivity) + 1;
		pi = PendingIntent.getBroadcast(this, notificationIndex, intent, 0);
		SharePreferenceUtl.putNUMValue(baseMainActivity, notificationIndex);
		notificationIndex++;

		// pushTime is in seconds, multiplied as a long. For example, pushTime 30 fires 30,000 ms
		// from now and then repeats every day.
		long mTime = System.currentTimeMillis() + pushTime * 1000L;

		am.setRepeating(AlarmManager.RTC_WAKEUP, mTime,
				AlarmManager.INTERVAL_DAY, pi);

		// The message is stored under its first trigger time in millis as the key.
		SharePreferenceUtl.putValue(baseMainActivity, String.valueOf(mTime), message);

		

	}
	
	
	/**
	 * Set by ykGameRoleInfo and read by buyCommodityById and ykLevelUp; they stay null until that
	 * call.
	 */
	String gameRoleLevel;
	String gameRoleId;
	String gameRoleName;
	String gameZoneId;
	String gameZoneName;
	String gameExtra;
	public void ykGameRoleInfo(String gameRoleId, String gameRoleName,String gameRoleLevel, 
			String gameZoneId,String gameZoneName,String gameExtra ){
	
		this.gameRoleLevel = gameRoleLevel;
		this.gameRoleId = gameRoleId;
		this.gameRoleName = gameRoleName;
		this.gameZoneId = gameZoneId;
		this.gameZoneName = gameZoneName;
		this.gameExtra = gameExtra;
		
		System.out.println("gameRoleLevel:"+gameRoleLevel+" gameRoleId:"+gameRoleId+" gameRoleName:"+gameRoleName+
				" gameZoneId:"+gameZoneId+" gameZoneName:"+gameZoneName+" gameExtra:"+gameExtra);
		
	}
	
	/**
	 * Set by ykPayGameRoleInfo and read when role info is built; until then they are null.
	 */
	String gameMoney;
	String gameVip;
	String gameExtraPay;
	public void ykPayGameRoleInfo(String gameMoney,String gameVip, String gameExtraPay){
		
		this.gameMoney = gameMoney;
		this.gameVip = gameVip;
		this.gameExtraPay = gameExtraPay;
		
		
		System.out.println("gameMoney:"+gameMoney+" gameVip:"+gameVip+" gameExtraPay:"+gameExtraPay);
		
	}
	
	/**
	 * Always sends {"channel_realname_info":"0"} to the game; the catch covers only the
	 * JSONException that put declares.
	 */
	public void getChannelRealNameInfo(){
		
		try {
			JSONObject jsonObject = new JSONObject();
			
			jsonObject.put("channel_realname_info", "0");
			
			
			sendMessageToUnityPlayer("channel_realname_info", jsonObject.toString() );
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
