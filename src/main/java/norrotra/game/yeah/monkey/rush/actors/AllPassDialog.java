/*
 * Shows an end-of-game dialog with its own background image, one button that closes it and
 * switches the game to MainScreen.instance, and up to three optional ad buttons. An ad button is
 * built only when TextureMgr finds a locally stored image for the name MainGame supplies, so each
 * ad field may stay null. Every button reports back to onClick, which routes by the string id
 * given at construction. The constructor stores itself in the static instance field, so the last
 * dialog built is the one other code reaches.
 */
package norrotra.game.yeah.monkey.rush.actors;

import norrotra.game.yeah.monkey.rush.MainGame;
import norrotra.game.yeah.monkey.rush.TextureMgr;
import norrotra.game.yeah.monkey.rush.forms.Dialog;
import norrotra.game.yeah.monkey.rush.forms.GameButton;
import norrotra.game.yeah.monkey.rush.forms.IClickable;
import norrotra.game.yeah.monkey.rush.forms.OnClickListener;
import norrotra.game.yeah.monkey.rush.screens.MainScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AllPassDialog extends Dialog implements OnClickListener {

	private TextureRegion allpassTex;

	GameButton btn;

	GameButton ad1Btn;

	GameButton ad2Btn;

	GameButton ad3Btn;

	public AllPassDialog() {

		TextureMgr mgr = TextureMgr.getInstance();

		allpassTex = mgr.getTexture("allpassdialog");

		btn = new GameButton(mgr.getTexture("allpassdialogbtn"), "allpassdialogbtn");

		btn.setPosition(200, 80);

		btn.setOnClickListener(this);

		addActor(btn);
		
		//是否有广告
		
		TextureRegion ad1 = mgr.getAdImageFromLocal(MainGame.instance.ad1Name());
		
		// With no local image the ad button is not created and no actor is added; the x positions
		// 250, 350 and 450 are fixed, so a missing middle ad leaves a gap.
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

		// Set last, after all child buttons are added.
		instance = this;
	}

	public static AllPassDialog instance;

	@Override
	protected void drawBackground(SpriteBatch batch, float parentAlpha) {

		super.drawBackground(batch, parentAlpha);

		batch.draw(allpassTex, getX(), getY());
	}

	@Override
	public void onClick(IClickable button) {

		if ("allpassdialogbtn".equals(button.getId())) {

			// The dialog is dismissed before the screen change; MainScreen.instance must already
			// exist or the switch gets null.
			dismiss();

			MainGame.instance.setScreen(MainScreen.instance);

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
