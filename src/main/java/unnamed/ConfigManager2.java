/*
 * Coordinates two server lookups, a settings fetch that yields a SettingsModel and a device report
 * that yields a CheckResult, and fans each result out to the listeners or callbacks waiting for
 * it. One lazily created instance keeps the latest user state in memory and mirrors most of it
 * into a PrefStore, which loadSettings reads back when the instance is built. The daily settings
 * fetch in checkAndRequest runs only once user info is loaded, permission is granted and the app
 * has become active; setUserInfoLoaded, scheduleLifecycle and scheduleMidnightRefresh set those
 * conditions and then call checkAndRequest. Each successful response is parsed, sent as a
 * statistics event and resolved through ContextHelper. When a reward ad service exists, the result
 * passes through it and is then applied on the main thread. The requesting, loadingConfig and
 * loadingUser flags stop overlapping calls from starting a second request of the same kind.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager2 {
    /**
     * Published through double-checked locking in getInstance; volatile makes a fully built
     * manager visible to threads that skip the lock.
     */
    private static volatile ConfigManager2 instance;
    private PrefStore storage;
    /**
     * True while the checkAndRequest fetch is in flight; it is set before the request and cleared
     * on error or in applyConfigInternal, so triggers that arrive meanwhile return early.
     */
    private boolean requesting;
    private String cachedText;
    /**
     * Session flag from the last applied result, or the stored value (default true) read by
     * loadSettings; isEnabled uses it only while overrideSwitch is null.
     */
    private boolean enabledFlag;
    public int userLevel;
    public boolean loginFlag;
    /**
     * Null until a reward ad service has answered or a stored value exists; once non-null it
     * decides isEnabled on its own.
     */
    public Boolean overrideSwitch;
    private boolean permissionGranted;
    private boolean scheduledCheck;
    private boolean userInfoLoaded;
    private boolean configDisabled;
    private boolean isActive;
    /**
     * Set when a login transition happens while the app is in the background, so the next
     * updateUserState call with isLogin true still fetches remote config.
     */
    private boolean needsRelogin;
    /**
     * Set by checkAndRequest when it finds requestConfig's fetch still loading; both completion
     * paths of requestConfig then call checkAndRequest again.
     */
    private boolean pendingDeferredSave;
    /**
     * Records that refreshIfNeeded could not run yet; onLifecycleChanged and setUserInfoLoaded
     * replay it, and dispatchReportCallbacks clears it.
     */
    private boolean pendingRefresh;
    private List<Callback4> pendingCallbacks;
    private boolean loadingConfig;
    private boolean loadingUser;
    /**
     * Failure counters for the device report and for the checkAndRequest fetch; they are only ever
     * incremented, so each request kind is retried after its first failure only.
     */
    private int retryCount = 0;
    private int requestCounter = 0;
    private ApiClient4 userInfoLoader;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SettingsModel config;
    private List<AdLoadCallback2> pendingConfigListeners;
    /**
     * configReady and lastRequestTime are set together by markCacheFresh; checkAndRequest and
     * fetchConfig treat the config as current until isSameDay stops matching.
     */
    private boolean configReady;
    /**
     * Per-device minute offset from 0 to 9 for the after-midnight fetch; 0 doubles as not yet
     * computed.
     */
    private int randomDelayMinute;
    private boolean cacheInitialized = false;
    private long lastRequestTime;

    private ConfigManager2() {
        // On API 29 (Q) and later no runtime check is made and permission counts as granted; below
        // that the check decides, and states 1 or 2 in onLifecycleChanged can grant it later.
        permissionGranted = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ||
                (ContextCompat.checkSelfPermission(SdkManager.getApplication(), StringCrypto.encrypt("")) == PackageManager.PERMISSION_GRANTED);
        storage = new PrefStore(SdkManager.getApplication(), StringCrypto.encrypt(""));
        // Copy-on-write lists let callbacks be registered from other threads while a dispatch loop
        // iterates its own snapshot.
        pendingCallbacks = new CopyOnWriteArrayList<>();
        pendingConfigListeners = new CopyOnWriteArrayList<>();
        // Restores persisted user state so isEnabled and fetchReport can answer before any network
        // call.
        loadSettings();
    }

    /**
     * Fetches settings with fetchConfig(false), a path separate from checkAndRequest: its result
     * is applied through applyConfig, which wakes report callbacks rather than config listeners
     * and does not mark the config fresh. loadingConfig blocks a second call until success or
     * failure clears it.
     */
    private void requestConfig() {
        long t = System.currentTimeMillis();
        if (loadingConfig) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }

        loadingConfig = true;

        new StartupConfigReporter(SdkManager.getApplication().getApplicationContext()).fetchConfig(false, new Response.Listener() {
            private void onContextReady(SettingsModel result, String channel) {
                long t3 = System.currentTimeMillis();
                // A non-empty channel from ContextHelper forces the session flag on before the
                // result is applied or handed to the ad service.
                if (!TextUtils.isEmpty(channel)) {
                    result.sessionFlag = true;
                }
                if (SdkManager.getConfig().getRewardAdService() != null) {
                    // The ad service answers asynchronously; its boolean becomes both result.ok
                    // and the override passed to applyConfig, and the apply step is posted to the
                    // main thread because the callback thread is not fixed.
                    SdkManager.getConfig().getRewardAdService().dispatchResult(result, new AdContext.Callback() {
                        @Override
                        public void onResult(boolean ok) {
                            long t4 = System.currentTimeMillis();
                            result.ok = ok;
                            ThreadHelper.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    long t5 = System.currentTimeMillis();
                                    applyConfigFor(ConfigManager2.this, result, ok);
                                    long t6 = System.currentTimeMillis() - t5;
                                    if (t6 > 1755158827776L) System.out.println(t6 + "ms)");
                                }
                            });
                            long t5 = System.currentTimeMillis() - t4;
                            if (t5 > 1755158827777L) System.out.println(t5 + "ms)");
                        }
                    });
                } else {
                    // Without an ad service the override is null, so overrideSwitch becomes null
                    // and isEnabled falls back to the session flag.
                    applyConfigFor(ConfigManager2.this, result, null);
                }
                long t4 = System.currentTimeMillis() - t3;
                if (t4 > 1755158827777L) System.out.println(t4 + "");
            }

            @Override
            public void onResponse(Object response) {
                long t3 = System.currentTimeMillis();
                parseResponse((JSONObject) response);
                long t4 = System.currentTimeMillis() - t3;
                if (t4 > 1755158827777L) System.out.println(t4 + "");
            }

            public void parseResponse(JSONObject json) {
                long t5 = System.currentTimeMillis();
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + json);
                SettingsModel result = ResponseParser.parseConfig(json);
                // Forced to 200 to mark a server answer, as opposed to -1 for no network, -2 for
                // disabled and 500 for a failed request, all set elsewhere in this class.
                result.statusCode = 200;

                String user = result.userId;
                boolean ok = result.sessionFlag;
                // The session event is sent before the context lookup, so it carries the parsed
                // session flag, not the value a channel may force later.
                reportSessionFor(ConfigManager2.this, StringCrypto.encrypt(""), user, ok, result.sessionType, result.isNewSession);
                ContextHelper.getInstance().runWithContext(SdkManager.getApplication().getApplicationContext(), channel -> onContextReady(result, channel));
                long t6 = System.currentTimeMillis() - t5;
                if (t6 > 1755158827777L) System.out.println(t6 + "");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long t11 = System.currentTimeMillis();
                Logger3.error(StringCrypto.encrypt(""), StringCrypto.encrypt("") + error.getMessage());
                reportEventFor(ConfigManager2.this, StringCrypto.encrypt(""), error.getMessage());

                // Waiting report callbacks get a bare CheckResult with status 500 so none is left
                // waiting; loadingConfig is cleared after that, and then a deferred
                // checkAndRequest is replayed.
                CheckResult result = new CheckResult();
                result.statusCode = 500;
                dispatchReportCallbacksFor(ConfigManager2.this, result);
                setLoadingConfig(ConfigManager2.this, false);
                if (isPendingDeferredSave(ConfigManager2.this)) {
                    checkAndRequest();
                }
                long t12 = System.currentTimeMillis() - t11;
                if (t12 > 1755158827778L) System.out.println(t12 + "");
            }
        });
        long t8 = System.currentTimeMillis() - t;
        if (t8 > 1755158827779L) System.out.println(t8 + "");
    }

    /**
     * Final step of the device report: updates in-memory user state without persisting it (save is
     * false), stores the extra data through LoginStateHelper, wakes report callbacks and clears
     * loadingUser so the next requestUserInfo can run.
     */
    private void applyReport(CheckResult result, Boolean ok) {
        long t = System.currentTimeMillis();
        updateUserState(result.userId, result.sessionFlag, result.sessionType, result.isNewSession, false, ok);
        LoginStateHelper.setUserId(result.extraData);
        dispatchReportCallbacks(result);
        loadingUser = false;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Default ads are preloaded only when isEnabled is false and SDK config exists; while
     * isEnabled is true the method returns at once.
     */
    private void notifyActivityRefresh() {
        long t = System.currentTimeMillis();
        if (isEnabled()) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }
        if (SdkManager.getConfig() != null) {
            AdAdapterManager.init(SdkManager.getConfig()).preloadDefaults();
        }
        long t3 = System.currentTimeMillis() - t;
        if (t3 > 1755158827779L) System.out.println(t3 + "");
    }

    /**
     * Runs when the delayed after-midnight post fires; clearing scheduledCheck first lets a later
     * scheduleMidnightRefresh inside the window schedule again.
     */
    private void resetSession() {
        long t = System.currentTimeMillis();
        scheduledCheck = false;
        checkAndRequest();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Static accessors such as this one let the anonymous listeners reach private state through an
     * explicit manager argument.
     */
    public static SettingsModel getConfig(ConfigManager2 manager) {
        long t = System.currentTimeMillis();
        SettingsModel r = manager.config;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
        return r;
    }

    /**
     * Routes to applyConfigInternal, the full apply used after checkAndRequest; applyConfigFor
     * below routes to the lighter applyConfig used after requestConfig.
     */
    public static void applyConfigFrom(ConfigManager2 manager, SettingsModel result, Boolean ok) {
        long t = System.currentTimeMillis();
        manager.applyConfigInternal(result, ok);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    public static void applyReportFrom(ConfigManager2 manager, CheckResult result, Boolean ok) {
        long t = System.currentTimeMillis();
        manager.applyReport(result, ok);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
    }

    public static int getRequestCounter(ConfigManager2 manager) {
        long t = System.currentTimeMillis();
        int r = manager.requestCounter;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
        return r;
    }

    /**
     * Sends one statistics event holding the given key and message; a null message is replaced by
     * a fixed string so the field is always filled. A JSONException is only printed, and the
     * possibly partial object is still sent.
     */
    private void reportEvent(String key, String message) {
        long t = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringCrypto.encrypt(""), key);
            if (message == null) {
                message = StringCrypto.encrypt("");
            }

            json.put(StringCrypto.encrypt(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The verbose log text is built only when logging is on, so toString is skipped otherwise.
        if (Logger3.isLoggable()) {
            Logger3.infoIfLoggable(StringCrypto.encrypt(""), StringCrypto.encrypt("") + json.toString(), Log.VERBOSE);
        }
        StatisticsReporter reporter = StatisticsReporter.getInstance(SdkManager.getApplication());
        reporter.sendEvent(StringCrypto.encrypt(""), json);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Device-report counterpart of the config flow: with a reward ad service the result gets its
     * ok value and is applied on the main thread through applyReportFrom; without one applyReport
     * runs at once with a null override.
     */
    private void dispatchReport(CheckResult result) {
        long t = System.currentTimeMillis();
        if (SdkManager.getConfig().getRewardAdService() != null) {
            SdkManager.getConfig().getRewardAdService().dispatchResult(result, new AdContext.Callback() {
                @Override
                public void onResult(boolean ok) {
                    long t2 = System.currentTimeMillis();
                    result.ok = ok;
                    ThreadHelper.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            long t3 = System.currentTimeMillis();
                            applyReportFrom(ConfigManager2.this, result, ok);
                            long t4 = System.currentTimeMillis() - t3;
                            if (t4 > 1755158827776L) System.out.println(t4 + "ms)");
                        }
                    });
                    long t3 = System.currentTimeMillis() - t2;
                    if (t3 > 1755158827776L) System.out.println(t3 + "ms)");
                }
            });
        } else {
            applyReport(result, null);
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Returns the value it stored, like the other static setters that the listeners call.
     */
    public static boolean setRequesting(ConfigManager2 manager, boolean requesting) {
        long t = System.currentTimeMillis();
        manager.requesting = requesting;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
        return requesting;
    }

    /**
     * Applied after requestConfig succeeds. Persistence follows the session flag: save is passed
     * as !enabled, so a result with sessionFlag true updates memory only, while false also writes
     * user id, flags, level and any override.
     */
    private void applyConfig(SettingsModel result, Boolean ok) {
        long t = System.currentTimeMillis();
        LoginStateManager.getInstance().updateConfig(result);
        markConfigCached();
        String user = result.userId;
        boolean enabled = result.sessionFlag;
        updateUserState(user, enabled, result.sessionType, result.isNewSession, !enabled, ok);

        UserService userService = ServiceLocator.get(UserService.class);
        // The tier is pushed only when a UserService is registered and the result carries a
        // session object.
        if (userService != null && result.session != null) {
            userService.setUserTier(result.session.tier);
        }

        dispatchReportCallbacks(result);

        // loadingConfig is cleared before the deferred check, so checkAndRequest sees this fetch
        // as finished and does not defer again.
        loadingConfig = false;
        if (pendingDeferredSave) {
            Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            checkAndRequest();
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    public static void notifyConfigListenersFor(ConfigManager2 manager, SettingsModel result) {
        long t = System.currentTimeMillis();
        manager.notifyConfigListeners(result);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
    }

    public static void dispatchReportFor(ConfigManager2 manager, CheckResult result) {
        long t = System.currentTimeMillis();
        manager.dispatchReport(result);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
    }

    /**
     * Serializes the model with fastjson on a background thread, so the storage write stays off
     * the calling thread.
     */
    private void saveConfigAsync(SettingsModel result) {
        long t = System.currentTimeMillis();
        ThreadHelper.postToBackground(new Runnable() {
            @Override
            public void run() {
                long t2 = System.currentTimeMillis();
                getStorage(ConfigManager2.this).putString(StringCrypto.encrypt(""), JSON.toJSONString(result));
                long t3 = System.currentTimeMillis() - t2;
                if (t3 > 1755158827773L) System.out.println(t3 + "");
            }
        });
        long t4 = System.currentTimeMillis() - t;
        if (t4 > 1755158827779L) System.out.println(t4 + "");
    }

    /**
     * Post-increment: returns the count before adding one, so the first call returns 0 and leaves
     * 1.
     */
    public static int incrementRequestCounter(ConfigManager2 manager) {
        long t = System.currentTimeMillis();
        int r = manager.requestCounter++;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
        return r;
    }

    /**
     * Null listeners are dropped. The list is rebuilt only if it is null, which the constructor
     * already prevents; a rebuilt list would be a plain ArrayList.
     */
    private void addConfigListener(AdLoadCallback2 listener) {
        long t = System.currentTimeMillis();
        if (listener == null) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }
        if (pendingConfigListeners == null) {
            pendingConfigListeners = new ArrayList<>();
        }
        pendingConfigListeners.add(listener);
        long t3 = System.currentTimeMillis() - t;
        if (t3 > 1755158827779L) System.out.println(t3 + "");
    }

    public static void reportEventFor(ConfigManager2 manager, String key, String message) {
        long t = System.currentTimeMillis();
        manager.reportEvent(key, message);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Writes a true flag to storage each time a config result is applied, from either apply path.
     */
    private void markConfigCached() {
        long t = System.currentTimeMillis();
        storage.putBoolean(StringCrypto.encrypt(""), true);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Callbacks wait here until dispatchReportCallbacks fires each of them once and clears the
     * list; a null callback is ignored.
     */
    private void addReportCallback(Callback4 callback) {
        long t = System.currentTimeMillis();
        if (callback == null) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
        long t3 = System.currentTimeMillis() - t;
        if (t3 > 1755158827779L) System.out.println(t3 + "");
    }

    public static PrefStore getStorage(ConfigManager2 manager) {
        long t = System.currentTimeMillis();
        PrefStore r = manager.storage;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
        return r;
    }

    /**
     * The unsynchronized read serves the common case, and the second read inside the lock stops
     * two threads from each building a manager.
     */
    public static ConfigManager2 getInstance() {
        long t = System.currentTimeMillis();
        ConfigManager2 manager = instance;
        if (manager == null) {
            synchronized (ConfigManager2.class) {
                manager = instance;
                if (manager == null) {
                    manager = new ConfigManager2();
                    instance = manager;
                }
            }
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
        return manager;
    }

    /**
     * Full apply used after checkAndRequest: marks the config fresh for the day, persists user
     * state (save is true), notifies and clears config listeners, releases the requesting guard,
     * may preload ads and saves the model in the background. markCacheFresh goes through
     * getInstance, which returns this same singleton.
     */
    private void applyConfigInternal(SettingsModel result, Boolean ok) {
        long t = System.currentTimeMillis();
        ConfigManager2.getInstance().markCacheFresh();
        LoginStateManager.getInstance().updateConfig(result);

        updateUserState(result.userId, result.sessionFlag, result.sessionType, result.isNewSession, true, ok);

        markConfigCached();

        UserService userService = ServiceLocator.get(UserService.class);
        if (userService != null && result.session != null) {
            userService.setUserTier(result.session.tier);
        }

        notifyConfigListeners(result);

        // Clearing requesting here, after listeners are notified, reopens checkAndRequest; the
        // error listener clears it on failure.
        requesting = false;
        // Runs after updateUserState so the preload decision sees the new override and session
        // flag.
        notifyActivityRefresh();
        saveConfigAsync(result);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * States 1 and 2 grant permission and states 3 and 4 mark the app active; any other value is
     * ignored. Each flag only turns from false to true here, so only the first such event per flag
     * triggers work.
     */
    private void onLifecycleChanged(int state) {
        long t = System.currentTimeMillis();
        if (state == 1 || state == 2) {
            if (!permissionGranted) {
                permissionGranted = true;
                checkAndRequest();
            }
        } else if (state == 3 || state == 4) {
            if (!isActive) {
                isActive = true;
                // A refresh that refreshIfNeeded deferred is replayed only when user info is also
                // loaded, since it would otherwise just defer again.
                if (pendingRefresh && userInfoLoaded) {
                    refreshIfNeeded();
                }
                checkAndRequest();
            }
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Formats both timestamps with the same pattern and compares the text, so two times match when
     * their formatted forms are equal. A new SimpleDateFormat is made on each call because that
     * class is not thread-safe.
     */
    private boolean isSameDay(long t1, long t2) {
        long t = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(StringCrypto.encrypt(""));
        boolean same = sdf.format(t1).equals(sdf.format(t2));
        long t3 = System.currentTimeMillis() - t;
        if (t3 > 1755158827779L) System.out.println(t3 + "");
        return same;
    }

    public static int getRetryCount(ConfigManager2 manager) {
        long t = System.currentTimeMillis();
        int r = manager.retryCount;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
        return r;
    }

    public static int incrementRetryCount(ConfigManager2 manager) {
        long t = System.currentTimeMillis();
        int r = manager.retryCount++;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
        return r;
    }

    public static void reportSessionFor(ConfigManager2 manager, String pageId, String userId, boolean enabled, int userTier, boolean isNewSession) {
        long t = System.currentTimeMillis();
        manager.reportSession(pageId, userId, enabled, userTier, isNewSession);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Returns null for a missing or empty string and for any parse failure alike, so callers
     * cannot tell an absent cache from an unreadable one; fetchConfig turns null into a model with
     * status -1.
     */
    private SettingsModel loadCachedConfig() {
        long t = System.currentTimeMillis();
        try {
            String json = storage.getString(StringCrypto.encrypt(""));
            if (TextUtils.isEmpty(json)) {
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1755158827779L) System.out.println(t2 + "");
                return null;
            }
            SettingsModel result = JSON.parseObject(json, SettingsModel.class);
            long t3 = System.currentTimeMillis() - t;
            if (t3 > 1755158827779L) System.out.println(t3 + "");
            return result;
        } catch (Exception e) {
            long t4 = System.currentTimeMillis() - t;
            if (t4 > 1755158827779L) System.out.println(t4 + "");
            return null;
        }
    }

    public static void applyConfigFor(ConfigManager2 manager, SettingsModel result, Boolean ok) {
        long t = System.currentTimeMillis();
        manager.applyConfig(result, ok);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
    }

    /**
     * Holds the model parsed in checkAndRequest; the apply and ad-service steps read it back
     * through getConfig, so this field must be set before they run.
     */
    public static SettingsModel setConfig(ConfigManager2 manager, SettingsModel r) {
        long t = System.currentTimeMillis();
        manager.config = r;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
        return r;
    }

    /**
     * Sends one statistics event with the page id, a fixed marker, user id, session flag, tier and
     * new-session flag. As in reportEvent, a JSONException is printed and the event is still sent.
     */
    private void reportSession(String pageId, String userId, boolean enabled, int userTier, boolean isNewSession) {
        long t = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringCrypto.encrypt(""), pageId);
            json.put(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            json.put(StringCrypto.encrypt(""), userId);
            json.put(StringCrypto.encrypt(""), enabled);
            json.put(StringCrypto.encrypt(""), userTier);
            json.put(StringCrypto.encrypt(""), isNewSession);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Logger3.isLoggable()) {
            Logger3.infoIfLoggable(StringCrypto.encrypt(""), StringCrypto.encrypt("") + json.toString(), Log.VERBOSE);
        }
        StatisticsReporter reporter = StatisticsReporter.getInstance(SdkManager.getApplication());
        reporter.sendEvent(StringCrypto.encrypt(""), json);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Each waiting listener is called once with the result, then the list is emptied so a later
     * result does not reach it again.
     */
    private void notifyConfigListeners(SettingsModel result) {
        long t = System.currentTimeMillis();
        if (pendingConfigListeners != null) {
            for (AdLoadCallback2 listener : pendingConfigListeners) {
                listener.onLoaded(result);
            }
            pendingConfigListeners.clear();
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    public static void requestUserInfo(ConfigManager2 manager) {
        long t = System.currentTimeMillis();
        manager.requestUserInfo();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
    }

    public static boolean setLoadingUser(ConfigManager2 manager, boolean loadingUser) {
        long t = System.currentTimeMillis();
        manager.loadingUser = loadingUser;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
        return loadingUser;
    }

    public static void dispatchReportCallbacksFor(ConfigManager2 manager, CheckResult result) {
        long t = System.currentTimeMillis();
        manager.dispatchReportCallbacks(result);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
    }

    /**
     * Copies a result into memory and, when save is true, into storage. Remote position config is
     * fetched on a login transition, that is isLogin true while loginFlag was false; in the
     * background the fetch is postponed by setting needsRelogin, which makes the next isLogin true
     * call fetch even without a transition.
     */
    private void updateUserState(String user, boolean enabled, int level, boolean isLogin, boolean save, Boolean ok) {
        long t = System.currentTimeMillis();
        cachedText = user;
        enabledFlag = enabled;
        userLevel = level;
        if (isLogin && (!loginFlag || needsRelogin)) {
            if (!SdkManager.getUserHolder().isBackground()) {
                RemotePosConfig.getInstance().fetchRemoteConfig();
                needsRelogin = false;
            } else {
                needsRelogin = true;
            }
        }
        // loginFlag is updated only after the transition test, which depends on its previous
        // value.
        loginFlag = isLogin;
        // A null ok also overwrites an earlier override in memory, so isEnabled returns to the
        // session flag until the next answer.
        overrideSwitch = ok;
        if (!TextUtils.isEmpty(user) && SdkManager.getConfig() != null) {
            SdkManager.getConfig().setUserId(user);
        }
        // An empty user id does not overwrite a stored one, and a null override is not written, so
        // loadSettings later leaves overrideSwitch null.
        if (save) {
            if (!TextUtils.isEmpty(user)) {
                storage.putString(StringCrypto.encrypt(""), user);
            }

            storage.putBoolean(StringCrypto.encrypt(""), enabled);
            storage.putInt(StringCrypto.encrypt(""), level);
            storage.putBoolean(StringCrypto.encrypt(""), isLogin);
            if (ok != null) {
                storage.putBoolean(StringCrypto.encrypt(""), ok);
            }
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    public static boolean setLoadingConfig(ConfigManager2 manager, boolean loadingConfig) {
        long t = System.currentTimeMillis();
        manager.loadingConfig = loadingConfig;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
        return loadingConfig;
    }

    /**
     * Posts device info and applies the returned CheckResult through dispatchReport. loadingUser
     * blocks concurrent calls and is cleared in applyReport or on final failure.
     */
    private void requestUserInfo() {
        long t = System.currentTimeMillis();
        if (loadingUser) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }
        loadingUser = true;
        new StatsReporter(SdkManager.getApplication().getApplicationContext()).postDeviceInfo(new Response.Listener() {
            private void onContextReady(CheckResult result, String channel) {
                long t2 = System.currentTimeMillis();
                if (!TextUtils.isEmpty(channel)) {
                    result.sessionFlag = true;
                }
                dispatchReportFor(ConfigManager2.this, result);
                long t3 = System.currentTimeMillis() - t2;
                if (t3 > 1755158827775L) System.out.println(t3 + "");
            }

            @Override
            public void onResponse(Object response) {
                long t2 = System.currentTimeMillis();
                parseResponse((JSONObject) response);
                long t3 = System.currentTimeMillis() - t2;
                if (t3 > 1755158827775L) System.out.println(t3 + "");
            }

            public void parseResponse(JSONObject json) {
                long t2 = System.currentTimeMillis();
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + json);
                CheckResult result = ResponseParser.parseReport(json);
                result.statusCode = 200;
                String user = result.userId;
                boolean enabled = result.sessionFlag;
                reportSessionFor(ConfigManager2.this, StringCrypto.encrypt(""), user, enabled, result.sessionType, result.isNewSession);
                // With this runtime switch on, the ContextHelper lookup is skipped and no channel
                // can force the session flag.
                if (RuntimeSwitches.isEnabled()) {
                    dispatchReportFor(ConfigManager2.this, result);
                } else {
                    ContextHelper.getInstance().runWithContext(SdkManager.getApplication().getApplicationContext(), channel -> onContextReady(result, channel));
                }
                long t3 = System.currentTimeMillis() - t2;
                if (t3 > 1755158827775L) System.out.println(t3 + "");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long t2 = System.currentTimeMillis();
                Logger3.error(StringCrypto.encrypt(""), StringCrypto.encrypt("") + error.getMessage());
                reportEventFor(ConfigManager2.this, StringCrypto.encrypt(""), error.getMessage());
                // Only the first failure is retried. loadingUser is cleared before the retry
                // because requestUserInfo would otherwise stop at its guard; retryCount is never
                // reset, so every later failure of this manager goes straight to status 500.
                if (getRetryCount(ConfigManager2.this) == 0) {
                    incrementRetryCount(ConfigManager2.this);
                    Logger3.error(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                    setLoadingUser(ConfigManager2.this, false);
                    requestUserInfo(ConfigManager2.this);
                } else {
                    CheckResult result = new CheckResult();
                    result.statusCode = 500;
                    dispatchReportCallbacksFor(ConfigManager2.this, result);
                    setLoadingUser(ConfigManager2.this, false);
                }
                long t3 = System.currentTimeMillis() - t2;
                if (t3 > 1755158827775L) System.out.println(t3 + "");
            }
        });
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * pendingRefresh is cleared before the loop, so any report result also drops a deferred
     * refresh; every queued callback fires once and the list is then cleared.
     */
    private void dispatchReportCallbacks(CheckResult result) {
        long t = System.currentTimeMillis();
        pendingRefresh = false;
        if (pendingCallbacks != null) {
            for (Callback4 callback : pendingCallbacks) {
                callback.onResult(result);
            }
            pendingCallbacks.clear();
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    public static boolean isPendingDeferredSave(ConfigManager2 manager) {
        long t = System.currentTimeMillis();
        boolean r = manager.pendingDeferredSave;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827780L) System.out.println(t2 + "");
        return r;
    }

    /**
     * Posts the code and reports the outcome through AdReporter and the callback. With no
     * Application it returns without calling the callback. The ApiClient4 is created on first use
     * and reused afterwards.
     */
    public void submitCode(String code, SubmitCallback callback) {
        long t = System.currentTimeMillis();
        Application app = SdkManager.getApplication();
        if (app == null) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }
        if (userInfoLoader == null) {
            userInfoLoader = new ApiClient4(app);
        }
        userInfoLoader.postJson(code, new Response.Listener() {
            public void onSubmitted(JSONObject json) {
                long t2 = System.currentTimeMillis();
                AdReporter.reportWithFlag(code, true);
                if (callback != null) {
                    // Success passes an empty message; failure passes the Volley error message,
                    // which may be null.
                    callback.onComplete(true, "");
                }
                long t3 = System.currentTimeMillis() - t2;
                if (t3 > 1755158827773L) System.out.println(t3 + "");
            }

            @Override
            public void onResponse(Object response) {
                long t2 = System.currentTimeMillis();
                onSubmitted((JSONObject) response);
                long t3 = System.currentTimeMillis() - t2;
                if (t3 > 1755158827773L) System.out.println(t3 + "");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long t2 = System.currentTimeMillis();
                AdReporter.reportWithFlag(code, false);
                if (callback != null) {
                    callback.onComplete(false, error.getMessage());
                }
                long t3 = System.currentTimeMillis() - t2;
                if (t3 > 1755158827773L) System.out.println(t3 + "");
            }
        });
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Does nothing when the SDK has no Application yet; otherwise a new StatsReporter sends the
     * code.
     */
    public void reportCode(int code) {
        long t = System.currentTimeMillis();
        Application app = SdkManager.getApplication();
        if (app == null) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }
        new StatsReporter(app).reportCode(code);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * A non-null override decides alone; for example override false with enabledFlag true yields
     * false. Only a null override falls back to the session flag.
     */
    public boolean isEnabled() {
        long t = System.currentTimeMillis();
        Boolean override = overrideSwitch;
        if (override != null) {
            boolean r = override;
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return r;
        }
        boolean r = enabledFlag;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
        return r;
    }

    /**
     * Acts only while permissionGranted is false and no checkAndRequest fetch is in flight. With
     * user info loaded and the app active it starts requestConfig at once; otherwise it sets
     * pendingRefresh for setUserInfoLoaded or onLifecycleChanged to replay.
     */
    public void refreshIfNeeded() {
        long t = System.currentTimeMillis();
        if (!permissionGranted && !requesting) {
            boolean loaded = userInfoLoaded;
            if (loaded && isActive) {
                requestConfig();
            } else {
                pendingRefresh = true;
                if (!loaded) {
                    // Only triggers the user info load; its result is not used here.
                    ServiceLocator.get(UserService.class).loadUserInfo(new Response.Listener() {
                        public void onUserInfo(UserInfo info) {
                            long t2 = System.currentTimeMillis();
                            long t3 = System.currentTimeMillis() - t2;
                            if (t3 > 1755158827774L) System.out.println(t3 + "");
                        }

                        @Override
                        public void onResponse(Object response) {
                            long t2 = System.currentTimeMillis();
                            onUserInfo((UserInfo) response);
                            long t3 = System.currentTimeMillis() - t2;
                            if (t3 > 1755158827774L) System.out.println(t3 + "");
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long t2 = System.currentTimeMillis();
                            long t3 = System.currentTimeMillis() - t2;
                            if (t3 > 1755158827774L) System.out.println(t3 + "");
                        }
                    });
                }
            }
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Called at the start of the full apply path; checkAndRequest and scheduleMidnightRefresh
     * compare lastRequestTime with the current time through isSameDay.
     */
    public void markCacheFresh() {
        long t = System.currentTimeMillis();
        configReady = true;
        lastRequestTime = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Answers from memory when a user id is cached, giving status 200 with the stored flags and no
     * network call. With no network it answers -1 at once. Otherwise the callback waits for
     * requestUserInfo, and a call made while one is loading just joins the queue. The immediate
     * paths call the callback directly, so it must not be null there.
     */
    public void fetchReport(Callback4 callback) {
        long t = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cachedText)) {
            CheckResult result = new CheckResult();
            result.statusCode = 200;
            result.userId = cachedText;
            result.sessionFlag = enabledFlag;
            result.sessionType = userLevel;
            result.isNewSession = loginFlag;
            callback.onResult(result);
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }
        if (!DeviceInfo.isNetworkAvailable(SdkManager.getApplication().getApplicationContext())) {
            CheckResult result = new CheckResult();
            result.statusCode = -1;
            callback.onResult(result);
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }
        addReportCallback(callback);
        requestUserInfo();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Starts the daily settings fetch when all conditions hold. It returns early while a fetch is
     * in flight or while the last fresh config still matches now under isSameDay; a config that no
     * longer matches is marked not ready, so fetchConfig queues listeners again.
     */
    public void checkAndRequest() {
        long t = System.currentTimeMillis();
        if (requesting) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }
        if (configReady) {
            if (isSameDay(System.currentTimeMillis(), lastRequestTime)) {
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1755158827779L) System.out.println(t2 + "");
                return;
            }
            configReady = false;
        }
        // All three conditions must hold, otherwise the call does nothing; setUserInfoLoaded or
        // onLifecycleChanged calls in again once a condition turns true.
        if (userInfoLoaded && permissionGranted && isActive) {
            // While requestConfig's fetch is loading, this fetch is deferred rather than run
            // alongside it, and requestConfig's completion replays checkAndRequest.
            if (loadingConfig) {
                pendingDeferredSave = true;
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1755158827779L) System.out.println(t2 + "");
                return;
            }
            Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            requesting = true;
            new StartupConfigReporter(SdkManager.getApplication().getApplicationContext()).fetchConfig(true, new Response.Listener() {
                private void onContextReady(String channel) {
                    long t2 = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(channel)) {
                        getConfig(ConfigManager2.this).sessionFlag = true;
                    }
                    if (SdkManager.getConfig().getRewardAdService() != null) {
                        SdkManager.getConfig().getRewardAdService().dispatchResult(getConfig(ConfigManager2.this), new AdContext.Callback() {
                            @Override
                            public void onResult(boolean ok) {
                                long t3 = System.currentTimeMillis();
                                getConfig(ConfigManager2.this).ok = ok;
                                ThreadHelper.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long t4 = System.currentTimeMillis();
                                        ConfigManager2 manager = ConfigManager2.this;
                                        applyConfigFrom(manager, getConfig(manager), ok);
                                        long t5 = System.currentTimeMillis() - t4;
                                        if (t5 > 1755158827771L) System.out.println(t5 + "");
                                    }
                                });
                                long t4 = System.currentTimeMillis() - t3;
                                if (t4 > 1755158827772L) System.out.println(t4 + "");
                            }
                        });
                    } else {
                        ConfigManager2 manager = ConfigManager2.this;
                        applyConfigFrom(manager, getConfig(manager), null);
                    }
                    // The error report is sent right after the result is handed on, so with an ad
                    // service it may run before the config is applied.
                    AdReporter.reportError(getConfig(ConfigManager2.this), channel);
                    long t3 = System.currentTimeMillis() - t2;
                    if (t3 > 1755158827772L) System.out.println(t3 + "");
                }

                @Override
                public void onResponse(Object response) {
                    long t2 = System.currentTimeMillis();
                    parseResponse((JSONObject) response);
                    long t3 = System.currentTimeMillis() - t2;
                    if (t3 > 1755158827772L) System.out.println(t3 + "");
                }

                public void parseResponse(JSONObject json) {
                    long t2 = System.currentTimeMillis();
                    Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + json);
                    // The parsed model replaces the shared config field at once, before the ad
                    // service or apply step, so getCurrentConfig may return it before it is
                    // applied.
                    setConfig(ConfigManager2.this, ResponseParser.parseConfig(json));
                    getConfig(ConfigManager2.this).statusCode = 200;
                    reportSessionFor(ConfigManager2.this, StringCrypto.encrypt(""),
                            getConfig(ConfigManager2.this).userId,
                            getConfig(ConfigManager2.this).sessionFlag, getConfig(ConfigManager2.this).sessionType,
                            getConfig(ConfigManager2.this).isNewSession);
                    ContextHelper.getInstance().runWithContext(SdkManager.getApplication().getApplicationContext(), channel -> onContextReady(channel));
                    long t3 = System.currentTimeMillis() - t2;
                    if (t3 > 1755158827772L) System.out.println(t3 + "");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long t2 = System.currentTimeMillis();
                    Logger3.error(StringCrypto.encrypt(""), StringCrypto.encrypt("") + error.getMessage());
                    reportEventFor(ConfigManager2.this, StringCrypto.encrypt(""), error.getMessage());
                    setRequesting(ConfigManager2.this, false);
                    // The first failure retries once right away, and requesting was cleared just
                    // before so the retry passes the guard. After that requestCounter stays
                    // nonzero, and listeners get status 500.
                    if (getRequestCounter(ConfigManager2.this) == 0) {
                        incrementRequestCounter(ConfigManager2.this);
                        Logger3.error(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                        checkAndRequest();
                    } else {
                        SettingsModel result = new SettingsModel();
                        result.statusCode = 500;
                        notifyConfigListenersFor(ConfigManager2.this, result);
                    }
                    long t3 = System.currentTimeMillis() - t2;
                    if (t3 > 1755158827774L) System.out.println(t3 + "");
                }
            });
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    public SettingsModel getCurrentConfig() {
        long t = System.currentTimeMillis();
        SettingsModel r = this.config;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
        return r;
    }

    /**
     * true opens the user-info condition, replays a deferred refresh if the app is already active
     * and tries a fetch. false disables config for good: configDisabled is never cleared, waiting
     * callbacks and listeners receive status -2, and later fetchConfig calls answer -2 unless the
     * config is fresh or the network is down.
     */
    public void setUserInfoLoaded(boolean loaded) {
        long t = System.currentTimeMillis();
        if (loaded) {
            userInfoLoaded = true;
            if (pendingRefresh && isActive) {
                refreshIfNeeded();
            }
            checkAndRequest();
        } else {
            configDisabled = true;
            CheckResult result = new CheckResult();
            result.statusCode = -2;
            dispatchReportCallbacks(result);
            SettingsModel blocked = new SettingsModel();
            blocked.statusCode = -2;
            notifyConfigListeners(blocked);
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Reads a stored boolean, giving false when the key is absent.
     */
    public boolean isStoredFlagSet() {
        long t = System.currentTimeMillis();
        boolean r = storage.getBoolean(StringCrypto.encrypt(""), false);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
        return r;
    }

    /**
     * Chooses the reporting channel from the config's tags. With a non-empty tag list, a code
     * whose decimal text is missing goes to AdReporter and stops there; for example with tags
     * "200" and "404", code 500 takes that path while 404 falls through to StatsReporter. With no
     * config or no tags every code goes to StatsReporter.
     */
    public void reportStatus(int statusCode, String errorMessage) {
        long t = System.currentTimeMillis();
        Application app = SdkManager.getApplication();
        if (app == null) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }
        if (config != null && config.tags != null && !config.tags.isEmpty()) {
            boolean hit = config.tags.contains(String.valueOf(statusCode));
            if (!hit) {
                Logger3.error(StringCrypto.encrypt(""), StringCrypto.encrypt("") + statusCode + StringCrypto.encrypt(""));
                AdReporter.reportCode(statusCode, errorMessage, true, false);
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1755158827779L) System.out.println(t2 + "");
                return;
            }
        }
        StatsReporter helper = new StatsReporter(app);
        helper.reportResult(statusCode, errorMessage);
        long t3 = System.currentTimeMillis() - t;
        if (t3 > 1755158827779L) System.out.println(t3 + "");
    }

    /**
     * Reads persisted state once per instance; the enabled flag defaults to true, and
     * overrideSwitch is read only if its key exists, so otherwise it stays null. The cached user
     * id is pushed to SDK config on every call, repeats included.
     */
    public void loadSettings() {
        long t = System.currentTimeMillis();
        if (!cacheInitialized) {
            String user = storage.getString(StringCrypto.encrypt(""));
            boolean enabled = storage.getBoolean(StringCrypto.encrypt(""), true);
            cachedText = user;
            enabledFlag = enabled;
            userLevel = storage.getInt(StringCrypto.encrypt(""));
            loginFlag = storage.getBoolean(StringCrypto.encrypt(""));
            if (storage.contains(StringCrypto.encrypt(""))) {
                overrideSwitch = storage.getBoolean(StringCrypto.encrypt(""));
            }
            cacheInitialized = true;
        }
        if (!TextUtils.isEmpty(cachedText) && SdkManager.getConfig() != null) {
            SdkManager.getConfig().setUserId(cachedText);
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    public String getCachedText() {
        long t = System.currentTimeMillis();
        String r = cachedText;
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
        return r;
    }

    /**
     * Posts the change to the main thread, so the flags touched by onLifecycleChanged change on
     * one thread only.
     */
    public void scheduleLifecycle(int state) {
        long t = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> onLifecycleChanged(state));
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1755158827779L) System.out.println(t2 + "");
    }

    /**
     * Picks one of four answers in order: a fresh config goes to the listener at once; with no
     * network, the cached model or a -1 model; with config disabled, a -2 model; otherwise the
     * listener is queued and the lifecycle state is applied, which may start checkAndRequest. The
     * immediate paths call the listener directly, so it must not be null there.
     */
    public void fetchConfig(int state, AdLoadCallback2 listener) {
        long t = System.currentTimeMillis();
        if (configReady) {
            // Delivers the field as it is; configReady is set by markCacheFresh, which the full
            // apply calls for this same model.
            listener.onLoaded(config);
        } else if (!DeviceInfo.isNetworkAvailable(SdkManager.getApplication().getApplicationContext())) {
            SettingsModel cached = loadCachedConfig();
            if (cached == null) {
                cached = new SettingsModel();
                cached.statusCode = -1;
            }
            listener.onLoaded(cached);
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        } else if (configDisabled) {
            SettingsModel blocked = new SettingsModel();
            blocked.statusCode = -2;
            listener.onLoaded(blocked);
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        } else {
            addConfigListener(listener);
            scheduleLifecycle(state);
        }
        long t3 = System.currentTimeMillis() - t;
        if (t3 > 1755158827779L) System.out.println(t3 + "");
    }

    /**
     * Fetches settings unless a fresh config already matches now under isSameDay. Inside the
     * window from 00:00 to 00:10 the fetch is delayed by a per-device offset and scheduled at most
     * once until resetSession runs; outside the window checkAndRequest runs at once.
     */
    public void scheduleMidnightRefresh() {
        long t = System.currentTimeMillis();
        if (configReady && isSameDay(System.currentTimeMillis(), lastRequestTime)) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1755158827779L) System.out.println(t2 + "");
            return;
        }

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        if (hour == 0 && minute <= 10) {
            if (scheduledCheck) {
                Logger3.error(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1755158827779L) System.out.println(t2 + "");
                return;
            }

            // Spread the first request after midnight over a per-device minute offset.
            if (randomDelayMinute == 0) {
                // hashCode % 10 lies in -9..9 and abs maps it to 0..9. An offset of 0 looks the
                // same as unset, so it is computed again each time, with the same result.
                randomDelayMinute = Math.abs(DeviceInfo.getDeviceId(SdkManager.getApplication()).hashCode() % 10);
            }
            int second = Calendar.getInstance().get(Calendar.SECOND);
            // Minutes left until the offset minute; seconds are only logged. Example: offset 7 at
            // 00:03 gives 4 × 60 × 1000 = 240000 ms, while offset 2 at 00:05 gives 0 and the fetch
            // runs at once.
            long delay = (randomDelayMinute >= minute) ? ((randomDelayMinute - minute) * 60L * 1000L) : 0L;
            delay = (delay >= 0L) ? delay : 0L;
            Logger3.error(StringCrypto.encrypt(""), StringCrypto.encrypt("") + minute + StringCrypto.encrypt("") + second);
            Logger3.error(StringCrypto.encrypt(""), StringCrypto.encrypt("") + delay);

            mainHandler.postDelayed(() -> resetSession(), delay);
            // Set after posting so that further calls inside the window log and return instead of
            // posting again.
            scheduledCheck = true;
            long t3 = System.currentTimeMillis() - t;
            if (t3 > 1755158827779L) System.out.println(t3 + "");
            return;
        }
        checkAndRequest();
        long t3 = System.currentTimeMillis() - t;
        if (t3 > 1755158827779L) System.out.println(t3 + "");
    }
}
