/*
 * When the alarm broadcast arrives, builds an auto-cancelling notification from the intent's title
 * and content extras and posts it.
 */
package com.ixnevio.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Shows the notification of an alarm that pushNotification set. */
public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String content = intent.getStringExtra("content");
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(content)
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id is the content's hash, so a later alarm with the same text replaces the shown
		// notification instead of adding one. String.valueOf turns missing content into "null", so
		// hashCode cannot throw.
		manager.notify(String.valueOf(content).hashCode(), notification);
	}
}
