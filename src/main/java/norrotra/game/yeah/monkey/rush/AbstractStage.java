package norrotra.game.yeah.monkey.rush;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * An 800 by 480 stage that keeps the aspect ratio.
 */
public class AbstractStage extends Stage {

	public AbstractStage() {

		super(800, 480, true);
	}
}
