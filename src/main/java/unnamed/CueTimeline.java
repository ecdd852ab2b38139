/*
 * Serves ExoPlayer's Subtitle lookups from parallel arrays of cues and their times by binary
 * search, so the times must be sorted ascending; the arrays are held as given, not copied.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class CueTimeline implements Subtitle {
	private final Cue[] cues;
	private final long[] cueTimesUs;

	public CueTimeline(Cue[] cues, long[] timesUs) {
		this.cues = cues;
		this.cueTimesUs = timesUs;
	}

	@Override
	public int getNextEventTimeIndex(long timeUs) {
		// Finds the first time strictly later: with times 0, 1000, 2000 and timeUs 1000 this gives
		// 2, and past the end it gives the length, reported as -1.
		int index = Util.binarySearchCeil(this.cueTimesUs, timeUs, false, false);
		if(index < this.cueTimesUs.length) {
			return index;
		}
		return -1;
	}

	@Override
	public int getEventTimeCount() {
		return this.cueTimesUs.length;
	}

	@Override
	public List<Cue> getCues(long timeUs) {
		Cue[] cueArr;
		// Latest time at or before timeUs: at 1500 that is index 1, before the first time it is
		// -1, and a Cue.EMPTY slot yields no cues.
		int index = Util.binarySearchFloor(this.cueTimesUs, timeUs, true, false);
		if(index == -1 || (cueArr = this.cues)[index] == Cue.EMPTY) {
			return Collections.emptyList();
		}
		return Collections.singletonList(cueArr[index]);
	}

	@Override
	public long getEventTime(int index) {
		Assertions.checkArgument(index >= 0);
		Assertions.checkArgument(index < this.cueTimesUs.length);
		return this.cueTimesUs[index];
	}
}
