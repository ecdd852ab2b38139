/*
 * Serves a fixed list of timed cues as an ExoPlayer Subtitle. The constructor flattens each cue's
 * start and end into one array in cue order and keeps a sorted copy of it. The event-time methods
 * read only the sorted copy. getCues scans the cue-order array to find the cues active at a time,
 * then assigns line positions to those that have none.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class CueTimeline2 implements Subtitle {
    /**
     * Read-only copy of the caller's list, so later changes to that list do not affect lookups.
     */
    private final List<TimedCue> cueInfos;

    /* Start and end time of each cue, in cue order. */
    private final long[] cueTimesUs;

    /* All start and end times, sorted ascending. */
    private final long[] sortedCueTimesUs;

    public CueTimeline2(List<TimedCue> cueInfos) {
        this.cueInfos = Collections.unmodifiableList(new ArrayList(cueInfos));
        // Two slots per cue: cue i has its start at index 2i and its end at 2i+1.
        this.cueTimesUs = new long[cueInfos.size() * 2];
        for (int i = 0; i < cueInfos.size(); i++) {
            TimedCue cueInfo = cueInfos.get(i);
            int arrayIndex = i * 2;
            this.cueTimesUs[arrayIndex] = cueInfo.startTimeUs;
            this.cueTimesUs[arrayIndex + 1] = cueInfo.endTimeUs;
        }
        // Duplicates are kept, so the event count is always twice the cue count, even when cues
        // share times.
        this.sortedCueTimesUs = Arrays.copyOf(this.cueTimesUs, this.cueTimesUs.length);
        Arrays.sort(this.sortedCueTimesUs);
    }

    @Override // unnamed.Subtitle
    public long getEventTime(int i) {
        Assertions.checkArgument(i >= 0);
        Assertions.checkArgument(i < this.sortedCueTimesUs.length);
        return this.sortedCueTimesUs[i];
    }

    @Override // unnamed.Subtitle
    public int getNextEventTimeIndex(long timeUs) {
        // Non-inclusive, unbounded search gives the first time strictly after timeUs. For sorted
        // times [0,2,5,5] and timeUs 2 it gives index 2; for timeUs 5 it gives 4, which is out of
        // range and becomes -1.
        int index = Util.binarySearchCeil(this.sortedCueTimesUs, timeUs, false, false);
        return index < this.sortedCueTimesUs.length ? index : -1;
    }

    @Override // unnamed.Subtitle
    public int getEventTimeCount() {
        return this.sortedCueTimesUs.length;
    }

    @Override // unnamed.Subtitle
    public List<Cue> getCues(long timeUs) {
        List<Cue> selectedCues = new ArrayList<>();
        List<TimedCue> fadingTimedCues = new ArrayList<>();
        for (int i = 0; i < this.cueInfos.size(); i++) {
            // Start is inclusive and end exclusive, so a cue running from 0 to 2 is active at 0
            // but not at 2.
            if (this.cueTimesUs[i * 2] <= timeUs && timeUs < this.cueTimesUs[(i * 2) + 1]) {
                TimedCue timedCue = this.cueInfos.get(i);
                Cue cue = timedCue.cue;
                // The value is -Float.MAX_VALUE, which ExoPlayer's Cue uses for an unset
                // dimension, so these cues have no line position of their own.
                if (cue.line == -3.4028235E38f) {
                    fadingTimedCues.add(timedCue);
                } else {
                    selectedCues.add(cue);
                }
            }
        }
        // Cues without a line position are stacked by start time, each on its own line counted from the bottom.
        Collections.sort(fadingTimedCues, (first, second) -> Long.compare(first.startTimeUs, second.startTimeUs));
        for (int i2 = 0; i2 < fadingTimedCues.size(); i2++) {
            // Line type 1 counts lines, and negative numbers count up from the bottom. The
            // earliest cue gets -1 and the next gets -2.
            selectedCues.add(fadingTimedCues.get(i2).cue.buildUpon().setLine((-1) - i2, 1).build());
        }
        return selectedCues;
    }
}
