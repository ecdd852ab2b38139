/*
 * A DrmSession that is already in a failed state: it keeps the DrmSessionException passed to its
 * constructor and hands it back from getError. Every other override returns a fixed value (null,
 * false, 1 or a constant from C), and both methods that take an event dispatcher ignore it, so the
 * session never changes.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;
import java.util.UUID;

public final class ErrorDrmSession implements DrmSession {
    /**
     * Set once in the constructor and returned unchanged by getError for the whole life of the
     * session.
     */
    private final DrmSessionException error;

    @Override
    @Nullable
    public byte[] 〇o〇0O〇0Ohqhbf() {
        return null;
    }

    @Override
    public void O8〇oO8〇88hqhbf(@Nullable DrmEventListener.EventDispatcher eventDispatcher) {
    }

    @Override
    public void 〇oOhqhbf(@Nullable DrmEventListener.EventDispatcher eventDispatcher) {
    }

    public ErrorDrmSession(DrmSessionException drmSessionException) {
        // The stored value is whatever Assertions2.checkNotNull yields for the given exception.
        this.error = Assertions2.checkNotNull(drmSessionException);
    }

    @Override
    public final UUID Oo0hqhbf() {
        return C.〇〇80Ohqhbf;
    }

    @Override
    public int getState() {
        return 1;
    }

    @Override
    public boolean 〇Ooohqhbf() {
        return false;
    }

    @Override
    @Nullable
    public DrmSessionException getError() {
        return this.error;
    }

    @Override
    @Nullable
    public CryptoConfig 〇Ohqhbf() {
        return null;
    }

    @Override
    @Nullable
    public Map<String, String> 〇o0〇o0hqhbf() {
        return null;
    }
}
