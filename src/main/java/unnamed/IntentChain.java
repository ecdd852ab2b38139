/*
 * Packs a fallback intent into the first intent's EXTRA_INTENT extra so the receiver of the first
 * can start the fallback. putExtra changes the first intent and returns that same object, so the
 * caller's intent is modified.
 */
package unnamed;

import android.content.Intent;

/**
 * An intent to try first, carrying the one to start when the first cannot be started.
 */
public final class IntentChain {
    private IntentChain() {
    }

    /** The first intent with the fallback under {@link Intent#EXTRA_INTENT}; the fallback alone when there is no first. */
    public static Intent of(Intent first, Intent fallback) {
        if (first == null) {
            return fallback;
        }
        return first.putExtra(Intent.EXTRA_INTENT, fallback);
    }
}
