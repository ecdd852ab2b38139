/*
 * Keeps a weakly held static reference to the activity most recently created, started or resumed,
 * and counts started activities so it can tell when the app comes to the foreground and when it
 * leaves it. When the started count goes from 0 to 1, it schedules a config refresh, posts
 * AppEvent(1) and refreshes the user service. When the count drops back to 0, it posts
 * AppEvent(2). Lifecycle events are also passed to an optional reporter that is built from the
 * config's cache key. Each callback times itself with System.currentTimeMillis.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private boolean firstCreate = true;
    /**
     * Number of activities that have been started and not yet stopped; 0 means no activity is
     * currently between onStart and onStop.
     */
    private int startedCount;
    private final AdDisplayTracker reporter;
    /**
     * Static, so every tracker instance and getCurrentActivity share one reference; being weak, it
     * does not keep a finished activity from being collected.
     */
    private static WeakReference<Activity> currentActivity;

    public ActivityLifecycleTracker(AdInitConfig config) {
        String cacheKey = config == null ? null : config.getCacheKey();
        // The reporter stays null when the config is null or its cache key is null or empty, which
        // is why every reporter call below checks for null first.
        this.reporter = TextUtils.isEmpty(cacheKey) ? null : new AdDisplayTracker(cacheKey);
    }

    public static Activity getCurrentActivity() {
        long start = System.currentTimeMillis();
        // Returns null both before any activity has been tracked and after the tracked activity
        // has been cleared or collected.
        Activity activity = currentActivity == null ? null : currentActivity.get();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827662L) System.out.println(cost + "ms)");
        return activity;
    }

    private void trackActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // If a different activity is held, the old reference is cleared first; its get() then
        // returns null, so the next check installs a new reference. Passing the same activity
        // again changes nothing.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827662L) System.out.println(cost + "ms)");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        trackActivity(activity);
        // The activity is handed to ActivityMonitor only once the SDK reports it is initialized;
        // activities created earlier are not tracked there.
        if (SdkManager.isSdkInitialized()) {
            ActivityMonitor.getInstance().track(activity);
        }
        if (reporter != null) {
            reporter.onActivityPaused(activity);
        }
        if (firstCreate) {
            firstCreate = false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827662L) System.out.println(cost + "ms)");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        trackActivity(activity);
        startedCount++;
        // Example: the first activity starts, so the count goes 0→1 and the refresh and event
        // fire. When the app moves to a second activity, it starts before the first one stops, so
        // the count goes 1→2→1 and nothing fires again.
        if (startedCount == 1) {
            ConfigManager2.getInstance().scheduleMidnightRefresh();
            EventBus3.getInstance().post(new AppEvent(1));
            ServiceLocator.get(UserService.class).refresh();
        }
        if (reporter != null) {
            // The reporter receives the count after the increment, so it sees 1 for the first
            // visible activity.
            reporter.onActivityResumed(activity, startedCount);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827662L) System.out.println(cost + "ms)");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        trackActivity(activity);
        StandardCheckManager.check(activity);
        StatsManager.getInstance().flush();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827662L) System.out.println(cost + "ms)");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827662L) System.out.println(cost + "ms)");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();
        startedCount--;
        // Reaching 0 means no started activity is left, so AppEvent(2) marks the app leaving the
        // foreground.
        if (startedCount == 0) {
            EventBus3.getInstance().post(new AppEvent(2));
        }
        if (reporter != null) {
            // The reporter receives the count after the decrement.
            reporter.onActivityShown(activity, startedCount);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827662L) System.out.println(cost + "ms)");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827662L) System.out.println(cost + "ms)");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();
        // The reference is cleared only when the destroyed activity is the one being held;
        // destroying any other activity leaves the current reference in place.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827662L) System.out.println(cost + "ms)");
    }
}
