/*
 * Watches activity lifecycle callbacks to decide when a new usage session starts and to report a
 * start event when it does. onActivityPaused writes the pause time into activityTimeStore.
 * onActivityStarted asks isSessionExpired whether the gap between now and the store's cached time
 * exceeds the store's timeout, and if it does, it keeps a session id, clears the first-open flag
 * and sends one event through EventReporter3. The other callbacks do no tracking work, and all
 * state sits in this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来跟踪应用的生命周期
 */
public class AppActiveTracker implements Application.ActivityLifecycleCallbacks {

    private static final String logTag = StringCrypto.cipher("");
    /**
     * False until this instance has sent its first start event, then true for good, so the event
     * tells a first start from a return.
     */
    private boolean startReported = false;
    //记录会话Id
    private SessionIdStore sessionIdStore = new SessionIdStore();
    //记录首次打开的开关
    private SettingsManager firstOpenState = new SettingsManager();
    //最后记录激活的时间
    private ActivityTimeStore activityTimeStore = new ActivityTimeStore();

    /**
     * 没有记录就初始化一个
     */
    private void ensureSessionId() {
        long start = System.currentTimeMillis();
        // Only fills an empty id, so an id already stored is kept across later expired sessions
        // rather than replaced.
        if (TextUtils.isEmpty(sessionIdStore.getSessionId())) {
            sessionIdStore.setSessionId(DateUtils2.formatMillis(System.currentTimeMillis(),
                    StringCrypto.cipher("")));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827911L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 是否会话过期
     */
    private boolean isSessionExpired() {
        long start = System.currentTimeMillis();
        // Math.abs makes the test symmetric, so a cached time ahead of the clock counts the same
        // as one behind it; e.g. a 40000 ms gap with a 30000 ms timeout gives true.
        boolean expired = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - activityTimeStore.getCachedTime()) > activityTimeStore.getTimeout();
        Logger3.debug(logTag, StringCrypto.cipher("") + expired);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827911L) {
            System.out.println(cost + "");
        }
        return expired;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827911L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827911L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        // Stamps the moment the app leaves the foreground, ahead of the next onActivityStarted
        // expiry check.
        activityTimeStore.setLastUpdateTime(System.currentTimeMillis());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827911L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827911L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827911L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        try {
            //是否为过期的session，就是说距离上一次pause已经超过了超时时间，我们认为会话已经失效
            if (isSessionExpired()) {
                //确保有一个sessionId，没有就分配一个
                ensureSessionId();
                //关闭首次打开标志
                if (firstOpenState.isEnabled()) {
                    // Cleared on the first expired start, so the flag stays on only until one
                    // start event has been handled.
                    firstOpenState.setEnabled(false);
                }
                JSONObject properties = new JSONObject();
                //之前是否已上报过启动事件
                properties.put(StringCrypto.cipher(""), startReported);
                // Any failure while reading the class name is swallowed, so the event is still
                // sent without that field.
                try {
                    //启动的activity类名
                    properties.put(StringCrypto.cipher(""), activity.getClass().getName());
                } catch (Exception e) {
                }
                EventReporter3.getInstance().onEventWithParams(StringCrypto.cipher(""), properties);
                // Set only after the event call returns; if a JSONException skips the report, the
                // next start still sends false.
                startReported = true;
            }
        } catch (JSONException e) {
            // A JSONException from the first put skips the whole report, and the first-open flag
            // may already be off.
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827911L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827911L) {
            System.out.println(cost + "");
        }
    }
}
