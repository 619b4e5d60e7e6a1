/*
 * Models the player monkey: an eight-frame run animation and a separate jump frame, either of
 * which can be mirrored to face left or right. jump, setUp, setDown and doDownOver switch between
 * the jump frame and the run animation, and act() advances the run animation only while it is
 * running. The public fields jumps, times, v0 and stop hold jump state for callers to read and
 * change. draw also plays effects chosen by state: HITWORM blinks the sprite, and DEAD drops it
 * until it leaves the screen and then shows FailDialog.instance.
 */
package norrotra.game.yeah.monkey.rush.actors;

import norrotra.game.yeah.monkey.rush.TextureMgr;
import norrotra.game.yeah.monkey.rush.screens.GameStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class HeroActor extends Actor {

	public static final int DEAD = 2;

	public static final int HITWORM = 1;

	boolean right = true;

	TextureRegion[] ltex = new TextureRegion[8];

	private boolean isUp = false;

	private boolean isDown = false;

	public int jumps = 0;

	public float times = 0;

	public float v0;

	private float stateTime = 0;

	private boolean finish = true;

	public int state = 0; // 动画状态

	private int hitworm1 = 0; // 动画状态时间 1

	private int hitworm2 = 0; // 动画状态时间 2

	public boolean stop = false;

	GameStage stage;

	TextureRegion jumpTex;

	public HeroActor(GameStage stage) {

		this.stage = stage;

		jumpTex = TextureMgr.getInstance().getTexture("monkeyjump");

		// Loads monkey1 to monkey8 in order as the run frames.
		for (int i = 0; i < 8; i++) {

			ltex[i] = TextureMgr.getInstance().getTexture("monkey" + (i + 1));
		}

		currentFrame = ltex[0];

		runAnimation = new Animation(0.05f, ltex);

		imageWidth = 70;

		imageHeight = 78;

		setOrigin(35, 39);

		setSize(imageWidth, imageHeight);
	}

	TextureRegion currentFrame;

	private Animation runAnimation;

	float imageWidth;

	float imageHeight;

	/**
	 * Mirrors every run frame and the jump frame in place, so two calls restore the original
	 * facing.
	 */
	public void flip() { 
		right = !right;
		for (int i = 0; i < 8; i++) {
			ltex[i].flip(true, false);
		}
		jumpTex.flip(true, false);
	}

	public boolean isRight() {

		return right;
	}

	public boolean isLeft() {

		return !right;
	}

	/**
	 * Restarts only while neither rising nor falling, so landing code cannot reset the run
	 * animation mid-air.
	 */
	public void startAni() {
		// 重头开始

		if (!isUp && !isDown) {
			finish = false;
			stateTime = 0;
			currentFrame = ltex[0];
		}
	}

	public boolean isAnimationRun() {

		return !finish;
	}

	public void endAni() {

		finish = true;
	}

	public void actTimes() {

		times += Gdx.graphics.getDeltaTime();
	}

	public void act() {

		if (!finish) {
			stateTime += Gdx.graphics.getDeltaTime();

			currentFrame = runAnimation.getKeyFrame(stateTime, true);
		}

	}

	public boolean isUp() {

		return isUp;
	}

	public void setUp(boolean isUp) {

		this.isUp = isUp;
	}

	public boolean isDown() {

		return isDown;
	}

	public void setDown(boolean isDown) {

		this.isDown = isDown;

		if (isDown) {
			currentFrame = jumpTex;
		}
	}

	/**
	 * The jump frame is shown and the run animation stopped even when the jump is refused. A jump
	 * is accepted only while jumps is 0 or 1 and times is at most 0.3 seconds, so at most two
	 * jumps happen until jumps is reset elsewhere; each accepted jump sets v0 to 50.
	 */
	public void jump() {
		endAni();

		currentFrame = jumpTex;

		if (jumps > 1) {
			return;
		}

		if (times > 0.3) {
			return;
		}

		jumps++;

		v0 = 50;

		isUp = true;
	}

	public void doDownOver() {

		if (finish) {

			currentFrame = ltex[0];

			startAni();
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		super.draw(batch, parentAlpha);

		// hitworm1 counts drawn frames: 1 to 7 opaque, 8 to 14 at half alpha, then it wraps to 0.
		// hitworm2 rises each time hitworm1 reaches 7, so it hits 8 on frame 7 of the eighth
		// cycle, 7 × 14 + 7 = 105 frames, and the state returns to normal.
		if (state == HITWORM) {

			hitworm1++;
			
			if (hitworm1 <= 7) {
				
				if(hitworm1 == 7)
					hitworm2++;
				
				batch.draw(currentFrame, getX(), getY() - 10, 80, 80);
			}

			if (hitworm1 > 7) {
				if (hitworm1 == 14) {
					hitworm1 = 0;
				}
				//透明了。
				Color c = batch.getColor();
				
				// Alpha is set back to 1 afterwards, not to the value it had before.
				c.a = 0.5f;
				
				batch.setColor(c);
				
				batch.draw(currentFrame, getX(), getY() - 10, 80, 80);
				
				c.a = 1f;
				
				batch.setColor(c);
			}
			if (hitworm2 == 8) {
				state = 0;
				hitworm1 = 0;
				hitworm2 = 0;
			}

		} else if (state == DEAD) {

			// Falls 6 units per frame: from y = 200 it takes 51 frames to reach -106, the first
			// value below -100.
			hitworm1++;

			setY(getY() - 6);
			batch.draw(currentFrame, getX(), getY(), 80, 80);

			if (getY() < -100) {

				// FailDialog.instance must have been built before the hero dies.
				state = 0;
				hitworm1 = 0;
			
				//弹出失败
				FailDialog.instance.toFront();
				FailDialog.instance.show();
			}
		} else {

			// Drawn at a fixed 80 by 80, 10 units below the actor's y, whatever the actor's 70 by
			// 78 size.
			batch.draw(currentFrame, getX(), getY() - 10, 80, 80);
		}
	}
}
