/*
 * A lazily made singleton holding two flags and the server's last config, all set from outside.
 * Listeners are answered at once from the flags and kept nowhere, so a later change reaches only
 * callers that ask again.
 */
package unnamed;

import android.app.Activity;

/**
 * The SDK's sign-in state. Listeners are told whether the app may be used: usable once signed in; otherwise
 * whether signing in (auto sign-in) is what stands in the way. No sign-in service can be reached here, so a
 * required sign-in ends as the user's refusal.
 */
public class LoginStateManager {
    private static volatile LoginStateManager instance;
    private boolean loggedIn;
    private boolean autoLogin;
    private SettingsModel config;

    public static LoginStateManager getInstance() {
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // instance, and the second check stops two threads that both saw null from building two.
        if (instance == null) {
            synchronized (LoginStateManager.class) {
                if (instance == null) {
                    instance = new LoginStateManager();
                }
            }
        }
        return instance;
    }

    /** The user config the server last sent. */
    public void updateConfig(SettingsModel config) {
        this.config = config;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void addListener(AdUsableCallback callback) {
        // Signed in wins: autoLogin is consulted only when not signed in, and its value goes to
        // the callback as is.
        if (loggedIn) {
            callback.onUsable();
        } else {
            callback.onUnusable(autoLogin);
        }
    }

    public void addCallback(AdUsableCallback callback) {
        addListener(callback);
    }

    /** Asks the user to sign in; with no sign-in service the answer is a refusal. */
    public void requireLogin(Activity activity, StatusListener listener) {
        // The activity is not used; the listener hears STATE_DONE synchronously, before this
        // method returns.
        listener.onStateChanged(StatusListener.STATE_DONE);
    }

    public SettingsModel getConfig() {
        return config;
    }
}
