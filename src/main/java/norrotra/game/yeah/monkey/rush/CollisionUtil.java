package norrotra.game.yeah.monkey.rush;

/**
 * Checks on the cells of the level being played, each 40 by 40. Below the map is empty, so the
 * hero can fall out through a pit; the sides and the top are solid.
 */
public class CollisionUtil {

	public static final int CELL = 40;

	/**
	 * The lines of the level file, the top row first; '#' is a solid cell.
	 */
	public static String[] lines;

	public static boolean isSolid(int col, int row) {

		if (row < 0) {
			return false;
		}

		if (col < 0 || col >= lines[0].length() || row >= lines.length) {
			return true;
		}
		return lines[lines.length - 1 - row].charAt(col) == '#';
	}

	/**
	 * True when the box overlaps no solid cell.
	 */
	static boolean isFree(float x, float y, float w, float h) {

		for (int col = (int) Math.floor(x / CELL); col < Math.ceil((x + w) / CELL); col++) {

			for (int row = (int) Math.floor(y / CELL); row < Math.ceil((y + h) / CELL); row++) {

				if (isSolid(col, row)) {
					return false;
				}
			}
		}
		return true;
	}

	public static boolean checkDown(float x, float y, float w, float h, float step) {

		return isFree(x, y - step, w, h);
	}

	public static boolean checkUp(float x, float y, float w, float h, float step) {

		return isFree(x, y + step, w, h);
	}

	public static boolean checkLeft(float x, float y, float w, float h, float step) {

		return isFree(x - step, y, w, h);
	}

	public static boolean checkRight(float x, float y, float w, float h, float step) {

		return isFree(x + step, y, w, h);
	}
}
