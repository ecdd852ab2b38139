/*
 * Keeps ad show, completion and event counters, one reporter per application, held in a
 * WeakHashMap so an entry can drop once its context is no longer referenced. getInstance and its
 * two aliases map a context to its application context and create the reporter on first request;
 * every counter method synchronizes on the reporter.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's record of its full-screen ads' shows (by the label of the view they showed in), video completions and
 * other video events, one record per application.
 */
public final class AdEventReporter {
    private static final Map<Context, AdEventReporter> REPORTERS = new WeakHashMap<>();

    private final Map<String, Integer> shows = new HashMap<>();
    private int completions;
    private int events;

    private AdEventReporter() {
    }

    public static synchronized AdEventReporter getInstance(Context context) {
        // Falls back to the given context when it has no application context; a null context
        // becomes a null key, which WeakHashMap accepts, so all null callers share one reporter.
        Context key = context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AdEventReporter reporter = REPORTERS.get(key);
        if (reporter == null) {
            reporter = new AdEventReporter();
            REPORTERS.put(key, reporter);
        }
        return reporter;
    }

    public static AdEventReporter forApplication(Context application) {
        return getInstance(application);
    }

    public static AdEventReporter forContext(Context context) {
        return getInstance(context);
    }

    public synchronized void reportShow(String label) {
        Integer count = shows.get(label);
        // The first show of a label stores 1 and the next stores 2; a null label is counted like
        // any other.
        shows.put(label, count == null ? 1 : count + 1);
    }

    public synchronized void reportComplete() {
        completions++;
    }

    public synchronized void reportEvent() {
        events++;
    }
}
