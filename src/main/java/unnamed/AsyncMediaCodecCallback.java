/*
 * Buffers the asynchronous callbacks of a MediaCodec, which arrive on a dedicated HandlerThread,
 * into lock-guarded queues that another thread polls for input and output buffer indices without
 * blocking. Output buffer indices and format-change markers share one queue in arrival order,
 * while buffer infos and formats sit in parallel deques consumed in step with it. attachToCodec
 * must run before flush, because flush posts to the handler it creates. Each flush raises a
 * counter that makes dequeues return -1 until the posted completion brings it back to zero, clears
 * the queues and runs the caller's runnable. Errors reported by the codec or thrown by that
 * runnable are stored and rethrown once by a later dequeue.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.IntArrayQueue;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayDeque;

/**
 * Handles {@link MediaCodec} callbacks.
 */
@RequiresApi(23)
public final class AsyncMediaCodecCallback extends MediaCodec.Callback {

    /**
     * Started by attachToCodec and quit by shutdown; its looper delivers every codec callback and
     * every flush completion, so those never interleave with each other.
     */
    private final HandlerThread callbackThread;
    private final Object lock;

    @GuardedBy("lock")
    private final IntArrayQueue availableInputIndices;
    /**
     * Holds non-negative buffer indices and INFO_OUTPUT_FORMAT_CHANGED markers in arrival order;
     * each non-negative entry pairs with the next entry of bufferInfos and each marker with the
     * next entry of formats.
     */
    @GuardedBy("lock")
    private final IntArrayQueue availableOutputIndices;
    @GuardedBy("lock")
    private final ArrayDeque<MediaCodec.BufferInfo> bufferInfos;
    @GuardedBy("lock")
    private final ArrayDeque<MediaFormat> formats;

    /**
     * Raised by flush and lowered by each completion; any value above zero makes both dequeue
     * methods return -1.
     */
    @GuardedBy("lock")
    private long pendingFlushCount;
    /**
     * Changes only when dequeueOutputBufferIndex hands out a format-change marker, so formats
     * still queued are not yet visible here.
     */
    @GuardedBy("lock")
    private @Nullable
    MediaFormat currentFormat;
    /**
     * Latest format removed by a queue reset; the next output buffer re-queues it first, so the
     * caller sees that format again before any data that follows a flush.
     */
    @GuardedBy("lock")
    private @Nullable
    MediaFormat pendingOutputFormat;
    /**
     * Only the most recent codec error is kept; one not yet thrown is overwritten by a newer one.
     */
    @GuardedBy("lock")
    private @Nullable
    MediaCodec.CodecException codecException;
    @GuardedBy("lock")
    private @Nullable
    IllegalStateException internalException;
    @GuardedBy("lock")
    private boolean released;

    /**
     * Null until attachToCodec; it is not guarded by the lock.
     */
    private Handler handler;

    /**
     * Creates a new instance.
     *
     * @param callbackThread A {@link HandlerThread} on which {@link MediaCodec} callbacks will be
     *                       invoked.
     */
    public AsyncMediaCodecCallback(HandlerThread callbackThread) {
        lock = new Object();
        this.callbackThread = callbackThread;
        availableInputIndices = new IntArrayQueue();
        availableOutputIndices = new IntArrayQueue();
        bufferInfos = new ArrayDeque<>();
        formats = new ArrayDeque<>();
    }

    /**
     * Throws IllegalStateException until a format-change marker has been dequeued.
     */
    public MediaFormat getOutputFormat() {
        synchronized (lock) {
            if (currentFormat == null) {
                throw new IllegalStateException();
            }
            return currentFormat;
        }
    }

    /**
     * Returns -1 while flushing, after shutdown or when nothing is queued; stored errors are
     * thrown only outside a flush. Example: queue [INFO_OUTPUT_FORMAT_CHANGED, 3] gives the marker
     * first and sets currentFormat, then 3 with its info copied into bufferInfo.
     */
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        synchronized (lock) {
            if (isFlushingOrReleased()) {
                return -1;
            }
            maybeThrowInternalErrors();
            if (availableOutputIndices.isEmpty()) {
                return -1;
            }

            int index = availableOutputIndices.remove();
            if (index >= 0) {
                // Requires that a format-change marker was dequeued before the first buffer index.
                Assertions.checkStateNotNull(currentFormat);
                MediaCodec.BufferInfo outBufferInfo = this.bufferInfos.remove();
                bufferInfo.set(
                        outBufferInfo.offset,
                        outBufferInfo.size,
                        outBufferInfo.presentationTimeUs,
                        outBufferInfo.flags);
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                currentFormat = formats.remove();
            }

            return index;
        }
    }

    /**
     * Setting released makes completions posted later return without touching the queues.
     */
    public void shutdown() {
        synchronized (lock) {
            released = true;
            callbackThread.quit();
            resetQueuesLocked();
        }
    }

    /**
     * Must be called once; calling it again fails the null check on handler before the thread
     * would be started a second time.
     */
    public void attachToCodec(MediaCodec codec) {
        Assertions.checkState(handler == null);
        callbackThread.start();
        Handler handler = new Handler(callbackThread.getLooper());
        codec.setCallback(this, handler);
        this.handler = handler;
    }

    public int dequeueInputBufferIndex() {
        synchronized (lock) {
            return isFlushingOrReleased() ? -1 : getAvailableInputBufferIndex();
        }
    }

    /**
     * The counter rises before the post, so dequeues return -1 from this point until the
     * completion runs on the callback thread.
     */
    public void flush(Runnable flushCompleted) {
        synchronized (lock) {
            pendingFlushCount++;
            Util.castNonNull(handler).post(() -> runFlushCompleted(flushCompleted));
        }
    }

    // MediaCodec.Callback
    @Override
    public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
        synchronized (lock) {
            availableInputIndices.add(index);
        }
    }

    @Override
    public void onOutputBufferAvailable(
            @NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
        synchronized (lock) {
            if (pendingOutputFormat != null) {
                // Re-queuing the retained format ahead of this buffer keeps the format before the
                // data it describes.
                enqueueFormat(pendingOutputFormat);
                pendingOutputFormat = null;
            }
            // Index and info are added together so the two queues stay aligned.
            availableOutputIndices.add(index);
            bufferInfos.add(info);
        }
    }

    @Override
    public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
        synchronized (lock) {
            codecException = e;
        }
    }

    @Override
    public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
        synchronized (lock) {
            enqueueFormat(format);
            // A newly reported format replaces any format retained across a flush.
            pendingOutputFormat = null;
        }
    }

    @GuardedBy("lock")
    private int getAvailableInputBufferIndex() {
        maybeThrowInternalErrors();
        return availableInputIndices.isEmpty()
                ? -1
                : availableInputIndices.remove();
    }

    @GuardedBy("lock")
    private void enqueueFormat(MediaFormat format) {
        availableOutputIndices.add(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
        formats.add(format);
    }

    @GuardedBy("lock")
    private void maybeThrowInternalErrors() {
        // The internal exception is checked first; if both are set, the codec exception stays
        // stored for the next call.
        maybeThrowInternalException();
        maybeThrowCodecException();
    }

    /**
     * Ensures pending flushes are completed, and invokes the {@code flushCompleted} callback.
     */
    private void runFlushCompleted(Runnable flushCompleted) {
        synchronized (lock) {
            decrementFlushAndRun(flushCompleted);
        }
    }

    /**
     * Example: two flushes make the count 2; the first completion lowers it to 1 and returns, the
     * second lowers it to 0, resets the queues and runs only its own runnable.
     */
    @GuardedBy("lock")
    private void decrementFlushAndRun(Runnable runnable) {
        if (released) {
            // Already released.
            return;
        }

        pendingFlushCount--;
        if (pendingFlushCount > 0) {
            // Another flush still pending.
            return;
        }
        if (pendingFlushCount < 0) {
            // This should never happen.
            setInternalException(new IllegalStateException());
            return;
        }
        // Clearing first means entries received before the flush are never returned after it.
        resetQueuesLocked();
        try {
            runnable.run();
        } catch (IllegalStateException e) {
            setInternalException(e);
        } catch (Exception e) {
            setInternalException(new IllegalStateException(e));
        }
    }

    @GuardedBy("lock")
    private void maybeThrowCodecException() {
        if (codecException != null) {
            MediaCodec.CodecException exception = codecException;
            codecException = null;
            throw exception;
        }
    }

    @GuardedBy("lock")
    private void maybeThrowInternalException() {
        if (internalException != null) {
            IllegalStateException exception = internalException;
            internalException = null;
            throw exception;
        }
    }

    @GuardedBy("lock")
    private void resetQueuesLocked() {
        // Only the last queued format is kept, since it is the one in effect for later output.
        if (!formats.isEmpty()) {
            pendingOutputFormat = formats.getLast();
        }
        availableInputIndices.clear();
        availableOutputIndices.clear();
        bufferInfos.clear();
        formats.clear();
        // A codec error reported before the reset is discarded along with the queues.
        codecException = null;
    }

    /**
     * Takes the monitor again; Java monitors are reentrant, so calling this while already holding
     * the lock is allowed.
     */
    private void setInternalException(IllegalStateException e) {
        synchronized (lock) {
            internalException = e;
        }
    }

    @GuardedBy("lock")
    private boolean isFlushingOrReleased() {
        return pendingFlushCount > 0 || released;
    }
}
