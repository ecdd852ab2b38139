/*
 * Wraps an AntiAddictionLoginDialog in a BaseAntiDialog: the dialog methods forward to the wrapped
 * form, and the LoginDialogView answers map onto the form's own calls. create builds both and
 * turns the form's listener callbacks into TimerListener calls.
 */
package unnamed;

import android.view.View;

import com.yao.guang.pack.dialog.BaseAntiDialog;

/**
 * The real-name sign-in dialog (AntiAddictionLoginDialog) of the anti-addiction flow when sign-in is forced: shows
 * it, and takes the flow's sign-in answers for it.
 */
public final class ForegroundTimerController extends BaseAntiDialog implements LoginDialogView {

    /** The dialog's choices the flow answers. */
    public interface TimerListener {
        void onCancel();

        void onSubmit(LoginResultHandler handler, String realName, String phoneNumber);

        /** The tourist-mode link was clicked. */
        void onLogoClick();

        void onClose();

        void onExit();
    }

    /**
     * Set only by create, the only way to get an instance, so every forwarding call can rely on
     * it.
     */
    private AntiAddictionLoginDialog form;

    private ForegroundTimerController() {
    }

    public static ForegroundTimerController create(TimerListener listener) {
        ForegroundTimerController controller = new ForegroundTimerController();
        // The listener reads controller.form when a callback fires, after this assignment
        // finishes, so it sees the form even though the form is made inside this statement.
        controller.form = AntiAddictionLoginDialog.newInstance(new AntiAddictionLoginDialog.LoginListener() {
            @Override
            public void onRegister(AdStateListener adStateListener, String account, String card) {
                // Each submit gets a LoginResultHandler built from the ad state listener and this
                // form.
                listener.onSubmit(LoginResultHandler.of(adStateListener, controller.form), account, card);
            }

            @Override
            public void onTouristMode() {
                listener.onLogoClick();
            }

            @Override
            public void onClose() {
                listener.onClose();
            }
        });
        return controller;
    }

    @Override
    public int getLayoutId() {
        return form.getLayoutId();
    }

    @Override
    public void initDialog(View rootView) {
        form.initDialog(rootView);
    }

    @Override
    public void show() {
        form.show();
    }

    @Override
    public boolean isShowing() {
        return form.isShowing();
    }

    @Override
    public void dismiss() {
        form.dismiss();
    }

    @Override
    public void onSuccess() {
        // Success closes the form with its dismissDialog, not dismiss.
        form.dismissDialog();
    }

    @Override
    public void onError(String msg) {
        form.onError(msg);
    }

    @Override
    public void showPrivacyError() {
        form.showNotAcceptPrivacyError();
    }

    @Override
    public void showPasswordError() {
        form.onCancel();
    }
}
