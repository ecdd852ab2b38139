/*
 * Declares a callback pair, one signalled on show and one on dismiss.
 */
package unnamed;

public interface ViewLifecycleCallback {

    void onShow();

    void onDismiss();
}
