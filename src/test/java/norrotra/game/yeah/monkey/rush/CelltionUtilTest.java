package norrotra.game.yeah.monkey.rush;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class CelltionUtilTest {

	@Before
	public void map() {

		CelltionUtil.lines = new String[] { "#......#", "........", "#.###..#", "#......#", "##....##" };
	}

	@Test
	public void cellsBlockTheBoxAndBelowTheMapIsEmpty() {

		// standing on the floor, and over the pit whose floor is below the map
		assertFalse(CelltionUtil.checkDown(40, 40, 30, 30, 1));
		assertTrue(CelltionUtil.checkDown(80, 40, 70, 30, 1));
		assertTrue(CelltionUtil.checkDown(80, 0, 70, 30, 100));
		// a platform is a ceiling, a wall stops a run, and so do the map's sides where it has no wall
		assertFalse(CelltionUtil.checkUp(80, 40, 30, 30, 12));
		assertTrue(CelltionUtil.checkUp(80, 40, 30, 30, 8));
		assertFalse(CelltionUtil.checkLeft(40, 40, 30, 30, 1));
		assertFalse(CelltionUtil.checkLeft(0, 120, 30, 30, 1));
		assertFalse(CelltionUtil.checkRight(290, 120, 30, 30, 1));
	}

	@Test
	public void aWormTurnsAtTheEdgeOfAPlatformAndAtAWall() {

		// on the platform of cells 2 to 4 at row 2
		assertTrue(WormCelltionUtil.checkRight(100, 120, 40, 40, 2));
		assertFalse(WormCelltionUtil.checkRight(160, 120, 40, 40, 2));
		assertTrue(WormCelltionUtil.checkLeft(90, 120, 40, 40, 2));
		assertFalse(WormCelltionUtil.checkLeft(80, 120, 40, 40, 2));
		// on the floor, at the right wall
		assertFalse(WormCelltionUtil.checkRight(240, 40, 40, 40, 2));
		assertTrue(WormCelltionUtil.checkRight(200, 40, 40, 40, 2));
	}
}
