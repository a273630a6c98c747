package belsavia.super_frog;

import android.app.AlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the game in Robolectric and reads commands, one a line, from standard input:
 * tap X Y, drag X1 Y1 X2 Y2, back, home and return (leaving for another app and coming back),
 * restart (a new start of the game, with what it saved), wait N (frames), shot FILE, press LABEL|ROW
 * (a dialog's button or row). Lines of its own begin with "== "; toasts and dialogs are printed when they show. It ends
 * at the end of its input or when the game exits. Run it with mvn -q test-compile exec:java.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class GameConsole {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(GameConsole.class);
		for (Failure f : result.getFailures()) {
			System.out.println("== failed: " + f.getMessage());
			f.getException().printStackTrace(System.out);
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void console() throws Exception {
		GameHarness game = new GameHarness();
		game.launch();
		say("started; state " + GameCanvas.gameStatus);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (!game.exitRequested && (line = in.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] w = line.split("\\s+");
			try {
				switch (w[0]) {
				case "tap":
					game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					break;
				case "drag":
					game.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]),
							Float.parseFloat(w[4]));
					break;
				case "back":
					game.back();
					break;
				case "home":
					game.home();
					break;
				case "return":
					game.comeBack();
					break;
				case "restart":
					game.stop();
					game.launch();
					break;
				case "wait":
					game.waitFrames(Integer.parseInt(w[1]));
					break;
				case "shot":
					game.shot(w[1]);
					break;
				case "press":
					game.press(line.substring(6).trim());
					break;
				default:
					say("unknown command: " + line);
					continue;
				}
			} catch (Exception | AssertionError e) {
				say("error: " + e.getMessage());
			}
			report(game);
			say(line + " -> state " + GameCanvas.gameStatus);
		}
		if (game.exitRequested) {
			say("the game exited");
		}
		game.stop();
		report(game);
	}

	private static void report(GameHarness game) {
		for (String t : game.newToasts()) {
			say("toast: " + t);
		}
		AlertDialog d = game.newDialog();
		if (d != null) {
			say(GameHarness.describe(d));
		}
	}

	private static void say(String s) {
		System.out.println("== " + s);
	}
}
