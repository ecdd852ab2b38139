package unnamed;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLSocketFactory;

/**
 * The SDK's HTTP stack for its Volley queues: Volley's {@link HurlStack}, opening each connection
 * through {@link #openConnection(URL)}.
 */
public class UrlConnectionStack extends HurlStack {
    public UrlConnectionStack() {
        super();
    }

    public UrlConnectionStack(UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        super(urlRewriter, sslSocketFactory);
    }

    public HttpURLConnection openConnection(URL url) throws IOException {
        return super.createConnection(url);
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        return openConnection(url);
    }
}
