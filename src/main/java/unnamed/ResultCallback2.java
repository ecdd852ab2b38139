/*
 * Callback contract that receives Event2 notifications on top of BaseCallback.
 */
package unnamed;

public interface ResultCallback2 extends BaseCallback {
    void onEvent(Event2 event);
}
