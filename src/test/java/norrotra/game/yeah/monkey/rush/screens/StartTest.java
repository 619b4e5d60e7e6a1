/*
 * Starts the game, checks that the title screen is current and that two stage points hit the start
 * and rate controls, then presses Escape and requires the captured thread to end.
 */
package norrotra.game.yeah.monkey.rush.screens;

import static norrotra.game.yeah.monkey.rush.GameDriver.key;
import static norrotra.game.yeah.monkey.rush.GameDriver.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import norrotra.game.yeah.monkey.rush.GameDriver;
import norrotra.game.yeah.monkey.rush.MainGame;
import norrotra.game.yeah.monkey.rush.forms.IClickable;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;

public class StartTest {

	@Test
	public void opensOnTheTitleScreenAndEscapeQuits() throws Exception {

		GameDriver.start();

		assertSame(MainScreen.instance, on(() -> MainGame.instance.getScreen()));
		// The cast to IClickable throws if the actor hit at this point is not clickable, which
		// also fails the test.
		assertEquals("start", on(() -> ((IClickable) MainScreen.instance.stage.hit(400, 255, true)).getId()));
		assertEquals("rate", on(() -> ((IClickable) MainScreen.instance.stage.hit(400, 175, true)).getId()));

		Thread loop = on(() -> Thread.currentThread());

		key(Keys.ESCAPE);

		// The join waits at most ten seconds, so if Escape does not end the thread, the assertion
		// below fails instead of the test hanging.
		loop.join(10000);
		assertFalse(loop.isAlive());
	}
}
