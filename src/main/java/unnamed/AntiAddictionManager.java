/*
 * Runs an anti-addiction login flow on top of a set of dialogs. It receives their button events
 * through several listener interfaces and turns them into account or real-name requests through
 * AccountService and LoginService. Network results arrive in anonymous BidCallback objects, which
 * go through the public static delegate methods to private handlers. Those handlers store session
 * data in AccountSession, notify the LoginCallback held in callback, and may register this manager
 * with LoginManager. The constructor fixes which timer dialog is used; the notice, warning,
 * reminder and loading dialogs are only built the first time they are shown.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.yao.guang.pack.bean.GameAccountLoginResponse;
import com.yao.guang.pack.dialog.BaseAntiDialog;
import com.yao.guang.pack.dialog.LoadingDialog;

import java.text.ParseException;

public class AntiAddictionManager implements TimerController.TimerListener,
        PopupController.PopupListener,
        TipController.TipListener,
        ExitController.ExitListener,
        PopupDialogListener, AntiAddictionCallbacks {
    /**
     * Caller's listener. onAdResult and onAdLoaded replace it even with null, while onAdRequest
     * replaces it only with a non-null value, so every use checks for null.
     */
    private LoginCallback callback;
    private BaseAntiDialog noticeDialog;
    /**
     * Set in the constructor to either the foreground timerController or a TimerController, and
     * reused by every showTimerDialog call.
     */
    private BaseAntiDialog timerDialog;
    private BaseAntiDialog warningDialog;
    private BaseAntiDialog reminderDialog;
    private BaseAntiDialog tipDialog;
    /**
     * Built on first use by showProgress, so it may be null until then; isDialogShowing allows for
     * that, as it does for the notice, warning and reminder dialogs.
     */
    private BaseAntiDialog loadingDialog;
    private BaseAntiDialog popupDialog;
    private BaseAntiDialog exitDialog;
    private LoginService loginService;
    private AccountService accountService;
    /**
     * Non-null only when the app was in the foreground at construction; onAutoLoginResult passes
     * it on as the dialog handler for the follow-up login.
     */
    private ForegroundTimerController timerController;

    public AntiAddictionManager() {
        if (AppManager.getInstance().isInForeground()) {
            // Each event of the foreground dialog is forwarded to the manager's own listener
            // method, so both timer dialog variants end up in the same handlers.
            timerController = ForegroundTimerController.create(new ForegroundTimerController.TimerListener() {
                @Override
                public void onCancel() {
                    AntiAddictionManager.this.onCallbackStart();
                }

                @Override
                public void onSubmit(LoginResultHandler handler, String realName, String phoneNumber) {
                    // The dialog's realName and phoneNumber fill requestLogin's second and third
                    // parameters, and the app channel, read twice, fills the last two.
                    delegateRequestLogin(AntiAddictionManager.this, handler, realName, phoneNumber,
                            ChannelReader.readChannel(Utils.getApp()), ChannelReader.readChannel(Utils.getApp()));
                }

                @Override
                public void onLogoClick() {
                    AntiAddictionManager.this.onAntiAddictionLogoClick();
                }

                @Override
                public void onClose() {
                    AntiAddictionManager.this.onReturnClick();
                }

                @Override
                public void onExit() {
                    AntiAddictionManager.this.onExitCallback();
                }
            });
            // Both fields point to one object, so showTimerDialog shows the foreground dialog in
            // this case.
            timerDialog = timerController;
        } else {
            timerDialog = TimerController.create(this);
        }
        // These three dialogs are created up front with this manager as their listener, so show()
        // can be called on them without a null check.
        popupDialog = PopupController.create(this);
        tipDialog = TipController.create(this);
        exitDialog = ExitController.create(this);
        accountService = new AccountService();
        loginService = new LoginService();
    }

    private void registerWithManager() {
        // Hands the manager itself to LoginManager as its config; this runs after a login that
        // asks for it, and on logout.
        LoginManager.getInstance().setConfig(this);
    }

    private void showPopup() {
        popupDialog.show();
    }

    private void showTipDialog() {

        tipDialog.show();
    }


    private void showExitConfirm(ExitAction exitAction) {
        // The session is cleared before the exit action runs, and a null action leaves only the
        // clearing.
        DialogRunner.create(() -> {
            AccountSession.getInstance().clearAll();
            if (exitAction != null) {
                exitAction.execute();
            }

        }).show();
    }

    /**
     * Does nothing when there is no dialog handler to notify.
     */
    private void reportFailure(LoginResultHandler handler, String message) {
        if (handler != null) {
            handler.onSuccess(message);
        }
    }

    /**
     * Logs in again with stored credentials and no dialog, so the success path gets a null
     * handler; both flags pass unchanged to onLoginSuccess.
     */
    private void fetchLogin(final String label, String password, final boolean notifyCallback, final boolean registerManager) {
        accountService.loginByAccount(label, password, new BidCallback() {
            @Override
            public void onSuccess(Object result) {

                // The cast assumes the service returns a GameAccountLoginResponse; any other type
                // throws ClassCastException here.
                handleLoginResponse((GameAccountLoginResponse) result);
            }

            public void handleLoginResponse(GameAccountLoginResponse loginResponse) {

                delegateLoginSuccess(AntiAddictionManager.this, null, label, loginResponse, notifyCallback, registerManager);
            }

            @Override
            public void onFail(String error) {
                // On failure the error is shown as a long toast, the timer dialog is reopened, and
                // the stored session is cleared.
                Toast.makeText(AppContext.getApplication(), error, Toast.LENGTH_LONG).show();
                delegateShowTimerDialog(AntiAddictionManager.this);
                AccountSession.getInstance().clearAll();
            }
        });
    }

    /**
     * When LoginManager reports a logged-in state, the loading dialog is shown in place of an
     * error on the form; the callback gets the error in both branches.
     */
    private void onAccountResult(LoginDialogView handler, String msg) {
        if (LoginManager.getInstance().isLoggedInState()) {        //当前账号
            showProgress();
        } else {
            if (handler != null) {
                handler.onError(msg);
            }
        }
        if (callback != null) {
            callback.onError(msg);
        }
    }

    /**
     * Counters are reset before the new record is saved; notifyCallback and registerManager decide
     * whether the caller is told and whether the manager is registered.
     */
    private void onLoginSuccess(LoginDialogView handler, String label, GameAccountLoginResponse loginResponse, boolean notifyCallback, boolean registerManager) {
        if (handler != null) {
            handler.onSuccess();
        }
        AccountSession.getInstance().resetCounters();

        // The cast to int truncates the maximum play time toward zero before it is stored.
        int maxPlayHour = (int) loginResponse.getJuvenilesPlayGameMaxHour();
        AccountSession.getInstance().saveRecord(label, loginResponse.getToken(), loginResponse.getDeviceId(), maxPlayHour, loginResponse.getIsAdult());
        if (callback != null && notifyCallback) {
            callback.onLoginSuccess(loginResponse);
        }
        if (registerManager) {
            registerWithManager();
        }
    }

    private void requestLogin(final LoginResultHandler handler, String birthDate, final String phone, final String realName, String phoneNumber) {
        // Sends the real-name data; success continues to onAutoLoginResult, failure to
        // reportFailure, both through the static delegates.
        loginService.report(realName, phoneNumber, birthDate, phone, new BidCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                LogReporter.report(StringDecoder.decode(""), StringDecoder.decode("") + result);
                delegateAutoLogin(AntiAddictionManager.this, handler);
            }

            @Override
            public void onFail(String error) {

                LogReporter.report(StringDecoder.decode(""), StringDecoder.decode("") + error);
                delegateReportFailure(AntiAddictionManager.this, handler, error);
            }
        });
    }

    /**
     * Tells the callback first. In the foreground it logs in with the app channel as both label
     * and token; otherwise it closes the handler's form and reopens the timer dialog.
     */
    private void onAutoLoginResult(LoginResultHandler handler) {
        if (callback != null) {
            callback.onStart();
        }


        if (AppManager.getInstance().isInForeground()) {
            onAdError(timerController, ChannelReader.readChannel(Utils.getApp()), ChannelReader.readChannel(Utils.getApp()));
        } else {
            if (handler != null) {
                handler.onFinish();
                handler.onComplete();
            }
            showTimerDialog();
        }
    }

    private void showTimerDialog() {
        timerDialog.show();
    }

    /**
     * Null-safe, because the lazily built dialogs may not exist yet.
     */
    private boolean isDialogShowing(BaseAntiDialog dialog) {
        return dialog != null && dialog.isShowing();   //返回当前状态
    }

    /**
     * These static delegates let the anonymous callbacks reach private members by passing the
     * manager explicitly.
     */
    public static void delegateShowTimerDialog(AntiAddictionManager manager) {
        manager.showTimerDialog();
    }

    public static void delegateHandleResult(AntiAddictionManager manager, LoginDialogView handler, String msg) {
        manager.onAccountResult(handler, msg);
    }

    public static void delegateLoginSuccess(AntiAddictionManager manager, LoginDialogView handler, String label, GameAccountLoginResponse loginResponse, boolean notifyCallback, boolean registerManager) {
        manager.onLoginSuccess(handler, label, loginResponse, notifyCallback, registerManager);
    }

    public static void delegateRequestLogin(AntiAddictionManager manager, LoginResultHandler handler, String birthDate, String phone, String realName, String phoneNumber) {
        manager.requestLogin(handler, birthDate, phone, realName, phoneNumber);
    }

    public static void delegateAutoLogin(AntiAddictionManager manager, LoginResultHandler handler) {
        manager.onAutoLoginResult(handler);
    }

    public static void delegateReportFailure(AntiAddictionManager manager, LoginResultHandler handler, String message) {
        manager.reportFailure(handler, message);
    }





    //外部调用==================================

    @Override
    public void onCallbackStart() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onCallbackReset() {

        showTimerDialog();
    }

    @Override
    public void showProgress() {

        // Created once and reused, so repeated calls show the same instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {

        if (noticeDialog == null) {
            // DialogFactory type 0 builds the notice dialog, type 1 the reminder and type 2 the
            // warning, each once.
            noticeDialog = DialogFactory.createDialog(0);
        }
        noticeDialog.show();
    }

    @Override
    public BaseAntiDialog getDialog() {

        if (warningDialog == null) {
            warningDialog = DialogFactory.createDialog(2);
        }
        // The warning dialog is shown before it is returned, so callers get a dialog that is
        // already visible.
        warningDialog.show();
        return warningDialog;
    }

    @Override
    public void onRegister(LoginResultHandler handler, String realName, String phoneNumber, String birthDate, String input, String realValue, boolean sendCode) {

        // Any empty field cancels the form, and so does input that differs from realValue.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(birthDate) || TextUtils.isEmpty(input) || TextUtils.isEmpty(realValue)) {
            handler.onCancel();
        } else if (!input.equals(realValue)) {
            handler.onCancel();
        } else {
            // If TimeParser throws, dateError keeps this decoded default and is still checked
            // below.
            String dateError = StringDecoder.decode("");
            try {
                dateError = TimeParser.validate(phoneNumber);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A non-empty validation message stops the flow and is shown on the form.
            if (!TextUtils.isEmpty(dateError)) {
                handler.onError(dateError);
                return;
            }
            // Without sendCode the form is asked for verification, and no request is made.
            if (!sendCode) {
                handler.onVerifyRequired();
                return;
            }
            requestLogin(handler, realName,
                    phoneNumber,
                    birthDate,
                    input
            );
        }
    }

    @Override
    public void showLoginForm() {

        if (reminderDialog == null) {
            reminderDialog = DialogFactory.createDialog(1);
        }
        reminderDialog.show();
    }

    @Override
    public void onLoginClick(LoginDialogView handler, String label, String token, boolean agreePrivacy) {
        // Privacy consent is checked before the credentials, so an unchecked box is reported even
        // when fields are empty.
        if (!agreePrivacy) {
            handler.showPrivacyError();
            return;
        }
        if (TextUtils.isEmpty(label) || TextUtils.isEmpty(token)) {
            handler.showPasswordError();
            return;
        }
        onAdError(handler, label, token);
    }

    @Override
    public boolean isAdReady() {

        // Covers all eight dialog fields; the method returns true at the first one showing and
        // false when none is showing or all are null.
        BaseAntiDialog[] dialogs = new BaseAntiDialog[]{timerDialog, tipDialog, popupDialog, exitDialog, loadingDialog, noticeDialog, reminderDialog, warningDialog};
        boolean active = false;
        for (BaseAntiDialog dialog : dialogs) {
            active = isDialogShowing(dialog);
            if (active) {
                active = true;
                break;
            }
        }
        return active;
    }

    @Override
    public void onRegisterClick() {

        showTimerDialog();
    }

    @Override
    public void onRegisterClick2() {

        showTipDialog();
    }

    @Override
    public void dismiss() {

        // Shows the exit dialog rather than closing anything.
        exitDialog.show();
    }

    @Override
    public void onAdClosed(LoginCallback loginCallback) {

        // Re-logs in with the stored session, registering the manager but without calling
        // onLoginSuccess on the callback.
        onAdResult(true, false, loginCallback);
    }


    @Override
    public void onAntiAddictionLogoClick() {

        showPopup();
    }

    @Override
    public void onLogout() {

        // Records the event in the session, tells the callback the flow is complete, then
        // registers the manager again.
        LogReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        AccountSession.getInstance().recordEvent();
        if(callback != null){
            callback.onComplete();
        }
        registerWithManager();

    }

    @Override
    public void onAdError(LoginDialogView handler, String label, String token) {
        onAdRequest(handler, label, token, null);
    }

    @Override
    public void onAdRequest(LoginDialogView handler, String label, String token, LoginCallback loginCallback) {

        // A null argument keeps the current callback, which is what onAdError relies on.
        if (null != loginCallback) {
            callback = loginCallback;
        }
        accountService.loginByPassword(label, token, new BidCallback() {
            @Override
            public void onSuccess(Object result) {
                handleLoginResponse((GameAccountLoginResponse) result);
            }

            public void handleLoginResponse(GameAccountLoginResponse loginResponse) {
                // A dialog-driven login both notifies the callback and registers the manager.
                delegateLoginSuccess(AntiAddictionManager.this, handler, label, loginResponse,true,true);
            }

            @Override
            public void onFail(String error) {

                // Failure goes to onAccountResult, which picks between the loading dialog and the
                // form error.
                delegateHandleResult(AntiAddictionManager.this, handler, error);
            }
        });
    }

    @Override
    public void onAdResult(boolean registerManager, boolean notifyCallback, LoginCallback loginCallback) {
        // The stored channel value is used as the password for the re-login.
        callback = loginCallback;
        AccountSession session = AccountSession.getInstance();
        String token = session.getChannel();
        fetchLogin(session.getLabel(), token, notifyCallback, registerManager);
    }

    @Override
    public void onAdLoaded(LoginCallback loginCallback) {
        // Sets the callback and then opens the timer dialog so the user can log in.
        callback = loginCallback;
        showTimerDialog();
    }

    @Override
    public void onReturnClick() {

        showTimerDialog();
    }

    @Override
    public void onCloseClick() {

        showTimerDialog();
    }

    @Override
    public void onExitCallback() {

        // Exiting from the timer dialog is reported to the callback as a failed login.
        if (callback != null) {
            callback.onLoginFailed();
        }
    }

    @Override
    public void onAdClick(ExitAction exitAction) {
        showExitConfirm(exitAction);
    }

    @Override
    public void onExitClick() {

        // Runs the app-level listener from AppManager, and does nothing when none is set.
        CallbackHolder holder = AppManager.getInstance().getListener();
        if (holder != null) {
            holder.execute();
        }
    }
}
