/* Stand-in for the QuickSDK channel SDK: the game's listener for its exit answers. */
package com.quicksdk.notifier;

public interface ExitNotifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
