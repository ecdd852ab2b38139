package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.text.Subtitle;

public final class CueTimeline implements Subtitle {
	private final Cue[] cues;
	private final long[] cueTimesUs;

	public CueTimeline(Cue[] cues, long[] timesUs) {
		this.cues = cues;
		this.cueTimesUs = timesUs;
	}

	@Override
	public int getNextEventTimeIndex(long timeUs) {
		int index = Util2.binarySearchCeil(this.cueTimesUs, timeUs, false, false);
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
		int index = Util2.binarySearchFloor(this.cueTimesUs, timeUs, true, false);
		if(index == -1 || (cueArr = this.cues)[index] == Cue.〇〇88o8〇〇ohqhbf) {
			return Collections.emptyList();
		}
		return Collections.singletonList(cueArr[index]);
	}

	@Override
	public long getEventTime(int index) {
		Assertions2.checkArgument(index >= 0);
		Assertions2.checkArgument(index < this.cueTimesUs.length);
		return this.cueTimesUs[index];
	}
}
