package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Adapts a {@link ManifestLoading.Parser} to call {@link Copyable#copy(List)} on the parsed
 * {@link Copyable} when stream keys are given.
 */
public final class StreamKeyParser<T extends Copyable<T>>
    implements ManifestLoading.Parser<T> {

    private final @Nullable
    List<StreamKey> streamKeys;
    private final ManifestLoading.Parser<? extends T> parser;

    public StreamKeyParser(
            ManifestLoading.Parser<? extends T> parser, @Nullable List<StreamKey> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T object = parser.parse(uri, inputStream);
        // With null or empty keys the parsed object is returned unchanged; otherwise the result of
        // copy(streamKeys) is returned in its place.
        return streamKeys == null || streamKeys.isEmpty() ? object : (T) object.copy(streamKeys);
    }

}
