/*
 * Draws a text string in a fixed color with the shared 32-size font, scaled by the actor's own
 * scale. setText measures the string and sizes the actor to its unscaled bounds.
 */
package norrotra.game.yeah.monkey.rush.actors;

import norrotra.game.yeah.monkey.rush.FontMgr;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Bonus extends Actor{

	BitmapFont font = FontMgr.getInstance().getFont32();

	BitmapFont.TextBounds bounds = new BitmapFont.TextBounds();
	
	Color color ;
	
	public Bonus(Color color){
		this.color = color;
	}

	String text = "";

	public void setText(String text) {
		this.text = text;
		font.getBounds(text, bounds);
		setSize(bounds.width, bounds.height);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The font comes from FontMgr, so color and scale are set on every draw.
		font.setColor(color);
		font.setScale(getScaleX(), getScaleY());
		font.draw(batch, text, getX(), getY());
	}

}
