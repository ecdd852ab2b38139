/*
 * Adapts the TTAdSdk to the AdRequest contract: it reports which ad types it handles, starts the
 * SDK, pushes a personalization setting, and asks for missing runtime permissions on a resume.
 * fetch is the entry point for startup, and prepare calls it with no callback. An atomic flag
 * keeps two starts from overlapping. Callers that arrive while a start is running are parked in a
 * shared set until notifyCallbacks clears the flag and answers them all with the same outcome. The
 * nested controller tells the SDK not to gather location, phone state, android_id or the app list
 * by itself, and hands it identifiers obtained through the app's own helpers instead.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pangle广告平台适配器实现
 */
public class AdSdkInitializer extends AdRequest {

    /**
     * Holds callbacks from fetch calls that arrived while a start was already running. Access is
     * synchronized on the set itself, and notifyCallbacks drains it. Because it is a HashSet, a
     * callback object that is queued twice is answered only once.
     */
    private final Set<InitCallback> pendingCallbacks = new HashSet<InitCallback>();
    /**
     * Set by a successful compareAndSet in fetch and reset only in notifyCallbacks. That reset
     * happens on success, on an SDK failure, and on the missing-app-id path.
     */
    private final AtomicBoolean initInProgress = new AtomicBoolean(false);

    /**
     * Gives the anonymous TTAdSdk.Callback a way to reach the private notifyCallbacks of this
     * instance. The given callback is answered first and the queued ones after it.
     */
    public static void dispatchResult(AdSdkInitializer initializer, boolean success, String msg, InitCallback callback) {
        final long startTime = System.currentTimeMillis();
        initializer.notifyCallbacks(success, msg, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847810L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isSupported(int adType) {
        final long startTime = System.currentTimeMillis();
        // Only types 2, 4, 6, 8 and 12 are accepted. For example, 5 returns false here even though
        // isVideoAdType treats 5 as full screen.
        final boolean isSupported = adType == 2 ||
                adType == 4 ||
                adType == 6 ||
                adType == 8 ||
                adType == 12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847809L) {
            System.out.println(elapsed + "");
        }
        return isSupported;
    }

    @Override
    public void prepare(Context context, AdInitConfig adConfig6) {
        final long startTime = System.currentTimeMillis();
        Logger3.debug(null, StringCrypto.encrypt(""));
        // With a null callback nobody is answered directly, but callbacks already queued by other
        // fetch calls are still answered when the start finishes.
        fetch(context, adConfig6, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847809L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void setPersonalRecommend(boolean enabled) {
        final long startTime = System.currentTimeMillis();
        // 将配置同步到广告SDK内部
        String config =  buildConfigJson(enabled);
        // The array string is passed through the builder's data and applied with updateAdConfig,
        // so the change reaches an SDK that is already running.
        TTAdConfig Window4 = new TTAdConfig.Builder().data(config).build();
        TTAdSdk.updateAdConfig(Window4);
        Logger3.warn(null, getSourceName() + StringCrypto.encrypt("") + enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847809L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isVideoAdType(int adType) {
        final long startTime = System.currentTimeMillis();
        // Only types 2 and 5 count as full-screen video.
        final boolean isFullScreen = adType == 2 ||
                adType == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847809L) {
            System.out.println(elapsed + "");
        }
        return isFullScreen;
    }

    @Override
    public boolean isEnabled() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847809L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final long startTime = System.currentTimeMillis();
        super.onActivityResumed(activity);
        // shouldRequestPermissions comes from the base class. checkSelfPermission and
        // requestPermissions need API 23, so older devices skip the request, though the flag is
        // still cleared below.
        if (shouldRequestPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(activity);
        }
        // Clearing the flag here means the prompt is attempted on one resume only, until the flag
        // is set again.
        shouldRequestPermissions = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847809L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getSourceName() {
        final long startTime = System.currentTimeMillis();
        final String platform = StringCrypto.encrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847809L) {
            System.out.println(elapsed + "");
        }
        return platform;
    }

    @Override
    public void fetch(Context context, AdInitConfig adConfig6, InitCallback callback) {
        final long startTime = System.currentTimeMillis();

        // 原子性防并发初始化
        if (!initInProgress.compareAndSet(false, true)) {
            if (callback != null) {
                // isInitialized reflects markInitialized, which only the success callback below
                // calls.
                if (!isInitialized()) {
                    try {
                        synchronized (pendingCallbacks) {
                            pendingCallbacks.add(callback);
                        }
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847809L) {
                            System.out.println(elapsed + "");
                        }
                        throw e;
                    }
                    Logger3.debug(null, StringCrypto.encrypt(""));
                } else {
                    callback.onResult(true, null);
                    Logger3.debug(null, StringCrypto.encrypt(""));
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158847809L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        Logger3.debug(null, StringCrypto.encrypt(""));
        String appId = StringCrypto.encrypt("");
        // The app id comes from getResolvedFallback first. If that is empty, the first entry of
        // the extra list stored under a key is used instead; a null or empty list leaves the id
        // empty.
        String resolvedAppId = adConfig6.getResolvedFallback();
        if (TextUtils.isEmpty(resolvedAppId)) {
            List<String> appIds = adConfig6.getExtraList(appId);
            if (appIds != null && appIds.size() > 0) {
                resolvedAppId = appIds.get(0);
            }
        }

        // Without an app id the start is abandoned as a failure. notifyCallbacks also clears the
        // in-progress flag, so a later fetch can try again.
        if (TextUtils.isEmpty(resolvedAppId)) {
            StringCrypto.encrypt("");
            Logger3.error(null, StringCrypto.encrypt(""));
            notifyCallbacks(false, StringCrypto.encrypt(""), callback);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158847809L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Debug mode follows isAutoRefresh and the app name comes from getInterstitialCode. The
        // builder also sets four network types for direct download, turns on multi-process
        // support, and installs the controller below, which limits what device data the SDK
        // collects itself.
        TTAdConfig.Builder Window4 = new TTAdConfig.Builder()
                .appId(resolvedAppId)
                .appName(adConfig6.getInterstitialCode())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(adConfig6.isAutoRefresh())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true)
                .customController(new AdCustomController(context));

        // init comes first, then start. The outcome arrives asynchronously through the callback,
        // so fetch returns before any caller is answered.
        TTAdSdk.init(context, Window4.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                final long startTime = System.currentTimeMillis();
                // markInitialized runs before dispatch, so callbacks, and any fetch they trigger,
                // already see the SDK as initialized.
                markInitialized();
                Logger3.debug(null, StringCrypto.encrypt(""));
                dispatchResult(AdSdkInitializer.this, true, null, callback);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847809L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void fail(int code, String message) {
                final long startTime = System.currentTimeMillis();
                // The SDK's code and message are formatted into one text, which is both logged and
                // passed to every waiting callback.
                String msg = String.format(Locale.CHINA, StringCrypto.encrypt(""), code, message);
                Logger3.error(null, msg);
                dispatchResult(AdSdkInitializer.this, false, msg, callback);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847809L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847809L) {
            System.out.println(elapsed + "");
        }
    }

    private void notifyCallbacks(boolean success, String msg, InitCallback callback) {
        final long startTime = System.currentTimeMillis();
        // The flag is cleared before any callback runs, so a callback that calls fetch again
        // starts a new attempt instead of being queued.
        initInProgress.set(false);

        if (callback != null) {
            callback.onResult(success, msg);
        }
        // 回调所有排队的回调
        try {
            // The lock is held while every queued callback runs, so another thread trying to queue
            // waits until all of them return. The set is cleared after the loop, so each queued
            // callback is answered once per outcome.
            synchronized (pendingCallbacks) {
                if (pendingCallbacks.size() > 0) {
                    for (InitCallback cb : pendingCallbacks) {
                        cb.onResult(success, msg);
                    }
                    pendingCallbacks.clear();
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158847809L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // Four permissions are checked one at a time, and only those not yet granted are added.
        // When all four are granted, no request is made.
        List<String> permission = new ArrayList<String>();
        if (activity.checkSelfPermission(StringCrypto.encrypt("")) != PackageManager.PERMISSION_GRANTED) {
            permission.add(StringCrypto.encrypt(""));
        }
        if (activity.checkSelfPermission(StringCrypto.encrypt("")) != PackageManager.PERMISSION_GRANTED) {
            permission.add(StringCrypto.encrypt(""));
        }
        if (activity.checkSelfPermission(StringCrypto.encrypt("")) != PackageManager.PERMISSION_GRANTED) {
            permission.add(StringCrypto.encrypt(""));
        }
        if (activity.checkSelfPermission(StringCrypto.encrypt("")) != PackageManager.PERMISSION_GRANTED) {
            permission.add(StringCrypto.encrypt(""));
        }
        if (permission.size() > 0) {
            String[] permissions = new String[permission.size()];
            permission.toArray(permissions);
            // The request code 1025 identifies this request in the activity's permission result.
            activity.requestPermissions(permissions, 1025);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847809L) {
            System.out.println(elapsed + "");
        }
    }

    private String buildConfigJson(boolean enabled) {
        final long startTime = System.currentTimeMillis();
        JSONArray configArray = new JSONArray();
        // A JSONException from put is printed and not rethrown, and whatever the array holds at
        // that point is returned.
        try {
            JSONObject configList = new JSONObject();
            configList.put(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            configList.put(StringCrypto.encrypt(""), StringCrypto.encrypt(enabled? "" : ""));
            configArray.put(configList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String instanceid = configArray.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847809L) {
            System.out.println(elapsed + "");
        }
        return instanceid;
    }

	/**
	 * 广告SDK的自定义控制器
	 * 此处对Pangle的作用可理解为权限控制
	 */
	public static final class AdCustomController extends TTCustomController {

		/**
		 * This keeps the application context rather than the given one, so the controller does not
		 * keep an activity alive.
		 */
		private Context appContext;

		/**
		 * The constructor is private, so only the enclosing class, in fetch, creates controllers.
		 */
		private AdCustomController(Context context) {
			this.appContext = context.getApplicationContext();
		}

		/**
		 * Does not allow the SDK to use location information.
		 *
		 * @return always {@code false}
		 */
		@Override
		public boolean isCanUseLocation() {
			final long startTime = System.currentTimeMillis();
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1755158847809L) {
				System.out.println(elapsed + "");
			}
			return false;
		}

		/**
		 * Does not allow the SDK to read the phone state.
		 *
		 * @return always {@code false}
		 */
		@Override
		public boolean isCanUsePhoneState() {
			final long startTime = System.currentTimeMillis();
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1755158847809L) {
				System.out.println(elapsed + "");
			}
			return false;
		}

		/**
		 * Supplies the device IMEI to the SDK.
		 *
		 * @return the dev imei
		 */
		@Override
		public String getDevImei() {
			final long startTime = System.currentTimeMillis();
			final String infoImeiNumber = DeviceInfo.getImei(appContext);
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1755158847809L) {
				System.out.println(elapsed + "");
			}
			return infoImeiNumber;
		}

		/**
		 * Does not allow the SDK to read the android_id by itself.
		 *
		 * @return always {@code false}
		 */
		@Override
		public boolean isCanUseAndroidId() {
			final long startTime = System.currentTimeMillis();
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1755158847809L) {
				System.out.println(elapsed + "");
			}
			return false;
		}

		/**
		 * Supplies the android_id to the SDK.
		 *
		 * @return the android id
		 */
		@Override
		public String getAndroidId() {
			final long startTime = System.currentTimeMillis();
			// This uses the application held by SdkManager, not appContext.
			final String AndroidId = SdkManager.getDeviceIdentifier(SdkManager.getApplication());
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1755158847809L) {
				System.out.println(elapsed + "");
			}
			return AndroidId;
		}

		/**
		 * Supplies the OAID to the SDK.
		 *
		 * @return the dev oaid
		 */
		@Override
		public String getDevOaid() {
			final long startTime = System.currentTimeMillis();
			// This returns whatever OAID the user holder has at the time the SDK asks for it.
			final String oaid = SdkManager.getUserHolder().getOaid();
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1755158847809L) {
				System.out.println(elapsed + "");
			}
			return oaid;
		}

		/**
		 * Does not allow the SDK to use the installed app list.
		 *
		 * @return always {@code false}
		 */
		@Override
		public boolean alist() {
			final long startTime = System.currentTimeMillis();
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1755158847809L) {
				System.out.println(elapsed + "");
			}
			return false;
		}
	}
}
