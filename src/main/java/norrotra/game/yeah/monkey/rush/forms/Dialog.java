package norrotra.game.yeah.monkey.rush.forms;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Hidden until shown. It draws its background, then its children; hidden, it takes no clicks.
 */
public class Dialog extends Group {

	public Dialog() {

		setVisible(false);
	}

	public void show() {

		setVisible(true);
	}

	public void dismiss() {

		setVisible(false);
	}

	protected void drawBackground(SpriteBatch batch, float parentAlpha) {

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		drawBackground(batch, parentAlpha);

		super.draw(batch, parentAlpha);
	}
}
