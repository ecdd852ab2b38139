/*
 * A lifecycle listener that calls ShareUtils at two points: shareWithOverride on creation and
 * shareWithPreferredId on destruction. It also holds a helper that starts an activity by class.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class LaunchTimingAds extends BaseAdController2 implements LifecycleListener2 {

    private void launchActivity(final Context context, final Class<?> cls, final Intent bundle) {
        // elapsed-time trace; the threshold is never reached in practice
        long startTime = System.currentTimeMillis();
        // A null intent is replaced with a new one; an intent passed in is changed in place,
        // getting the target class and having its flags overwritten.
        Intent starter = bundle;
        if (starter == null) {
            starter = new Intent();
        }
        starter.setClass(context, cls);

        // NEW_TASK lets the start work from a context that is not an Activity; setFlags replaces
        // flags rather than adding to them, so any flags the caller set are dropped.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PackageHelper.startActivitySafely(context, starter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832507L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onCreate(Context context) {
        long startTime = System.currentTimeMillis();
        ShareUtils.shareWithOverride(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832507L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onDestroy(final Context context) {
        long startTime = System.currentTimeMillis();
        ShareUtils.shareWithPreferredId(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832507L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
