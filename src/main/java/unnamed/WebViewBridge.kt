/*
 * Open subclass of YGSdkWebInterface that only passes its three arguments on.
 */
package unnamed

import android.content.Context
import android.webkit.WebView

import com.yao.guang.pack.activity.YGSdkWebInterface

open class WebViewBridge(
    context: Context,
    webView: WebView,
    container: PopupCallbackListener
) :
    YGSdkWebInterface(context,webView,container)
