package com.ixnevio.gamecenter;

import static com.ixnevio.gamecenter.ActivityTestBase.await;

import center.CenterServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android (here Robolectric) launches the game's activity, and this plays the Unity
 * engine's part in one play of the game. Run it with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		// the game center stand-in, at the port of the setting domail_url
		CenterServer center = new CenterServer(18080);
		BaseMainActivity game = Robolectric.buildActivity(BaseMainActivity.class).setup().get();

		game.checkLoginStatus();
		game.getServerList();
		await("Unity", "GameCenter.get_server_list");
		game.accountLogin("1");
		game.getUserId("1");
		await("Unity", "GameCenter.get_user_id");
		game.accountLoginServer("1");
		game.getProductList();
		await("Unity", "GameCenter.login_server");
		await("Unity", "GameCenter.get_product_list");
		game.ykGameRoleInfo("1001", "勇者", "1", "1", "一区", "");
		game.ykPayGameRoleInfo("100", "0", "");
		game.ykCreateRole("1001", "勇者", "1", "1", "一区", "1700000000");
		game.ykEnterGame("1001", "勇者", "1", "1", "一区", "1700000000");
		game.ykLevelUp("2");
		game.buyCommodityById("1");
		game.showWeb("http://localhost:18080/step", 0);
		game.lianxikefu();
		game.mShare("分享", 0);
		game.pushNotification("体力已满", 30, 1);
		game.cleanAllNotifi();
		game.getChannelRealNameInfo();
		game.showExitGame();
		center.stop();
	}
}
