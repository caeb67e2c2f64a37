/* Stand-in for the QuickSDK channel SDK: the game's listener for its login answers. */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {

	void onSuccess(UserInfo info);

	void onCancel();

	void onFailed(String message, String trace);
}
