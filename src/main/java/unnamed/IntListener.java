/*
 * Callback that receives a single int index each time that index changes.
 */
package unnamed;

public interface IntListener {
    void onIndexChanged(int index);
}
