/*
 * Drives the game through the GameHarness rule from its title screen into play. It then forces
 * outcomes by editing Engine state inside game.between, so each change lands between two render
 * frames. It checks the resulting gameStatus, sound players, saved rank data and drawn pixels.
 * Taps are in 854x480 design coordinates. A test that restarts with stop and launch keeps the
 * files saved earlier in that test, so it can check what a new start reads back.
 */
package belsavia.super_frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

/** Toggles, the ends of a rank, leaving, pausing, screens and saves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class OutcomeTest {
	@Rule
	public GameHarness game = new GameHarness();

	/**
	 * True for a strong red with little green: (255, 0, 0) passes, while yellow (255, 255, 0)
	 * fails on green.
	 */
	static boolean reddish(int pixel) {
		return Color.red(pixel) > 180 && Color.green(pixel) < 100;
	}

	/** Brings the enemy castle down and waits for what follows its fall. */
	void destroyEnemyCastle() {
		// Takes away the castle's whole current hp in one call, between frames so the render
		// thread never sees a half-applied change.
		game.between(() -> Engine.castle_black.reduceHP(Engine.castle_black.hp));
		// Returns once the castle's destroyEff flag has cleared, failing after 10 seconds.
		game.waitFor("the fall", () -> !Engine.castle_black.destroyEff, 10000);
	}

	void killEnemy(int type) {
		// Gives StoryTest.count(1, type) up to 20 seconds to report such a unit before any can be
		// killed.
		game.waitFor("the dragon", () -> StoryTest.count(1, type) > 0, 20000);
		// Every unit of that type loses its whole hp, and the rank's score screen must follow.
		game.between(() -> {
			for (Unit u : Engine.units) {
				if (u.type == type) {
					u.reduceHP(u.hp);
				}
			}
		});
		game.waitState(GameCanvas.ST_SCORE);
	}

	@Test
	public void musicAndSoundTogglesInMenuAndPlay() {
		game.toMenu();
		// In the menu, (350, 30) toggles music and (420, 30) toggles sound effects. Two frames are
		// waited so the crossed icon is drawn before the shot.
		game.tap(350, 30);
		game.waitFor("music off", () -> !GameCanvas.sound.music, 1000);
		game.waitFrames(2);
		assertFalse(GameCanvas.sound.player[0].isPlaying());
		assertTrue("the cross is drawn over the icon", reddish(game.shot().getPixel(326, 16)));
		game.tap(420, 30);
		game.waitFor("sound off", () -> !GameCanvas.sound.soundEffects, 1000);
		game.tap(350, 30);
		game.waitFor("music on", () -> GameCanvas.sound.music, 1000);
		assertTrue(GameCanvas.sound.player[0].isPlaying());
		StoryTest.sounds().clearPlayed();
		game.enterRank(0);
		game.waitState(GameCanvas.ST_PLAY);
		assertFalse("no button sounds", StoryTest.sounds().wasResourcePlayed(R.raw.pressbuttonsuc));
		assertTrue(GameCanvas.sound.player[Engine.BGM].isPlaying());
		// In play the toggles are at (751, 30) for music and (818, 30) for sound effects. The
		// asserts follow each tap directly because the touch handling changes the flags itself.
		game.tap(751, 30);
		assertFalse(GameCanvas.sound.music);
		assertFalse(GameCanvas.sound.player[Engine.BGM].isPlaying());
		game.tap(818, 30);
		assertTrue(GameCanvas.sound.soundEffects);
		game.tap(751, 30);
		assertTrue(GameCanvas.sound.player[Engine.BGM].isPlaying());
		// As on a device, a stopped player starts only after it is prepared again.
		shadowOf(GameCanvas.sound.player[Engine.BGM]).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		// Both calls run between the same two frames, so no frame sees the track stopped; with
		// EMULATE set, isPlaying stays false unless startPlayer prepares again.
		game.between(() -> {
			GameCanvas.sound.stop(Engine.BGM);
			GameCanvas.sound.startPlayer(Engine.BGM);
		});
		assertTrue("a stopped track plays again", GameCanvas.sound.player[Engine.BGM].isPlaying());
	}

	@Test
	public void winScoresSavesUnlocksAndGoesOn() {
		game.playRank(0);
		game.waitState(GameCanvas.ST_PLAY);
		destroyEnemyCastle();
		game.waitState(GameCanvas.ST_SCORE);
		// After the win, rank 0 holds 1 and rank 1 holds 0, where a fresh game holds 2 for rank 1
		// (see lossAsksRetryOrLeave). The save file must already exist at the score screen.
		assertEquals(1, Engine.rankData[0][0]);
		assertEquals("gold medal for an unharmed castle", 0, Engine.rankData[0][1]);
		assertEquals(0, Engine.rankData[1][0]);
		assertTrue(game.activity.getFileStreamPath("belsavia_super_frog_save").exists());
		// (727, 415) on the score screen goes on to the next rank's intro, so Engine.rank becomes
		// 1.
		game.tap(727, 415);
		game.waitState(GameCanvas.ST_MODE_INTRO);
		assertEquals(1, Engine.rank);
	}

	@Test
	public void buttonPressedAsTheCastleFallsDoesNotActInTheNextGame() {
		// Rank 2's entry is set to 0 so it can be entered from the menu. The tap at (463, 443)
		// lands while the castle falls, before the score screen.
		game.between(() -> Engine.rankData[2][0] = 0);
		game.playRank(2);
		game.waitState(GameCanvas.ST_PLAY);
		game.between(() -> Engine.castle_black.reduceHP(Engine.castle_black.hp));
		game.tap(463, 443);
		game.waitState(GameCanvas.ST_SCORE);
		game.tap(127, 415);
		game.waitState(GameCanvas.ST_MENU);
		game.enterRank(0);
		game.waitState(GameCanvas.ST_PLAY);
		game.waitFrames(5);
		// No count(0, 4) units may exist five frames into the new game, so the tap made during the
		// fall was not carried over.
		assertEquals(0, StoryTest.count(0, 4));
	}

	@Test
	public void bossRankIsWonByKillingItsDragon() {
		game.playPaidRank(4);
		destroyEnemyCastle();
		// On this rank the castle's fall alone does not end play; the type 8 unit must die too.
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		killEnemy(8);
		assertEquals(1, Engine.rankData[4][0]);
	}

	@Test
	public void lastRankIsWonByTheType12OfItsWave() {
		game.playPaidRank(19);
		// Each row's [1] is checked as the unit type, and the last row must hold type 12.
		short[][] wave = Data.c_giveUnitCPU[19];
		int last = wave.length - 1;
		assertEquals(12, wave[last][1]);
		// Jumps the wave to its last row and sets timeB one below that row's [0], so the type 12
		// comes without playing the rank through.
		game.between(() -> {
			Data.gucIndex = last;
			Engine.timeB = wave[last][0] - 1;
		});
		killEnemy(12);
		assertEquals(1, Engine.rankData[19][0]);
	}

	@Test
	public void lossAsksRetryOrLeave() {
		game.playRank(0);
		game.waitState(GameCanvas.ST_PLAY);
		// Losing the player's castle leaves rank 1 at 2 and asks whether to continue. (342, 280)
		// retries through loading and the intro, with castle_red back at hpMax.
		game.between(() -> Engine.castle_red.reduceHP(Engine.castle_red.hp));
		game.waitState(GameCanvas.ST_ASK_CONTINUE);
		assertEquals(2, Engine.rankData[1][0]);
		game.tap(342, 280);
		game.waitState(GameCanvas.ST_LOAD);
		game.waitState(GameCanvas.ST_RANK_INTRO);
		game.pastIntro();
		game.waitState(GameCanvas.ST_PLAY);
		assertEquals(Engine.castle_red.hpMax, Engine.castle_red.hp);
		game.between(() -> Engine.castle_red.reduceHP(Engine.castle_red.hp));
		game.waitState(GameCanvas.ST_ASK_CONTINUE);
		// BACK at the continue question leaves: the state is ST_SET_FREE at once, then the menu
		// follows.
		game.back();
		assertEquals(GameCanvas.ST_SET_FREE, GameCanvas.gameStatus);
		game.waitState(GameCanvas.ST_MENU);
	}

	@Test
	public void leaveQuestionResumesOrLeaves() {
		game.playRank(0);
		game.waitState(GameCanvas.ST_PLAY);
		// (820, 448) opens the leave question, (512, 280) resumes and (342, 280) leaves. BACK
		// toggles between the question and play, each change visible right after the call.
		game.tap(820, 448);
		assertEquals(GameCanvas.ST_BACK, GameCanvas.gameStatus);
		game.tap(512, 280);
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		game.back();
		assertEquals(GameCanvas.ST_BACK, GameCanvas.gameStatus);
		game.back();
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		game.tap(820, 448);
		game.tap(342, 280);
		assertEquals(GameCanvas.ST_SET_FREE, GameCanvas.gameStatus);
		game.waitState(GameCanvas.ST_MENU);
	}

	@Test
	public void pauseStopsTheGameUntilATap() {
		game.playRank(0);
		game.waitState(GameCanvas.ST_PLAY);
		game.tap(30, 30);
		assertEquals(GameCanvas.ST_PAUSE, GameCanvas.gameStatus);
		// timeF must not move over 10 frames of pause. A tap at the centre resumes, and timeF
		// grows again.
		int time = Engine.timeF;
		game.waitFrames(10);
		assertEquals(time, Engine.timeF);
		game.tap(427, 240);
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		game.waitFor("the game going on", () -> Engine.timeF > time, 2000);
	}

	@Test
	public void lostSurfaceParksTheGameUntilATap() throws Exception {
		game.playRank(0);
		game.waitState(GameCanvas.ST_PLAY);
		// home joins the render thread, so it is no longer alive. After comeBack the game stays in
		// ST_PHONE for five frames until a tap, which also restarts the background track.
		game.home();
		assertFalse(GameTools.gamethread.isAlive());
		assertEquals(GameCanvas.ST_PHONE, GameCanvas.gameStatus);
		assertFalse(GameCanvas.sound.player[Engine.BGM].isPlaying());
		game.comeBack();
		game.waitFrames(5);
		assertEquals(GameCanvas.ST_PHONE, GameCanvas.gameStatus);
		game.tap(427, 240);
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
		assertTrue(GameCanvas.sound.player[Engine.BGM].isPlaying());
	}

	@Test
	public void helpAboutAndTopListScreens() throws Exception {
		game.toMenu();
		game.menu(3);
		game.waitState(GameCanvas.ST_HELP);
		// From help page 0, (90, 260) wraps to page 4 and (763, 260) back to 0. (814, 440) returns
		// to the menu from each of the three screens.
		game.tap(90, 260);
		assertEquals("help pages wrap", 4, GameHarness.getStatic(GameCanvas.class, "index"));
		game.tap(763, 260);
		assertEquals(0, GameHarness.getStatic(GameCanvas.class, "index"));
		game.tap(814, 440);
		game.waitState(GameCanvas.ST_MENU);
		game.menu(2);
		game.waitState(GameCanvas.ST_ABOUT);
		game.waitFrames(2);
		Bitmap about = game.shot();
		// Counts strong yellow pixels (red and green over 200, blue under 60) in the box x
		// 230..599, y 140..359. Over 500 of its 81,400 pixels must be yellow.
		int yellow = 0;
		for (int y = 140; y < 360; y++) {
			for (int x = 230; x < 600; x++) {
				int p = about.getPixel(x, y);
				if (Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) < 60) {
					yellow++;
				}
			}
		}
		assertTrue("the four about lines are drawn", yellow > 500);
		game.tap(814, 440);
		game.waitState(GameCanvas.ST_MENU);
		game.menu(4);
		game.waitState(GameCanvas.ST_TOP);
		game.tap(814, 440);
		game.waitState(GameCanvas.ST_MENU);
	}

	@Test
	public void progressComesBackAfterARestart() throws Exception {
		game.playRank(0);
		game.waitState(GameCanvas.ST_PLAY);
		destroyEnemyCastle();
		game.waitState(GameCanvas.ST_SCORE);
		game.tap(127, 415);
		game.waitState(GameCanvas.ST_MENU);
		// stop and launch reset the statics but keep files, so these values come from the save:
		// rank 0 won with gold, rank 1 at 0, rank 2 still 2, and isSended set.
		game.stop();
		game.launch();
		assertEquals(1, Engine.rankData[0][0]);
		assertEquals(0, Engine.rankData[0][1]);
		assertEquals(0, Engine.rankData[1][0]);
		assertEquals(2, Engine.rankData[2][0]);
		assertTrue(GameCanvas.isSended);
	}
}
