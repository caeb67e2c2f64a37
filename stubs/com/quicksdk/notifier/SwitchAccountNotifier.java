/* Stand-in for the QuickSDK channel SDK: the game's listener for its account switch answers. */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {

	void onSuccess(UserInfo info);

	void onFailed(String message, String trace);

	void onCancel();
}
