/* Stand-in for ByteDance's ad-attribution events: each event is written to the log, tag AppLog. */
package com.ss.android.common.lib;

import android.util.Log;

import java.util.Arrays;

/**
 * Each call here only logs its arguments, whereas ByteDance's SDK reports them as events.
 */
public class EventUtils {

	public static void setPurchase(String contentType, String contentName, String contentId,
			int contentNumber, String paymentChannel, String currency, boolean isSuccess,
			int currencyAmount) {
		Log.i("AppLog", "EventUtils.setPurchase " + Arrays.asList(contentType, contentName,
				contentId, contentNumber, paymentChannel, currency, isSuccess, currencyAmount));
	}

	public static void setRegister(String method, boolean isSuccess) {
		Log.i("AppLog", "EventUtils.setRegister " + Arrays.asList(method, isSuccess));
	}

	public static void setUpdateLevel(int level) {
		Log.i("AppLog", "EventUtils.setUpdateLevel " + level);
	}
}
