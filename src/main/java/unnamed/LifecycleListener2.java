/*
 * Adds create and destroy callbacks, each given a Context, to ApplicationProvider.
 */
package unnamed;

import android.content.Context;

public interface LifecycleListener2 extends ApplicationProvider {

    void onCreate(Context context);

    void onDestroy(Context context);
}
