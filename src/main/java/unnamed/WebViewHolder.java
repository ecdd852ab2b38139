/*
 * Holds a Context strongly, and a WebView and AdViewController only through weak references, so
 * this holder does not keep the view or the controller alive. destroy drops all three and sets
 * destroyed. After that, or once the garbage collector clears a referent, the getters return null,
 * so callers must check the result. destroy and the getters print elapsed time only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {

    private static final String DECODED_STRING = StringDecoder.encrypt("");
    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<AdViewController> controllerRef;
    /**
     * Only destroy sets this; the getters do not read it and rely on the nulled references
     * instead.
     */
    public boolean destroyed = false;

    public WebViewHolder(Context context, WebView webView, AdViewController controller) {
        this.context = context;
        this.webViewRef = new WeakReference<WebView>(webView);
        this.controllerRef = new WeakReference<AdViewController>(controller);
    }

    public void destroy() {
        long startTime = System.currentTimeMillis();
        this.destroyed = true;
        // The null checks let destroy run more than once; a repeat call only sets the flag and the
        // context again.
        if(this.webViewRef != null) {
            this.webViewRef.clear();
            this.webViewRef = null;
        }

        if(this.controllerRef != null) {
            this.controllerRef.clear();
            this.controllerRef = null;
        }

        // The Context is held strongly, so clearing this field is the only step that lets it be
        // released.
        this.context = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755158846381L) {
            System.out.println(elapsed + "");
        }
    }

    public WebView getWebView() {
        long startTime = System.currentTimeMillis();
        WebView webView = null;
        if(this.webViewRef != null) {
            webView = this.webViewRef.get();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755158846381L) {
            System.out.println(elapsed + "");
        }

        return webView;
    }

    public AdViewController getController() {
        long startTime = System.currentTimeMillis();
        AdViewController controller = null;
        if(this.controllerRef != null) {
            controller = this.controllerRef.get();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755158846381L) {
            System.out.println(elapsed + "");
        }

        return controller;
    }
}
