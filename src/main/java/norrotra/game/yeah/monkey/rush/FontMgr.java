package norrotra.game.yeah.monkey.rush;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class FontMgr {

	private static FontMgr instance;

	BitmapFont font32 = new BitmapFont();

	public static FontMgr getInstance() {

		if (instance == null) {
			instance = new FontMgr();
		}
		return instance;
	}

	/**
	 * The one shared font; its colour and scale are set by whoever draws with it.
	 */
	public BitmapFont getFont32() {

		return font32;
	}
}
