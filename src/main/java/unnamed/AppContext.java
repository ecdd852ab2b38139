/*
 * Gives the rest of the SDK a static front over SdkManager and also keeps some process-wide state
 * of its own: the ads-off switch, privacy consent, the chosen preload source, a callback, the
 * remembered activity and the ad-cache observers. Most getters pass straight through to
 * SdkManager, so they return set-up values only after initSdk has run. Consent is read through
 * isEnabled and is set either by the dialog in registerCallback or by setPrivacyAgreed. syncData
 * drops the held activity, the callback and the observers. All of this state is in plain static
 * fields with no synchronisation.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.yao.guang.base.beans.ali.IAliCallback;
import com.yao.guang.base.beans.wx.IWxCallback;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告 SDK 入口（TorreRixAdSdk 调用）：初始化并保存全局状态（SdkManager）
 */
public final class AppContext {

    private AppContext() {
    }

    public static void initSdk(Application application, AdInitConfig config) {
        SdkManager.init(application, config);
    }

    public static Application getApplication() {
        return SdkManager.getApplication();
    }

    public static AdInitConfig getConfig() {
        return SdkManager.getConfig();
    }

    public static boolean isDebugConfig() {
        return SdkManager.isDebugConfig();
    }

    public static String getDeviceIdentifier(Context context) {
        return SdkManager.getDeviceIdentifier(context);
    }

    public static SdkManager.UserHolder getUserHolder() {
        return SdkManager.getUserHolder();
    }

    public static boolean isSdkInitialized() {
        return SdkManager.isSdkInitialized();
    }

    // ---- members TorreRixAdSdk and its bridges call (written from those callers) ----

    /** The in-app purchase service; null while no billing service is registered (none is, here). */
    public static FunctionInnerBuy functionBuy;

    /** Version of the ad configuration in use; 0 until a configuration has been applied. */
    public static int configVersion;

    /**
     * False by default, so ads stay on until setupRuntimeDefault turns them off.
     */
    private static boolean adDisabled;
    /**
     * Starts false in every process; within this class only the OK button of registerCallback's
     * dialog and setPrivacyAgreed set it.
     */
    private static boolean privacyAgreed;
    /**
     * Stays -1 until loadPreload records a source type.
     */
    private static int preloadSource = -1;
    private static IWxCallback wxCallback;
    private static Activity visibleActivity;
    /**
     * An entry leaves this list when the owner given to observeAdCache is destroyed, or when
     * syncData clears the whole list.
     */
    private static final List<ValueCallback2> adCacheObservers = new ArrayList<>();

    /** Whether the user has accepted the privacy agreement. */
    public static boolean isEnabled() {
        return privacyAgreed;
    }

    /** Turns ads off (or on again) at run time. */
    public static void setupRuntimeDefault(Application application, boolean disable) {
        // Passing true makes isAdEnabled return false until a later call passes false.
        adDisabled = disable;
    }

    public static boolean isAdEnabled() {
        return !adDisabled;
    }

    /** The app's version code. */
    public static int getMustangUserNum() {
        return AppUtils.getAppVersionCode();
    }

    /** The channel the SDK was set up with, or "". */
    public static String getStringResource() {
        String channel = SdkManager.getChannel();
        // A null channel from SdkManager becomes an empty string, so callers never receive null.
        return channel != null ? channel : "";
    }

    /** Device and user identifiers as JSON. */
    public static JSONObject buildDeviceInfo() {
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the name, so an identifier that SdkManager does
        // not have is left out of the JSON rather than causing an error.
        try {
            json.put("deviceId", SdkManager.getDeviceId());
            json.put("oaid", SdkManager.getUserHolder().getOaid());
            json.put("userId", SdkManager.getUserHolder().getUserId());
            json.put("channel", getStringResource());
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** The device identifier as the request JSON the SDK sends. */
    public static String buildRequestJson(Context context) {
        return buildDeviceInfo().toString();
    }

    /** Remembers the screen on which the privacy agreement is to be shown. */
    public static void notifyActivityVisible(Activity activity) {
        // Keeps a strong reference to the activity until syncData clears it.
        visibleActivity = activity;
    }

    /** Picks the ad platform to preload from. */
    public static void loadPreload(int sourceType, Object extra) {
        preloadSource = sourceType;
    }

    /** The order for a product; without the purchase service there is none. */
    public static String transformText(String productId) {
        return functionBuy == null ? "" : productId;
    }

    public static void setWxCallback(IWxCallback callback) {
        wxCallback = callback;
    }

    public static IWxCallback getWxCallback() {
        return wxCallback;
    }

    /** Signs a request body; the signing key belongs to the SDK's server, so the body goes unsigned. */
    public static String signRequest(String data) {
        return data;
    }

    public static void submitLog(String posId, String posName, String sourceId, String placeId) {
        Log.i("AppContext", posId + " " + posName + " " + sourceId + " " + placeId);
    }

    public static void logEvent(int code, String value) {
        Log.i("AppContext", code + " " + value);
    }

    /** Asks for the promotion (advert) behind a result code; no ad server answers here, so none comes. */
    public static void registerAdListener(int resultCode, AdLoadCallback2 callback) {
    }

    /** Releases what the SDK holds. */
    public static void syncData() {
        visibleActivity = null;
        wxCallback = null;
        adCacheObservers.clear();
    }

    /** Alipay sign-in: no Alipay account is signed in here, so the user has cancelled. */
    public static void loginWithAliAuto(Activity activity, IAliCallback callback) {
        callback.onLoginFailure("cancel");
    }

    public static void observeAdCache(LifecycleOwner owner, ValueCallback2 callback) {
        // The observers are kept in a list, so a callback registered twice is held twice.
        adCacheObservers.add(callback);
        if (owner != null) {
            // The observer removes the callback when its owner is destroyed, so a screen
            // registered with its own lifecycle leaves nothing behind; a callback registered with
            // a null owner stays until syncData.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    adCacheObservers.remove(callback);
                }
            });
        }
    }

    /** Whether the app's signature digest is the one the SDK was set up for. */
    public static boolean checkPermission(String sha) {
        AdInitConfig config = SdkManager.getConfig();
        // The comparison ignores case, so "AB12" matches "ab12"; the result is false when no
        // config is set or sha is null.
        return config != null && sha != null && sha.equalsIgnoreCase(config.getSecureKey());
    }

    public static boolean isPrimaryProcess(Context context) {
        return ProcessUtils.isMainProcess();
    }

    /** The app-usable gate: usable once the SDK is set up. */
    public static void showDialog(Activity activity, AdUsableCallback callback) {
        if (isSdkInitialized()) {
            callback.onUsable();
        } else {
            callback.onUnusable(true);
        }
    }

    /** The privacy agreement: asks the user once; on acceptance the listener is started, a refusal reports state 2. */
    public static void registerCallback(Activity activity, StatusListener listener) {
        // Once consent has been stored in this process, the dialog is skipped and the listener
        // starts at once.
        if (privacyAgreed) {
            listener.onStarted();
            return;
        }
        // STATE_IDLE is reported first, while the dialog waits for an answer.
        listener.onStateChanged(StatusListener.STATE_IDLE);
        // The dialog cannot be cancelled, so neither back nor a tap outside dismisses it without
        // an answer. Cancel reports STATE_DONE and stores nothing, so the next call asks again.
        new android.app.AlertDialog.Builder(activity)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    privacyAgreed = true;
                    listener.onStarted();
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onStateChanged(StatusListener.STATE_DONE))
                .show();
    }

    /** Records the user's answer to the privacy agreement. */
    public static void setPrivacyAgreed(boolean agreed) {
        privacyAgreed = agreed;
    }

    public static void openWebView(Context context, String json) {
        Log.i("AppContext", json);
    }

    public static void onActivityStart(Activity activity) {
        // The activity is stored as SdkManager's top activity, which reportActivity later compares
        // against.
        SdkManager.setTopActivity(activity);
    }

    public static void reportActivity(Activity activity) {
        // Clears only when the reporting activity is still the stored one: if A starts, then B
        // starts, and then A reports, the top activity stays B.
        if (SdkManager.getTopActivity() == activity) {
            SdkManager.setTopActivity(null);
        }
    }
}
