/*
 * Checks that a local ad1.png makes an ad button appear on the title screen and in each of the
 * three game dialogs. Each check clicks where the button sits and looks in the log for what the
 * click prints. The copied file is deleted once the class has run.
 */
package norrotra.game.yeah.monkey.rush.screens;

import static norrotra.game.yeah.monkey.rush.GameDriver.logOf;
import static norrotra.game.yeah.monkey.rush.GameDriver.run;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import norrotra.game.yeah.monkey.rush.GameDriver;
import norrotra.game.yeah.monkey.rush.actors.AllPassDialog;
import norrotra.game.yeah.monkey.rush.actors.FailDialog;
import norrotra.game.yeah.monkey.rush.actors.SuccDialog;
import norrotra.game.yeah.monkey.rush.forms.Dialog;

import org.junit.AfterClass;
import org.junit.Test;

public class AdTest {

	static File ad1 = new File("ad1.png");

	@AfterClass
	public static void removeAd() {

		ad1.delete();
	}

	@Test
	public void aStoredAdImageShowsItsButtonOnTheTitleAndInTheDialogs() throws Exception {

		// The image goes to the working directory, where Gdx.files.local looks for the ad file
		// name.
		Files.copy(AdTest.class.getResourceAsStream("/data/coins.png"), ad1.toPath());

		GameDriver.start();
		GameDriver.resetProgress();

		assertTrue(logOf(270, 30).contains("would open ad 1"));
		// there is no ad2.png, so no button
		assertFalse(logOf(370, 30).contains("would open"));

		GameDriver.playLevel(0);

		Dialog[] dialogs = { SuccDialog.instance, FailDialog.instance, AllPassDialog.instance };

		for (final Dialog dialog : dialogs) {
			// Each dialog is shown without playing to its end, then dismissed so only one is
			// visible at a time.
			run(() -> dialog.show());
			assertTrue(logOf(370, 280).contains("would open ad 1"));
			run(() -> dialog.dismiss());
		}
	}
}
