package unnamed;

import java.io.IOException;

import okhttp3.Request;

/** A function that reads the body of a request. */
public interface BodyReader {
    /**
     * Throws IOException when the request body cannot be read.
     */
    String readBody(Request request) throws IOException;
}
