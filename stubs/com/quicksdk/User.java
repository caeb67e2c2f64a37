/* Stand-in for the QuickSDK channel SDK's sign-in: every login is a guest's, with a fresh token. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {

	private static final User instance = new User();

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		QuickSDK.getInstance().getLoginNotifier()
				.onSuccess(new UserInfo("guest", "游客", UUID.randomUUID().toString()));
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		Log.i("QuickSDK", "role " + roleInfo + " created " + isCreateRole);
	}
}
