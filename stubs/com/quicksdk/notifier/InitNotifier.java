/* Stand-in for the QuickSDK channel SDK: the game's listener for its init answers. */
package com.quicksdk.notifier;

public interface InitNotifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
