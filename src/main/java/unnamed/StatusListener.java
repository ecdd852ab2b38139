/*
 * Callback for a start notice and for state changes reported as STATE_IDLE, STATE_LOADING or
 * STATE_DONE.
 */
package unnamed;

public interface StatusListener {
    int STATE_IDLE = 0;
    int STATE_LOADING = 1;
    int STATE_DONE = 2;

    void onStarted();

    void onStateChanged(int state);
}
