/*
 * Draws a region as an actor that ClickInput can press and release. The tint set on touch down is
 * multiplied into the batch colour when drawing. The id is what a listener reads back through
 * getId to tell which button fired.
 */
package norrotra.game.yeah.monkey.rush.forms;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Button sized to its region. Pressed, it is tinted grey; released, it fires its listener.
 */
public class GameButton extends Actor implements IClickable {

	private TextureRegion region;

	private String id;

	private OnClickListener listener;

	public GameButton(TextureRegion region, String id) {

		this.region = region;

		this.id = id;

		// The size comes from the region's pixels, so stage.hit finds the button over exactly the
		// area it draws.
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public String getId() {

		return id;
	}

	@Override
	public void onTouchDown() {

		// Only red, green and blue change, so whatever alpha the button has is kept.
		getColor().set(0.8f, 0.8f, 0.8f, getColor().a);
	}

	@Override
	public void onTouchUp() {

		// The tint is reset before the listener runs, so a listener that changes screen still
		// leaves the button untinted.
		getColor().set(1, 1, 1, getColor().a);

		if (listener != null) {
			listener.onClick(this);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		Color color = getColor();
		Color old = batch.getColor();

		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getX(), getY(), getWidth(), getHeight());
		// Restoring the batch colour keeps this button's tint off everything drawn after it.
		batch.setColor(old);
	}
}
