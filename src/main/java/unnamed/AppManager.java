/*
 * A process-wide singleton that tracks the current activity, holds several boolean flags and
 * routes account registration through a lazily created AntiAddictionManager. init must run with
 * the Application so that activity callbacks keep currentActivity updated and the process
 * lifecycle observer is added. register and attach both create the manager on first use. register
 * then uses the manager state, the account state and the flag written by setEnabled to choose
 * among refusing, finishing directly, showing a dialog or handing off to onAdLoaded. getCount
 * derives a 0/1/2 state from AccountSession, and the id getters return values only at state 2.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.yao.guang.pack.AntiHelper;

public class AppManager implements AppHost, AppStateListener {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AppHost instance;
    private Activity currentActivity;
    private AdCallback2 taskManager;
    private boolean loginEnabled = true;
    private boolean forceLogin;
    private boolean initialized = true;
    private boolean debugMode;
    private CallbackHolder exitCallback;
    private static final String EMPTY_STRING = "";

    /**
     * Default exit listener that logs an event and exits the app; getInstance installs it before
     * the instance becomes visible.
     */
    private final CallbackHolder exitAction = () -> {
        AppLog2.logEvent(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        AppUtils.exitApp();
    };

    private AppManager() {
    }

    public static AppHost getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    AppManager appManager = new AppManager();
                    appManager.setListener(appManager.exitAction);
                    instance = appManager;
                }
            }
        }
        return instance;
    }

    @Override
    public AdCallback2 getTaskManager() {
        return taskManager;
    }

    @Override
    public void attach(ExitAction action) {
        if (null == taskManager) {
            taskManager = new AntiAddictionManager();
        }
        taskManager.onAdClick(action);
    }

    @Override
    public void setTestMode(boolean isTestMode) {
        this.debugMode = isTestMode;
    }

    @Override
    public void init(Application application) {
        setSilent(SdkManager.isDebugConfig());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AntiHelper.getInstance());
        // Only create, start and resume update currentActivity, so after an activity is destroyed
        // the field can still reference it.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity activity, final Bundle bundle) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public boolean register(LoginCallback callback) {
        if (null == taskManager) {
            taskManager = new AntiAddictionManager();
        }
        // A manager that reports ready makes registration return false without doing anything
        // else.
        if (taskManager.isAdReady()) {
            AppLog2.logMessage(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            return false;
        }
        // A stored account record goes straight to onAdClosed, and this is the only path that
        // returns true.
        if (AccountSession.getInstance().hasRecord()) {
            taskManager.onAdClosed(callback);
            return true;
        }
        // isInForeground returns the flag written by setEnabled, so this branch follows that
        // setter, not the actual app visibility.
        if (getInstance().isInForeground()) {
            taskManager.onAdRequest(new LoginDialogView() {
                @Override
                public void onShow() {

                }

                @Override
                public void onResult(String result) {
                    // Only a result equal to the decrypted constant continues to onAdLoaded; every
                    // other result, and retry, dismiss and cancel, do nothing here.
                    if (StringCrypto.decrypt("").equals(result)) {
                        getTaskManager().onAdLoaded(callback);
                    }
                }

                @Override
                public void onRetry() {

                }

                @Override
                public void onDismiss() {

                }

                @Override
                public void onCancel() {

                }
            }, DeviceInfo.getDeviceId(Utils.getApp()), DeviceInfo.getDeviceId(Utils.getApp()), callback);
        } else {
            taskManager.onAdLoaded(callback);

        }
        return false;
    }

    @Override
    public void setListener(CallbackHolder listener) {
        this.exitCallback = listener;
    }

    @Override
    public CallbackHolder getListener() {
        return exitCallback;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * The setters write fields whose names differ from the getters: setDebug feeds isEnabled
     * (default true), setEnabled feeds isInForeground, and setVerbose feeds isLoggedIn (default
     * true).
     */
    @Override
    public void setDebug(final boolean enable) {
        this.loginEnabled = enable;
    }

    @Override
    public void setSilent(boolean enable) {
        AdController.setEnabled(enable);
    }

    @Override
    public void setEnabled(final boolean enable) {
        this.forceLogin = enable;
    }

    @Override
    public void setVerbose(final boolean enable) {
        this.initialized = enable;
    }

    @Override
    public boolean isEnabled() {
        return loginEnabled;
    }

    @Override
    public boolean isInForeground() {
        return forceLogin;
    }

    @Override
    public boolean isLoggedIn() {
        return initialized;
    }

    /**
     * True only at state 2, that is, when AccountSession has a record; the three getters below
     * return null otherwise.
     */
    private boolean isLoggedInState() {
        return getCount() == 2;
    }

    @Override
    public String getSessionId() {
        return isLoggedInState() ? AccountSession.getInstance().getLabel() : null;
    }

    @Override
    public String getAppId() {
        return isLoggedInState() ? AccountSession.getInstance().getChannel() : null;
    }

    @Override
    public String getChannel() {
        return isLoggedInState() ? AccountSession.getInstance().getRecord() : null;
    }

    /**
     * For example, a present record gives 2 whatever the timestamp, no record but a timestamp
     * gives 1, and neither gives 0.
     */
    @Override
    public int getCount() {
        if (AccountSession.getInstance().hasRecord()) {
            return 2;
        } else if (AccountSession.getInstance().hasTimestamp()) {
            return 1;
        }
        return 0;
    }

    @Override
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    private void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
