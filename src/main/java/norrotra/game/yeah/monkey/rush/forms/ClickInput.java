package norrotra.game.yeah.monkey.rush.forms;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Put before the stage: a touch on an IClickable is taken here, and its release fires the click.
 * Everything else passes on to the stage.
 */
public class ClickInput extends InputAdapter {

	Stage stage;

	IClickable pressed;

	Vector2 point = new Vector2();

	public ClickInput(Stage stage) {

		this.stage = stage;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		stage.screenToStageCoordinates(point.set(screenX, screenY));

		Actor actor = stage.hit(point.x, point.y, true);

		if (actor instanceof IClickable) {
			pressed = (IClickable) actor;
			pressed.onTouchDown();
			return true;
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		if (pressed == null) {
			return false;
		}

		IClickable released = pressed;

		pressed = null;

		released.onTouchUp();
		return true;
	}
}
