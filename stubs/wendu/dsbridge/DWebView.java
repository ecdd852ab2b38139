// Stand-in for wendu.dsbridge.DWebView (DSBridge's JavaScript-bridge web view, not served): a WebView whose one-argument
// evaluateJavascript runs the script without waiting for a result.
package wendu.dsbridge;

import android.content.Context;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public void evaluateJavascript(String script) {
        // Runs on the caller's thread, unlike DSBridge's DWebView, which posts the script to the
        // main thread first.
        evaluateJavascript(script, null);
    }
}
