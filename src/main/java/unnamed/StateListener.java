/*
 * Single-method callback receiving the new online flag on each state change.
 */
package unnamed;

public interface StateListener {
	public void onStateChanged(boolean online);
}
