/*
 * Runs the privacy-consent flow: it decides whether a consent dialog is needed, shows it, and
 * records the outcome, and it handles revocation by logging out and exiting the process. The
 * revoked flag, policy URL and uuid live in PrefStore and are read back at construction or on
 * demand, while privacyAgreed is held in memory only. checkAndShowPolicy is the entry point; it
 * checks login state, the revoked flag, full-screen config and ConfigManager2's cached text before
 * reaching doShowPrivacyPolicy. The dialog's first callback persists the revoked flag and clears
 * agreement, and showRevokeDialog ends in doLogoutAndExit.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.pack.activity.LogoutTipActivity;
import com.yao.guang.pack.dialog.PrivacyPolicyDialog;
import com.yao.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.yao.guang.pack.dialog.RevokePrivacyPolicyDialog;
import com.yao.guang.statistics.cache.StatCacheManager;

import org.json.JSONObject;

public class PrivacyPolicyManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PrivacyPolicyManager instance;

    private PrefStore storage;

    private ConfigManager2 accountManager;

    private boolean revoked;

    /**
     * Not persisted, so it is false at the start of every process.
     */
    private boolean privacyAgreed = false;

    private String uuid;

    /**
     * Loaded at construction, requested by fetchPolicy and replaced by handlePolicyResponse.
     */
    private String policyUrl;

    private PrivacyPolicyManager() {
        this.accountManager = ConfigManager2.getInstance();
        Application application = SdkManager.getApplication();
        storage = new PrefStore(application, StringCrypto.encrypt(""));
        revoked = storage.getBoolean(StringCrypto.encrypt(""), false);
        policyUrl = storage.getString(StringCrypto.encrypt(""));
    }

    /**
     * Registers a LoginStateManager callback rather than showing at once; onUnusable(true) hands
     * off to requireLogin, any other value shows the dialog, and onUsable does nothing.
     */
    private void doShowPrivacyPolicy(final Activity activity, final StatusListener listener) {
        LoginStateManager.getInstance().addListener(new AdUsableCallback() {
            @Override
            public void onUnusable(boolean usable) {
                if (usable) {
                    LoginStateManager.getInstance().requireLogin(activity, listener);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // State 0 is reported before the dialog appears, then 1 or 2 depending on
                    // which callback runs.
                    listener.onStateChanged(0);
                    dialog.show(new Runnable() {
                        @Override
                        public void run() {
                            // Persists the revoked flag first, clears agreement with prefetch on,
                            // notifies the listener, and flushes cached statistics last.
                            revokePolicy(PrivacyPolicyManager.this);
                            setPrivacyAgreed(false, true);
                            listener.onStateChanged(1);
                            listener.onStarted();
                            StatCacheManager.getInstance(activity).flush();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            listener.onStateChanged(2);
                        }
                    });
                }
            }

            @Override
            public void onUsable() {

            }
        });
    }

    /**
     * Missing keys yield false or an empty string, so the dialog appears only when the flag is
     * present and true, while the URL is stored either way.
     */
    private void handlePolicyResponse(Activity activity, JSONObject response) {
        boolean changed = response.optBoolean(StringCrypto.encrypt(""), false);
        String newPolicyUrl = response.optString(StringCrypto.encrypt(""));
        String message = response.optString(StringCrypto.encrypt(""));
        policyUrl = newPolicyUrl;
        if (changed) {
            PrivacyPolicyVChangeDialog.show(activity, message);
        }
        storage.putString(StringCrypto.encrypt(""), newPolicyUrl);
    }

    private void doLogoutAndExit(Activity activity) {
        // Resets the persisted revoked flag and URL, but not the in-memory fields, since the
        // process exits shortly after.
        storage.putBoolean(StringCrypto.encrypt(""), false);
        storage.putString(StringCrypto.encrypt(""), null);
        LogoutTipActivity.start(activity);
        LoginStateManager.getInstance().setLoggedIn(false);
        LoginStateManager.getInstance().setAutoLogin(false);
        ActivityUtils.finishAllActivities();
        // Exit is posted 100 ms later rather than called directly, so it runs after this method
        // and the finish calls have returned.
        ThreadHelper.postToMainDelayed(() -> System.exit(0), 100L);
    }

    public static PrivacyPolicyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        return instance;
    }

    private void persistRevokedFlag() {
        revoked = true;
        storage.putBoolean(StringCrypto.encrypt(""), true);
    }

    public boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    /**
     * Revocation wins; otherwise the check result decides only when a policy is required, e.g.
     * revoked false, required true, failed result gives false.
     */
    public boolean isAllowed(CheckResult response) {
        if (revoked) {
            return false;
        }

        if (isPolicyRequired()) {
            return response.isSuccess();
        }

        return true;
    }

    /**
     * Side effects happen only on a true-to-false change: setPrivacyAgreed(false, true) after true
     * calls init(false), flushCache(false) and, if the stored flag is unset, refreshIfNeeded;
     * false-to-true only updates the field.
     */
    public void setPrivacyAgreed(boolean agreed, boolean prefetch) {
        boolean previousState = this.privacyAgreed;
        this.privacyAgreed = agreed;
        if (previousState && !agreed) {
            EventReporter3.getInstance().init(agreed);
            StatisticsReporter.getInstance(SdkManager.getApplication()).flushCache(agreed);
            if (prefetch && !ConfigManager2.getInstance().isStoredFlagSet()) {
                ConfigManager2.getInstance().refreshIfNeeded();
            }
        }
    }

    /**
     * A null config means required; a cached text equal to any cache key means not required, e.g.
     * keys ["a","b"] and text "b" give false; otherwise required exactly when getMaxAds() is null.
     */
    public boolean isPolicyRequired() {
        AdInitConfig adConfig = SdkManager.getConfig();
        if (adConfig != null) {
            if (adConfig.getCacheKey() != null && !TextUtils.isEmpty(accountManager.getCachedText())) {
                for (String keyword : adConfig.getCacheKey()) {
                    if (accountManager.getCachedText().equals(keyword)) {
                        return false;
                    }
                }
            }
            return adConfig.getMaxAds() == null;
        }
        return true;
    }

    public boolean isRevoked() {
        return revoked;
    }

    public void checkAndShowPolicy(final Activity activity, final StatusListener listener) {
        if (LoginStateManager.getInstance().isLoggedIn()) {
            LoginStateManager.getInstance().requireLogin(activity, listener);
            return;
        }
        if (revoked) {
            listener.onStarted();
            return;
        }

        // Full-screen mode shows the dialog without consulting cached text, then waits 2000 ms
        // before returning.
        if (SdkManager.getConfig().isFullScreen()) {
            doShowPrivacyPolicy(activity, listener);
            DelayUtil.delay(2000L);
            return;
        }

        // With no cached text, the decision waits for fetchReport; a failed report under a
        // required policy persists revocation and skips the dialog.
        if (TextUtils.isEmpty(accountManager.getCachedText())) {
            accountManager.fetchReport(new Callback4() {
                @Override
                public void onResult(CheckResult response) {
                    if (isPolicyRequired()) {
                        if (response.isSuccess()) {
                            showPrivacyPolicy(PrivacyPolicyManager.this, activity, listener);
                        } else {
                            revokePolicy(PrivacyPolicyManager.this);
                            listener.onStarted();
                        }
                    } else {
                        showPrivacyPolicy(PrivacyPolicyManager.this, activity, listener);
                    }
                }
            });
        } else if (isPolicyRequired()) {
            // A required policy with the account manager disabled is treated like refusal:
            // revocation is persisted and the dialog skipped.
            if (!accountManager.isEnabled()) {
                persistRevokedFlag();
                listener.onStarted();
                return;
            }
            doShowPrivacyPolicy(activity, listener);
        } else {
            doShowPrivacyPolicy(activity, listener);
        }
    }

    public void showRevokeDialog(final Activity activity) {
        // The first callback does nothing; the second runs the optional config hook before logging
        // out and exiting.
        RevokePrivacyPolicyDialog.show(
            activity,
            () -> {},
            new Runnable() {
                @Override
                public void run() {
                    AdInitConfig adConfig = SdkManager.getConfig();
                    if (adConfig != null && adConfig.getAdConfigParams() != null) {
                        adConfig.getAdConfigParams().run();
                    }
                    logoutAndExit(PrivacyPolicyManager.this, activity);
                }
            }
        );
    }

    public void fetchPolicy(Activity activity) {
        StandardCheckManager.acknowledge(1);
        // The error callback is empty, so a failed request leaves policyUrl and storage unchanged.
        ApiClient3.getInstance().requestJson(policyUrl, response -> handlePolicyResponse(activity, response), error -> {});
    }

    public int getPolicyVersion() {
        return 0;
    }

    /**
     * Reads storage on every call and generates and stores a uuid only when none is saved, so
     * later calls and restarts return the same value.
     */
    public String getUuid() {
        uuid = storage.getString(StringCrypto.encrypt(""));
        if (TextUtils.isEmpty(uuid)) {
            uuid = UuidHelper.generate();
            storage.putString(StringCrypto.encrypt(""), uuid);
        }
        return uuid;
    }

    /**
     * Static forwarders take the instance explicitly; the anonymous callbacks above call them with
     * PrivacyPolicyManager.this.
     */
    public static void showPrivacyPolicy(PrivacyPolicyManager newName, Activity activity, StatusListener listener) {
        newName.doShowPrivacyPolicy(activity, listener);
    }

    public static void logoutAndExit(PrivacyPolicyManager newName, Activity activity) {
        newName.doLogoutAndExit(activity);
    }

    public static void revokePolicy(PrivacyPolicyManager newName) {
        newName.persistRevokedFlag();
    }
}
