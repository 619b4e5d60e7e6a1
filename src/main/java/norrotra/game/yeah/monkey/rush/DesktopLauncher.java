package norrotra.game.yeah.monkey.rush;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DesktopLauncher {

	public static void main(String[] args) {

		new LwjglApplication(new DesktopGame(), config());
	}

	/**
	 * 800 by 480; GL20 takes the art at any size, not only powers of two. The game plays no sound.
	 */
	public static LwjglApplicationConfiguration config() {

		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 800;
		config.height = 480;
		config.useGL20 = true;
		config.resizable = false;
		LwjglApplicationConfiguration.disableAudio = true;
		return config;
	}
}
