/*
 * Every member has a default, so an implementation overrides only what it shows. Most defaults do
 * nothing, while onSuccess and onError forward to dismissDialog and showMessage.
 */
package unnamed;

/**
 * A sign-in dialog as the anti-addiction flow sees it: every answer the flow can give it. Each dialog (and
 * AppManager's automatic sign-in) takes the answers it shows; the others are ignored.
 */
public interface LoginDialogView {
    default void onShow() {
    }

    default void onResult(String result) {
    }

    default void onRetry() {
    }

    default void onDismiss() {
    }

    default void onCancel() {
    }

    /** Sign-in went through: the dialog closes. */
    default void onSuccess() {
        // An implementation that overrides onSuccess without calling dismissDialog leaves the
        // dialog open.
        dismissDialog();
    }

    /** Sign-in failed with this message: the dialog shows it. */
    default void onError(String msg) {
        // Overriding showMessage alone is enough for errors to appear.
        showMessage(msg);
    }

    default void showMessage(String text) {
    }

    default void dismissDialog() {
    }

    default void cancel() {
    }

    default void onCancel2() {
    }

    default void showPasswordError() {
    }

    default void showPrivacyError() {
    }

    default void showPrivacyHint() {
    }

    default void showNotAcceptPrivacyError() {
    }
}
