package norrotra.game.yeah.monkey.rush;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class CollisionUtilTest {

	@Before
	public void map() {

		CollisionUtil.lines = new String[] { "#......#", "........", "#.###..#", "#......#", "##....##" };
	}

	@Test
	public void cellsBlockTheBoxAndBelowTheMapIsEmpty() {

		// standing on the floor, and over the pit whose floor is below the map
		assertFalse(CollisionUtil.checkDown(40, 40, 30, 30, 1));
		assertTrue(CollisionUtil.checkDown(80, 40, 70, 30, 1));
		assertTrue(CollisionUtil.checkDown(80, 0, 70, 30, 100));
		// a platform is a ceiling, a wall stops a run, and so do the map's sides where it has no wall
		assertFalse(CollisionUtil.checkUp(80, 40, 30, 30, 12));
		assertTrue(CollisionUtil.checkUp(80, 40, 30, 30, 8));
		assertFalse(CollisionUtil.checkLeft(40, 40, 30, 30, 1));
		assertFalse(CollisionUtil.checkLeft(0, 120, 30, 30, 1));
		assertFalse(CollisionUtil.checkRight(290, 120, 30, 30, 1));
	}

	@Test
	public void aWormTurnsAtTheEdgeOfAPlatformAndAtAWall() {

		// on the platform of cells 2 to 4 at row 2
		assertTrue(WormCollisionUtil.checkRight(100, 120, 40, 40, 2));
		assertFalse(WormCollisionUtil.checkRight(160, 120, 40, 40, 2));
		assertTrue(WormCollisionUtil.checkLeft(90, 120, 40, 40, 2));
		assertFalse(WormCollisionUtil.checkLeft(80, 120, 40, 40, 2));
		// on the floor, at the right wall
		assertFalse(WormCollisionUtil.checkRight(240, 40, 40, 40, 2));
		assertTrue(WormCollisionUtil.checkRight(200, 40, 40, 40, 2));
	}
}
