/*
 * With a single method, Java and Kotlin callers can pass a lambda.
 */
package unnamed;

import android.app.Activity;

/** Told when an activity is ready. */
public interface ActivityListener {
    void onActivityReady(Activity activity);
}
