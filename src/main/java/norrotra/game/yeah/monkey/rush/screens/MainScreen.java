/*
 * Builds the title screen with centred play and rate buttons plus up to three ad buttons, and
 * dispatches clicks by button id to MainGame. An ad button is created only when TextureMgr returns
 * a local image for the name MainGame supplies, so its field otherwise stays null. The constructor
 * stores itself in the static instance that other screens use to come back here.
 */
package norrotra.game.yeah.monkey.rush.screens;

import norrotra.game.yeah.monkey.rush.AbstractStage;
import norrotra.game.yeah.monkey.rush.MainGame;
import norrotra.game.yeah.monkey.rush.TextureMgr;
import norrotra.game.yeah.monkey.rush.forms.ClickInput;
import norrotra.game.yeah.monkey.rush.forms.GameButton;
import norrotra.game.yeah.monkey.rush.forms.IClickable;
import norrotra.game.yeah.monkey.rush.forms.OnClickListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class MainScreen extends AbstractScreen implements OnClickListener {
	public static MainScreen instance;

	Stage stage;
	TextureRegion background;
	GameButton btnPlay;
	GameButton btnRate;

	GameButton ad1Btn;
	GameButton ad2Btn;
	GameButton ad3Btn;

	public MainScreen() {
		TextureMgr mgr = TextureMgr.getInstance();

		// Here Escape or Back exits the application instead of navigating.
		stage = new AbstractStage() {
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Keys.ESCAPE || keyCode == Keys.BACK) {
					Gdx.app.exit();
					return true;
				} else {
					return super.keyDown(keyCode);
				}
			}
		};

		background = mgr.getTexture("mainbg");

		btnPlay = new GameButton(mgr.getTexture("playbtn"), "start");
		btnPlay.setOnClickListener(this);
		// Centred horizontally: for an 800-wide stage and a 200-wide button, x = (800 − 200) / 2 =
		// 300.
		btnPlay.setPosition((stage.getWidth() - btnPlay.getWidth()) / 2, 220);
		stage.addActor(btnPlay);

		btnRate = new GameButton(mgr.getTexture("ratebtn"), "rate");
		btnRate.setOnClickListener(this);
		btnRate.setPosition((stage.getWidth() - btnRate.getWidth()) / 2, 140);
		stage.addActor(btnRate);

		// A null image means no local copy, so that ad button is skipped; the three ads sit side
		// by side at x 250, 350, 450.
		TextureRegion ad1 = mgr.getAdImageFromLocal(MainGame.instance.ad1Name());
		if (ad1 != null) {
			ad1Btn = new GameButton(ad1, "ad1");
			ad1Btn.setOnClickListener(this);
			ad1Btn.setPosition(250, 10);
			stage.addActor(ad1Btn);
		}

		TextureRegion ad2 = mgr.getAdImageFromLocal(MainGame.instance.ad2Name());
		if (ad2 != null) {
			ad2Btn = new GameButton(ad2, "ad2");
			ad2Btn.setOnClickListener(this);
			ad2Btn.setPosition(350, 10);
			stage.addActor(ad2Btn);
		}

		TextureRegion ad3 = mgr.getAdImageFromLocal(MainGame.instance.ad3Name());
		if (ad3 != null) {
			ad3Btn = new GameButton(ad3, "ad3");
			ad3Btn.setOnClickListener(this);
			ad3Btn.setPosition(450, 10);
			stage.addActor(ad3Btn);
		}

		instance = this;
	}

	@Override
	public void show() {
		super.show();
		InputMultiplexer inputs = new InputMultiplexer();
		inputs.addProcessor(new ClickInput(stage));
		inputs.addProcessor(stage);
		Gdx.input.setInputProcessor(inputs);
		// Back is not caught here, so on Android the system handles that key rather than keyDown.
		Gdx.input.setCatchBackKey(false);
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		SpriteBatch batch = stage.getSpriteBatch();
		batch.begin();
		// The background is stretched to the full stage size before actors are drawn over it.
		batch.draw(background, 0, 0, stage.getWidth(), stage.getHeight());
		batch.end();
		stage.draw();
	}

	@Override
	public void onClick(IClickable button) {
		// Ids are tested independently, but they are distinct, so at most one branch runs; "start"
		// builds a new StageScreen on every click.
		if ("start".equals(button.getId())) {
			MainGame.instance.setScreen(new StageScreen());
		}
		if ("rate".equals(button.getId())) {
			MainGame.instance.rate();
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
