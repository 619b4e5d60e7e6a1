/*
 * A clickable level tile whose image depends on LevelMgr's lock status at construction: the lock
 * texture when locked, lockbg otherwise, and the actor takes that image's size. Touch down darkens
 * its color to 0.8, and touch up restores white and reports the click to the single listener, with
 * the level number as a string for the id. draw tints the batch with the actor color times parent
 * alpha, draws the region, prints the level number only when unlocked, and restores the batch
 * color.
 */
package norrotra.game.yeah.monkey.rush.actors;

import norrotra.game.yeah.monkey.rush.FontMgr;
import norrotra.game.yeah.monkey.rush.TextureMgr;
import norrotra.game.yeah.monkey.rush.forms.IClickable;
import norrotra.game.yeah.monkey.rush.forms.OnClickListener;
import norrotra.game.yeah.monkey.rush.level.LevelMgr;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class LevelButton extends Actor implements IClickable {

	private int level;

	private boolean lock;

	private TextureRegion region;

	BitmapFont font;

	public LevelButton(int level) {

		this.level = level;

		// Read once; unlocking a level later does not change a button that is already built.
		this.lock = LevelMgr.getInstance().isLock(level);

		region = TextureMgr.getInstance().getTexture("lockbg");

		if (lock) {
			region = TextureMgr.getInstance().getTexture("lock");
		}
		
		setTextureRegion(region);
		
		font = FontMgr.getInstance().getFont32();
	}

	/**
	 * Negative region sizes are made positive so the actor size is never negative.
	 */
	public void setTextureRegion(TextureRegion region) {

		this.region = region;

		float width = region.getRegionWidth();

		if (width < 0) {

			width = -width;
		}

		float height = region.getRegionHeight();

		if (height < 0) {

			height = -height;
		}

		setSize(width, height);
	}

	@Override
	public String getId() {

		return "" + level;
	}

	@Override
	public void onTouchDown() {

		Color c = getColor();
		c.r = 0.8f;
		c.g = 0.8f;
		c.b = 0.8f;
	}

	@Override
	public void onTouchUp() {
		Color c = getColor();
		c.r = 1;
		c.g = 1;
		c.b = 1;

		// A button with no listener only resets its tint.
		if (listener != null) {
			listener.onClick(this);
		}
	}

	private OnClickListener listener;

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		Color color = getColor();
		Color old = batch.getColor();

		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX();
		float y = getY();

		float scaleX = getScaleX();
		float scaleY = getScaleY();

		if (region != null) {
			float rotation = getRotation();
			// Plain draw when there is no scale or rotation; otherwise the origin, scale and
			// rotation form is used.
			if (scaleX == 1 && scaleY == 1 && rotation == 0)
				batch.draw(region, x, y, getWidth(), getHeight());
			else {
				batch.draw(region, x, y, getOriginX(), getOriginY(), getWidth(), getHeight(), scaleX, scaleY, rotation);
			}
		}

		if (!lock) {
			font.setScale(2);
			// The shown number is level % 9 + 1, so it runs 1 to 9 and repeats: level 0 shows 1,
			// level 10 shows 2. Scale 2 is set on the shared font and not reset here.
			font.draw(batch, "" + (level % 9 + 1), getX() + 30, getY() + 75);
		}
		batch.setColor(old);
	}

}
