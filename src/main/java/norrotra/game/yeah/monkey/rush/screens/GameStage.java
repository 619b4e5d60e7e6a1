package norrotra.game.yeah.monkey.rush.screens;

import java.util.ArrayList;

import norrotra.game.yeah.monkey.rush.AbstractStage;
import norrotra.game.yeah.monkey.rush.CollisionUtil;
import norrotra.game.yeah.monkey.rush.TextureMgr;
import norrotra.game.yeah.monkey.rush.actors.AllPassDialog;
import norrotra.game.yeah.monkey.rush.actors.Bonus;
import norrotra.game.yeah.monkey.rush.actors.CoinActor;
import norrotra.game.yeah.monkey.rush.actors.FenActor;
import norrotra.game.yeah.monkey.rush.actors.HeroActor;
import norrotra.game.yeah.monkey.rush.actors.SuccDialog;
import norrotra.game.yeah.monkey.rush.actors.WormActor;
import norrotra.game.yeah.monkey.rush.forms.Dialog;
import norrotra.game.yeah.monkey.rush.level.LevelMgr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * One level: its cells, the hero, the worms, the coins and the points. A touch that no button takes
 * makes the hero jump.
 */
public class GameStage extends AbstractStage {

	int level;

	HeroActor hero;

	ArrayList<WormActor> worms = new ArrayList<WormActor>();

	ArrayList<CoinActor> coins = new ArrayList<CoinActor>();

	Bonus bonus = new Bonus(Color.WHITE);

	int points = 0;

	TextureRegion cellTex = TextureMgr.getInstance().getTexture("cell");

	private float s = 0, t = 0.2f, g = 9.8f;

	public GameStage(int level) {

		this.level = level;

		// One character a 40 by 40 cell, the top line the top row.
		String[] lines = Gdx.files.internal("data/level" + level + ".txt").readString().split("\n");

		CollisionUtil.lines = lines;

		for (int row = 0; row < lines.length; row++) {

			float y = (lines.length - 1 - row) * CollisionUtil.CELL;

			for (int col = 0; col < lines[row].length(); col++) {

				float x = col * CollisionUtil.CELL;

				char c = lines[row].charAt(col);

				if (c == 'm') {
					hero = new HeroActor(this);
					hero.setPosition(x, y);
				}

				if (c == 'c') {
					CoinActor coin = new CoinActor();
					coin.setPosition(x, y);
					coins.add(coin);
					addActor(coin);
				}

				if (c == 'w' || c == 'W') {
					WormActor worm = new WormActor(c == 'W' ? 1 : 0);
					worm.setPosition(x, y);
					worms.add(worm);
				}
			}
		}

		addActor(hero);

		bonus.setText("0");
		bonus.setPosition(10, 470);
		addActor(bonus);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		if (!hero.stop) {
			hero.jump();
		}
		return true;
	}

	@Override
	public void act(float delta) {

		if (!hero.stop) {
			moveHero();
			takeCoins();
			hitWorms();
		}
		super.act(delta);
	}

	/**
	 * Runs 3 units a frame and turns at a wall. Rising, s = v0 t - g t t / 2 while v0 falls by g t;
	 * falling, it drops as a worm does.
	 */
	void moveHero() {

		hero.act();

		float w = hero.getWidth(), h = hero.getHeight();

		if (hero.isRight()) {
			if (CollisionUtil.checkRight(hero.getX(), hero.getY(), w, h, 3)) {
				hero.setX(hero.getX() + 3);
			} else {
				hero.flip();
			}
		} else {
			if (CollisionUtil.checkLeft(hero.getX(), hero.getY(), w, h, 3)) {
				hero.setX(hero.getX() - 3);
			} else {
				hero.flip();
			}
		}

		float x = hero.getX(), y = hero.getY();

		if (hero.isUp()) {

			// A jump in the air turns a fall into a rise.
			hero.setDown(false);

			s = hero.v0 * t - g * t * t / 2;

			hero.v0 = hero.v0 - g * t;

			if (hero.v0 > 0 && CollisionUtil.checkUp(x, y, w, h, s)) {
				hero.setY(y + s);
			} else {
				hero.setUp(false);
				hero.v0 = 0;
				hero.setDown(true);
			}
		} else if (hero.isDown()) {

			s = hero.v0 * t + g * t * t / 2;

			hero.v0 = hero.v0 + g * t;

			float moveStep = s;

			boolean checkDown = CollisionUtil.checkDown(x, y, w, h, moveStep);

			while (!checkDown && moveStep > 1) {
				moveStep = moveStep - 1;
				checkDown = CollisionUtil.checkDown(x, y, w, h, moveStep);
			}

			if (checkDown) {
				hero.setY(y - moveStep);
			} else {
				hero.setDown(false);
				hero.v0 = 0;
				hero.jumps = 0;
				hero.times = 0;
				hero.doDownOver();
			}
		} else if (CollisionUtil.checkDown(x, y, w, h, 1)) {

			// Ran off an edge.
			hero.endAni();
			hero.v0 = 0;
			hero.setDown(true);
		}

		if (hero.isUp() || hero.isDown()) {
			hero.actTimes();
		}

		if (hero.getY() < 0) {

			// Fell out through a pit: HeroActor drops it out and shows the fail dialog.
			hero.state = HeroActor.DEAD;
			hero.stop = true;

			for (WormActor worm : worms) {
				worm.stop();
			}
		}
	}

	void takeCoins() {

		for (int i = coins.size() - 1; i >= 0; i--) {

			CoinActor coin = coins.get(i);

			if (hero.getX() < coin.getRight() && coin.getX() < hero.getRight() && hero.getY() < coin.getTop()
					&& coin.getY() < hero.getTop()) {

				coins.remove(i);
				coin.remove();

				points += 100;
				bonus.setText("" + points);

				FenActor fen = new FenActor();
				fen.setPosition(coin.getX(), coin.getY());
				fen.addAction(Actions.sequence(Actions.moveBy(0, 40, 0.5f), Actions.removeActor()));
				addActor(fen);

				if (coins.isEmpty()) {
					pass();
				}
			}
		}
	}

	void pass() {

		LevelMgr.getInstance().pass(level);

		hero.stop = true;

		for (WormActor worm : worms) {
			worm.stop();
		}

		Dialog dialog = SuccDialog.instance;

		if (level == LevelMgr.LEVELS - 1) {
			dialog = AllPassDialog.instance;
		}

		dialog.toFront();
		dialog.show();
	}

	/**
	 * A worm touches the hero when it holds one of nine points spread over the hero's box; while the
	 * hero blinks, worms do not touch it.
	 */
	void hitWorms() {

		if (hero.state != 0) {
			return;
		}

		for (WormActor worm : worms) {

			for (int i = 0; i < 9; i++) {

				if (worm.hit(hero.getX() + i % 3 * hero.getWidth() / 2, hero.getY() + i / 3 * hero.getHeight() / 2)) {
					hero.state = HeroActor.HITWORM;
					hero.flip();
					return;
				}
			}
		}
	}

	@Override
	public void draw() {

		SpriteBatch batch = getSpriteBatch();

		getCamera().update();
		batch.setProjectionMatrix(getCamera().combined);
		batch.begin();

		for (int col = 0; col < 20; col++) {

			for (int row = 0; row < CollisionUtil.lines.length; row++) {

				if (CollisionUtil.isSolid(col, row)) {
					batch.draw(cellTex, col * CollisionUtil.CELL, row * CollisionUtil.CELL);
				}
			}
		}

		for (WormActor worm : worms) {
			worm.draw(batch);
		}

		batch.end();

		super.draw();
	}
}
