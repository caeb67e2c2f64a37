/*
 * Launches BaseMainActivity, then checks the alarms that pushNotification schedules through the
 * shadow AlarmManager. A test fires an alarm's PendingIntent and idles the main looper so
 * NotificationReceiver runs and posts the notification.
 */
package com.ixnevio.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Context;
import android.os.Looper;

import com.ixnevio.gamecenter.BaseMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	BaseMainActivity game;
	ShadowAlarmManager alarms;

	@Before
	public void launch() {
		game = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
		alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void aPushedAlarmRepeatsDailyAndShowsTheMessage() throws Exception {
		long now = System.currentTimeMillis();
		game.pushNotification("体力已满", 30, 1);
		ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// A delay of 30 seconds becomes now + 30000 ms, allowing 1000 ms of drift.
		assertEquals(now + 30000, alarm.triggerAtTime, 1000);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(game.getSystemService(android.app.NotificationManager.class))
				.getAllNotifications().get(0);
		// The title comes from the activity; the text is the pushed message.
		assertEquals("游戏", shadowOf(notification).getContentTitle());
		assertEquals("体力已满", shadowOf(notification).getContentText());
		game.pushNotification("later", 3000000, 1);
		// A delay of 3000000 seconds is 3000000000 ms, more than an int holds, so the expected
		// time is a long.
		assertEquals(now + 3000000000L, alarms.getNextScheduledAlarm().triggerAtTime, 1000);
	}

	@Test
	public void aNewProcessKeepsEarlierAlarmsAndSetsTheNewMessage() throws Exception {
		// Reads the private static notificationIndex by reflection and resets it to 1 before each
		// push to act like a new process.
		java.lang.reflect.Field index = BaseMainActivity.class.getDeclaredField("notificationIndex");
		index.setAccessible(true);
		index.setInt(null, 1);
		game.pushNotification("one", 30, 1);
		index.setInt(null, 1); // as the static field starts again in a new process
		game.pushNotification("two", 60, 1);
		// Both alarms must remain, and the second one must carry the new message.
		assertEquals(2, alarms.getScheduledAlarms().size());
		alarms.getScheduledAlarms().get(1).operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(game.getSystemService(android.app.NotificationManager.class))
				.getAllNotifications().get(0);
		assertEquals("two", shadowOf(notification).getContentText());
	}

	@Test
	public void cleanCancelsEveryAlarmAndClearsTheRecords() {
		game.pushNotification("one", 30, 1);
		game.pushNotification("two", 60, 1);
		game.cleanAllNotifi();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		// cleanAllNotifi must reset both the count file and the messages file.
		assertEquals(0, SharePreferenceUtl.getNUMValue(game));
		assertTrue(game.getSharedPreferences("ixnevio_notification_values", 0).getAll().isEmpty());
	}

	@Test
	public void cleanWithNothingSavedSetsNoAlarm() {
		game.cleanAllNotifi();
		// With nothing saved, clean must not leave any alarm behind.
		assertNull(alarms.peekNextScheduledAlarm());
	}
}
