/*
 * Each test starts the stub game center on a free port and points domail_url at it after launch,
 * replacing the value onCreate read. The stub Payment's paid flag is reset afterwards because the
 * singleton outlives the test. Answers arrive on HttpConnect's thread, so results are awaited in
 * the Unity log. signIn follows the order needed before buying: server list, SDK login, then the
 * platform user id.
 */
package com.ixnevio.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import center.CenterServer;

import com.quicksdk.Payment;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class GameCenterTest extends ActivityTestBase {

	CenterServer center;

	@Before
	public void startCenter() throws Exception {
		center = new CenterServer(0);
		// The trailing "/" is required because request paths are appended directly.
		game.domail_url = "http://127.0.0.1:" + center.getPort() + "/";
	}

	@After
	public void stopCenter() {
		center.stop();
		Payment.getInstance().setPaid(false);
	}

	/** Server list, SDK login and the platform user id, as Unity asks for them before buying. */
	private void signIn() throws InterruptedException {
		game.getServerList();
		await("Unity", "GameCenter.get_server_list_success");
		game.accountLogin("1");
		game.getUserId("1");
		// 10001 is the stub center's number for the first uid it sees.
		await("Unity", "GameCenter.get_user_id_success(10001)");
	}

	@Test
	public void serverListIsLoaded() throws Exception {
		game.getServerList();
		assertTrue(await("Unity", "GameCenter.get_server_list_success").contains("\"sid\":\"2\""));
		assertEquals(2, game.mServerList.length());
		// The request goes to /missing/serverlist, which the stub answers with 404. HttpConnect
		// then passes "", so the test expects get_server_list_failed.
		game.domail_url += "missing/";
		game.getServerList();
		await("Unity", "GameCenter.get_server_list_failed");
	}

	@Test
	public void platformUserIdComesFromTheServersCenter() throws Exception {
		signIn();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void platformUserIdFailsForAnUnknownServerOrAnAnswerWithoutData() throws Exception {
		game.getServerList();
		await("Unity", "GameCenter.get_server_list_success");
		game.getUserId("9");
		// An unknown server id is expected to report get_server_list_failed and leave no progress
		// dialog showing.
		await("Unity", "GameCenter.get_server_list_failed");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		ShadowLog.clear();
		// With no SDK login there is no uid or token, so the stub center answers without data, and
		// the test expects the same failure.
		game.getUserId("1");
		await("Unity", "GameCenter.get_server_list_failed");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void serverLoginChecksThePlatformUserId() throws Exception {
		signIn();
		game.accountLoginServer("1");
		assertEquals("GameCenter.login_server_success({\"platformuserid\":\"10001\"})",
				await("Unity", "GameCenter.login_server"));
		ShadowLog.clear();
		// The center never gave out this id, so it answers without data.
		game.mPlatformUserId = "999";
		game.accountLoginServer("1");
		await("Unity", "GameCenter.login_server_failed");
	}

	@Test
	public void productListIsLoaded() throws Exception {
		game.getProductList();
		assertTrue(await("Unity", "GameCenter.get_product_list_success").contains("\"amount\":\"6\""));
		assertEquals(2, game.mProductList.length());
	}

	@Test
	public void buyReportsTheSdkPaymentAsAPurchase() throws Exception {
		signIn();
		game.accountLoginServer("1");
		await("Unity", "GameCenter.login_server_success");
		game.getProductList();
		await("Unity", "GameCenter.get_product_list_success");
		game.buyCommodityById("1");
		// The order id is expected as 1|1|10001|digits with an amount of 6.0.
		assertTrue(log("QuickSDK").get(0).matches("pay 1\\|1\\|10001\\|\\d+ amount 6\\.0"));
		// The stub Payment answers unpaid, so the purchase is reported with false and no
		// onEventPurchase.
		assertEquals("[TeaAgent.onResume, GameReportHelper.onEventRegister [quickSdk, true], "
				+ "GameReportHelper.onEventLogin [, true], "
				+ "EventUtils.setPurchase [60元宝, 60元宝, 1, 1, be_null, renminbi, false, 6]]",
				log("AppLog").toString());
		ShadowLog.clear();
		Payment.getInstance().setPaid(true);
		game.buyCommodityById("1");
		// When paid, the purchase is reported twice, both times with true.
		assertEquals("[EventUtils.setPurchase [60元宝, 60元宝, 1, 1, be_null, renminbi, true, 6], "
				+ "GameReportHelper.onEventPurchase [60元宝, 60元宝, 1, 1, be_null, renminbi, true, 6]]",
				log("AppLog").toString());
	}

	@Test
	public void aProductWithAFractionalAmountStartsNoPayment() throws Exception {
		// An amount of "6.00" must start no payment and report no purchase.
		game.mProductList = new JSONArray("[{\"id\":\"1\",\"name\":\"x\",\"amount\":\"6.00\",\"rate\":\"60\"}]");
		game.buyCommodityById("1");
		assertTrue(log("QuickSDK").isEmpty());
		assertFalse(log("AppLog").toString().contains("Purchase"));
	}
}
