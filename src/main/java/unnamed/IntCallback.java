/*
 * Single-method callback that passes a selected int index to its implementer.
 */
package unnamed;

public interface IntCallback {

    void onSelected(int index);

}
