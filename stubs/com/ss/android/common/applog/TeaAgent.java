/* Stand-in for ByteDance's ad-attribution session: pause and resume are written to the log, tag AppLog. */
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

public class TeaAgent {

	public static void onPause(Context context) {
		Log.i("AppLog", "TeaAgent.onPause");
	}

	public static void onResume(Context context) {
		Log.i("AppLog", "TeaAgent.onResume");
	}
}
