/*
 * Tracks the user's privacy-agreement state. A process-wide instance reads an agreed flag from a
 * PrefStore. When the flag is not set, it asks the KeyedConfigAdView for the status, persists the
 * reply through saveConfig and reports it to the caller. fetchConfig forwards a request straight
 * to the same store. registerLogoutListener ties the check to login state and opens
 * LogoutTipActivity when the state becomes unusable without auto-closing and the user has agreed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.yao.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class PrivacyManager {

    private static final String PREF_KEY = StringCrypto.encrypt("");
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PrivacyManager instance;
    private final KeyedConfigAdView store;

    /**
     * Only the first call's context is used. Later calls return the existing instance and ignore
     * their argument.
     */
    public static PrivacyManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager(context);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827216L)
        System.out.println(elapsed + "");
        return instance;
    }

    /**
     * Passes the application context so the singleton does not keep the caller's Activity alive.
     */
    private PrivacyManager(Context context) {
        this.store = new KeyedConfigAdView(
                context.getApplicationContext()
        );
    }

    public interface Callback2 {

        void onResult(boolean isAgree);
    }

    /**
     * A stored true answers at once on the calling thread. Otherwise the answer comes from
     * requestSecondary's data through handleStatus. No error listener is passed, so the callback
     * runs only when data is delivered.
     */
    public void checkPrivacy(Callback2 callback) {
        long start = System.currentTimeMillis();
        boolean accepted = new PrefStore(SdkManager.getApplication(), StringCrypto.encrypt(""))
                .getBoolean(StringCrypto.encrypt(""), false);
        if (accepted) {
            callback.onResult(true);
        } else {
            store.requestSecondary(data -> handleStatus(callback, data), null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827216L)
        System.out.println(elapsed + "");
    }

    public void fetchConfig(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long start = System.currentTimeMillis();
        store.requestPrimary(success, error);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827216L)
        System.out.println(elapsed + "");
    }

    public boolean isPrivacyAccepted() {
        long start = System.currentTimeMillis();
        boolean accepted = new PrefStore(SdkManager.getApplication(),
                StringCrypto.encrypt("")).getBoolean(StringCrypto.encrypt(""), false);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827216L)
        System.out.println(elapsed + "");
        return accepted;
    }

    public void saveConfig(boolean agreedStatus, boolean autoAgreedStatus, long expirationTime) {
        long start = System.currentTimeMillis();
        PrefStore prefStore = new PrefStore(SdkManager.getApplication(), StringCrypto.encrypt(""));
        prefStore.putBoolean(StringCrypto.encrypt(""), agreedStatus);
        prefStore.putBoolean(StringCrypto.encrypt(""), autoAgreedStatus);
        prefStore.putLong(StringCrypto.encrypt(""), expirationTime);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827216L)
        System.out.println(elapsed + "");
    }

    /**
     * The anonymous callback captures activity, which stays referenced for as long as
     * LoginStateManager holds the callback. Its onUsable does nothing.
     */
    public void registerLogoutListener(Activity activity) {
        long start = System.currentTimeMillis();
        LoginStateManager.getInstance().addCallback(new AdUsableCallback() {
            @Override
            public void onUsable() {
                long innerStart = System.currentTimeMillis();
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if(innerElapsed > 1755158827215L)
                System.out.println(innerElapsed + "");
            }

            // An auto-closed unusable state returns early with no prompt. Otherwise the privacy
            // check decides, and only an agreed result starts LogoutTipActivity.
            @Override
            public void onUnusable(boolean isAutoClosed) {
                long innerStart = System.currentTimeMillis();
                if (isAutoClosed) {
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if(innerElapsed > 1755158827215L)
                    System.out.println(innerElapsed + "");
                    return;
                }

                PrivacyManager.this.checkPrivacy(result -> {
                    long callbackStart = System.currentTimeMillis();
                    if (result) {
                        LogoutTipActivity.start(activity);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if(callbackElapsed > 1755158827215L)
                    System.out.println(callbackElapsed + "");
                });
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if(innerElapsed > 1755158827215L)
                System.out.println(innerElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827216L)
        System.out.println(elapsed + "");
    }

    /**
     * Missing keys read as false or 0. The expiration is kept only when agreed: a reply with the
     * first flag true and a time of 500 stores true and 500, while a refusal stores 0 whatever
     * time was sent. The values are saved before the callback fires.
     */
    private void handleStatus(Callback2 callback, JSONObject data) {
        long start = System.currentTimeMillis();
        boolean agreed = data.optBoolean(StringCrypto.encrypt(""), false);
        saveConfig(
                agreed,
                data.optBoolean(StringCrypto.encrypt(""), false),
                agreed ? data.optLong(StringCrypto.encrypt(""), 0) : 0
        );
        callback.onResult(agreed);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827216L)
        System.out.println(elapsed + "");
    }
}
