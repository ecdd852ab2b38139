/*
 * Parses a manifest with a wrapped parser. When stream keys are given, it returns the manifest's
 * copy limited to those keys, through FilterableManifest.copy.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * Adapts a {@link ParsingLoadable.Parser} to call {@link FilterableManifest#copy(List)} on the parsed
 * {@link FilterableManifest} when stream keys are given.
 */
public final class StreamKeyParser<T extends FilterableManifest<T>>
    implements ParsingLoadable.Parser<T> {

    private final @Nullable
    List<StreamKey> streamKeys;
    /**
     * The wildcard lets a parser of any subtype of T be wrapped, and its result is still usable as
     * T.
     */
    private final ParsingLoadable.Parser<? extends T> parser;

    public StreamKeyParser(
            ParsingLoadable.Parser<? extends T> parser, @Nullable List<StreamKey> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T object = parser.parse(uri, inputStream);
        // Null and empty key lists are treated alike, and copy is never called for either.
        return streamKeys == null || streamKeys.isEmpty() ? object : object.copy(streamKeys);
    }

}
