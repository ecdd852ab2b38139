/*
 * Holds the fields that playlist types share, and leaves the FilterableManifest filtering to
 * subclasses.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.offline.FilterableManifest;

public abstract class BasePlaylist implements FilterableManifest<BasePlaylist> {

    public final String baseUri;
    public final List<String> tags;
    public final boolean hasIndependentSegments;

    public BasePlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        // The field is an unmodifiable view, so later changes to the caller's list still show
        // through it.
        this.tags = Collections.unmodifiableList(tags);
        this.hasIndependentSegments = hasIndependentSegments;
    }
}
