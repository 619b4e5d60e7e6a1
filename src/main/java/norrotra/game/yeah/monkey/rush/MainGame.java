package norrotra.game.yeah.monkey.rush;

import norrotra.game.yeah.monkey.rush.screens.MainScreen;

import com.badlogic.gdx.Game;

/**
 * The game. What only the platform can answer, the ads and the store page, is left to its subclass.
 */
public abstract class MainGame extends Game {

	public static MainGame instance;

	@Override
	public void create() {

		instance = this;

		setScreen(new MainScreen());
	}

	/**
	 * File name of the ad image that the platform stored locally, or null.
	 */
	public abstract String ad1Name();

	public abstract String ad2Name();

	public abstract String ad3Name();

	public abstract void ad1();

	public abstract void ad2();

	public abstract void ad3();

	/**
	 * Opens the store page.
	 */
	public abstract void rate();
}
