/*
 * Answers subtitle queries over one parsed TTML tree. Event times are read from the root once, at
 * construction, and index lookups use that cached array. Cue requests go back to the root,
 * together with the stored style, region and image maps.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.ttml.TtmlStyle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TtmlSubtitle implements Subtitle {

    private final long[] eventTimes;
    private final TtmlNode root;
    private final Map<String, TtmlStyle> globalStyles;
    private final Map<String, TtmlRegion> regionMap;
    private final Map<String, String> imageMap;

    public TtmlSubtitle(TtmlNode root, Map<String, TtmlStyle> globalStyles, Map<String, TtmlRegion> regionMap, Map<String, String> imageMap) {
        this.root = root;
        this.regionMap = regionMap;
        this.imageMap = imageMap;
        // A null style map becomes an empty map; a non-null one is wrapped in a read-only view
        // rather than copied.
        this.globalStyles = globalStyles != null ? Collections.unmodifiableMap(globalStyles) : Collections.emptyMap();
        this.eventTimes = root.getEventTimes();
    }

    @Override
    public long getEventTime(int index) {
        return this.eventTimes[index];
    }

    @VisibleForTesting
    public TtmlNode getRoot() {
        return this.root;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = ArraySearch.search(this.eventTimes, timeUs, false, false);
        // Any index at or past the end of eventTimes is reported as -1.
        return index >= this.eventTimes.length ? -1 : index;
    }

    @Override
    public int getEventTimeCount() {
        return this.eventTimes.length;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return this.root.getCues(timeUs, this.globalStyles, this.regionMap, this.imageMap);
    }

    @VisibleForTesting
    public Map<String, TtmlStyle> getGlobalStyles() {
        return this.globalStyles;
    }
}
