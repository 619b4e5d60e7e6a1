package norrotra.game.yeah.monkey.rush;

/**
 * A worm moves only where the moved box is free and a solid cell lies under its leading bottom
 * corner, so it turns at walls and at the edges of platforms.
 */
public class WormCollisionUtil extends CollisionUtil {

	public static boolean checkLeft(float x, float y, float w, float h, float step) {

		return isFree(x - step, y, w, h) && isSolidAt(x - step, y - 1);
	}

	public static boolean checkRight(float x, float y, float w, float h, float step) {

		return isFree(x + step, y, w, h) && isSolidAt(x + step + w - 1, y - 1);
	}

	static boolean isSolidAt(float x, float y) {

		return isSolid((int) Math.floor(x / CELL), (int) Math.floor(y / CELL));
	}
}
