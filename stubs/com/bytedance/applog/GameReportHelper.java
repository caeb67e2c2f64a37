/* Stand-in for ByteDance's ad-attribution game events: each event is written to the log, tag AppLog. */
package com.bytedance.applog;

import android.util.Log;

import java.util.Arrays;

/**
 * Unlike the real helper, which hands each event to the AppLog SDK for reporting, this stub sends
 * nothing anywhere.
 */
public class GameReportHelper {

	public static void onEventRegister(String method, boolean isSuccess) {
		Log.i("AppLog", "GameReportHelper.onEventRegister " + Arrays.asList(method, isSuccess));
	}

	public static void onEventLogin(String method, boolean isSuccess) {
		Log.i("AppLog", "GameReportHelper.onEventLogin " + Arrays.asList(method, isSuccess));
	}

	public static void onEventPurchase(String contentType, String contentName, String contentId,
			int contentNumber, String paymentChannel, String currency, boolean isSuccess,
			int currencyAmount) {
		Log.i("AppLog", "GameReportHelper.onEventPurchase " + Arrays.asList(contentType, contentName,
				contentId, contentNumber, paymentChannel, currency, isSuccess, currencyAmount));
	}

	public static void onEventCreateGameRole(String roleId) {
		Log.i("AppLog", "GameReportHelper.onEventCreateGameRole " + roleId);
	}

	public static void onEventUpdateLevel(int level) {
		Log.i("AppLog", "GameReportHelper.onEventUpdateLevel " + level);
	}
}
