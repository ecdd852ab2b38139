/*
 * Login dialog that hands every user action to one listener and lets that listener answer back
 * through the view interface. create() sets the listener, and initDialog() then binds the layout's
 * buttons. The tourist, register and close handlers dismiss the dialog before they notify the
 * listener. The login handler does not dismiss. It passes the dialog itself, the account and
 * password text, and the privacy checkbox state, so the listener can call showPasswordError,
 * showPrivacyError, showMessage or dismissDialog. Each click handler reports its view to the
 * tracking helper as its last step.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;
import com.yao.guang.pack.view.PrivacyCheckBox;
import com.yao.guang.support.login.dialogs.BaseMinWidthDialog;

public class LoginDialog extends BaseAntiDialog implements LoginDialogView {

    /**
     * Assigned only in create(), and it may be null, so every callback checks it first.
     */
    private LoginListener listener;

    @SensorsDataInstrumented
    private void onTouristClick(View touristView) {
        // The dialog is dismissed before the listener runs, so a listener that opens another
        // screen does not find this one still showing.
        dialog.dismiss();
        if (this.listener != null) this.listener.onTouristClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(touristView);
    }

    private String readText(EditText editText) {
        String text = "";
        Editable editable = editText.getText();
        // A null or zero-length Editable yields an empty string, so the listener never receives
        // null for account or password.
        if (editable != null && editable.length() > 0) {
            text = editable.toString();
        }
        return text;
    }

    @SensorsDataInstrumented
    private void onLoginClick(EditText accountView, EditText passwordView, PrivacyCheckBox checkBox, View loginView) {
        // The dialog stays open here, and closing it after a successful login is left to the
        // listener through dismissDialog().
        if (this.listener != null) {
            this.listener.onLoginClick(
                    this,
                    readText(accountView), readText(passwordView), checkBox.isChecked()
            );
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(loginView);
    }

    /**
     * This is the only way to attach a listener. Passing null gives a dialog whose buttons still
     * dismiss it but notify no one.
     */
    public static BaseAntiDialog create(LoginDialog.LoginListener listener) {
        LoginDialog aDialog = new LoginDialog();
        aDialog.listener = listener;
        return aDialog;
    }

    @SensorsDataInstrumented
    private void onRegisterClick2(View registerView) {
        dialog.dismiss();
        if (this.listener != null) this.listener.onRegisterClick2();
        SensorsDataAutoTrackHelper.trackViewOnClick(registerView);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View closeView) {
        dismissDialog();
        if (this.listener != null) this.listener.onCloseClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(closeView);
    }

    @Override
    public void showMessage(String text) {
        // The message is logged before it is shown as a toast.
        AdLogger.info(StringCipher.decode(""), StringCipher.decode("") + text);
        ToastManager.getInstance().show(text);
    }

    @Override
    public void dismissDialog() {
        // The null guard makes calls that come before the inherited dialog exists do nothing.
        if (this.dialog != null) dialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_login;
    }

    @Override
    public void initDialog(View rootView) {
        // The cast assumes the singleton really is an AppManager and throws otherwise.
        AppManager antiAppManager = (AppManager) AppManager.getInstance();
        TextView touristView = rootView.findViewById(R.id.btn_tourist_mode);
        // The tourist entry is offered only in debug mode and is removed from the layout
        // otherwise.
        if (antiAppManager.isDebugMode()) {
            touristView.setText(StringCipher.decode(""));
            touristView.setVisibility(View.VISIBLE);
            touristView.setOnClickListener(view -> {
                onTouristClick(view);
            });
        } else {
            touristView.setVisibility(View.GONE);
        }
        EditText accountView = rootView.findViewById(R.id.edt_account);
        EditText passwordView = rootView.findViewById(R.id.edt_password);
        PrivacyCheckBox checkBox = rootView.findViewById(R.id.checkbox);
        // The captured fields are read when the button is clicked, not when the dialog is built,
        // so the listener gets the text entered at click time.
        rootView.findViewById(R.id.btn_login).setOnClickListener(view -> {
            onLoginClick(accountView, passwordView, checkBox, view);
        });
        rootView.findViewById(R.id.btn_register).setOnClickListener(view -> {
            onRegisterClick2(view);
        });
        rootView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            onCloseClick(view);
        });
        TextView titleView = rootView.findViewById(R.id.tv_title);
        titleView.setText(StringCipher.decode(""));
        // LoginListener extends ItemClickListener, so the same listener also receives the
        // checkbox's item clicks.
        checkBox.setItemClickListener(LoginDialog.this.listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void cancel() {
        // Cancelling only dismisses the dialog, and unlike the close button it does not call
        // onCloseClick.
        dismissDialog();
    }

    @Override
    public void showPasswordError() {
        // The text comes from the application's resources, so it does not depend on the dialog's
        // own context.
        Context appContext = AppContext.getApplication();
        String errorMsg = appContext.getString(R.string.module_anti_addiction_dialog_login_password_error);
        AdLogger.info(StringCipher.decode(""), StringCipher.decode("") + errorMsg);
        ToastManager.getInstance().show(errorMsg);
    }

    @Override
    public void showPrivacyError() {
        Context appContext = AppContext.getApplication();
        String errorMsg = appContext.getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        AdLogger.info(StringCipher.decode(""), StringCipher.decode("") + errorMsg);
        ToastManager.getInstance().show(errorMsg);
    }

    // 实现一个用户需要传入的接口
    public interface LoginListener extends BaseMinWidthDialog.ItemClickListener {

        void onRegisterClick2();

        /**
         * loginView is the dialog itself, and isCheckedPrivacy is the checkbox state at the moment
         * of the click.
         */
        void onLoginClick(LoginDialogView loginView, String account, String pass, boolean isCheckedPrivacy);

        void onTouristClick();

        void onCloseClick();
    }
}
