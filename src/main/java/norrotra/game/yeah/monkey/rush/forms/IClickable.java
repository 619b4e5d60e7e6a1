/*
 * What ClickInput presses and releases; getId names the hit actor.
 */
package norrotra.game.yeah.monkey.rush.forms;

public interface IClickable {

	public String getId();

	public void onTouchDown();

	public void onTouchUp();
}
