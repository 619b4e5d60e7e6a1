/*
 * Plays real levels on the running game and checks the rules GameStage applies. Each test resets
 * progress and opens a level the way a player would. It then moves the hero directly and polls
 * with waitFor, because the stage keeps acting between calls. All reads and writes go through on
 * and run so they happen on the render thread. The positions used rely on the layouts of levels 0,
 * 9 and 17, such as a floor whose top is at y 40.
 */
package norrotra.game.yeah.monkey.rush.screens;

import static norrotra.game.yeah.monkey.rush.GameDriver.click;
import static norrotra.game.yeah.monkey.rush.GameDriver.key;
import static norrotra.game.yeah.monkey.rush.GameDriver.on;
import static norrotra.game.yeah.monkey.rush.GameDriver.playLevel;
import static norrotra.game.yeah.monkey.rush.GameDriver.run;
import static norrotra.game.yeah.monkey.rush.GameDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import norrotra.game.yeah.monkey.rush.GameDriver;
import norrotra.game.yeah.monkey.rush.MainGame;
import norrotra.game.yeah.monkey.rush.actors.AllPassDialog;
import norrotra.game.yeah.monkey.rush.actors.CoinActor;
import norrotra.game.yeah.monkey.rush.actors.FailDialog;
import norrotra.game.yeah.monkey.rush.actors.HeroActor;
import norrotra.game.yeah.monkey.rush.actors.SuccDialog;
import norrotra.game.yeah.monkey.rush.actors.WormActor;
import norrotra.game.yeah.monkey.rush.level.LevelMgr;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;

public class PlayTest {

	GameStage stage;

	HeroActor hero;

	@Before
	public void freshProgress() throws Exception {

		GameDriver.start();
		GameDriver.resetProgress();
	}

	void play(int level) throws Exception {

		playLevel(level);
		// The stage and hero are picked up once per level, after playLevel has opened its
		// GameScreen.
		stage = on(() -> GameScreen.instance.stage);
		hero = stage.hero;
	}

	/**
	 * Puts the hero on each coin in turn, as if it ran into them.
	 */
	void takeAllCoins() throws Exception {

		// takeCoins removes an overlapped coin from both the list and the stage. Waiting for the
		// coin to leave its stage ensures the next read of the list sees it gone.
		while (on(() -> stage.coins.size()) > 0) {
			final CoinActor coin = on(() -> stage.coins.get(0));
			run(() -> hero.setPosition(coin.getX(), coin.getY()));
			waitFor(() -> coin.getStage() == null);
		}
	}

	@Test
	public void theHeroRunsJumpsTwiceLandsAndTurnsAndTheWormsWalk() throws Exception {

		play(0);

		final float x = on(() -> hero.getX());
		// Waiting until the hero has run 30 units makes sure it is moving before the jumps.
		waitFor(() -> hero.getX() > x + 30);

		// a touch where the hidden fail dialog's button lies reaches the stage: the hero jumps
		click(400, 170);
		assertTrue(on(() -> hero.isUp()));
		// Three touches leave jumps at 2, and none of them reached the hidden dialog's button,
		// since the screen stays the same.
		click(400, 170);
		click(400, 170);
		assertEquals(2, (int) on(() -> hero.jumps));
		assertSame(GameScreen.instance, on(() -> MainGame.instance.getScreen()));

		// Landing resets jumps to 0 in moveHero. A hero at y 40 stands on row 0, whose cells are
		// 40 high.
		waitFor(() -> hero.jumps == 0 && !hero.isUp() && !hero.isDown());
		assertEquals(40, on(() -> hero.getY()), 1);

		// Facing right at x 680, the hero can only end up left of 680 by turning at a wall on its
		// right.
		run(() -> {
			if (hero.isLeft()) {
				hero.flip();
			}
			hero.setX(680);
		});
		waitFor(() -> hero.isLeft() && hero.getX() < 680);

		// the worm walks left to the wall, turns and walks back
		final WormActor worm = on(() -> stage.worms.get(0));
		// A worm walking left turns at the wall; then its x must grow while it stays on the floor
		// at y 40.
		waitFor(() -> worm.isRight());
		final float wormX = on(() -> worm.getX());
		waitFor(() -> worm.getX() > wormX + 10);
		assertEquals(40, on(() -> worm.getY()), 1);
	}

	@Test
	public void coinsAddPointsAndTheLastPassesTheLevel() throws Exception {

		play(0);

		final CoinActor coin = on(() -> stage.coins.get(0));
		// The hero starts 20 units left of the coin so it runs into it. Points plus 100 for each
		// coin left stay at 400 whichever coins it takes, so level 0 holds four coins.
		run(() -> hero.setPosition(coin.getX() - 20, coin.getY()));
		waitFor(() -> coin.getStage() == null);
		// the running hero may take a coin of its own meanwhile
		assertEquals(400, (int) on(() -> stage.points + 100 * stage.coins.size()));
		// Level 1 stays locked until the last coin is taken.
		assertTrue(on(() -> LevelMgr.getInstance().isLock(1)));

		takeAllCoins();

		assertEquals(400, (int) on(() -> stage.points));
		assertTrue(on(() -> SuccDialog.instance.isVisible() && hero.stop));
		assertFalse(on(() -> LevelMgr.getInstance().isLock(1)));
		// saved, so it is open after a restart
		assertEquals(1, new LwjglPreferences("norrotra.game.yeah.monkey.rush").getInteger("open", 0));

		// the next level, from the dialog's button
		click(400, 170);
		assertEquals(1, (int) on(() -> GameScreen.instance.level));
		assertFalse(on(() -> GameScreen.instance.stage.hero.stop));

		key(Keys.ESCAPE);
		assertTrue(on(() -> MainGame.instance.getScreen()) instanceof LevelScreen);
		// Escape from level 1 opens the list at 1 / 9 * 9 = 0, so the first tile is "0".
		assertEquals("0", on(() -> LevelScreen.instance.levelBtn1.getId()));
	}

	@Test
	public void fallingThroughAPitFailsAndRetriesTheLevel() throws Exception {

		play(9);

		// At x 300 on level 9 the hero falls below y 0. moveHero then stops it, and the hero ends
		// below y -100 with the fail dialog up.
		run(() -> hero.setPosition(300, 40));
		waitFor(() -> FailDialog.instance.isVisible());
		assertTrue(on(() -> hero.getY() < -100));

		GameScreen failed = GameScreen.instance;
		// The fail dialog's button at this point builds a new GameScreen for the same level, with
		// the hero back near its start and running.
		click(400, 170);
		assertNotSame(failed, GameScreen.instance);
		assertEquals(9, (int) on(() -> GameScreen.instance.level));
		assertTrue(on(() -> GameScreen.instance.stage.hero.getX() < 100 && !GameScreen.instance.stage.hero.stop));
	}

	@Test
	public void passingTheLastLevelEndsOnTheTitleScreen() throws Exception {

		// Level 17 is LEVELS - 1, so pass shows AllPassDialog instead of SuccDialog.
		play(17);

		takeAllCoins();

		assertTrue(on(() -> AllPassDialog.instance.isVisible()));
		assertFalse(on(() -> SuccDialog.instance.isVisible()));

		click(400, 170);
		assertSame(MainScreen.instance, on(() -> MainGame.instance.getScreen()));
	}

	@Test
	public void aWormMakesTheHeroBlinkAndTurnOnce() throws Exception {

		play(0);

		final WormActor worm = on(() -> stage.worms.get(0));
		final boolean right = on(() -> hero.isRight());

		// Putting the hero on the worm lets hitWorms find an overlap, set HITWORM and flip the
		// hero once.
		run(() -> hero.setPosition(worm.getX(), worm.getY()));
		waitFor(() -> hero.state == HeroActor.HITWORM);
		assertEquals(!right, on(() -> hero.isRight()));

		// While state is not 0, hitWorms returns early, so ten more overlaps about 20 ms apart do
		// not flip the hero again.
		for (int i = 0; i < 10; i++) {
			run(() -> hero.setPosition(worm.getX(), worm.getY()));
			Thread.sleep(20);
		}
		assertEquals(!right, on(() -> hero.isRight()));
	}
}
