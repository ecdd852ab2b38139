package unnamed;

import androidx.annotation.GuardedBy;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Adjusts and offsets sample timestamps.
 */
public final class TimestampAdjuster {

    /**
     * Indicates that timestamps are not adjusted.
     */
    public static final long TIME_UNSET = Long.MAX_VALUE;

    /** Indicates that the first sample timestamp is supplied by the thread that initializes the adjuster. */
    public static final long TIME_INIT_PENDING = Long.MAX_VALUE - 1;

    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    private final ThreadLocal<Long> pendingFirstSampleUs = new ThreadLocal<>();

    /** 最初のサンプルに期待するタイムスタンプ。{@link #reset(long)} で設定される。 */
    @GuardedBy("this")
    private long firstSampleUs;

    /** サンプル時刻に適用されるオフセット。未決定の場合は -9223372036854775807 になる。 */
    @GuardedBy("this")
    private long timestampOffsetUs;

    /** 最後に調整したタイムスタンプ。未設定の場合は -9223372036854775807 になる。 */
    @GuardedBy("this")
    private long lastSampleTimeUs;

    /**
     * 指定したマイクロ秒をプレゼンテーションタイムスタンプに変換する。
     */
    public static long usToPts(long timeUs) {
        return (timeUs * 90000) / 1000000;
    }

    /**
     * 指定したプレゼンテーションタイムスタンプをマイクロ秒に変換する。
     */
    public static long ptsToUs(long pts) {
        return (pts * 1000000) / 90000;
    }

    /**
     * 指定したマイクロ秒をラップアラウンド後のプレゼンテーションタイムスタンプに変換する。
     */
    public static long usToWrappedPts(long timeUs) {
        return usToPts(timeUs) % MAX_PTS_PLUS_ONE;
    }

    /**
     * @param firstSampleTimestampUs 最初に見た入力サンプルに期待するタイムスタンプ。あるいは {@link #TIME_UNSET} を使用することでオフセットなしで開始する。
     */
    public TimestampAdjuster(long firstSampleTimestampUs) {
        reset(firstSampleTimestampUs);
    }

    /**
     * タイムスタンプの調整と補正を行う。オフセットは初回呼び出し時に決定され、その後の呼び出しで一定になる。
     *
     * @param timeUs 調整するタイムスタンプ（マイクロ秒）。
     * @return 調整後のタイムスタンプ（マイクロ秒）。
     */
    public synchronized long adjustTimestamp(long timeUs) {
        if (timeUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }

        if (timestampOffsetUs == -9223372036854775807L) {
            long desiredSampleTimeUs = firstSampleUs == TIME_INIT_PENDING
                    ? Assertions.checkNotNull(pendingFirstSampleUs.get()) : firstSampleUs;
            timestampOffsetUs = desiredSampleTimeUs - timeUs;
            // Notify threads waiting for the timestamp offset to be determined.
            notifyAll();
        }

        lastSampleTimeUs = timeUs;
        return timeUs + timestampOffsetUs;
    }

    /**
     * 最初のサンプルの時刻を返す（マイクロ秒）。{@link #TIME_UNSET} または {@link #TIME_INIT_PENDING} の場合は -9223372036854775807 を返す。
     */
    public synchronized long getFirstSampleUs() {
        return firstSampleUs == Long.MAX_VALUE || firstSampleUs == TIME_INIT_PENDING
                ? -9223372036854775807L
                : firstSampleUs;
    }

    /**
     * オフセットを削除し、指定した最初のサンプルタイムスタンプを使用できるように再設定する。
     *
     * @param firstSampleTimestampUs 調整後の最初のサンプルのタイムスタンプ。
     *     {@link #TIME_UNSET} の場合はオフセットなしで再設定し、初回呼び出し時のサンプルタイムスタンプを最初の調整後タイムスタンプとする。
     */
    public synchronized void reset(long firstSampleTimestampUs) {
        firstSampleUs = firstSampleTimestampUs;
        timestampOffsetUs = firstSampleTimestampUs == Long.MAX_VALUE ? 0 : -9223372036854775807L;
        lastSampleTimeUs = -9223372036854775807L;
    }

    /**
     * PTS値を調整する。調整されたPTSは現時点で見た最後のサンプルのタイムスタンプに最も近い。
     * オフセットは {@code adjustTimestamp} と共用する。
     *
     * @param pts90Khz 90KHz単位のPTS値。
     * @return マイクロ秒単位における調整済みタイムスタンプ。
     */
    public synchronized long adjustPts(long pts90Khz) {
        if (pts90Khz == -9223372036854775807L) {
            return -9223372036854775807L;
        }

        if (lastSampleTimeUs != -9223372036854775807L) {
            // The wrap count for the current PTS may be closestWrapCount or (closestWrapCount + 1).
            // 現時点におけるPTSのラップ回数は、closestWrapCountもしくは (closestWrapCount + 1) である。
            // Unwrap the PTS using the one closest to the last sample time.
            // 最後のサンプル時刻に近いものを使用してアンラップする。
            long lastSamplePts = usToPts(lastSampleTimeUs);
            long closestWrapCount = (lastSamplePts + (MAX_PTS_PLUS_ONE / 2)) / MAX_PTS_PLUS_ONE;
            long ptsWrapBelow = pts90Khz + (MAX_PTS_PLUS_ONE * (closestWrapCount - 1));
            long ptsWrapAbove = pts90Khz + (MAX_PTS_PLUS_ONE * closestWrapCount);
            pts90Khz =
                    Math.abs(ptsWrapBelow - lastSamplePts) < Math.abs(ptsWrapAbove - lastSamplePts)
                            ? ptsWrapBelow
                            : ptsWrapAbove;
        }

        return adjustTimestamp(ptsToUs(pts90Khz));
    }

    /**
     * 最後に調整したタイムスタンプを返す。
     */
    public synchronized long getLastAdjustedTimestampUs() {
        return lastSampleTimeUs != -9223372036854775807L
                ? lastSampleTimeUs + timestampOffsetUs
                : getFirstSampleUs();
    }

    /**
     * タイムスタンプオフセットを返す。
     *
     * @return オフセット。未決定の場合は -9223372036854775807。
     */
    public synchronized long getTimestampOffsetUs() {
        return timestampOffsetUs;
    }

    /**
     * {@link #getTimestampOffsetUs()} がオフセットを返すようになるまで呼び出し元のスレッドをブロックする。
     *
     * <p>オフセットが既に決定済みの場合は直ちにリターンする。
     *
     * @param canInitialize true の場合は待機せず、このスレッドが {@code nextSampleTimestampUs} を最初のサンプルタイムスタンプとしてオフセットを決定できるようにする。
     * @param nextSampleTimestampUs 次のサンプルのタイムスタンプ。
     * @throws InterruptedException If the thread is interrupted.
     */
    public synchronized void waitUntilInitialized(boolean canInitialize, long nextSampleTimestampUs)
            throws InterruptedException {
        Assertions.checkState(firstSampleUs == TIME_INIT_PENDING);
        if (timestampOffsetUs != -9223372036854775807L) {
            return;
        }

        if (canInitialize) {
            pendingFirstSampleUs.set(nextSampleTimestampUs);
        } else {
            while (timestampOffsetUs == -9223372036854775807L) {
                wait();
            }
        }
    }
}
