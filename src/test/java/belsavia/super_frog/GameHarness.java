package belsavia.super_frog;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs GameActivity under Robolectric the way a device runs it: the activity is started, a
 * bitmap-backed surface is handed to the GameCanvas so that the game's own render thread draws
 * into it, and touches and keys are delivered through the activity between frames. Positions are
 * in design coordinates (854x480), times in the game's frames.
 */
class GameHarness extends ExternalResource {
	ActivityController<GameActivity> controller;
	GameActivity activity;
	Screen screen;
	/** Set when the game asked to exit (the quit question's yes); the render thread is then stopped. */
	boolean exitRequested;
	private Throwable renderError;
	private int toastsSeen;
	private Dialog dialogSeen;

	/** A SurfaceHolder over a bitmap; the lock keeps the test thread and the game's frames apart. */
	static class Screen implements SurfaceHolder {
		final ReentrantLock lock = new ReentrantLock();
		final Bitmap bitmap;
		volatile int frames;

		Screen(int w, int h) {
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}

		public Canvas lockCanvas() {
			lock.lock();
			return new Canvas(bitmap);
		}

		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
			lock.unlock();
		}

		public Rect getSurfaceFrame() {
			return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		}

		public Surface getSurface() {
			return null;
		}

		public boolean isCreating() {
			return false;
		}

		public void addCallback(Callback callback) {
		}

		public void removeCallback(Callback callback) {
		}

		public void setFixedSize(int width, int height) {
		}

		public void setSizeFromLayout() {
		}

		public void setFormat(int format) {
		}

		public void setType(int type) {
		}

		public void setKeepScreenOn(boolean screenOn) {
		}
	}

	@Override
	protected void before() throws Exception {
		launch();
	}

	@Override
	protected void after() {
		try {
			stop();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Starts the game from scratch; what was saved in this test's files stays. */
	void launch() throws Exception {
		resetStatics();
		// MediaPlayer.create needs media info; the looping music never reaches its end here.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		screen = new Screen(GameActivity.actWidth, GameActivity.actHeight);
		GameTools.sfh = screen;
		surfaceCreated();
		idle();
	}

	/** Hands the surface to the game, which starts a render thread; its failure is kept for the test. */
	void surfaceCreated() {
		GameCanvas.me.surfaceCreated(screen);
		GameTools.gamethread.setUncaughtExceptionHandler((t, e) -> {
			renderError = e;
			e.printStackTrace();
		});
	}

	/** The game's statics outlive an activity; a fresh start begins with them as a new process has them. */
	static void resetStatics() throws Exception {
		GameTools.threadrun = false;
		GameTools.isexit = false;
		GameTools.gamethread = null;
		GameTools.sfh = null;
		GameTools.bufferMap = null;
		GameTools.buffercanvas = null;
		GameTools.gamepaint = null;
		GameTools.gameIndex = 0;
		Arrays.fill(GameTools.bitmap, null);
		GameCanvas.gameStatus = GameCanvas.lastStatus = GameCanvas.ST_OPEN;
		GameCanvas.sound = null;
		GameCanvas.me = null;
		GameCanvas.is_ZhengBan = GameCanvas.is_LB = GameCanvas.isSended = GameCanvas.isInfo = false;
		GameCanvas.len = GameCanvas.posx = 0;
		setStatic(GameCanvas.class, "engine", null);
		setStatic(GameCanvas.class, "index", 0);
		setStatic(GameCanvas.class, "index2", 0);
		Map.setOffX = Map.setOffY = 0;
		Engine.gold2 = Engine.energy2 = 0;
		Engine.isDemo = false;
		Arrays.fill(Engine.waitTime_giveUnit, (byte) 0);
		Arrays.fill(Engine.waitTime_skill, (byte) 0);
		Engine.waitTime_upgrade = Engine.waitTime_cancelSkill = 0;
		mm.purchasesdk.Purchase.setAnswerPaid(false);
	}

	static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static Object getStatic(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	/** Stops the render thread, as the end of the process would. */
	void stop() throws InterruptedException {
		GameTools.threadrun = false;
		if (GameTools.gamethread != null) {
			GameTools.gamethread.join(5000);
		}
		idle();
	}

	/** The player leaves for another app (home, a call): the activity stops and its surface goes away. */
	void home() {
		between(() -> controller.pause().stop());
		// surfaceDestroyed waits for the render thread, so it runs outside the frame lock.
		GameCanvas.me.surfaceDestroyed(screen);
		idle();
	}

	/** The player comes back: the activity starts again and the surface returns. */
	void comeBack() {
		controller.restart().start().resume();
		surfaceCreated();
		idle();
	}

	/** Runs r strictly between two frames, then lets the main thread handle what it posted. */
	void between(Runnable r) {
		try {
			if (!screen.lock.tryLock(5, TimeUnit.SECONDS)) {
				throw new AssertionError("the render thread holds its frame", renderError);
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		try {
			r.run();
			idle();
		} finally {
			screen.lock.unlock();
		}
		if (GameTools.isexit) {
			// The render thread would now call System.exit; the exit is reported instead.
			GameTools.isexit = false;
			exitRequested = true;
			GameTools.threadrun = false;
			try {
				GameTools.gamethread.join(5000);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x * GameActivity.actWidth / 854f,
				y * GameActivity.actHeight / 480f, 0);
		between(() -> activity.dispatchTouchEvent(e));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Presses at (x1, y1), moves to (x2, y2) over a few frames, and releases there. */
	void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			waitFrames(1);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		waitFrames(1);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	/** BACK as a device delivers it: down and up through the activity. */
	void back() {
		between(() -> {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		});
	}

	void waitFrames(int n) {
		int end = screen.frames + n;
		waitFor("frame " + end, () -> screen.frames >= end, 2000 + n * 200L);
	}

	void waitState(int state) {
		waitFor("state " + state, () -> GameCanvas.gameStatus == state, 20000);
	}

	void waitFor(String what, BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			boolean[] ok = new boolean[1];
			between(() -> ok[0] = condition.getAsBoolean());
			if (ok[0]) {
				return;
			}
			if (renderError != null) {
				throw new AssertionError("render thread died waiting for " + what, renderError);
			}
			if (System.currentTimeMillis() > end || exitRequested
					|| GameTools.gamethread == null || !GameTools.gamethread.isAlive()) {
				throw new AssertionError("timed out waiting for " + what + " in state " + GameCanvas.gameStatus);
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The screen as the device shows it, taken between frames. */
	Bitmap shot() {
		Bitmap[] b = new Bitmap[1];
		between(() -> b[0] = screen.bitmap.copy(Bitmap.Config.ARGB_8888, false));
		return b[0];
	}

	void shot(String file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** From the title screen to the menu, as a player taps past it. */
	void toMenu() {
		waitFor("the title", () -> GameTools.gameIndex > 21, 5000);
		tap(427, 240);
		waitState(GameCanvas.ST_MENU);
	}

	/** Taps menu row i: 0 story, 1 free mode, 2 about, 3 help, 4 top list, 5 quit. */
	void menu(int row) {
		tap(670, 92 + 60 * row);
	}

	/** Taps through an intro page once it takes taps (after 30 frames). */
	void pastIntro() {
		waitFor("the intro", () -> GameTools.gameIndex > 31, 5000);
		tap(427, 240);
	}

	/** From the title into play of a story rank, through rank select, tips, loading and intros. */
	void playRank(int rank) {
		toMenu();
		enterRank(rank);
	}

	/** Into play of a rank behind the paywall: the full version is bought, the stand-in made to answer paid. */
	void playPaidRank(int rank) {
		between(() -> Engine.rankData[rank][0] = 0);
		playRank(rank);
		waitFor("the unlock dialog", () -> dialog() != null, 5000);
		mm.purchasesdk.Purchase.setAnswerPaid(true);
		press("确定");
		waitState(GameCanvas.ST_PLAY);
	}

	/** From the menu into play of a story rank. */
	void enterRank(int rank) {
		menu(0);
		waitState(GameCanvas.ST_SELECT_RANK);
		if (rank >= 12) {
			tap(763, 260);
		}
		int cell = rank % 12;
		tap(234 + 129 * (cell % 4), 175 + 92 * (cell / 4));
		waitState(GameCanvas.ST_MODE_INTRO);
		pastIntro();
		waitFor("loading", () -> GameCanvas.gameStatus != GameCanvas.ST_LOAD, 20000);
		for (int page = rank == 1 ? 2 : 1; page > 0 && GameCanvas.gameStatus == GameCanvas.ST_RANK_INTRO; page--) {
			pastIntro();
			waitFor("the next page", () -> GameTools.gameIndex < 5, 5000);
		}
	}

	/** Toasts shown since the last call. */
	List<String> newToasts() {
		List<Toast> all = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		List<String> texts = new java.util.ArrayList<>();
		for (int i = toastsSeen; i < all.size(); i++) {
			texts.add(ReflectionHelpers.getField(Shadow.extract(all.get(i)), "text"));
		}
		toastsSeen = all.size();
		return texts;
	}

	/** The dialog showing now, or null. */
	static AlertDialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
	}

	/** The showing dialog if it was not reported before, or null. */
	AlertDialog newDialog() {
		AlertDialog d = dialog();
		if (d == null || d == dialogSeen) {
			return null;
		}
		dialogSeen = d;
		return d;
	}

	/** Presses the dialog button with this label, or the row with this text or number. */
	void press(String what) {
		AlertDialog d = dialog();
		if (d == null) {
			throw new AssertionError("no dialog to press " + what);
		}
		CharSequence[] rows = rows(d);
		if (rows != null) {
			for (int i = 0; i < rows.length; i++) {
				if (rows[i].toString().equals(what) || String.valueOf(i).equals(what)) {
					int row = i;
					between(() -> shadowOf(d).clickOnItem(row));
					return;
				}
			}
		}
		for (int b : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
			if (d.getButton(b) != null && d.getButton(b).getText().toString().equals(what)) {
				between(() -> d.getButton(b).performClick());
				return;
			}
		}
		throw new AssertionError("the dialog has no " + what);
	}

	/** The dialog's rows, or null when it has buttons only. */
	static CharSequence[] rows(AlertDialog d) {
		return d.getListView() == null ? null : shadowOf(d).getItems();
	}

	/** A dialog as the console prints it: title, message, then buttons or numbered rows. */
	static String describe(AlertDialog d) {
		StringBuilder s = new StringBuilder("dialog: " + shadowOf(d).getTitle());
		if (shadowOf(d).getMessage() != null && shadowOf(d).getMessage().length() > 0) {
			s.append(" | ").append(shadowOf(d).getMessage());
		}
		CharSequence[] rows = rows(d);
		if (rows != null) {
			for (int i = 0; i < rows.length; i++) {
				s.append(" | ").append(i).append(": ").append(rows[i]);
			}
		}
		for (int b : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			if (d.getButton(b) != null && d.getButton(b).getText().length() > 0) {
				s.append(" | [").append(d.getButton(b).getText()).append("]");
			}
		}
		return s.toString();
	}
}
