/*
 * Builds composite CaptureTimeoutListener objects. Two factories pass the given listeners as a
 * fixed-size list view of the varargs array to a combining listener, and the third wraps one
 * listener together with a timeout in milliseconds.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Arrays;

/**
 * Factories for composing {@link CaptureTimeoutListener} instances.
 */
@RequiresApi(21)
public class Combinators {

    @NonNull
    public static CaptureTimeoutListener all(@NonNull CaptureTimeoutListener... listeners) {
        return new SequenceCaptureCallback(Arrays.asList(listeners));
    }

    @NonNull
    public static CaptureTimeoutListener any(@NonNull CaptureTimeoutListener... listeners) {
        return new AnyCondition(Arrays.asList(listeners));
    }

    @NonNull
    public static CaptureTimeoutListener withTimeout(long timeoutMs,
                                                     @NonNull CaptureTimeoutListener wrapped) {
        return new DelayedCaptureCallback(timeoutMs, wrapped);
    }
}
