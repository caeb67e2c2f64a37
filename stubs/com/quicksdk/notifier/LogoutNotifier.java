/* Stand-in for the QuickSDK channel SDK: the game's listener for its logout answers. */
package com.quicksdk.notifier;

public interface LogoutNotifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
