package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Callback that receives ExoPlayer Metadata objects one at a time.
 */
public interface MetadataListener {

    /**
     * Called with each piece of metadata that is output.
     */
    void onMetadata(Metadata metadata);

}
