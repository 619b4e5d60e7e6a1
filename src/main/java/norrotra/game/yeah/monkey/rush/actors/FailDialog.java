/*
 * Shows the level-failed dialog: a background image, a retry button that closes the dialog and
 * calls GameScreen.instance.retry(), and up to three ad buttons. Each ad button exists only when
 * TextureMgr returns a local image for the ad name from MainGame, so the ad fields can remain
 * null. All buttons share this class as listener, and onClick tells them apart by their string
 * ids. The constructor publishes itself through the static instance, which HeroActor uses to show
 * the dialog when the hero falls off screen.
 */
package norrotra.game.yeah.monkey.rush.actors;

import norrotra.game.yeah.monkey.rush.MainGame;
import norrotra.game.yeah.monkey.rush.TextureMgr;
import norrotra.game.yeah.monkey.rush.forms.Dialog;
import norrotra.game.yeah.monkey.rush.forms.GameButton;
import norrotra.game.yeah.monkey.rush.forms.IClickable;
import norrotra.game.yeah.monkey.rush.forms.OnClickListener;
import norrotra.game.yeah.monkey.rush.screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FailDialog extends Dialog implements OnClickListener {

	private TextureRegion levelfailTex;

	GameButton btn;

	GameButton ad1Btn;

	GameButton ad2Btn;

	GameButton ad3Btn;

	public FailDialog() {

		TextureMgr mgr = TextureMgr.getInstance();

		levelfailTex = mgr.getTexture("faildialog");

		btn = new GameButton(mgr.getTexture("faildialogbtn"), "faildialogbtn");

		btn.setPosition(200, 80);

		btn.setOnClickListener(this);

		addActor(btn);
		
		//是否有广告
		
		TextureRegion ad1 = mgr.getAdImageFromLocal(MainGame.instance.ad1Name());
		
		// No local image means no ad1Btn and no actor; the other ad positions do not shift to
		// close the gap.
		if (ad1 != null) {
			ad1Btn = new GameButton(ad1, "ad1");

			ad1Btn.setPosition(250, 200);

			ad1Btn.setOnClickListener(this);

			addActor(ad1Btn);
		}

		TextureRegion ad2 = mgr.getAdImageFromLocal(MainGame.instance.ad2Name());
		
		if (ad2 != null) {
			ad2Btn = new GameButton(ad2, "ad2");

			ad2Btn.setPosition(350, 200);

			ad2Btn.setOnClickListener(this);

			addActor(ad2Btn);
		}

		TextureRegion ad3 = mgr.getAdImageFromLocal(MainGame.instance.ad3Name());
		
		if (ad3 != null) {
			ad3Btn = new GameButton(ad3, "ad3");

			ad3Btn.setPosition(450, 200);

			ad3Btn.setOnClickListener(this);

			addActor(ad3Btn);
		}

		// Assigned after the buttons are added, so the published dialog is complete.
		instance = this;
	}

	public static FailDialog instance;

	@Override
	protected void drawBackground(SpriteBatch batch, float parentAlpha) {

		super.drawBackground(batch, parentAlpha);

		batch.draw(levelfailTex, getX(), getY());
	}

	@Override
	public void onClick(IClickable button) {

		if ("faildialogbtn".equals(button.getId())) {

			dismiss();

			// GameScreen.instance must exist here; the dialog is dismissed first, then the level
			// restarts.
			GameScreen.instance.retry();

		}

		if ("ad1".equals(button.getId())) {
			MainGame.instance.ad1();
		}

		if ("ad2".equals(button.getId())) {
			MainGame.instance.ad2();
		}

		if ("ad3".equals(button.getId())) {
			MainGame.instance.ad3();
		}
	}
}
