/*
 * Reports the name it was built with. Its prepare does nothing, so setting up a network without an
 * adapter completes with no effect.
 */
package unnamed;

import android.content.Context;

/**
 * The network source made for a network name the SDK has no adapter for: it carries that name and starts nothing.
 */
public class UnknownAdPlatform extends AdRequest {
    private final String sourceName;

    public UnknownAdPlatform(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public String getSourceName() {
        return sourceName;
    }

    @Override
    public void prepare(Context context, AdInitConfig config) {
    }
}
