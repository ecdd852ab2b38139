/*
 * Initializes the GDTAdSdk ad library on demand and reports the outcome to callers through
 * InitCallback. fetch lets one initialization run at a time using the initializing flag, and
 * callers that arrive meanwhile are parked in pendingCallbacks. After resolving the app id and
 * applying GlobalSetting options, fetch calls initWithoutStart and then start. The start listener
 * moves the outcome to the main thread, where dispatchResult clears the flag and notifies the
 * direct callback followed by every parked one. onActivityCreated also asks for missing runtime
 * permissions on API 23 and above.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class GdtSdkSource extends AdRequest {

    private String appId;

    /**
     * True while an initialization is running; it is set by the compareAndSet in fetch and cleared
     * only in dispatchResult, so every path that sets it has to end there.
     */
    private final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Holds callbacks from fetch calls made while another initialization was running; access is
     * guarded by the set's own monitor, and because it is a set the same instance is queued only
     * once.
     */
    private final Set<InitCallback> pendingCallbacks = new HashSet<>();

    /**
     * Resetting the flag before any callback runs means a fetch issued from inside a callback
     * starts a fresh attempt instead of being parked; the direct callback is told first, then each
     * parked one, and the set is emptied afterwards.
     */
    private void dispatchResult(boolean success, String msg, InitCallback finalCallback) {
        boolean isMain = Looper.getMainLooper() != null
                && Looper.getMainLooper().equals(Looper.myLooper());

        if (AppContext.isDebugConfig()) {
            Logger3.info(
                    null,
                    getSourceName() + StringDecoder.decode("") + appId + StringDecoder.decode("") + isMain
            );
        }

        initializing.set(false);

        if (finalCallback != null) {
            finalCallback.onResult(success, msg);
        }

        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (InitCallback cb : pendingCallbacks) {
                    cb.onResult(success, msg);
                }
                pendingCallbacks.clear();
            }
        }
    }

    @Override
    public boolean isSupported(int adType) {
        // Only ad types 6 and 12 are reported as supported; of these, isVideoAdType treats only 6
        // as video.
        return adType == 6
                || adType == 12;
    }

    @Override
    public String getSourceName() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isVideoAdType(int sdkType) {
        return sdkType == 6;
    }

    @Override
    public int getVersionCode() {
        return 30931;
    }

    @Override
    public void prepare(Context context, AdInitConfig config) {
        Logger3.debug(null, StringDecoder.decode(""));
        // Starts initialization with no callback, so the result reaches only callbacks parked by
        // concurrent fetch calls.
        fetch(context, config, null);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        // Collects only the permissions not yet granted; the request with code 1024 is made only
        // when at least one is missing.
        List<String> permissionList = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(StringDecoder.decode(""));
        }
        if (permissionList.size() > 0) {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            activity.requestPermissions(permissions, 1024);
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        super.onActivityCreated(activity);

        // checkSelfPermission and requestPermissions on Activity exist from API 23, which is why
        // this guard matches the TargetApi on requestPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
    }

    @Override
    public void setAgreePrivacy(boolean agree) {
        // Forwards the consent flag straight to GlobalSetting; it neither starts nor repeats
        // initialization.
        GlobalSetting.setAgreePrivacyStrategy(agree);
        Logger3.warn(null, getSourceName() + StringDecoder.decode("") + agree);
    }


    @Override
    public void fetch(Context context, AdInitConfig config, InitCallback callback) {
        // 同一时间只允许一个初始化进行
        if (!initializing.compareAndSet(false, true)) {
            // Losing the compareAndSet means an initialization is already running: a non-null
            // callback gets an immediate success if isInitialized() reports true, otherwise it
            // waits in pendingCallbacks; a null callback simply returns.
            if (callback != null) {
                if (!isInitialized()) {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    Logger3.debug(null, StringDecoder.decode(""));
                } else {
                    callback.onResult(true, null);
                    Logger3.debug(null, StringDecoder.decode(""));
                }
            }
            return;
        }

        String appIdKey = StringDecoder.decode("");
        // The configured app id wins; only when it is empty is the first entry of the extra list
        // under appIdKey used, so a list of two ids falls back to the first.
        appId = config.getAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = config.getExtraList(appIdKey);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }
        // With no app id from either source, failure is dispatched, which also clears the
        // initializing flag so a later fetch can retry.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decode("");
            Logger3.error(null, StringDecoder.decode(""));
            dispatchResult(false, StringDecoder.decode(""), callback);
            return;
        }

        // The global options are applied before initWithoutStart and start, so they are already
        // set when the library starts.
        Map<String, Boolean> convOptimizeInfo = new HashMap<String, Boolean>();
        convOptimizeInfo.put(StringDecoder.decode(""), false);
        GlobalSetting.setConvOptimizeInfo(convOptimizeInfo);

        // Two entries are always set to false, and two more, also false, are added when
        // AppContext.isAdEnabled() is true.
        Map<String, Boolean> privacyInfo = new HashMap<String, Boolean>();
        privacyInfo.put(StringDecoder.decode(""), false);
        privacyInfo.put(StringDecoder.decode(""), false);
        if (AppContext.isAdEnabled()) {
            privacyInfo.put(StringDecoder.decode(""), false);
            privacyInfo.put(StringDecoder.decode(""), false);
        }
        if (AppContext.isDebugConfig()) {
            Logger3.info(null, StringDecoder.decode("") + privacyInfo.toString());
        }
        GlobalSetting.setAgreeReadPrivacyInfo(privacyInfo);
        GlobalSetting.setEnableCollectAppInstallStatus(false);

        MultiProcessFlag.setMultiProcess(true);
        GDTAdSdk.initWithoutStart(context, appId);
        // The listener may be called on any thread; each outcome runs inline when already on the
        // main thread and is otherwise posted with ThreadUtils.runOnMainThread.
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartFailed(Exception e) {
                boolean isMain = Looper.getMainLooper() != null
                        && Looper.getMainLooper().equals(Looper.myLooper());
                final String msg = getSourceName() + StringDecoder.decode("") + appId + StringDecoder.decode("") + isMain;
                Logger3.error(null, msg);

                Runnable r = () -> notifyFailed(msg, callback);

                if (isMain) {
                    r.run();
                } else {
                    ThreadUtils.runOnMainThread(r);
                }
            }

            private void notifyFailed(String msg, InitCallback cb) {
                notifyResult(GdtSdkSource.this, false, msg, cb);
            }

            @Override
            public void onStartSuccess() {
                boolean isMain = Looper.getMainLooper() != null
                        && Looper.getMainLooper().equals(Looper.myLooper());
                Logger3.info(null, getSourceName() + StringDecoder.decode("") + appId + StringDecoder.decode("") + isMain);

                Runnable r = () -> notifySuccess(callback);

                if (isMain) {
                    r.run();
                } else {
                    ThreadUtils.runOnMainThread(r);
                }
            }

            private void notifySuccess(InitCallback cb) {
                // The initialized state is recorded before any callback is told of success.
                markInitialized();
                notifyResult(GdtSdkSource.this, true, null, cb);
            }
        });
    }

    /**
     * Static bridge used from the anonymous listener to reach dispatchResult on the outer
     * instance.
     */
    private static void notifyResult(GdtSdkSource sdkSource, boolean success, String msg, InitCallback callback) {
        sdkSource.dispatchResult(success, msg, callback);
    }

    public String getAppId() {
        // Returns null until fetch has run, and may return an empty value if no app id was found.
        Logger3.info(null, getSourceName() + StringDecoder.decode("") + appId);
        return appId;
    }

    @Override
    public String getSdkAlias() {
        return StringDecoder.decode("");
    }
}
