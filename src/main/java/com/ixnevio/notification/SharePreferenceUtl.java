/*
 * Static helpers over two private preference files, each named by its constant. The count file
 * keeps the number of pushed notifications under the same name as its key. The other file maps
 * keys to messages. Every write uses commit, which is synchronous.
 */
package com.ixnevio.notification;

import android.content.Context;
import android.content.SharedPreferences;

/** The pushed notifications' records: their count, and the message of each by its time. */
public class SharePreferenceUtl {

	private static final String NUM = "ixnevio_notification_num";
	private static final String VALUES = "ixnevio_notification_values";

	private static SharedPreferences preferences(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static void putNUMValue(Context context, int num) {
		preferences(context, NUM).edit().putInt(NUM, num).commit();
	}

	public static int getNUMValue(Context context) {
		// Gives 0 when nothing was saved or after clearNum.
		return preferences(context, NUM).getInt(NUM, 0);
	}

	public static void putValue(Context context, String key, String value) {
		preferences(context, VALUES).edit().putString(key, value).commit();
	}

	/**
	 * Empties only the messages file; clearNum must also be called to reset the count.
	 */
	public static void clear(Context context) {
		preferences(context, VALUES).edit().clear().commit();
	}

	public static void clearNum(Context context) {
		preferences(context, NUM).edit().clear().commit();
	}
}
