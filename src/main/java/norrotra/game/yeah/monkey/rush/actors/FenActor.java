/*
 * Draws the fen100 texture at 40 percent of its region size, e.g. a 100 by 50 region is drawn 40
 * by 20; the actor's own size is not used.
 */
package norrotra.game.yeah.monkey.rush.actors;

import norrotra.game.yeah.monkey.rush.TextureMgr;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FenActor extends Actor {

	TextureRegion fenTex = TextureMgr.getInstance().getTexture("fen100");

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		super.draw(batch, parentAlpha);

		batch.draw(fenTex, getX(), getY(), fenTex.getRegionWidth() * 0.4f, fenTex.getRegionHeight() * 0.4f);
	}

}
