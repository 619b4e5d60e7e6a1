/*
 * Draws the coins texture at the actor's position at the texture's own size; the 40 by 40 actor
 * size set in the constructor does not scale the drawing.
 */
package norrotra.game.yeah.monkey.rush.actors;

import norrotra.game.yeah.monkey.rush.TextureMgr;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CoinActor extends Actor {

	TextureRegion coin = TextureMgr.getInstance().getTexture("coins");

	public CoinActor() { 
	 
		setSize(40, 40);
	}

	@Override
	public void act(float delta) {

		super.act(delta);
	}

	public void startAni() {

	}

	public void endAni() {

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		super.draw(batch, parentAlpha);
		
		batch.draw(coin, getX(), getY());
	}

}
