/*
 * An ad request with nothing behind it: getSourceName returns null and prepare does nothing, so
 * callers must accept a null source name.
 */
package unnamed;

import android.content.Context;

/**
 * The network source of a loader that has none: it names no network and starts nothing.
 */
public class EmptyAdRequest extends AdRequest {
    @Override
    public String getSourceName() {
        return null;
    }

    @Override
    public void prepare(Context context, AdInitConfig config) {
    }
}
