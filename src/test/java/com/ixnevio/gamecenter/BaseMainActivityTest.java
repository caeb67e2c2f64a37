/*
 * Robolectric tests that drive BaseMainActivity the way Unity does and check results through logs:
 * Unity for messages to GameCenter, and QuickSDK and AppLog from the stubs. Dialogs, the web view
 * and files are checked through shadows. The stub SDK objects are singletons that outlive each
 * test, so any flag a test sets is reset in finally.
 */
package com.ixnevio.gamecenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import center.CenterServer;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class BaseMainActivityTest extends ActivityTestBase {

	@Test
	public void startInitsTheSdkBuildsTheWebDialogAndReportsTheStep() throws Exception {
		// The fixed port 18080 is where the domail_url setting points, because this activity posts
		// its step in start-up, before the test could change the URL.
		CenterServer center = new CenterServer(18080);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The initialisation text is printed, not logged, so System.out is captured and then
		// restored in finally.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			// A second activity is built now that a server listens. The launch activity's failed
			// step logs "", and await skips it because "" does not start with "{".
			game = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
			assertEquals("{\"step\":\"0\"}", await("stepInfo", "{"));
		} finally {
			System.setOut(out);
			center.stop();
		}
		assertTrue(printed.toString("UTF-8").contains("初始化成功"));
		// An identity check: the field mWebView must be the same view that sits inside the
		// dialog's layout.
		assertTrue(game.dialog.findViewById(com.kkl.jhsblc.R.id.ixnevio_webview) == game.mWebView);
	}

	@Test
	public void loginStatusIsFalse() {
		game.checkLoginStatus();
		// A fresh activity has no login, so its first Unity message reports false.
		assertEquals("GameCenter.auth_status(false)", log("Unity").get(0));
	}

	@Test
	public void loginKeepsTheUserOrReportsCancelAndFailure() {
		// Without a switched account, login falls back to the guest uid, and quickLogin must give
		// a new token.
		game.accountLogin("1");
		assertEquals("guest", game.uid);
		String token = game.token;
		game.quickLogin("1");
		assertFalse(token.equals(game.token));
		// A cancel and a failure from the SDK each give one login_failed.
		QuickSDK.getInstance().getLoginNotifier().onCancel();
		QuickSDK.getInstance().getLoginNotifier().onFailed("no network", "");
		assertEquals("[GameCenter.login_sucess(), GameCenter.login_sucess(), GameCenter.login_failed(), "
				+ "GameCenter.login_failed()]", log("Unity").toString());
	}

	@Test
	public void switchedAccountIsUsedByTheNextLoginOnly() {
		// Goes through the notifier the activity registered with the stub SDK. The expected Unity
		// log shows this switch first sends auth_logout.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "two", "t2"));
		game.accountLogin("1");
		// The switched user and token serve this login, and no onEventLogin is reported for it.
		assertEquals("u2", game.uid);
		assertEquals("t2", game.token);
		assertFalse(log("AppLog").toString().contains("onEventLogin"));
		game.accountLogin("1");
		// The second login no longer sees the switch and goes back to guest.
		assertEquals("guest", game.uid);
		assertEquals("[GameCenter.auth_logout(), GameCenter.login_sucess(), GameCenter.login_sucess()]",
				log("Unity").toString());
	}

	@Test
	public void logoutTellsUnity() {
		game.loginChange();
		assertEquals("[GameCenter.auth_logout()]", log("Unity").toString());
	}

	@Test
	public void roleCallsHandTheRoleToTheSdkAndReportEvents() {
		game.ykGameRoleInfo("7", "hero", "3", "1", "zone", "");
		game.ykPayGameRoleInfo("100", "2", "");
		game.ykCreateRole("7", "hero", "3", "1", "zone", "1700000000");
		game.ykEnterGame("7", "hero", "3", "1", "zone", "1700000000");
		game.ykLevelUp("4");
		// Five calls give exactly three QuickSDK lines; the last already carries level 4 from
		// ykLevelUp.
		assertEquals(3, log("QuickSDK").size());
		assertTrue(log("QuickSDK").get(0).endsWith("created true"));
		assertTrue(log("QuickSDK").get(2).contains("gameRoleName=hero, gameRoleID=7, gameBalance=1, "
				+ "vipLevel=1, gameUserLevel=4, partyName=无帮派, roleCreateTime=1700000000"));
		String events = log("AppLog").toString();
		assertTrue(events.contains("AppLogNewUtils.onEventV3 create_gamerole {\"gamerole_id\":\"7\"}"));
		assertTrue(events.contains("GameReportHelper.onEventCreateGameRole 7"));
		assertTrue(events.contains("EventUtils.setUpdateLevel 4"));
		assertTrue(events.contains("GameReportHelper.onEventUpdateLevel 4"));
	}

	@Test
	public void buyWithNoProductListShowsANotice() {
		// No product list was loaded in this test, so buying shows this notice instead of starting
		// a payment.
		game.buyCommodityById("1");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("没有商品列表信息,请先获取商品列表",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void exitGoesThroughTheSdkScreenOrUnity() {
		// With the SDK reporting no exit screen, Unity gets show_exit and the activity keeps
		// running.
		game.showExitGame();
		assertEquals("[GameCenter.show_exit()]", log("Unity").toString());
		assertFalse(game.isFinishing());
		QuickSDK.getInstance().setShowExitDialog(true);
		try {
			game.showExitGame();
		} finally {
			QuickSDK.getInstance().setShowExitDialog(false);
		}
		// With the stub flag on, exiting finishes the activity.
		assertTrue(game.isFinishing());
		// A fresh activity is used because game is already finishing.
		BaseMainActivity other = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
		other.exitPlatform();
		assertTrue(other.isFinishing());
	}

	@Test
	public void webDialogOpensTheUrlWithATimestampAndCloses() {
		game.showWeb("http://localhost/a.html", 0);
		// With no query, the timestamp joins with "?"; with a query, as below, it joins with "&".
		assertTrue(shadowOf(game.mWebView).getLastLoadedUrl().matches("http://localhost/a\\.html\\?t=\\d+"));
		game.showWeb("http://localhost/a.html?x=1", 0);
		assertTrue(shadowOf(game.mWebView).getLastLoadedUrl().matches("http://localhost/a\\.html\\?x=1&t=\\d+"));
		assertTrue(game.dialog.isShowing());
		// The close image dismisses the dialog.
		game.dialog.findViewById(com.kkl.jhsblc.R.id.ixnevio_image_exit).performClick();
		assertFalse(game.dialog.isShowing());
	}

	@Test
	public void customerServiceDialogShows() {
		game.lianxikefu();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof CustomerDialog);
		assertTrue(dialog.isShowing());
	}

	@Test
	public void shareCopiesAShareImageIntoTheFiles() throws Exception {
		game.mShare("share", 0);
		File[] files = game.getFilesDir().listFiles();
		assertEquals(1, files.length);
		// Exactly one file is written, momo1.jpg or momo2.jpg, and its bytes must equal the asset
		// with the same name.
		assertTrue(files[0].getName().matches("momo[12]\\.jpg"));
		InputStream asset = game.getAssets().open(files[0].getName());
		byte[] expected = new byte[asset.available()];
		asset.read(expected);
		assertArrayEquals(expected, Files.readAllBytes(files[0].toPath()));
	}

	@Test
	public void realNameInfoIsZero() {
		game.getChannelRealNameInfo();
		assertEquals("[GameCenter.channel_realname_info({\"channel_realname_info\":\"0\"})]",
				log("Unity").toString());
	}

	@Test
	public void pauseAndResumeReachTheAdAttribution() {
		// setup already resumed once, so pause and resume add the second and third events in
		// order.
		controller.pause().resume();
		assertEquals("[TeaAgent.onResume, TeaAgent.onPause, TeaAgent.onResume]", log("AppLog").toString());
	}
}
