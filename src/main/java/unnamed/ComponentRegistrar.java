/*
 * Defines one registration callback taking a context, registry and listener.
 */
package unnamed;

import android.content.Context;

public interface ComponentRegistrar {
    void register(Context context, Registry2 registry2, ContextListener listener);
}
