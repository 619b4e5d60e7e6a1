package norrotra.game.yeah.monkey.rush.screens;

import norrotra.game.yeah.monkey.rush.MainGame;
import norrotra.game.yeah.monkey.rush.TextureMgr;
import norrotra.game.yeah.monkey.rush.actors.AllPassDialog;
import norrotra.game.yeah.monkey.rush.actors.FailDialog;
import norrotra.game.yeah.monkey.rush.actors.SuccDialog;
import norrotra.game.yeah.monkey.rush.forms.ClickInput;
import norrotra.game.yeah.monkey.rush.forms.Dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Plays one level. The dialogs are built hidden and reached through their static instance.
 */
public class GameScreen extends AbstractScreen {

	public static GameScreen instance;

	GameStage stage;

	TextureRegion background;

	int level;

	public GameScreen(final int level) {

		this.level = level;

		// Back and Escape go to the level list of this level's stage, built anew so its locks are fresh.
		stage = new GameStage(level) {
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Keys.ESCAPE || keyCode == Keys.BACK) {
					MainGame.instance.setScreen(new LevelScreen(level / 9 * 9));
					return true;
				} else {
					return super.keyDown(keyCode);
				}
			}
		};

		background = TextureMgr.getInstance().getTexture("bgrun2");

		// The dialog art is 600 by 360, so this centres it.
		Dialog[] dialogs = { new SuccDialog(), new FailDialog(), new AllPassDialog() };

		for (Dialog dialog : dialogs) {
			dialog.setPosition(100, 60);
			stage.addActor(dialog);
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
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		SpriteBatch batch = stage.getSpriteBatch();
		batch.begin();
		batch.draw(background, -111, 0);
		batch.end();

		stage.act();
		stage.draw();
	}

	public void retry() {

		MainGame.instance.setScreen(new GameScreen(level));
	}

	public void next() {

		MainGame.instance.setScreen(new GameScreen(level + 1));
	}
}
