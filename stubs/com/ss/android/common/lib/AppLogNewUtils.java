/* Stand-in for ByteDance's ad-attribution custom events: each event is written to the log, tag AppLog. */
package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

public class AppLogNewUtils {

	public static void onEventV3(String event, JSONObject params) {
		Log.i("AppLog", "AppLogNewUtils.onEventV3 " + event + " " + params);
	}
}
