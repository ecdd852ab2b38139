package unnamed;

import android.content.Context;

/**
 * Callback that receives a {@link Context}.
 */
public interface ContextListener {

    /**
     * @param context The {@link Context}.
     * @param exception The value passed along with the context.
     */
    void onContextReady(Context context,
                        ContextError exception);

}
