/*
 * Robolectric tests that play story ranks through GameHarness: the rank grid, the tip and intro
 * pages, then income, sending units, waves, castle upgrade, skills, drops and panning a wide map.
 * Setup goes through game.between, and each refused action shows as the pressbuttonfail sound on
 * the SoundPool shadow plus unchanged state.
 */
package belsavia.super_frog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

/** Choosing a story rank and playing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class StoryTest {
	@Rule
	public GameHarness game = new GameHarness();

	/**
	 * Tests call clearPlayed() before an action and wasResourcePlayed() after it to see whether
	 * the refusal sound played.
	 */
	static ShadowSoundPool sounds() {
		return shadowOf(GameCanvas.sound.soundPool);
	}

	/**
	 * Counts only living units, so a dying unit still in Engine.units is left out.
	 */
	static int count(int camp, int type) {
		int n = 0;
		for (Unit u : Engine.units) {
			if (u.camp == camp && u.type == type && u.hp > 0) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Returns the first unit of the camp in list order whatever its hp, or null if there is none.
	 */
	static Unit first(int camp) {
		for (Unit u : Engine.units) {
			if (u.camp == camp) {
				return u;
			}
		}
		return null;
	}

	@Test
	public void rankGridKeepsLockedRanksAndPages() throws Exception {
		game.toMenu();
		game.menu(0);
		game.waitState(GameCanvas.ST_SELECT_RANK);
		// This cell is refused with the fail sound here; the next test takes the same tap after
		// setting rankData[1][0] to 0.
		game.tap(363, 175);
		game.waitFrames(2);
		assertEquals(GameCanvas.ST_SELECT_RANK, GameCanvas.gameStatus);
		assertTrue(sounds().wasResourcePlayed(R.raw.pressbuttonfail));
		// The tap at (763, 260) pages index2 from 0 to 1, and the tap at (90, 260) pages it back.
		game.tap(763, 260);
		assertEquals(1, GameHarness.getStatic(GameCanvas.class, "index2"));
		game.tap(90, 260);
		assertEquals(0, GameHarness.getStatic(GameCanvas.class, "index2"));
		game.tap(814, 440);
		assertEquals(GameCanvas.ST_MENU, GameCanvas.gameStatus);
		game.menu(0);
		game.waitState(GameCanvas.ST_SELECT_RANK);
		game.tap(234, 175);
		assertEquals(GameCanvas.ST_MODE_INTRO, GameCanvas.gameStatus);
		assertEquals(0, Engine.rank);
	}

	@Test
	public void tipLoadingAndTwoIntroPagesLeadIntoPlay() {
		game.toMenu();
		game.between(() -> Engine.rankData[1][0] = 0);
		game.menu(0);
		game.waitState(GameCanvas.ST_SELECT_RANK);
		game.tap(363, 175);
		game.waitState(GameCanvas.ST_MODE_INTRO);
		game.tap(427, 240);
		assertEquals("the tip page takes no tap in its first 30 frames", GameCanvas.ST_MODE_INTRO, GameCanvas.gameStatus);
		game.pastIntro();
		game.waitFrames(3);
		assertEquals(GameCanvas.ST_LOAD, GameCanvas.gameStatus);
		assertEquals(5, Engine.unit.type);
		game.waitState(GameCanvas.ST_RANK_INTRO);
		// The rank intro has two pages: the first pastIntro only turns to page 1, and the second
		// starts play.
		game.pastIntro();
		assertEquals(GameCanvas.ST_RANK_INTRO, GameCanvas.gameStatus);
		assertEquals(1, GameCanvas.rankIntroPage);
		game.pastIntro();
		assertEquals(GameCanvas.ST_PLAY, GameCanvas.gameStatus);
	}

	@Test
	public void playedRankEarnsSendsUnitsAndGetsWaves() {
		game.playRank(0);
		game.waitState(GameCanvas.ST_PLAY);
		// One-element arrays carry values out of the lambdas, which can capture only effectively
		// final locals.
		int[] gold = new int[1];
		game.between(() -> gold[0] = Engine.gold);
		game.waitFor("income", () -> Engine.gold >= gold[0] + 10, 3000);
		game.between(() -> gold[0] = Engine.gold);
		game.tap(163, 443);
		game.waitFor("the unit", () -> count(0, 0) == 1, 2000);
		assertTrue(Engine.gold < gold[0]);
		float[] x = new float[1];
		game.between(() -> x[0] = first(0).x);
		game.waitFrames(10);
		assertTrue("the unit walks towards the enemy", first(0).x > x[0]);
		game.waitFor("an enemy wave", () -> first(1) != null, 30000);
		Unit[] enemy = new Unit[1];
		game.between(() -> {
			enemy[0] = first(1);
			// clone() copies only the outer array, so setting frames[4] leaves the array the unit
			// held unchanged; animation 4 then has two frames, both its first.
			short[][][] frames = enemy[0].frameData.clone();
			frames[4] = new short[][] { frames[4][0], frames[4][0] };
			enemy[0].frameData = frames;
			enemy[0].reduceHP(enemy[0].hp);
		});
		game.waitFor("a two-frame death to end", () -> !Engine.units.contains(enemy[0]), 2000);
	}

	@Test
	public void unitButtonRefusesWhatCannotBeSent() {
		game.playRank(0);
		game.waitState(GameCanvas.ST_PLAY);
		game.tap(163, 443);
		game.waitFor("the unit", () -> count(0, 0) == 1, 2000);
		sounds().clearPlayed();
		game.tap(163, 443);
		assertTrue("cooling down", sounds().wasResourcePlayed(R.raw.pressbuttonfail));
		// Once the cooldown is over, gold of 10 is the only reason left to refuse.
		game.waitFor("the cooldown", () -> Engine.castle_red.curFreezeTimeUnit[0] == 0, 5000);
		sounds().clearPlayed();
		game.between(() -> Engine.gold = 10);
		game.tap(163, 443);
		game.waitFrames(3);
		assertTrue("too dear", sounds().wasResourcePlayed(R.raw.pressbuttonfail));
		assertEquals(1, count(0, 0));
		game.between(() -> {
			Engine.gold = 1000;
			// Starts from 1 because one unit is already out; this fills camp 0 to
			// e_unitsMaxNum[0], so with ample gold the next tap is refused only by the cap.
			for (int i = 1; i < Data.e_unitsMaxNum[0]; i++) {
				Engine.addUnitToUnits(125, Engine.roadLine, (byte) 0, (byte) 0);
			}
		});
		game.tap(163, 443);
		game.waitFrames(3);
		assertEquals("the population is full", Data.e_unitsMaxNum[0], count(0, 0));
	}

	@Test
	public void upgradeRaisesTheCastleOnce() {
		game.between(() -> Engine.rankData[1][0] = 0);
		game.playRank(1);
		game.waitState(GameCanvas.ST_PLAY);
		int[] before = new int[2];
		game.between(() -> {
			before[0] = Engine.gold;
			before[1] = Engine.energy;
		});
		game.tap(35, 443);
		game.waitFor("the upgrade", () -> Engine.castle_red.level == 1, 2000);
		assertEquals(3, Engine.castle_red.giveUnit.length);
		assertEquals(2, Engine.castle_red.skill.length);
		// Gold and energy each fall by the castle price; the allowance of 20 covers any gain
		// between the snapshot and the upgrade.
		assertTrue(Engine.gold <= before[0] - Data.e_castlePrice[0] + 20);
		assertTrue(Engine.energy <= before[1] - Data.e_castlePrice[0] + 20);
		assertFalse("rank 1 allows one upgrade", Engine.castle_red.canUpgrade);
		game.tap(238, 443);
		game.waitFor("the second unit type", () -> count(0, 1) == 1, 2000);
	}

	@Test
	public void skillsAuraAtOnceAndHealWhereDragged() {
		game.between(() -> Engine.rankData[2][0] = 0);
		game.playRank(2);
		game.waitState(GameCanvas.ST_PLAY);
		game.between(() -> Engine.energy = 1000);
		// This skill acts at once: it is charged, cooldown slot 2 starts and a type 2 effect is
		// added, with no area to choose.
		game.tap(534, 47);
		game.waitFor("the aura", () -> Engine.castle_red.curFreezeTimeSkill[2] > 0, 2000);
		assertEquals(1000 - Data.e_skillPrice[2], Engine.energy);
		boolean aura = false;
		for (Effect e : Engine.effects) {
			aura |= e.type == 2;
		}
		assertTrue(aura);
		game.tap(163, 443);
		game.waitFor("a unit", () -> first(0) != null, 2000);
		game.between(() -> first(0).reduceHP(100));
		// This skill sets Engine.isSkill and waits for a drag; ending the drag 40 px right of the
		// damaged unit heals there, clears isSkill and charges e_skillPrice[0].
		game.tap(332, 47);
		game.waitFor("the heal area", () -> Engine.isSkill, 2000);
		float[] x = new float[1];
		game.between(() -> x[0] = first(0).x);
		game.drag(600, 250, x[0] + 40, 300);
		game.waitFrames(2);
		assertFalse(Engine.isSkill);
		assertEquals(1000 - Data.e_skillPrice[2] - Data.e_skillPrice[0], Engine.energy);
		assertTrue(first(0).hp > first(0).hpMax - 100);
	}

	@Test
	public void skillCancelAndShortEnergy() {
		game.between(() -> Engine.rankData[2][0] = 0);
		game.playRank(2);
		game.waitState(GameCanvas.ST_PLAY);
		game.between(() -> Engine.energy = 1000);
		game.tap(433, 47);
		game.waitFor("the arrow area", () -> Engine.isSkill, 2000);
		// Tapping here while choosing an area cancels: energy and cooldown slot 1 stay untouched,
		// so nothing is charged before the skill lands.
		game.tap(395, 135);
		game.waitFor("the cancel", () -> !Engine.isSkill, 2000);
		assertEquals(1000, Engine.energy);
		assertEquals(0f, Engine.castle_red.curFreezeTimeSkill[1], 0f);
		game.between(() -> Engine.energy = 100);
		sounds().clearPlayed();
		game.tap(534, 47);
		game.waitFrames(3);
		assertTrue(sounds().wasResourcePlayed(R.raw.pressbuttonfail));
		assertEquals(0f, Engine.castle_red.curFreezeTimeSkill[2], 0f);
	}

	@Test
	public void tappedDropFliesToTheGold() {
		game.playRank(0);
		game.waitState(GameCanvas.ST_PLAY);
		int[] gold = new int[1];
		game.between(() -> {
			Engine.addResourceToResources(400, Engine.roadLine, (byte) 1);
			gold[0] = Engine.gold;
		});
		// The drop added at x 400 is tapped 18 px above the road line and then flies into the
		// gold.
		game.tap(400, Engine.roadLine - 18);
		game.waitFor("the drop", () -> Engine.resources.isEmpty(), 3000);
		assertTrue(Engine.gold >= gold[0] + 1000);
	}

	@Test
	public void dragPansAWideRank() {
		game.playPaidRank(3);
		assertEquals(1281, Map.mapWidth);
		game.drag(700, 250, 300, 250);
		game.waitFrames(2);
		assertEquals(-400f, Map.setOffX, 0.5f);
		Bitmap half = Bitmap.createBitmap(427, 240, Bitmap.Config.ARGB_8888);
		game.between(() -> {
			// With beiLv 2 the rect is drawn at half scale: x from -400 to 454 becomes -200 to
			// 227, so pixel 220 is red and pixel 235 is untouched; beiLv goes back to 1 for later
			// frames.
			GameTools.beiLv = 2;
			GameTools.fillRect(new Canvas(half), new Paint(), 0xff0000, Map.setOffX, Engine.roadLine, 854, 79);
			GameTools.beiLv = 1;
		});
		assertEquals("the road at half resolution ends at 454 / 2", Color.RED, half.getPixel(220, 190));
		assertEquals(0, half.getPixel(235, 190));
		// Dragging 500 px right would reach +100, but the offset stops at 0.
		game.drag(200, 250, 700, 250);
		game.waitFrames(2);
		assertEquals(0f, Map.setOffX, 0.5f);
		assertNotNull(Engine.castle_black);
	}
}
