/*
 * Counts the callers of a media source. prepareSource registers a caller, and the first one fixes
 * the playback looper and starts preparation through prepareSourceInternal. enable and disable
 * keep a second set, and that set becoming non-empty or empty runs onEnabled or onDisabled.
 * refreshSourceInfo stores the latest Timeline and pushes it to every registered caller, and a
 * caller that registers after a timeline exists gets it at once. releaseSource unregisters a
 * caller and, once none remain, resets all state and calls releaseSourceInternal.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class BaseMediaSource implements MediaSource {

    /**
     * Callers that have called prepareSource and not yet releaseSource, in registration order;
     * refreshSourceInfo notifies each one. A caller registered twice appears twice, and each
     * remove drops one occurrence.
     */
    private final ArrayList<MediaSource.MediaSourceCaller> enabledCallers = new ArrayList<>(1);
    /**
     * Enabled callers, without duplicates; hasEnabledCallers reads this set, and its empty and
     * non-empty transitions drive onEnabled and onDisabled.
     */
    private final HashSet<MediaSource.MediaSourceCaller> activeCallers = new HashSet<>(1);
    private final MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher = new MediaSourceEventListener.EventDispatcher();
    private final DrmSessionEventListener.EventDispatcher drmEventDispatcher = new DrmSessionEventListener.EventDispatcher();
    /**
     * Last timeline given to refreshSourceInfo, null until then and again after the final release;
     * it is replayed to callers that prepare late.
     */
    @Nullable
    private Timeline currentTimeline;
    /**
     * Looper of the first prepareSource call; null means not prepared, and enable checks for it.
     */
    @Nullable
    private Looper playbackLooper;

    @Override
    public final void releaseSource(MediaSource.MediaSourceCaller mediaSourceCaller) {
        this.enabledCallers.remove(mediaSourceCaller);
        if (this.enabledCallers.isEmpty()) {
            this.playbackLooper = null;
            this.currentTimeline = null;
            this.activeCallers.clear();
            this.releaseSourceInternal();
        } else {
            this.disable(mediaSourceCaller);
        }

    }

    @Override
    public final void disable(MediaSource.MediaSourceCaller mediaSourceCaller) {
        boolean wasEnabled = !this.activeCallers.isEmpty();
        this.activeCallers.remove(mediaSourceCaller);
        if (wasEnabled && this.activeCallers.isEmpty()) {
            this.onDisabled();
        }

    }

    public final boolean hasEnabledCallers() {
        return !this.activeCallers.isEmpty();
    }

    @Override
    public final void removeDrmEventListener(DrmSessionEventListener eventListener) {
        this.drmEventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void addDrmEventListener(Handler handler, DrmSessionEventListener eventListener) {
        Assertions.checkNotNull(handler);
        Assertions.checkNotNull(eventListener);
        this.drmEventDispatcher.addEventListener(handler, eventListener);
    }

    /**
     * Binds window index 0 and time offset 0; mediaPeriodId may be null.
     */
    public final MediaSourceEventListener.EventDispatcher createEventDispatcher(@Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        return this.mediaSourceEventDispatcher.withParameters(0, mediaPeriodId, 0L);
    }

    @Override
    public final void enable(MediaSource.MediaSourceCaller mediaSourceCaller) {
        Assertions.checkNotNull(this.playbackLooper);
        boolean empty = this.activeCallers.isEmpty();
        this.activeCallers.add(mediaSourceCaller);
        if (empty) {
            this.onEnabled();
        }
    }

    public final MediaSourceEventListener.EventDispatcher createEventDispatcherWithOffset(MediaSource.MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        Assertions.checkNotNull(mediaPeriodId);
        return this.mediaSourceEventDispatcher.withParameters(0, mediaPeriodId, mediaTimeOffsetMs);
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        Assertions.checkNotNull(handler);
        Assertions.checkNotNull(eventListener);
        this.mediaSourceEventDispatcher.addEventListener(handler, eventListener);
    }

    public final DrmSessionEventListener.EventDispatcher createDrmEventDispatcher(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        return this.drmEventDispatcher.withParameters(windowIndex, mediaPeriodId);
    }

    public final DrmSessionEventListener.EventDispatcher createDrmEventDispatcher(@Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        return this.drmEventDispatcher.withParameters(0, mediaPeriodId);
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        this.mediaSourceEventDispatcher.removeEventListener(eventListener);
    }

    public final void refreshSourceInfo(Timeline timeline) {
        this.currentTimeline = timeline;

        for (MediaSource.MediaSourceCaller caller : this.enabledCallers) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void prepareSource(MediaSource.MediaSourceCaller mediaSourceCaller, @Nullable TransferListener mediaTransferListener) {
        Looper myLooper = Looper.myLooper();
        Looper playbackLooper = this.playbackLooper;
        // All callers must prepare the source on the same looper.
        Assertions.checkArgument(playbackLooper == null || playbackLooper == myLooper);
        Timeline currentTimeline = this.currentTimeline;
        // Registering before prepareSourceInternal lets a refreshSourceInfo issued from inside
        // that call reach this caller.
        this.enabledCallers.add(mediaSourceCaller);
        if (this.playbackLooper == null) {
            this.playbackLooper = myLooper;
            this.activeCallers.add(mediaSourceCaller);
            this.prepareSourceInternal(mediaTransferListener);
        } else if (currentTimeline != null) {
            this.enable(mediaSourceCaller);
            mediaSourceCaller.onSourceInfoRefreshed(this, currentTimeline);
        }

    }

    /**
     * Full form for events that belong to a window other than 0 or need a media time offset in
     * milliseconds.
     */
    public final MediaSourceEventListener.EventDispatcher createEventDispatcher(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        return this.mediaSourceEventDispatcher.withParameters(windowIndex, mediaPeriodId, mediaTimeOffsetMs);
    }

    public void onDisabled() {
    }

    public void onEnabled() {
    }

    /**
     * Runs once per preparation cycle: on the first prepareSource after construction or after the
     * last caller was released.
     */
    public abstract void prepareSourceInternal(@Nullable TransferListener mediaTransferListener);

    public abstract void releaseSourceInternal();
}
