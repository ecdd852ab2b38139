/*
 * Process-wide holder that builds one AppStore and one AppFallback from the application context
 * and hands out the store.
 */
package unnamed;

import android.content.Context;

public class AppServices {
    private static volatile AppServices instance;
    private AppStore store;
    private Context context;
    private AppFallback fallback;

    /**
     * Double-checked locking on the volatile field creates a single instance; while none exists a
     * null context returns null, and once created, later context arguments are ignored.
     */
    public static AppServices getInstance(Context context) {
        if (instance == null) {
            synchronized (AppServices.class) {
                if (instance == null && context != null) {
                    instance = new AppServices(context);
                }
            }
        }
        return instance;
    }

    private AppServices(Context context) {
        if (store == null) {
            // The application context, not the caller's context, is what ContextHolder and the
            // store receive.
            this.context = ContextHolder.create(context.getApplicationContext());
            store = new DefaultAppStore(this.context);
        }
        if (fallback == null) {
            fallback = new DefaultAppFallback();
        }
    }


    public final AppStore getStore() {
        return this.store;
    }
}
