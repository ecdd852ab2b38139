/*
 * The private constructor forces creation through create, which returns the wrapper typed only as
 * Context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** Holds the application context that {@link AppServices} works on. */
public class ContextHolder extends ContextWrapper {

    private ContextHolder(Context base) {
        super(base);
    }

    public static Context create(Context base) {
        return new ContextHolder(base);
    }
}
