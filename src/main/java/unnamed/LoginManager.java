/*
 * One eagerly made instance that holds no state. It forwards the start request to AdController and
 * reads the sign-in state from AppManager's count.
 */
package unnamed;

/** The sign-in state as the anti-addiction flow asks it, and the play-time limit it (re)starts. */
public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Starts the play-time limit for the current account (or tourist), answering to this view. */
    public void setConfig(AntiDialogView view) {
        AdController.getInstance().setConfig(view);
    }

    /** Whether an account is signed in (not a tourist, not nobody). */
    public boolean isLoggedInState() {
        // Only a count of exactly 2 reads as signed in; every other value reads as not.
        return AppManager.getInstance().getCount() == 2;
    }
}
