/*
 * Only keeps the given context in a final field; nothing else is set up.
 */
package unnamed;

import android.content.Context;

/** The store {@link AppServices} makes over the application's context. */
public class DefaultAppStore implements AppStore {
    private final Context context;

    public DefaultAppStore(Context context) {
        this.context = context;
    }
}
