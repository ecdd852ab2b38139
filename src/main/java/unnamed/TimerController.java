/*
 * Builds the sign-in dialog through LoginDialog.create and adapts its LoginListener to a
 * TimerListener. Register, login and close pass straight through with their arguments. The tourist
 * choice is reported as onLogout. Nothing is kept: each create call returns a new dialog bound to
 * the listener it was given.
 */
package unnamed;

import com.yao.guang.pack.dialog.BaseAntiDialog;

/** Makes the account sign-in dialog (LoginDialog) of the anti-addiction flow. */
public final class TimerController {

    /** The sign-in dialog's choices the flow answers. */
    public interface TimerListener {
        void onLoginClick(LoginDialogView view, String account, String password, boolean agreePrivacy);

        /** "Register" was clicked. */
        void onRegisterClick2();

        void onCloseClick();

        /** Play on as a tourist. */
        void onLogout();
    }

    private TimerController() {
    }

    /**
     * The listener is captured and called for every choice, so a null listener makes the first
     * choice throw NullPointerException.
     */
    public static BaseAntiDialog create(TimerListener listener) {
        return LoginDialog.create(new LoginDialog.LoginListener() {
            @Override
            public void onRegisterClick2() {
                listener.onRegisterClick2();
            }

            @Override
            public void onLoginClick(LoginDialogView loginView, String account, String pass, boolean isCheckedPrivacy) {
                listener.onLoginClick(loginView, account, pass, isCheckedPrivacy);
            }

            @Override
            public void onTouristClick() {
                // The tourist button maps to onLogout; TimerListener has no tourist method.
                listener.onLogout();
            }

            @Override
            public void onCloseClick() {
                listener.onCloseClick();
            }
        });
    }
}
