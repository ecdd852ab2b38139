/*
 * A single shared instance wraps each HttpURLConnection in the HttpRequest interface, with each
 * method forwarding to one call on the connection.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens HTTP requests over the platform's URL connections; redirects are left to the caller.
 */
public class ConnectionFactory {
    private static final ConnectionFactory INSTANCE = new ConnectionFactory();

    public static ConnectionFactory getInstance() {
        return INSTANCE;
    }

    public HttpRequest open(String url) throws IOException {
        // openConnection does not connect yet, so headers can still be added until execute.
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // With automatic redirects off, a 3xx arrives as the response code, and its Location
        // header can be read through getResponseHeaderField.
        connection.setInstanceFollowRedirects(false);
        return new HttpRequest() {
            @Override
            public void addHeader(String name, String value) {
                connection.addRequestProperty(name, value);
            }

            @Override
            public void execute() throws IOException {
                connection.connect();
            }

            @Override
            public int getResponseCode() throws IOException {
                // If execute was not called first, getResponseCode connects implicitly.
                return connection.getResponseCode();
            }

            @Override
            public String getResponseMessage() throws IOException {
                return connection.getResponseMessage();
            }

            @Override
            public String getResponseHeaderField(String name) {
                return connection.getHeaderField(name);
            }

            @Override
            public void disconnect() {
                // Releases the connection; nothing in this class calls it, so that is up to the
                // caller.
                connection.disconnect();
            }
        };
    }
}
