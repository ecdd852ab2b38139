package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * Defines a span of data that may or may not be cached.
 */
public class CacheSpan implements Comparable<CacheSpan> {

    /**
     * The cache key that uniquely identifies the original stream.
     */
    public final String cacheKey;
    /**
     * The position of the {code CacheSpan} in the original stream.
     */
    public final long position;
    /**
     * The length of the {code CacheSpan}, or -1 if this represents an
     * unbounded length that starts at {code position}.
     */
    public final long length;
    /**
     * Whether the {code CacheSpan} is cached.
     */
    public final boolean isCached;
    /**
     * The file corresponding to this {code CacheSpan}, or null if {code isCached} is false.
     */
    @Nullable public final File file;
    /**
     * The last touch timestamp.
     */
    public final long lastTouchTimestamp;

    /**
     * Creates a hole CacheSpan.
     *
     * @param key The key that uniquely identifies the original stream.
     * @param position The position of the {code CacheSpan} in the original stream.
     * @param length The length of the {code CacheSpan}, or -1 if
     *     this represents an unbounded length that starts at {code position}.
     */
    public CacheSpan(String key, long position, long length) {
        this(key, position, length, -9223372036854775807L, null);
    }

    /**
     * Creates a CacheSpan.
     *  @param cacheKey The cache key that uniquely identifies the original stream.
     * @param position The position of the {code CacheSpan} in the original stream.
     * @param length The length of the {code CacheSpan}, or -1 if this
     *     represents an unbounded length that starts at {code position}.
     * @param lastAccessTimestamp The last touch timestamp.
     * @param file The file corresponding to this {code CacheSpan}.
     */
    public CacheSpan(
            String cacheKey,
            long position,
            long length,
            long lastAccessTimestamp,
            @Nullable File file) {
        this.cacheKey = cacheKey;
        this.position = position;
        this.length = length;
        this.isCached = file != null;
        this.file = file;
        this.lastTouchTimestamp = lastAccessTimestamp;
    }

    /**
     * Returns whether {code this} is a hole {code CacheSpan}.
     */
    public boolean isHoleSpan() {
        return !isCached;
    }

    /**
     * Returns whether this {code CacheSpan} has an unbounded length.
     */
    public boolean isOpenEnded() {
        return length == -1;
    }

    @Override
    public String toString() {
        return new StringBuilder(44).append("[").append(this.position).append(", ").append(this.length).append("]").toString();
    }

    @Override
    public int compareTo(CacheSpan another) {
        if (!this.cacheKey.equals(another.cacheKey)) {
            return this.cacheKey.compareTo(another.cacheKey);
        }
        long startOffsetDiff = this.position - another.position;
        return startOffsetDiff == 0 ? 0 : ((startOffsetDiff < 0) ? -1 : 1);
    }
}
