package norrotra.game.yeah.monkey.rush;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the phone's ad service and store, which are not rebuilt here. The ad images are
 * ad1.png to ad3.png in the working directory, and opening an ad or the store page only logs what
 * would open.
 */
public class DesktopGame extends MainGame {

	@Override
	public String ad1Name() {
		return "ad1.png";
	}

	@Override
	public String ad2Name() {
		return "ad2.png";
	}

	@Override
	public String ad3Name() {
		return "ad3.png";
	}

	@Override
	public void ad1() {
		Gdx.app.log("DesktopGame", "would open ad 1");
	}

	@Override
	public void ad2() {
		Gdx.app.log("DesktopGame", "would open ad 2");
	}

	@Override
	public void ad3() {
		Gdx.app.log("DesktopGame", "would open ad 3");
	}

	@Override
	public void rate() {
		Gdx.app.log("DesktopGame", "would open the store page");
	}
}
