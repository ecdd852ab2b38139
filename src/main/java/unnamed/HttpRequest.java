/*
 * Abstracts one HTTP exchange so callers can swap the transport; the status getters may throw
 * IOException, while the header lookup and disconnect declare none.
 */
package unnamed;

import java.io.IOException;

/**
 * One HTTP request: headers are added, it is executed, then its response status and headers are read.
 */
public interface HttpRequest {
    void addHeader(String name, String value);

    void execute() throws IOException;

    int getResponseCode() throws IOException;

    String getResponseMessage() throws IOException;

    String getResponseHeaderField(String name);

    void disconnect();
}
