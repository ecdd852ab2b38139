package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * enabledCallers holds every caller that prepared and has not released; activeCallers holds the
 * enabled ones. onEnabled and onDisabled fire only when activeCallers changes between empty and
 * non-empty.
 */
public abstract class BaseMediaSource implements MediaSourceContract {

    private final ArrayList<SourceInfoListener> enabledCallers = new ArrayList<>(1);
    private final HashSet<SourceInfoListener> activeCallers = new HashSet<>(1);
    private final SourceEventListener.EventDispatcher mediaSourceEventDispatcher = new SourceEventListener.EventDispatcher();
    private final DrmEventListener.EventDispatcher drmEventDispatcher = new DrmEventListener.EventDispatcher();
    @Nullable
    private MediaTimeline currentTimeline;
    @Nullable
    private Looper playbackLooper;

    @Override
    public final void releaseSource(MediaSourceContract.SourceInfoListener mediaSourceCaller) {
        // Releasing the last caller clears the looper and timeline. A later prepareSource may then
        // bind a new looper, and it runs prepareSourceInternal again.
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
    public final void disable(MediaSourceContract.SourceInfoListener mediaSourceCaller) {
        // Removing a caller that is not enabled leaves the set unchanged and triggers nothing.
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
    public final void removeDrmEventListener(DrmEventListener eventListener) {
        this.drmEventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void addDrmEventListener(Handler handler, DrmEventListener eventListener) {
        Assertions2.checkNotNull(handler);
        Assertions2.checkNotNull(eventListener);
        this.drmEventDispatcher.addEventListener(handler, eventListener);
    }

    public final SourceEventListener.EventDispatcher createEventDispatcher(@Nullable PeriodId mediaPeriodId) {
        // Uses a fixed window index of 0 and a time offset of 0.
        return this.mediaSourceEventDispatcher.withParameters(0, mediaPeriodId, 0L);
    }

    @Override
    public final void enable(MediaSourceContract.SourceInfoListener mediaSourceCaller) {
        // Requires an earlier prepareSource, which is what sets the looper.
        Assertions2.checkNotNull(this.playbackLooper);
        boolean empty = this.activeCallers.isEmpty();
        this.activeCallers.add(mediaSourceCaller);
        if (empty) {
            this.onEnabled();
        }
    }

    public final SourceEventListener.EventDispatcher createEventDispatcherWithOffset(PeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        Assertions2.checkNotNull(mediaPeriodId);
        return this.mediaSourceEventDispatcher.withParameters(0, mediaPeriodId, mediaTimeOffsetMs);
    }

    @Override
    public final void addEventListener(Handler handler, SourceEventListener eventListener) {
        Assertions2.checkNotNull(handler);
        Assertions2.checkNotNull(eventListener);
        this.mediaSourceEventDispatcher.addEventListener(handler, eventListener);
    }

    public final DrmEventListener.EventDispatcher createDrmEventDispatcher(int windowIndex, @Nullable PeriodId mediaPeriodId) {
        return this.drmEventDispatcher.withParameters(windowIndex, mediaPeriodId);
    }

    public final DrmEventListener.EventDispatcher createDrmEventDispatcher(@Nullable MediaSourceContract.PeriodId mediaPeriodId) {
        return this.drmEventDispatcher.withParameters(0, mediaPeriodId);
    }

    @Override
    public final void removeEventListener(SourceEventListener eventListener) {
        this.mediaSourceEventDispatcher.removeEventListener(eventListener);
    }

    public final void refreshSourceInfo(MediaTimeline timeline) {
        this.currentTimeline = timeline;

        // Notifies every prepared caller, whether enabled or not.
        for (SourceInfoListener caller : this.enabledCallers) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void prepareSource(MediaSourceContract.SourceInfoListener mediaSourceCaller, @Nullable DataTransferListener mediaTransferListener) {
        Looper myLooper = Looper.myLooper();
        Looper playbackLooper = this.playbackLooper;
        // All callers must prepare the source on the same looper.
        Assertions2.checkArgument(playbackLooper == null || playbackLooper == myLooper);
        MediaTimeline currentTimeline = this.currentTimeline;
        this.enabledCallers.add(mediaSourceCaller);
        // The first caller becomes active directly, without onEnabled being called.
        if (this.playbackLooper == null) {
            this.playbackLooper = myLooper;
            this.activeCallers.add(mediaSourceCaller);
            this.prepareSourceInternal(mediaTransferListener);
        } else if (currentTimeline != null) {
            // Later callers receive the cached timeline at once. If none exists yet, they stay
            // disabled and get it through refreshSourceInfo.
            this.enable(mediaSourceCaller);
            mediaSourceCaller.onSourceInfoRefreshed(this, currentTimeline);
        }

    }

    public final SourceEventListener.EventDispatcher createEventDispatcher(int windowIndex, @Nullable PeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        return this.mediaSourceEventDispatcher.withParameters(windowIndex, mediaPeriodId, mediaTimeOffsetMs);
    }

    public void onDisabled() {
    }

    public void onEnabled() {
    }

    public abstract void prepareSourceInternal(@Nullable DataTransferListener mediaTransferListener);

    public abstract void releaseSourceInternal();
}
