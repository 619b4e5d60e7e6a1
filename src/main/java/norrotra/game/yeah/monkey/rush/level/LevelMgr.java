package norrotra.game.yeah.monkey.rush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Two stages of nine levels. The progress is kept in Preferences, so it lasts after a restart.
 */
public class LevelMgr {

	public static final int LEVELS = 18;

	private static LevelMgr instance;

	Preferences prefs = Gdx.app.getPreferences("norrotra.game.yeah.monkey.rush");

	public static LevelMgr getInstance() {

		if (instance == null) {
			instance = new LevelMgr();
		}
		return instance;
	}

	/**
	 * Level 0 is always open, and a level opens when the one before it is passed.
	 */
	public boolean isLock(int level) {

		return level > prefs.getInteger("open", 0);
	}

	public void pass(int level) {

		if (isLock(level + 1)) {
			prefs.putInteger("open", level + 1);
			prefs.flush();
		}
	}
}
