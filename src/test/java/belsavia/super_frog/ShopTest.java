/*
 * Walks the paid parts of the game through Purchase, whose answer each test sets with
 * setAnswerPaid: the paywall on rank 3, free mode, and the in-play shop. The shop's list and
 * confirm dialogs are pressed by label or row number. Unpaid answers are checked to change
 * nothing, and paid ones to unlock and to survive a stop and launch that keeps the save files.
 */
package belsavia.super_frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import mm.purchasesdk.Purchase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The full-version unlock, free mode and the shop, through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class ShopTest {
	/**
	 * Shown as a toast when locked content is chosen too early; compared as an exact string.
	 */
	static final String NOT_YET = "别太心急哦~请先游玩殖民模式吧！";

	@Rule
	public GameHarness game = new GameHarness();

	/**
	 * Polls between frames until the showing dialog's description begins with "dialog: " and the
	 * title, for at most 5 seconds, then returns that dialog.
	 */
	AlertDialog waitDialog(String title) {
		game.waitFor("the dialog " + title, () -> GameHarness.dialog() != null
				&& GameHarness.describe(GameHarness.dialog()).startsWith("dialog: " + title), 5000);
		return GameHarness.dialog();
	}

	/** Rank 3 from the menu, up to its paywall. */
	void toPaywall() {
		// Entering rank 3 pauses the game and opens the paywall dialog instead of play.
		game.enterRank(3);
		game.waitState(GameCanvas.ST_PAUSE);
		waitDialog("开启正版");
	}

	@Test
	public void paywallCancelUnpaidAndPaid() throws Exception {
		// Setting rank 3's entry to 0 makes it selectable. The later newToasts call drops toasts
		// shown so far, so only the toast raised by toPaywall is checked.
		game.between(() -> Engine.rankData[3][0] = 0);
		game.toMenu();
		game.newToasts();
		toPaywall();
		assertTrue(game.newToasts().contains(NOT_YET));
		// Pressing 取消 returns to the menu at once. Confirming with an unpaid answer also ends in
		// the menu, without the full version.
		game.press("取消");
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
		toPaywall();
		game.press("确定");
		game.waitState(GameCanvas.ST_MENU);
		assertFalse(GameCanvas.is_ZhengBan);
		toPaywall();
		Purchase.setAnswerPaid(true);
		game.press("确定");
		game.waitState(GameCanvas.ST_PLAY);
		assertTrue(GameCanvas.is_ZhengBan);
		// Five frames later play still goes on, so the paywall does not come back once paid.
		game.waitFrames(5);
		assertEquals("no paywall any more", GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		game.stop();
		game.launch();
		assertTrue("the save holds the full version", GameCanvas.is_ZhengBan);
	}

	@Test
	public void freeModeNeedsTheFullVersionThenEndsInTheTopList() throws Exception {
		game.between(() -> Engine.rankData[3][0] = 0);
		game.toMenu();
		game.newToasts();
		game.menu(1);
		// Choosing free mode before paying stays in the menu and shows exactly one toast.
		game.waitFrames(3);
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
		assertEquals("[" + NOT_YET + "]", game.newToasts().toString());
		toPaywall();
		Purchase.setAnswerPaid(true);
		game.press("确定");
		game.waitState(GameCanvas.ST_PLAY);
		// BACK then (342, 280) leaves play for the menu. Free mode then opens as Engine.mode 1 on
		// a 1708-wide map.
		game.back();
		game.tap(342, 280);
		game.waitState(GameCanvas.ST_MENU);
		game.menu(1);
		game.waitState(GameCanvas.ST_MODE_INTRO);
		assertEquals(1, Engine.mode);
		game.pastIntro();
		game.waitState(GameCanvas.ST_PLAY);
		assertEquals(1708, Map.mapWidth);
		// The first free game's score goes first in the top list. (227, 328) plays again and (627,
		// 328) returns to the menu, after which the restart must still find that score in the
		// saved list.
		game.waitFor("some score", () -> Engine.score > 0, 3000);
		game.between(() -> Engine.castle_red.reduceHP(Engine.castle_red.hp));
		game.waitState(GameCanvas.ST_SCORE);
		int first = Engine.score;
		assertTrue(first > 0);
		assertEquals(first, Engine.top[0]);
		game.tap(227, 328);
		game.waitState(GameCanvas.ST_LOAD);
		game.waitState(GameCanvas.ST_PLAY);
		game.between(() -> Engine.castle_red.reduceHP(Engine.castle_red.hp));
		game.waitState(GameCanvas.ST_SCORE);
		game.tap(627, 328);
		game.waitState(GameCanvas.ST_MENU);
		game.stop();
		game.launch();
		assertTrue("the saved top list", java.util.Arrays.stream(Engine.top).anyMatch(t -> t == first));
	}

	@Test
	public void shopSellsPacksOnlyWhenPaid() throws Exception {
		game.playRank(0);
		game.waitState(GameCanvas.ST_PLAY);
		// (50, 115) in play pauses the game and opens the shop list, whose row 0 is the pack while
		// it is unbought.
		game.tap(50, 115);
		assertEquals(GameCanvas.ST_PAUSE, GameCanvas.gameStatus);
		AlertDialog list = waitDialog("商城");
		assertEquals("新手资源礼包", GameHarness.rows(list)[0].toString());
		game.press("新手资源礼包");
		waitDialog("新手资源礼包");
		game.press("确定");
		// An unpaid confirm leaves gold2 at 0 and is_LB false; (427, 240) then resumes play.
		assertEquals(0, Engine.gold2);
		assertFalse(GameCanvas.is_LB);
		game.tap(427, 240);
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		game.tap(50, 115);
		waitDialog("商城");
		// Row 0 is picked by number this time. A paid answer adds 300 gold2 and 300 energy2 and
		// sets is_LB.
		game.press("0");
		waitDialog("新手资源礼包");
		Purchase.setAnswerPaid(true);
		game.press("确定");
		assertEquals(300, Engine.gold2);
		assertEquals(300, Engine.energy2);
		assertTrue(GameCanvas.is_LB);
		game.tap(427, 240);
		game.tap(50, 115);
		list = waitDialog("商城");
		// With is_LB set, row 0 offers the 500 pack instead. With the paid answer still set, both
		// values reach 800, which the save restores after the restart together with is_LB.
		assertEquals("购买500金币和能量", GameHarness.rows(list)[0].toString());
		game.press("购买500金币和能量");
		waitDialog("购买500金币和能量");
		game.press("确定");
		assertEquals(800, Engine.gold2);
		assertEquals(800, Engine.energy2);
		game.stop();
		game.launch();
		assertEquals(800, Engine.gold2);
		assertTrue(GameCanvas.is_LB);
	}
}
