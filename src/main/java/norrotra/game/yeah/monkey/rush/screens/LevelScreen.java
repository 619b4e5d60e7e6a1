/*
 * Builds a level-select screen: a 3×3 grid of buttons for nine consecutive levels beginning at
 * startLevel. Choosing a level opens a GameScreen for it. The constructor creates every button,
 * registers this screen as the click listener only for levels LevelMgr reports as unlocked, and
 * stores itself in the static instance. show routes input through ClickInput and then the stage.
 * render paints the background under the stage, and Escape or Back returns to the main screen.
 */
package norrotra.game.yeah.monkey.rush.screens;

import norrotra.game.yeah.monkey.rush.AbstractStage;
import norrotra.game.yeah.monkey.rush.MainGame;
import norrotra.game.yeah.monkey.rush.TextureMgr;
import norrotra.game.yeah.monkey.rush.actors.LevelButton;
import norrotra.game.yeah.monkey.rush.forms.ClickInput;
import norrotra.game.yeah.monkey.rush.forms.IClickable;
import norrotra.game.yeah.monkey.rush.forms.OnClickListener;
import norrotra.game.yeah.monkey.rush.level.LevelMgr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class LevelScreen extends AbstractScreen implements OnClickListener {
	public static LevelScreen instance;

	TextureMgr mgr;
	Stage stage;
	TextureRegion background;
	
	/**
	 * Buttons cover startLevel through startLevel + 8, so StageScreen's 0 and 9 give levels 0–8
	 * and 9–17.
	 */
	private int startLevel = 0;

	LevelButton levelBtn1;
	LevelButton levelBtn2;
	LevelButton levelBtn3;
	LevelButton levelBtn4;
	LevelButton levelBtn5;
	LevelButton levelBtn6;
	LevelButton levelBtn7;
	LevelButton levelBtn8;
	LevelButton levelBtn9;

	public LevelScreen(int startLevel) {
		this.startLevel = startLevel;
		
		mgr = TextureMgr.getInstance();
		// Escape and Back go to MainScreen.instance, so a MainScreen must already have been
		// constructed, otherwise setScreen receives null.
		stage = new AbstractStage() {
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

		background = mgr.getTexture("bgrun2");

		// Columns sit at x 200, 350, 500 and rows at y 330, 200, 70; a locked level's button is
		// still added and drawn but gets no listener.
		levelBtn1 = new LevelButton(startLevel + 0);
		levelBtn1.setPosition(200, 330);
		if (!LevelMgr.getInstance().isLock(startLevel + 0)) {
			levelBtn1.setOnClickListener(this);
		}
		stage.addActor(levelBtn1);

		levelBtn2 = new LevelButton(startLevel + 1);
		levelBtn2.setPosition(350, 330);
		if (!LevelMgr.getInstance().isLock(startLevel + 1)) {
			levelBtn2.setOnClickListener(this);
		}
		stage.addActor(levelBtn2);

		levelBtn3 = new LevelButton(startLevel + 2);
		levelBtn3.setPosition(500, 330);
		if (!LevelMgr.getInstance().isLock(startLevel + 2)) {
			levelBtn3.setOnClickListener(this);
		}
		stage.addActor(levelBtn3);

		levelBtn4 = new LevelButton(startLevel + 3);
		levelBtn4.setPosition(200, 200);
		if (!LevelMgr.getInstance().isLock(startLevel + 3)) {
			levelBtn4.setOnClickListener(this);
		}
		stage.addActor(levelBtn4);

		levelBtn5 = new LevelButton(startLevel + 4);
		levelBtn5.setPosition(350, 200);
		if (!LevelMgr.getInstance().isLock(startLevel + 4)) {
			levelBtn5.setOnClickListener(this);
		}
		stage.addActor(levelBtn5);

		levelBtn6 = new LevelButton(startLevel + 5);
		levelBtn6.setPosition(500, 200);
		if (!LevelMgr.getInstance().isLock(startLevel + 5)) {
			levelBtn6.setOnClickListener(this);
		}
		stage.addActor(levelBtn6);

		levelBtn7 = new LevelButton(startLevel + 6);
		levelBtn7.setPosition(200, 70);
		if (!LevelMgr.getInstance().isLock(startLevel + 6)) {
			levelBtn7.setOnClickListener(this);
		}
		stage.addActor(levelBtn7);

		levelBtn8 = new LevelButton(startLevel + 7);
		levelBtn8.setPosition(350, 70);
		if (!LevelMgr.getInstance().isLock(startLevel + 7)) {
			levelBtn8.setOnClickListener(this);
		}
		stage.addActor(levelBtn8);

		levelBtn9 = new LevelButton(startLevel + 8);
		levelBtn9.setPosition(500, 70);
		if (!LevelMgr.getInstance().isLock(startLevel + 8)) {
			levelBtn9.setOnClickListener(this);
		}
		stage.addActor(levelBtn9);

		// Each new LevelScreen replaces the previous static reference.
		instance = this;
	}


	@Override
	public void show() {
		super.show();
		InputMultiplexer inputs = new InputMultiplexer();
		// ClickInput is added before the stage, so it sees each event first; catching Back lets
		// that key reach keyDown above.
		inputs.addProcessor(new ClickInput(stage));
		inputs.addProcessor(stage);
		Gdx.input.setInputProcessor(inputs);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		SpriteBatch batch = stage.getSpriteBatch();
		batch.begin();
		// Drawn in its own batch pass before stage.draw so the buttons appear on top, shifted 111
		// pixels left.
		batch.draw(background, -111, 0);
		batch.end();

		stage.act();
		stage.draw();
	}

	@Override
	public void onClick(IClickable button) {
		// level buttons carry their level number as id
		int lvl = Integer.parseInt(button.getId());
		// A new GameScreen is built per click; with startLevel 9 the third button's id reads "11",
		// so level 11 starts, and a non-numeric id makes parseInt throw NumberFormatException.
		MainGame.instance.setScreen(new GameScreen(lvl));
	}

}
