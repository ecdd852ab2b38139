/*
 * Registration dialog that collects a real name, ID number, account, two passwords and a privacy
 * checkbox state, and hands them to a RegisterListener supplied through create. getLayoutId
 * supplies the form layout, and initDialog(root) caches the input fields and wires the register
 * button, the close button and the back key. initDialog also forwards the listener to the privacy
 * checkbox for item clicks. A register click reads every field and calls onRegister with this
 * dialog, so the registration logic can report back through the overridden result methods, which
 * show toasts. Close and back both dismiss the dialog and call the listener's onCancel.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;
import com.yao.guang.pack.view.PrivacyCheckBox;
import com.yao.guang.support.login.dialogs.BaseMinWidthDialog;

/**
 * 注册弹窗，用于显示注册表单并处理用户交互。
 * 负责注册按钮、关闭按钮及返回键的事件绑定，以及不同错误场景的提示展示。</p>
 *
 * 本类通过接口与上层业务交互，读取输入控件的内容，
 * 并由上层回调注册结果或错误信息。</p>
 */
public class RegisterDialog extends com.yao.guang.pack.dialog.BaseAntiDialog implements AdStateListener, LoginDialogView, DialogInterface.OnDismissListener {

    /**
     * 注册相关事件回调接口。
     * 由调用方实现，用于接收注册和取消事件。</p>
     */
    public interface RegisterListener extends BaseMinWidthDialog.ItemClickListener {

        /**
         * 当用户在注册面板点击注册按钮时回调。</br>
         * 传入用户填写的实名信息、账号密码以及隐私协议勾选状态。</p>
         */
        void onRegister(AdStateListener dialog, String realName, String idCard, String account, String firstPassword, String secondPassword, boolean isAge);

        /**
         * 当用户关闭注册面板或按返回键时回调。</p>
         */
        void onCancel();
    }

    /**
     * 注册事件回调。</p>
     */
    private RegisterListener listener;


    /**
     * 实名输入框。
     */
    private EditText realNameEdit;
    /**
     * 身份证号码输入框。
     */
    private EditText idEdit;
    /**
     * 账号输入框。
     */
    private EditText accountEdit;
    /**
     * 密码输入框。
     */
    private EditText passwordEdit;
    /**
     * 确认密码输入框。
     */
    private EditText passwordConfirmEdit;
    /**
     * 隐私协议勾选控件。
     */
    private PrivacyCheckBox privacyCheckBox;


    /**
     * 供外部调用的工厂方法，创建注册弹窗实例。</p>
     */
    public static BaseAntiDialog create(RegisterListener registerListener) {
        final long funcStart = System.currentTimeMillis();
        RegisterDialog dialog = new RegisterDialog();
        // initDialog reads this field when handing it to the privacy checkbox, so it has to be set
        // before initDialog runs; create sets it right after construction.
        dialog.listener = registerListener;
        final long funcCost = System.currentTimeMillis() - funcStart;
        // Every method here times itself and prints the cost only when it exceeds a fixed
        // threshold.
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
        return dialog;
    }

    /**
     * 返回注册面板的布局资源ID。</p>
     */
    @Override
    public int getLayoutId() {
        final long funcStart = System.currentTimeMillis();
        int layoutId = R.layout.antiaddiction_dialog_register;
        final long funcCost = System.currentTimeMillis() - funcStart;
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
        return layoutId;
    }

    /**
     * 初始化注册面板所有控件与事件监听。
     * 包括输入框引用获取、注册按钮与关闭按钮点击回调绑定、返回键处理等。</p>
     */
    @Override
    public void initDialog(View root) {
        final long funcStart = System.currentTimeMillis();
        // 实名/身份证/账号/密码/密码确认。
        realNameEdit = root.findViewById(R.id.edt_real_name);
        idEdit = root.findViewById(R.id.edt_ID);
        accountEdit = root.findViewById(R.id.edt_account);
        passwordEdit = root.findViewById(R.id.edt_password);
        passwordConfirmEdit = root.findViewById(R.id.edt_password_confirm);
        // onRegisterClick calls isChecked on this field and readText dereferences the edit fields,
        // so all of them must be bound here before a register click can work.
        privacyCheckBox = root.findViewById(R.id.checkbox);

        // 注册的点击监听。
        root.findViewById(R.id.btn_register).setOnClickListener(v -> onRegisterClick(v));

        // 返回键监听。
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // onDialogKey always returns false, so the key event is never consumed and the
            // dialog's own key handling still runs.
            return onDialogKey(dialog1, keyCode, event);
        });

        // 关闭按钮监听。
        root.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));

        // 账号提示文本。
        TextView edtText = root.findViewById(R.id.tv_account);
        edtText.setText(StringCrypto.encrypt(""));

        // 隐私条款点击回调。
        privacyCheckBox.setItemClickListener(listener);
        final long funcCost = System.currentTimeMillis() - funcStart;
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
    }

    /**
     * 关闭注册对话框并通知取消回调。</p>
     */
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        final long funcStart = System.currentTimeMillis();
        // The dialog is dismissed even when no listener is set; onCancel fires only if one exists.
        dialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
        // The click is tracked after the callback, whatever the callback did.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        final long funcCost = System.currentTimeMillis() - funcStart;
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
    }

    /**
     * 拦截返回键：关闭对话框并通知取消回调。</p>
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        final long funcStart = System.currentTimeMillis();
        // Only the back key is handled, and only when a listener exists; with no listener the back
        // key gets no special handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                // Removing the key listener before dismissing stops a later key event from the
                // same back press from calling onCancel a second time.
                this.dialog.setOnKeyListener(null);
                this.dialog.dismiss();
                listener.onCancel();
            }
        }
        final long funcCost = System.currentTimeMillis() - funcStart;
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
        return false;
    }

    /**
     * 处理注册按钮点击事件。</br>
     * 读取用户输入的实名信息、账号密码等，并触发注册回调将数据提交到注册逻辑。</p>
     */
    @SensorsDataInstrumented
    private void onRegisterClick(View v) {
        final long funcStart = System.currentTimeMillis();
        // With no listener, no fields are read, but the click is still tracked.
        if (listener != null) {
            // Empty fields arrive as empty strings. The two passwords are passed unchanged and are
            // not compared here, so any match check belongs to the listener.
            listener.onRegister(
                    this,
                    readText(realNameEdit),
                    readText(idEdit),
                    readText(accountEdit),
                    readText(passwordEdit),
                    readText(passwordConfirmEdit),
                    privacyCheckBox.isChecked());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        final long funcCost = System.currentTimeMillis() - funcStart;
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
    }

    /**
     * 从给定的 {@link EditText} 中读取并返回文本内容。</br>
     *
     * @param editText 目标输入框控件。</br>
     * @return 输入框中的文本内容，若为空或为 null 则返回空字符串。</p>
     */
    private String readText(EditText editText) {
        final long funcStart = System.currentTimeMillis();
        // editText must be non-null, which holds only after initDialog has bound the fields.
        Editable edt = editText.getText();
        // Null and zero-length text both map to an empty string, so onRegister never receives null
        // for a field.
        if (edt == null || edt.length() <= 0) {
            final long funcCost = System.currentTimeMillis() - funcStart;
            if (funcCost > 1755158848128L) System.out.println(funcCost + "");
            return "";
        }

        final String r = edt.toString();
        final long funcCost = System.currentTimeMillis() - funcStart;
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
        return r;
    }

    /**
     * Dismisses the dialog if it exists.
     */
    @Override
    public void dismissDialog() {
        final long funcStart = System.currentTimeMillis();
        // Unlike the close and back handlers, this checks for a null dialog before dismissing.
        if (dialog != null) {
            dialog.dismiss();
        }
        final long funcCost = System.currentTimeMillis() - funcStart;
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
    }

    /**
     * 提示用户未接受隐私协议。</p>
     */
    @Override
    public void showPrivacyError() {
        final long funcStart = System.currentTimeMillis();
        // The message is looked up from the application's resources on each call and shown through
        // the shared ToastManager.
        final Resources resources = SdkManager.getApplication().getResources();
        final String showInfo = resources.getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        ToastManager.getInstance().show(showInfo);
        final long funcCost = System.currentTimeMillis() - funcStart;
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
    }

    /**
     * 展示注册错误提示。</br>
     *
     * @param error 错误描述，将直接展示给用户。</p>
     */
    @Override
    public void onError(String error) {
        final long funcStart = System.currentTimeMillis();
        // The error text is shown exactly as given, without a resource lookup.
        ToastManager.getInstance().show(error);
        final long funcCost = System.currentTimeMillis() - funcStart;
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
    }

    /**
     * 展示给定的提示文案。</br>
     *
     * @param tip 提示文案。</p>
     */
    @Override
    public void onSuccess(String tip) {
        final long funcStart = System.currentTimeMillis();
        ToastManager.getInstance().show(tip);
        final long funcCost = System.currentTimeMillis() - funcStart;
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
    }

    /**
     * 展示注册成功的 Toast。</p>
     */
    @Override
    public void onFinish() {
        final long funcStart = System.currentTimeMillis();
        // Unlike the other result methods, this uses Toast directly with a fixed resource string
        // and short duration instead of ToastManager.
        Toast.makeText(SdkManager.getApplication(), R.string.module_anti_addiction_dialog_register_success, Toast.LENGTH_SHORT).show();
        final long funcCost = System.currentTimeMillis() - funcStart;
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
    }

    /**
     * 展示注册信息错误的提示。</p>
     */
    @Override
    public void onCancel() {
        final long funcStart = System.currentTimeMillis();
        // This shows the register-error-info message and is separate from
        // RegisterListener.onCancel, which the close and back handlers call.
        String error = SdkManager.getApplication().getString(R.string.module_anti_addiction_dialog_register_error_info);
        ToastManager.getInstance().show(error);
        final long funcCost = System.currentTimeMillis() - funcStart;
        if (funcCost > 1755158848128L) System.out.println(funcCost + "");
    }
}
