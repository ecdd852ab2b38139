package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;

/**
 * A media decoder.
 *
 * @param <I> The type of input buffer to queue.
 * @param <O> The type of output buffer to dequeue.
 * @param <E> The type of {@link DecoderException} to throw if an error occurs.
 */
public interface Decoder<I, O, E extends DecoderException> {

    /**
     * Returns the decoder's name.
     *
     * @return The decoder's name.
     */
    String getName();

    /**
     * Dequeues the next input buffer to be filled, or returns {@code null} if no such buffers exist.
     *
     * @return The dequeued input buffer, or {@code null} if a buffer is not available.
     * @throws E If a decoder error has occurred.
     */
    @Nullable
    I dequeueInputBuffer() throws E;

    /**
     * Queues an input buffer to be decoded.
     *
     * @param inputBuffer The input buffer.
     * @throws E If a decoder error has occurred.
     */
    void queueInputBuffer(I inputBuffer) throws E;

    /**
     * Dequeues the next output buffer to be consumed, or returns {@code null} if no such buffers
     * exist.
     *
     * @return The dequeued output buffer, or {@code null} if a buffer is not available.
     * @throws E If a decoder error has occurred.
     */
    @Nullable
    O dequeueOutputBuffer() throws E;

    /**
     * Flushes the decoder.
     */
    void flush();

    /**
     * Releases the decoder.
     */
    void release();
}
