/*
 * Casts its argument to Track, passes it to a static Mp4Extractor method and returns the same
 * track; INSTANCE is a shared mapper with no state of its own.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;

public final class TrackMapper implements Function {
    public static final TrackMapper INSTANCE = new TrackMapper();

    @Override
    public final Object apply(Object obj) {
        Track track = (Track) obj;
        Mp4Extractor.o0o8〇hqhbf(track);
        return track;
    }

}
