/*
 * Robolectric tests that drive the game through GameHarness on an 854 by 480 landscape screen and
 * check the start-up path: the opening screen, the menu it leads to, both answers to the quit
 * question, and where BACK leads from the menu, help and rank select.
 */
package belsavia.super_frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start, the menu, quitting and the BACK key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class StartTest {
	@Rule
	public GameHarness game = new GameHarness();

	@Test
	public void startShowsTitleAndBillingInit() {
		game.waitFrames(5);
		assertEquals(GameCanvas.ST_OPEN, GameCanvas.gameStatus);
		assertTrue(game.newToasts().contains("初始化结果：计费替身已就绪（不收费）"));
		// The title image fills the screen; its corner is the title's dark blue.
		int corner = game.shot().getPixel(20, 20);
		assertTrue(Color.blue(corner) > Color.red(corner) + 40);
	}

	@Test
	public void tapOnTitleOpensMenuWithWelcomeAndMusic() {
		// Drains the toasts raised so far, so the check below sees only those raised on entering
		// the menu.
		game.newToasts();
		game.toMenu();
		assertEquals("[欢迎回到超蛙星球！敌军正在大肆侵略，拿起武器，捍卫家园吧！]", game.newToasts().toString());
		assertTrue(GameCanvas.sound.player[Sound.SOUND_M_MENU].isPlaying());
	}

	@Test
	public void quitQuestionNoReturnsYesExits() {
		game.toMenu();
		game.menu(5);
		game.waitState(GameCanvas.ST_QUIT);
		// The tap at (512, 280) answers by returning to the menu without asking the activity to
		// exit; the tap at (342, 280) is the answer that exits.
		game.tap(512, 280);
		game.waitState(GameCanvas.ST_MENU);
		assertFalse(game.exitRequested);
		game.menu(5);
		game.waitState(GameCanvas.ST_QUIT);
		game.tap(342, 280);
		assertTrue(game.exitRequested);
	}

	@Test
	public void backKeyFollowsTheScreens() {
		game.toMenu();
		// BACK on the menu opens the quit question rather than leaving the game.
		game.back();
		assertEquals(GameCanvas.ST_QUIT, GameCanvas.gameStatus);
		game.tap(512, 280);
		game.waitState(GameCanvas.ST_MENU);
		game.menu(3);
		game.waitState(GameCanvas.ST_HELP);
		game.back();
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
		game.menu(0);
		game.waitState(GameCanvas.ST_SELECT_RANK);
		game.back();
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
		assertFalse(game.activity.isFinishing());
	}
}
