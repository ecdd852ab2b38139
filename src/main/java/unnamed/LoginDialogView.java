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

    /** Sign-in went through. */
    default void onSuccess() {
    }

    /** Sign-in failed with this message. */
    default void onError(String msg) {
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
