/*
 * Builds the registration dialog through RegisterDialog.create and forwards its choices to a
 * TipListener. A register attempt passes every entered field; cancel becomes onReturnClick. Each
 * create returns a new dialog that holds the given listener.
 */
package unnamed;

import com.yao.guang.pack.dialog.BaseAntiDialog;

/** Makes the registration dialog (RegisterDialog) of the anti-addiction flow. */
public final class TipController {

    /** The registration dialog's choices the flow answers. */
    public interface TipListener {
        void onRegister(LoginResultHandler handler, String realName, String idCard, String account, String password,
                        String passwordAgain, boolean agreePrivacy);

        /** The dialog was left: back to sign-in. */
        void onReturnClick();
    }

    private TipController() {
    }

    public static BaseAntiDialog create(TipListener listener) {
        return RegisterDialog.create(new RegisterDialog.RegisterListener() {
            @Override
            public void onRegister(AdStateListener dialog, String realName, String idCard, String account,
                                   String firstPassword, String secondPassword, boolean isAge) {
                // The dialog object is cast to LoginDialogView, so anything else throws
                // ClassCastException. The same object goes to LoginResultHandler.of in both
                // places. isAge arrives as agreePrivacy.
                listener.onRegister(LoginResultHandler.of(dialog, (LoginDialogView) dialog), realName, idCard, account,
                        firstPassword, secondPassword, isAge);
            }

            @Override
            public void onCancel() {
                listener.onReturnClick();
            }
        });
    }
}
