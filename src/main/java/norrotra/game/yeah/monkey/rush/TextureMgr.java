package norrotra.game.yeah.monkey.rush;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureMgr {

	private static TextureMgr instance;

	HashMap<String, Texture> textures = new HashMap<String, Texture>();

	public static TextureMgr getInstance() {

		if (instance == null) {
			instance = new TextureMgr();
		}
		return instance;
	}

	/**
	 * The texture of data/name.png is loaded once, but each call gives a new region, so that
	 * flipping one region never carries over to another.
	 */
	public TextureRegion getTexture(String name) {

		Texture texture = textures.get(name);

		if (texture == null) {
			texture = new Texture(Gdx.files.internal("data/" + name + ".png"));
			textures.put(name, texture);
		}
		return new TextureRegion(texture);
	}

	/**
	 * Null when there is no such local file, which leaves its ad button out.
	 */
	public TextureRegion getAdImageFromLocal(String name) {

		if (name == null) {
			return null;
		}

		FileHandle file = Gdx.files.local(name);

		if (!file.exists()) {
			return null;
		}
		return new TextureRegion(new Texture(file));
	}
}
