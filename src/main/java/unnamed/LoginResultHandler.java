/*
 * Six callbacks a registration reports through. The static factory splits them between two
 * receivers: the listener takes success, cancel, error and finish, and the view takes the privacy
 * error and the close.
 */
package unnamed;

/** The answers of a real-name registration (register dialog, real-name sign-in dialog). */
public interface LoginResultHandler {
    void onSuccess(String message);

    /** The form is incomplete or the passwords differ. */
    void onCancel();

    void onError(String message);

    /** The privacy policy was not accepted. */
    void onVerifyRequired();

    /** Registration went through. */
    void onFinish();

    /** The form is done with: close it. */
    void onComplete();

    /** The answers of a dialog, given as its AdStateListener and its LoginDialogView. */
    static LoginResultHandler of(AdStateListener dialog, LoginDialogView view) {
        // Both receivers are captured as given and used on every call. A null one throws
        // NullPointerException on the first callback routed to it.
        return new LoginResultHandler() {
            @Override
            public void onSuccess(String message) {
                dialog.onSuccess(message);
            }

            @Override
            public void onCancel() {
                dialog.onCancel();
            }

            @Override
            public void onError(String message) {
                dialog.onError(message);
            }

            @Override
            public void onVerifyRequired() {
                // A missing privacy acceptance is shown through the view and is not reported to
                // the listener.
                view.showPrivacyError();
            }

            @Override
            public void onFinish() {
                dialog.onFinish();
            }

            @Override
            public void onComplete() {
                // Closing goes to the view alone; the listener hears nothing of it.
                view.dismissDialog();
            }
        };
    }
}
