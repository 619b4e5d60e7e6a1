/*
 * Builds the stage-select screen. Stage 1 always opens levels 0–8, while stage 2 opens levels 9–17
 * only once LevelMgr reports level 9 unlocked. A third button, which has no listener, only shows
 * an image. Clicking a stage creates a new LevelScreen at that stage's first level, and Escape or
 * Back returns to MainScreen.instance.
 */
package norrotra.game.yeah.monkey.rush.screens;

import norrotra.game.yeah.monkey.rush.AbstractStage;
import norrotra.game.yeah.monkey.rush.MainGame;
import norrotra.game.yeah.monkey.rush.TextureMgr;
import norrotra.game.yeah.monkey.rush.forms.ClickInput;
import norrotra.game.yeah.monkey.rush.forms.GameButton;
import norrotra.game.yeah.monkey.rush.forms.IClickable;
import norrotra.game.yeah.monkey.rush.forms.OnClickListener;
import norrotra.game.yeah.monkey.rush.level.LevelMgr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class StageScreen extends AbstractScreen implements OnClickListener {

	public static StageScreen instance;

	/**
	 * mgr is declared before stage1Btn, and field initialisers run in order, so it is set when
	 * that button's texture is fetched.
	 */
	TextureMgr mgr = TextureMgr.getInstance();
	Stage stage = new AbstractStage() {
		@Override
		public boolean keyDown(int keyCode) {
			if (keyCode == Keys.ESCAPE || keyCode == Keys.BACK) {
				MainGame.instance.setScreen(MainScreen.instance);
				return true;
			} else {
				return super.keyDown(keyCode);
			}
		}

	};

	// Stage Button
	GameButton stage1Btn = new GameButton(mgr.getTexture("stage1"), "stage1");
	GameButton stage2Btn;
	GameButton stagewaitBtn;

	TextureRegion background;

	public StageScreen() {

		stage1Btn.setOnClickListener(this);
		stage1Btn.setPosition(60, 160);
		stage.addActor(stage1Btn);

		// stage 2 opens once its first level (9) is unlocked
		if (!LevelMgr.getInstance().isLock(9)) {
			stage2Btn = new GameButton(mgr.getTexture("stage2"), "stage2");
			stage2Btn.setOnClickListener(this);
		} else {
			// While locked, the button has id "stagelock" and no listener, and onClick has no
			// branch for that id.
			stage2Btn = new GameButton(mgr.getTexture("stagelock"), "stagelock");
		}
		stage2Btn.setPosition(300, 160);
		stage.addActor(stage2Btn);

		// Empty id and no listener: this button is display only.
		stagewaitBtn = new GameButton(mgr.getTexture("stagewait"), "");
		stagewaitBtn.setPosition(540, 160);
		stage.addActor(stagewaitBtn);

		background = mgr.getTexture("bgrun2");

		instance = this;
	}
	
	@Override
	public void show() {
		super.show();
		InputMultiplexer inputs = new InputMultiplexer();
		inputs.addProcessor(new ClickInput(stage));
		inputs.addProcessor(stage);
		Gdx.input.setInputProcessor(inputs);
		Gdx.input.setCatchBackKey(true);
	}

	public void render(float delta) {
		super.render(delta);

		SpriteBatch batch = stage.getSpriteBatch();
		batch.begin();
		// Same background and left shift as LevelScreen, drawn before the stage so the buttons sit
		// on top.
		batch.draw(background, -111, 0);
		batch.end();

		stage.act();
		stage.draw();
	}

	@Override
	public void onClick(IClickable button) {
		if ("stage1".equals(button.getId())) {
			MainGame.instance.setScreen(new LevelScreen(0));
		}

		if ("stage2".equals(button.getId())) {
			// 9 is the first stage-2 level, matching the lock check in the constructor.
			MainGame.instance.setScreen(new LevelScreen(9));
		}
	}

}
