/*
 * Immutable HTTP response holding a status code, headers and a body. The body is given either as a
 * stream with an explicit length or as a byte array whose length is used. getContent returns
 * whichever form was given.
 */
package unnamed;

import com.android.volley.Header;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class HttpResponseData {

    private final List<Header> headers;

    @Nullable
    private final byte[] contentBytes;

    private final int contentLength;

    @Nullable
    private final InputStream content;

    private final int statusCode;

    public HttpResponseData(int statusCode, List<Header> headers) {
        // Gives a response with no body: the length is -1 and both content fields are null.
        this(statusCode, headers, -1, null);
    }

    @Nullable
    public final InputStream getContent() {
        InputStream inputStream = this.content;
        // A stored stream is returned as is, so repeated calls share its position. For a byte
        // body, each call builds a new stream that starts at the first byte. With no body, the
        // result is null.
        return inputStream != null ? inputStream : this.contentBytes != null ? new ByteArrayInputStream(this.contentBytes) : null;
    }

    public final int getContentLength() {
        return this.contentLength;
    }

    @Nullable
    public final byte[] getContentBytes() {
        return this.contentBytes;
    }

    public final List<Header> getHeaders() {
        // Read-only view: callers cannot modify it, but it still reflects the list passed to the
        // constructor.
        return Collections.unmodifiableList(this.headers);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public HttpResponseData(int statusCode, List<Header> headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
        this.contentBytes = null;
    }

    public HttpResponseData(int statusCode, List<Header> headers, byte[] contentBytes) {
        this.statusCode = statusCode;
        this.headers = headers;
        // A null array throws NullPointerException here.
        this.contentLength = contentBytes.length;
        this.contentBytes = contentBytes;
        this.content = null;
    }
}
