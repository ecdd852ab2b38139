/*
 * Keeps push state in the private SharedPreferences file push_notes and tracks pending requests by
 * id. init must run before anything reads or writes that file, since prefs() uses the context it
 * sets. A request is registered with addListener, timed by startTimeout or schedule on the main
 * looper's Handler, and ended by finish, which cancels the timer and hands the listener the code.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's push state: the app id, token and push-service package the service bound it with, its tags and alias,
 * the last pass-through message, and the pending requests whose listeners wait for a result code (or time out
 * with 1003).
 */
public final class NoteManager {
    /** Told the result code of a pending request. */
    public interface NoteCallback {
        void onResult(int code);
    }

    private static final NoteManager INSTANCE = new NoteManager();

    private Context context;
    /**
     * Both maps are keyed by request id, and finish removes the id from each.
     */
    private final Map<String, NoteCallback> listeners = new HashMap<>();
    private final Map<String, Runnable> timeouts = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static NoteManager getInstance() {
        return INSTANCE;
    }

    public static Context getContext(NoteManager manager) {
        return manager.context;
    }

    public static synchronized NoteCallback findListener(NoteManager manager, String key) {
        return manager.listeners.get(key);
    }

    public void init(Context context) {
        // Keeps the application context, not the caller's, so an Activity passed in is not held by
        // this singleton.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("push_notes", Context.MODE_PRIVATE);
    }

    public void store(String appId, String token, String packageName) {
        prefs().edit().putString("app_id", appId).putString("token", token).putString("pkg", packageName).apply();
    }

    public String getAppId() {
        return prefs().getString("app_id", null);
    }

    public String getToken() {
        return prefs().getString("token", null);
    }

    /** Keeps the push service's package; once that package is allowed, the state is sent to it again. */
    public void setPackageName(String packageName) {
        prefs().edit().putString("pkg", packageName).apply();
        handler.post(new PackageCheckTask(this, packageName));
    }

    public String getPackageName() {
        return prefs().getString("pkg", null);
    }

    public Set<String> getTags() {
        // Copies the stored set, because the set returned by getStringSet must not be changed in
        // place.
        return new LinkedHashSet<>(prefs().getStringSet("tags", new LinkedHashSet<String>()));
    }

    public void saveTags(Collection<String> tags) {
        // Adds to the stored tags rather than replacing them; a tag already stored stays once,
        // since the set holds no duplicates.
        Set<String> all = getTags();
        all.addAll(tags);
        prefs().edit().putStringSet("tags", all).apply();
    }

    public void removeTags(Collection<String> tags) {
        Set<String> all = getTags();
        all.removeAll(tags);
        prefs().edit().putStringSet("tags", all).apply();
    }

    public String getAlias() {
        return prefs().getString("alias", null);
    }

    public void saveAlias(String alias) {
        prefs().edit().putString("alias", alias).apply();
    }

    /** Keeps the pass-through message that arrived last. */
    public void dispatch(Context context, Message2 message) {
        prefs().edit().putString("last_msg", message.pack()).putLong("last_msg_id", message.getSessionId()).apply();
    }

    public String getLastMessage() {
        return prefs().getString("last_msg", null);
    }

    public synchronized void addListener(String requestId, NoteCallback callback) {
        listeners.put(requestId, callback);
    }

    /** After the timeout the request's listener is told 1003, unless its result came first. */
    public synchronized void startTimeout(String requestId, long timeoutMillis) {
        // Cancels an earlier timer for the same id first, so restarting a request leaves only the
        // newest timer pending.
        Runnable previous = timeouts.remove(requestId);
        if (previous != null) {
            handler.removeCallbacks(previous);
        }
        Runnable timeout = new ListenerNotifier(this, requestId);
        timeouts.put(requestId, timeout);
        // The delay counts from this call; a zero or negative delay makes the timer run on the
        // next pass of the main loop.
        handler.postDelayed(timeout, timeoutMillis);
    }

    /** Ends a pending request: its timeout stops and its listener is told the code. */
    public void finish(String requestId, int code) {
        NoteCallback callback;
        synchronized (this) {
            Runnable timeout = timeouts.remove(requestId);
            if (timeout != null) {
                handler.removeCallbacks(timeout);
            }
            callback = listeners.remove(requestId);
        }
        // The listener runs outside the lock, so it may call back into this manager without
        // deadlock; a second finish for the same id finds no listener and does nothing.
        if (callback != null) {
            callback.onResult(code);
        }
    }

    /** Sends the kept tags to the push service again. */
    public void refresh() {
        String packageName = getPackageName();
        List<String> tags = new ArrayList<>(getTags());
        // Sends nothing when no package is stored or no tags are kept; the tags go out as a fresh
        // ArrayList copy.
        if (!TextUtils.isEmpty(packageName) && !tags.isEmpty()) {
            CommandRouter.route(context, packageName, new TagCommand(true, null, new ArrayList<>(tags)));
        }
    }

    /** Keeps the address a request was handed; the request waits for it until the timeout. */
    public void schedule(String requestId, String url, long timeoutMillis) {
        // The url is stored under a single key, so a later schedule overwrites it even for another
        // request id.
        prefs().edit().putString("pending_url", url).apply();
        startTimeout(requestId, timeoutMillis);
    }
}
