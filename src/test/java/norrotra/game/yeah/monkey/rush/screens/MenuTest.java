/*
 * Walks the title, stage and level-list screens by clicking fixed stage points. Each test starts
 * with progress reset and the title screen shown. Screens are compared with their static instances
 * by identity, so a click that opens nothing leaves the same object current.
 */
package norrotra.game.yeah.monkey.rush.screens;

import static norrotra.game.yeah.monkey.rush.GameDriver.click;
import static norrotra.game.yeah.monkey.rush.GameDriver.key;
import static norrotra.game.yeah.monkey.rush.GameDriver.on;
import static norrotra.game.yeah.monkey.rush.GameDriver.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import norrotra.game.yeah.monkey.rush.GameDriver;
import norrotra.game.yeah.monkey.rush.MainGame;
import norrotra.game.yeah.monkey.rush.level.LevelMgr;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;

public class MenuTest {

	@Before
	public void titleScreen() throws Exception {

		GameDriver.start();
		GameDriver.resetProgress();
		run(() -> MainGame.instance.setScreen(MainScreen.instance));
	}

	/**
	 * Reads the current screen on the render thread.
	 */
	static Screen screen() throws Exception {

		return on(() -> MainGame.instance.getScreen());
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {

		assertTrue(GameDriver.logOf(400, 175).contains("would open the store page"));
	}

	@Test
	public void stageTwoOpensWithLevelNine() throws Exception {

		click(400, 255);
		assertTrue(screen() instanceof StageScreen);

		// Level 9 is still locked, so the second stage's button leaves the stage screen up.
		click(400, 260);
		assertTrue(screen() instanceof StageScreen);

		key(Keys.ESCAPE);
		assertSame(MainScreen.instance, screen());

		// pass(8) opens level 9, and now the same clicks reach the second level list, whose tiles
		// run from "9" to "17".
		run(() -> LevelMgr.getInstance().pass(8));
		click(400, 255);
		click(400, 260);
		assertEquals("9", on(() -> LevelScreen.instance.levelBtn1.getId()));
		assertEquals("17", on(() -> LevelScreen.instance.levelBtn9.getId()));

		key(Keys.ESCAPE);
		click(400, 255);
		click(160, 260);
		assertEquals("0", on(() -> LevelScreen.instance.levelBtn1.getId()));
	}

	@Test
	public void aLockedTileDoesNothingAndAnOpenOneStartsItsLevel() throws Exception {

		click(400, 255);
		click(160, 260);
		assertTrue(screen() instanceof LevelScreen);

		// This point is the second tile, level 1, which is locked after the reset.
		click(400, 380);
		assertSame(LevelScreen.instance, screen());

		key(Keys.ESCAPE);
		assertSame(MainScreen.instance, screen());

		click(400, 255);
		click(160, 260);
		// This point is the first tile, level 0, which is always open.
		click(250, 380);
		assertSame(GameScreen.instance, screen());
		assertEquals(0, (int) on(() -> GameScreen.instance.level));
	}
}
