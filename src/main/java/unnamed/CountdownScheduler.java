/*
 * Holds the state that the refresh task and the handler share. refreshBase, nextRunTime,
 * scheduled, paused and future are volatile, so a write on one thread is seen on another. start
 * marks the drawable scheduled, stamps refreshBase with the uptime and runs one
 * CountdownRefreshTask. stop clears scheduled, cancels the pending future without interrupting it,
 * and removes queued redraws.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * A drawable that steps through a round of frames on a timer: {@link CountdownRefreshTask} asks the
 * {@link OffsetCalculator} when the next frame is due, schedules itself for then and has the
 * {@link InvalidateHandler} redraw; at the last frame of a round the frame listeners are told the round's number.
 * Subclasses draw the frame {@link #getCurrentIndex()}.
 */
public abstract class CountdownScheduler extends Drawable {

    /** The frames' timing. */
    public interface OffsetCalculator {
        /** Moves to the frame due at the given time; milliseconds until the next one, negative when done. */
        long calculateOffset(long refreshBase);

        /** Frames in a round. */
        int getCount();

        int getCurrentIndex();

        /** Rounds finished so far. */
        int getRound();
    }

    public final OffsetCalculator offsetCalculator;
    public final ScheduledThreadPoolExecutor executor;
    public final InvalidateHandler handler = new InvalidateHandler(this);
    /**
     * Copy-on-write, so listeners can be added or removed while a round's end is being announced
     * without breaking the iteration. pending below is this same list object, not a copy, so
     * adding to either adds to both.
     */
    public final List<FrameListener> frameListeners = new CopyOnWriteArrayList<>();
    /** The listeners waiting for a round's end: the frame listeners. */
    public final List<FrameListener> pending = frameListeners;
    public volatile long refreshBase;
    /**
     * Starts at Long.MIN_VALUE, before any run time has been set.
     */
    public volatile long nextRunTime = Long.MIN_VALUE;
    public volatile boolean scheduled;
    public volatile boolean paused;
    public volatile ScheduledFuture<?> future;

    protected CountdownScheduler(OffsetCalculator offsetCalculator, ScheduledThreadPoolExecutor executor) {
        this.offsetCalculator = offsetCalculator;
        this.executor = executor;
    }

    public int getCurrentIndex() {
        return offsetCalculator.getCurrentIndex();
    }

    /**
     * Returns the calculator's count of finished rounds.
     */
    public int getMessageWhat() {
        return offsetCalculator.getRound();
    }

    public void start() {
        scheduled = true;
        paused = false;
        // uptimeMillis stops during deep sleep, so time the device spends asleep does not advance
        // frames.
        refreshBase = SystemClock.uptimeMillis();
        executor.execute(new CountdownRefreshTask(this));
    }

    public void stop() {
        scheduled = false;
        ScheduledFuture<?> current = future;
        if (current != null) {
            // cancel(false) does not interrupt a run that is already under way.
            current.cancel(false);
        }
        // Also drops the redraw messages already queued on the handler.
        handler.removeMessages(InvalidateHandler.REFRESH_WHAT);
    }
}
