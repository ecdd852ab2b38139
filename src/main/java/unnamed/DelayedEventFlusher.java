/*
 * All public methods synchronize on this object, and the flush task is posted to a main-looper
 * Handler. A delayed flush therefore runs on the main thread and waits for any call in progress.
 * enqueue flushes at once when ten entries are pending; otherwise it restarts a five-second timer,
 * so a steady trickle of events keeps pushing the flush back. flush swaps in a fresh array before
 * calling the sink, so the array the sink receives is no longer touched here.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects logged events and hands them to the sink in batches: a full batch at once, otherwise
 * after a short delay; a batch the sink could not send is queued again.
 */
public class DelayedEventFlusher implements EventLogger {
    public static final int BATCH_SIZE = 10;
    public static final long FLUSH_DELAY_MS = 5000L;

    private final JsonCallback sink;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the pending post.
     */
    private final Runnable flushTask = this::flush;
    private JSONArray pending = new JSONArray();

    public DelayedEventFlusher(JsonCallback sink) {
        this.sink = sink;
    }

    @Override
    public synchronized void logEvent(String name, JSONObject params) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringCrypto.encrypt(""), name);
            event.put(StringCrypto.encrypt(""), params);
            event.put(StringCrypto.encrypt(""), Clock2.now());
        } catch (JSONException e) {
            // If a put fails, the event is still queued with whatever keys were already set.
            Logger3.logThrowable(StringCrypto.encrypt(""), e);
        }
        enqueue(event);
    }

    /** Adds one entry to the batch being collected. */
    public synchronized void enqueue(JSONObject entry) {
        pending.put(entry);
        // The tenth pending entry flushes immediately instead of waiting for the timer.
        if (pending.length() >= BATCH_SIZE) {
            flush();
        } else {
            handler.removeCallbacks(flushTask);
            handler.postDelayed(flushTask, FLUSH_DELAY_MS);
        }
    }

    /** Queues again the entries of a batch that was not sent. */
    public synchronized void updateConfig(JSONObject batch) {
        JSONArray entries = batch.optJSONArray(StringCrypto.encrypt(""));
        if (entries == null) {
            return;
        }
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry != null) {
                // Requeued entries are appended after any already pending. They never trigger an
                // immediate flush, even past ten, only the restarted timer.
                pending.put(entry);
            }
        }
        handler.removeCallbacks(flushTask);
        handler.postDelayed(flushTask, FLUSH_DELAY_MS);
    }

    @Override
    public synchronized void flush() {
        handler.removeCallbacks(flushTask);
        if (pending.length() == 0) {
            return;
        }
        JSONObject batch = new JSONObject();
        try {
            batch.put(StringCrypto.encrypt(""), pending);
        } catch (JSONException e) {
            Logger3.logThrowable(StringCrypto.encrypt(""), e);
            return;
        }
        // The sink is called while the lock is held. A sink that calls updateConfig on the same
        // thread re-enters the lock, because Java monitors are reentrant.
        pending = new JSONArray();
        sink.onResult(batch);
    }

    @Override
    public synchronized void reset() {
        handler.removeCallbacks(flushTask);
        // Pending entries are discarded without being sent.
        pending = new JSONArray();
    }
}
