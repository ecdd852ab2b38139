/*
 * Wraps a GifInfoHandle from the pl.droidsonroids.gif library, created by a GifInputSource, and
 * forwards each call to one handle method, returning its result unchanged. The constructor passes
 * the two CharState fields to oOO0808hqhbf and then calls 〇oO00Ohqhbf before the object is handed
 * out. recycle calls 〇o08ohqhbf on the handle, and finalize calls recycle when the object is
 * collected.
 */
package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;

public class GifDecoder2 {

    private final GifInfoHandle handle;

    public GifDecoder2(GifInputSource source, @Nullable CharState charState) throws IOException {
        // A null charState falls back to a new CharState, whose default value and flag are then
        // passed on.
        CharState state = null == charState ? new CharState() : charState;

        handle = source.createHandle();
        handle.oOO0808hqhbf(state.value, state.flag);
        handle.〇oO00Ohqhbf();
    }

    public int getCurrentPosition() {
        return handle.〇o0〇o0hqhbf();
    }

    /**
     * The annotation admits only factors above zero; the value itself is passed through without a
     * check.
     */
    public void setSpeed(@FloatRange(from = 0.0, fromInclusive = false) float factor) {
        handle.o〇0〇OoOhqhbf(factor);
    }

    public int getLoopCount() {
        return handle.O〇〇〇ohqhbf();
    }

    public void reset() {
        handle.〇8o00〇hqhbf();
    }

    @Override
    public final void finalize() throws Throwable {
        // recycle runs inside try so super.finalize still runs if it throws.
        try {
            recycle();
        } finally {
            super.finalize();
        }
    }

    public void start() {
        handle.〇8OOOhqhbf();
    }

    public void seekToFrame(@IntRange(from = 0) int frameNumber) {
        handle.〇OO〇〇〇0hqhbf(frameNumber);
    }

    public int getFrameDuration(@IntRange(from = 0) int index) {
        return handle.〇o〇0O〇0Ohqhbf(index);
    }

    public void setLoopRange(int start, int end) {
        handle.〇8〇0hqhbf(start, end);
    }

    public int getFrameCount() {
        return handle.〇Ohqhbf();
    }

    public int getDuration() {
        return handle.〇〇hqhbf();
    }

    public int getFrameIndex() {
        return handle.Oohqhbf();
    }

    public void setFrameRange(int start, int end) {
        handle.〇O8O00oo〇hqhbf(start, end);
    }

    public void recycle() {
        // handle is still null when the constructor threw before assigning it, and finalize can
        // still run on such an object.
        if (null != handle) {
            handle.〇o08ohqhbf();
        }
    }
}
