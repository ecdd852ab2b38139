/*
 * A login and registration dialog that collects an account and a card value, checks them, and
 * passes valid input to a LoginListener. initDialog binds the views and routes clicks to private
 * handlers that dismiss the dialog or notify the listener. On registration it passes itself as an
 * AdStateListener, so the listener can report back through onError, onSuccess or onCancel, each of
 * which shows a toast. Instances should come from newInstance, because that is the only place the
 * listener is set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;
import com.yao.guang.pack.view.PrivacyCheckBox;
import com.yao.guang.support.login.dialogs.BaseMinWidthDialog;

import java.text.ParseException;

public class AntiAddictionLoginDialog extends BaseAntiDialog implements AdStateListener, LoginDialogView {

    /**
     * Callbacks for the dialog's host. Extending BaseMinWidthDialog.Listener lets the same object
     * be given to the privacy checkbox.
     */
    public interface LoginListener extends BaseMinWidthDialog.Listener {
        void onRegister(AdStateListener adStateListener, String account, String card);

        void onTouristMode();

        void onClose();
    }

    /**
     * Set only by newInstance; when it is null, the register, tourist and close handlers skip
     * every listener call.
     */
    private LoginListener listener;

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.antiaddiction_dialog_login_by_type_2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
        return layoutId;
    }

    /**
     * The dialog is built with its no-argument constructor and the listener is assigned
     * afterwards.
     */
    public static AntiAddictionLoginDialog newInstance(LoginListener loginListener) {
        long startTime = System.currentTimeMillis();
        AntiAddictionLoginDialog dialog = new AntiAddictionLoginDialog();
        dialog.listener = loginListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
        return dialog;
    }

    @Override
    public void initDialog(View v) {
        long startTime = System.currentTimeMillis();

        AppManager iParams = (AppManager) AppManager.getInstance();
        TextView tvTouristMode = v.findViewById(R.id.btn_tourist_mode);
        // The tourist-mode button is shown and clickable only in debug mode; otherwise it is
        // removed from the layout with GONE.
        if (iParams.isDebugMode()) {
            tvTouristMode.setText(StringCrypto.encrypt(""));
            tvTouristMode.setVisibility(View.VISIBLE);
            tvTouristMode.setOnClickListener(clickedView -> {

                onTouristClick(clickedView);

            });
        } else {
            tvTouristMode.setVisibility(View.GONE);
        }

        EditText etLoginAccount = v.findViewById(R.id.edt_account);
        EditText etLoginCard = v.findViewById(R.id.edt_card);
        PrivacyCheckBox checkBox = v.findViewById(R.id.checkbox);
        // The lambda captures the account and card fields and the checkbox, so the handler reads
        // their values at click time, not at bind time.
        v.findViewById(R.id.btn_register).setOnClickListener(clickedView -> {

            onRegisterClick(etLoginAccount, etLoginCard, checkBox, clickedView);

        });
        v.findViewById(R.id.iv_close).setOnClickListener(clickedView -> {

            onCloseClick(clickedView);

        });
        TextView tvTitle = v.findViewById(R.id.tv_title);
        tvTitle.setText(StringCrypto.encrypt(""));
        TextView tvTitleDesc = v.findViewById(R.id.tv_title_desc);
        tvTitleDesc.setText(StringCrypto.encrypt(""));
        // The checkbox forwards its item clicks to the dialog's listener, which may be null here
        // if the dialog was not made through newInstance.
        checkBox.setItemClickListener(this.listener);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }

    @SensorsDataInstrumented
    private void onTouristClick(View v) {
        long startTime = System.currentTimeMillis();
        dialog.dismiss();
        if (listener != null) {
            listener.onTouristMode();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }

    @SensorsDataInstrumented
    private void onRegisterClick(EditText etLoginAccount, EditText etLoginCard, PrivacyCheckBox checkBox, View v) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            String account = getText(etLoginAccount);
            String card = getText(etLoginCard);
            //check privacy policy
            if (!checkBox.isChecked()) {
                showNotAcceptPrivacyError();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1755158848126L) {
                    System.out.println(duration + "");
                }
                return;
            }
            String errorMsg = StringCrypto.encrypt("");
            // A ParseException leaves errorMsg at its initial value, so in that case the result of
            // the empty check below depends on that value.
            try {
                errorMsg = TimeParser.validate(card);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(card)) {
                onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1755158848126L) {
                    System.out.println(duration + "");
                }
                return;
            } else if (!TextUtils.isEmpty(errorMsg)) {
                onError(errorMsg);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1755158848126L) {
                    System.out.println(duration + "");
                }
                return;
            } else {
                // Passes this dialog so the listener can report the outcome through the
                // AdStateListener callbacks.
                listener.onRegister(this, account, card);
            }
        }
        // Every exit path, early returns included, reports the click to analytics once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        long startTime = System.currentTimeMillis();
        // Dismissed before onClose, so the listener sees the dialog already closed.
        dismissDialog();
        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onError(String msg) {
        long startTime = System.currentTimeMillis();
        ToastManager.getInstance().show(msg);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onSuccess(String msg) {
        long startTime = System.currentTimeMillis();
        ToastManager.getInstance().show(msg);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Shown when the account or card is empty; it shows the register-error string resource.
     */
    @Override
    public void onCancel() {
        long startTime = System.currentTimeMillis();
        ToastManager.getInstance().show(SdkManager.getApplication().getResources().getString(R.string.module_anti_addiction_dialog_register_error_info));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void showMessage(String message) {
        long startTime = System.currentTimeMillis();
        ToastManager.getInstance().show(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onCancel2() {
        long startTime = System.currentTimeMillis();
        dismissDialog();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void showPrivacyHint() {
        long startTime = System.currentTimeMillis();
        ToastManager.getInstance().show(StringCrypto.encrypt(""));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        // The null check lets this be called before the dialog exists.
        if (dialog != null) dialog.dismiss();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Never returns null: a null or zero-length Editable becomes an empty string, so
     * TextUtils.isEmpty treats both the same way.
     */
    private String getText(EditText et) {
        long startTime = System.currentTimeMillis();
        Editable account = et.getText();
        if (account != null && account.length() > 0) {
            String text = account.toString();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1755158848126L) {
                System.out.println(duration + "");
            }
            return text;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1755158848126L) {
                System.out.println(duration + "");
            }
            return "";
        }
    }

    @Override
    public void showNotAcceptPrivacyError() {
        long startTime = System.currentTimeMillis();
        ToastManager.getInstance().show(SdkManager.getApplication().getResources().getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158848126L) {
            System.out.println(duration + "");
        }
    }
}
