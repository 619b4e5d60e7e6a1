/*
 * Test helpers that drive the running game. on and run post work to the render thread and block
 * for its result, and waitFor polls a condition there. click and key go through whatever input
 * processor the current screen installed, and logOf captures what those clicks print. Every helper
 * but start needs Gdx.app, so start must come first in each test.
 */
package norrotra.game.yeah.monkey.rush;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import norrotra.game.yeah.monkey.rush.level.LevelMgr;
import norrotra.game.yeah.monkey.rush.screens.GameScreen;
import norrotra.game.yeah.monkey.rush.screens.MainScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Starts the game as the launcher does, once a JVM, and runs the tests' work on its thread.
 */
public class GameDriver {

	public static LwjglApplication app;

	public static void start() throws Exception {

		// The null check keeps one LwjglApplication per JVM, so later test classes reuse the
		// running game.
		if (app == null) {
			LwjglApplicationConfiguration config = DesktopLauncher.config();
			// With forceExit off, closing the application does not call System.exit on the JVM
			// that runs the tests.
			config.forceExit = false;
			app = new LwjglApplication(new DesktopGame(), config);
			// Returns only once MainScreen.instance is non-null, so tests may click the title
			// screen straight away.
			waitFor(() -> MainScreen.instance != null);
		}
	}

	public static <T> T on(final Callable<T> work) throws Exception {

		// Slot 0 holds the value returned by the work, slot 1 whatever it threw.
		final Object[] result = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);

		Gdx.app.postRunnable(() -> {
			try {
				result[0] = work.call();
			} catch (Throwable e) {
				result[1] = e;
			}
			done.countDown();
		});

		// After 20 seconds the test fails instead of hanging when the render loop no longer runs
		// posted work.
		if (!done.await(20, TimeUnit.SECONDS)) {
			fail("the game's thread did not answer");
		}

		// Errors, including failed assertions inside the work, pass through unchanged; other
		// throwables are rethrown as Exception.
		if (result[1] instanceof Error) {
			throw (Error) result[1];
		}

		if (result[1] != null) {
			throw (Exception) result[1];
		}

		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	public static void run(final Runnable work) throws Exception {

		on(() -> {
			work.run();
			return null;
		});
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {

		long end = System.currentTimeMillis() + 30000;

		// Nothing is posted until Gdx.app exists. Each poll runs the condition on the render
		// thread, 20 ms apart, for up to 30 seconds.
		while (!(Gdx.app != null && on(condition))) {
			if (System.currentTimeMillis() > end) {
				fail("waited in vain");
			}
			Thread.sleep(20);
		}
	}

	/**
	 * A touch and its release at a point of the 800 by 480 stage, through the screen's input.
	 */
	public static void click(final float x, final float y) throws Exception {

		run(() -> {
			// Stage y counts up from the bottom and screen y down from the top, so stage y 170
			// becomes screen y 310. Press and release sit in one runnable, so no frame runs
			// between them.
			Gdx.input.getInputProcessor().touchDown((int) x, (int) (480 - y), 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) x, (int) (480 - y), 0, 0);
		});
	}

	public static void key(final int keyCode) throws Exception {

		run(() -> Gdx.input.getInputProcessor().keyDown(keyCode));
	}

	/**
	 * What the game logs while the clicks are made.
	 */
	public static String logOf(float... points) throws Exception {

		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();

		// The capturing stream flushes on each print, and finally puts the old System.out back
		// even when a click throws.
		System.setOut(new PrintStream(log, true));
		try {
			// The points are read as x, y pairs.
			for (int i = 0; i < points.length; i += 2) {
				click(points[i], points[i + 1]);
			}
		} finally {
			System.setOut(out);
		}
		return log.toString();
	}

	public static void resetProgress() throws Exception {

		run(() -> {
			// This is the preferences name LevelMgr uses, so clearing it drops "open" and leaves
			// only level 0 unlocked.
			Gdx.app.getPreferences("norrotra.game.yeah.monkey.rush").clear();
			Gdx.app.getPreferences("norrotra.game.yeah.monkey.rush").flush();
		});
	}

	/**
	 * Opens the level as a player would, from the title screen through the stage and the level list.
	 */
	public static void playLevel(final int level) throws Exception {

		run(() -> {
			if (level > 0) {
				// Passing the level before opens this one; for example, level 9 calls pass(8),
				// which stores 9 unless more is open already.
				LevelMgr.getInstance().pass(level - 1);
			}
			MainGame.instance.setScreen(MainScreen.instance);
		});
		// The stage picker is opened from the title, then the left stage is chosen below level 9
		// and the right one from 9 on.
		click(400, 255);
		click(level < 9 ? 160 : 400, 260);
		// Tiles form a 3 by 3 grid 150 apart across from x 250 and 130 apart down from y 380. For
		// level 13: 13 % 9 = 4, column 1 gives x 400, row 1 gives y 250.
		click(250 + level % 9 % 3 * 150, 380 - level % 9 / 3 * 130);
		waitFor(() -> MainGame.instance.getScreen() instanceof GameScreen);
	}
}
