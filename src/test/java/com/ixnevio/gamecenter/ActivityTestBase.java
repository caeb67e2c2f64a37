package com.ixnevio.gamecenter;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Android launches the game's activity; the tests then call it as Unity does. */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase {

	ActivityController<BaseMainActivity> controller;
	BaseMainActivity game;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(BaseMainActivity.class).setup();
		game = controller.get();
	}

	/** The messages of a log tag: Unity's calls under Unity, the ad-attribution events under AppLog. */
	static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Waits a bounded time for the first message of the tag that starts with the prefix. */
	static String await(String tag, String prefix) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (String message : log(tag)) {
				if (message.startsWith(prefix)) {
					return message;
				}
			}
			Thread.sleep(50);
		}
		fail("no " + tag + " message " + prefix + " in " + log(tag));
		return null;
	}
}
