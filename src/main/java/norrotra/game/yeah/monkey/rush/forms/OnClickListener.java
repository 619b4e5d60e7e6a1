/*
 * Receives the released clickable, whose getId tells which one fired.
 */
package norrotra.game.yeah.monkey.rush.forms;

public interface OnClickListener {

	public void onClick(IClickable button);
}
