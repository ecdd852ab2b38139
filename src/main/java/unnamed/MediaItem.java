package unnamed;

import android.net.Uri;

/** Makes the player's media items. */
public final class MediaItem {

    private MediaItem() {
    }

    public static com.google.android.exoplayer2.MediaItem fromUri(String uri) {
        return com.google.android.exoplayer2.MediaItem.fromUri(uri);
    }

    public static com.google.android.exoplayer2.MediaItem fromUri(Uri uri) {
        return com.google.android.exoplayer2.MediaItem.fromUri(uri);
    }
}
