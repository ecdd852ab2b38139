/*
 * Static helpers that configure, track and tear down WebViews, build argument strings and route
 * URLs. setupWebView applies a fixed set of WebSettings and then calls registerWebView, which adds
 * the view to the shared, weakly held list webViewRefs. setBlockNetworkImageAll later walks that
 * list to toggle image blocking on each view still alive, pruning dead entries as it goes.
 * insertArg and fillPlaceholders splice values into a string at the first match of a decoded
 * marker, and openExternalUrl decides whether a URL is left alone, treated as internal or handed
 * to an Activity. Every method wraps its body in the same timing block.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * WebView 工具类
 */
public class WebViewUtils {

    /**
     * Weak references to views passed to registerWebView, so the list never keeps a view alive. It
     * is guarded by the class lock and created on first registration. Until then it stays null,
     * which makes setBlockNetworkImageAll do nothing.
     */
    private static ArrayList<WeakReference<WebView>> webViewRefs;

    /**
     * Returns url unchanged when it is null or blank, when arg is null, or when the marker is
     * absent. String args are first wrapped between two decoded strings; other objects go in
     * through their toString.
     */
    public static String insertArg(String url, Object arg) {
        long startTime = System.currentTimeMillis();
        try {
            if (url != null && !TextUtils.isEmpty(url.trim()) && arg != null) {
                int argStartIndex = url.indexOf(StringDecoder.decode(""));
                if (argStartIndex != -1) {
                    if (arg instanceof String) {
                        arg = StringDecoder.decode("") + arg + StringDecoder.decode("");
                    }
                    // The argument goes right after the first character of the match. With
                    // argStartIndex 4, characters 0 to 4 are kept, then arg, then everything from
                    // index 5, so no character of url is lost.
                    url = url.substring(0, argStartIndex + 1) + arg + url.substring(argStartIndex + 1, url.length());
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            // Prints the measured duration only when it exceeds this fixed constant. Because this
            // runs in finally, the returned value and any thrown exception pass through unchanged.
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
        return url;
    }

    /**
     * Below API 17 this removes three JavaScript interfaces by decoded name; on newer versions, or
     * with a null view, it does nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        try {
            if (webView != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    webView.removeJavascriptInterface(StringDecoder.decode(""));
                    webView.removeJavascriptInterface(StringDecoder.decode(""));
                    webView.removeJavascriptInterface(StringDecoder.decode(""));
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Skips null views and null or whitespace-only scripts. Any exception from evaluateJavascript
     * is printed and swallowed, so callers get no signal that the script failed.
     */
    public static void evaluateJs(DWebView webView, String js) {
        long startTime = System.currentTimeMillis();
        try {
            if (webView == null || js == null) {
                return;
            }
            if (TextUtils.isEmpty(js.trim())) {
                return;
            }
            try {
                webView.evaluateJavascript(js);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Applies setBlockNetworkImage(blocks) to each registered view that is still reachable. It
     * holds the class lock, so it cannot interleave with registerWebView.
     */
    public static void setBlockNetworkImageAll(boolean blocks) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (WebViewUtils.class) {
                if (webViewRefs != null) {
                    // Entries that are null or whose view has been collected are gathered here and
                    // removed after the loop. Removing them inside the for-each would throw
                    // ConcurrentModificationException.
                    ArrayList<WeakReference<WebView>> removeWebViewRefs = new ArrayList<>();
                    for (WeakReference<WebView> webViewRef : webViewRefs) {
                        if (webViewRef == null) {
                            removeWebViewRefs.add(webViewRef);
                            continue;
                        }
                        WebView webView = webViewRef.get();
                        if (webView == null) {
                            removeWebViewRefs.add(webViewRef);
                            continue;
                        }
                        WebSettings webSettings = webView.getSettings();
                        if (webSettings != null) {
                            webSettings.setBlockNetworkImage(blocks);
                        }
                    }
                    webViewRefs.removeAll(removeWebViewRefs);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 内置浏览器配置
     *
     * @param context   上下文
     * @param webView   WebView
     * @param openDebug 调试模式
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean openDebug) {
        long startTime = System.currentTimeMillis();
        try {
            if (webView == null) {
                return;
            }
            if (context == null) {
                return;
            }
            // Switches to the application context so the database directory below is resolved from
            // it. getDir creates that private directory if it does not exist.
            context = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // setWebContentsDebuggingEnabled is static, so this flag applies to every WebView
                // in the process, not just this one.
                WebView.setWebContentsDebuggingEnabled(openDebug);//远程调试
            }
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings webSettings = webView.getSettings();
            // A null settings object ends the method before registerWebView, so such a view is
            // never tracked in webViewRefs.
            if (webSettings == null) {
                return;
            }
            webSettings.setJavaScriptEnabled(true);                                     //与js交互
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);                 //允许js自动打开窗口
            webSettings.setDomStorageEnabled(true);                                     //DOM Storage
            webSettings.setUseWideViewPort(true);                                       //调整到适合webview大小
            webSettings.setLoadWithOverviewMode(true);                                  //调整到适合webview大小
            webSettings.setSupportZoom(true);                                           //缩放
            webSettings.setBuiltInZoomControls(true);                                   //缩放按钮
            webSettings.setDisplayZoomControls(false);                                  //缩放按钮
            webSettings.setAllowFileAccess(true);                                       //设置可以访问文件
            webSettings.setLoadsImagesAutomatically(true);                              //支持自动加载图片
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);                         //加载缓存否则网络
            webSettings.setSupportMultipleWindows(false);                               //multiple windows
            webSettings.setDatabaseEnabled(true);                                       //开启数据库缓存
            webSettings.setDatabasePath(context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());
            webSettings.setGeolocationEnabled(true);                                    //定位
            webSettings.setTextZoom(100);                                               //字体大小不跟随系统设置
            webSettings.setAllowUniversalAccessFromFileURLs(false);                     //禁止file URL中的js访问任意来源
            webSettings.setAllowFileAccessFromFileURLs(false);                          //禁止file URL中的js访问其他文件
            // Registration comes after the settings are applied. Calling setupWebView again on the
            // same view does not add a duplicate entry, because registerWebView checks for it
            // first.
            registerWebView(webView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21, compatibility mode lets an HTTPS page load some HTTP subresources
                // instead of blocking all mixed content.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Runs last and only has an effect below API 17, as checked inside removeJsInterfaces.
            removeJsInterfaces(webView);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 发送消息事件
     *
     * @param code
     * @param json
     */
    public static void postMessage(int code, String json) {
        long startTime = System.currentTimeMillis();
        try {
            // A null json drops the message. Otherwise an EventMessage carrying code and json is
            // posted to the default EventBus, which delivers it to subscribers of that event type.
            if (json == null) {
                return;
            }
            EventMessage eventMessage = new EventMessage(code, json);
            EventBus.getDefault().post(eventMessage);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Post JSON格式 数据
     *
     * @param webView 视图
     * @param url     URL
     * @param jsonObj JSON数据
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject jsonObj) {
        long startTime = System.currentTimeMillis();
        try {
            // Builds the POST body: two decoded keys set to 0 and a third holding jsonObj. A
            // failing put is only printed, so the body may hold fewer keys; a null jsonObj leaves
            // its key out.
            JSONObject jsonPost = new JSONObject();
            try {
                jsonPost.put(StringDecoder.decode(""), 0);
                jsonPost.put(StringDecoder.decode(""), 0);
                jsonPost.put(StringDecoder.decode(""), jsonObj);
            } catch (Exception e) {
                e.printStackTrace();
            }

            /**
             * json格式数据
             */
            byte[] json = jsonPost.toString().getBytes();

            // JSHookAop.postUrl gets the same url and bytes first, then the WebView sends the POST
            // itself. getBytes() uses the platform default charset, which is UTF-8 on Android.
            JSHookAop.postUrl(webView, url, json);
            webView.postUrl(url, json);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 注册WebView
     *
     * @param webView
     */
    public static void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        try {
            if (webView == null) {
                return;
            }
            // Under the class lock, this creates the list if needed, prunes null or collected
            // entries and returns early if this view is already present, so each live view appears
            // at most once. On that early return, stale entries found so far stay in the list for
            // a later pass.
            synchronized (WebViewUtils.class) {
                if (webViewRefs == null) {
                    webViewRefs = new ArrayList<>();
                }
                ArrayList<WeakReference<WebView>> removeWebViewRefs = new ArrayList<>();
                for (WeakReference<WebView> webViewRef : webViewRefs) {
                    if (webViewRef == null) {
                        removeWebViewRefs.add(webViewRef);
                        continue;
                    }
                    if (webViewRef.get() == null) {
                        removeWebViewRefs.add(webViewRef);
                        continue;
                    }
                    if (webViewRef.get() == webView) {
                        return;
                    }
                }
                webViewRefs.removeAll(removeWebViewRefs);
                webViewRefs.add(new WeakReference<>(webView));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 是否关联内部URL
     *
     * @param url URL
     * @return 是否内部URL
     */
    private static boolean isInternalUrl(String url) {
        long startTime = System.currentTimeMillis();
        try {
            // A null url counts as internal. Otherwise url is checked against four decoded
            // prefixes in turn, and the first match returns true.
            if (url == null) {
                return true;
            }
            String startStr = StringDecoder.decode("");
            if (url.startsWith(startStr)) {
                return true;
            }
            startStr = StringDecoder.decode("");
            if (url.startsWith(startStr)) {
                return true;
            }
            startStr = StringDecoder.decode("");
            if (url.startsWith(startStr)) {
                return true;
            }
            startStr = StringDecoder.decode("");
            return url.startsWith(startStr);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Works like insertArg but inserts all non-null args, joined by a decoded separator. A null
     * arg is skipped without a separator, because index only advances after an append. For args
     * ("a", null, 2), the wrapped "a" is appended, then the separator, then 2.
     */
    public static String fillPlaceholders(String url, Object... args) {
        long startTime = System.currentTimeMillis();
        try {
            // A null args array returns url unchanged. An empty array still rebuilds the string
            // from the parts before and after the split point, which gives the same text.
            if (url == null || TextUtils.isEmpty(url.trim()) || args == null) {
                return url;
            }
            int argStartIndex = url.indexOf(StringDecoder.decode(""));
            if (argStartIndex != -1) {
                StringBuffer jsBuilder = new StringBuffer();
                jsBuilder.append(url.substring(0, argStartIndex + 1));
                int index = 0;
                for (Object arg : args) {

                    if (arg == null) {
                        continue;
                    }
                    if (arg instanceof String) {
                        arg = StringDecoder.decode("") + arg + StringDecoder.decode("");
                    }
                    if (index == 0) {
                        jsBuilder.append(arg);
                    } else {
                        jsBuilder.append(StringDecoder.decode(""));
                        jsBuilder.append(arg);
                    }
                    index++;
                }
                jsBuilder.append(url.substring(argStartIndex + 1, url.length()));
                url = jsBuilder.toString();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
        return url;
    }

    public static void hasJsFunction(WebView webView, String methodName, final ValueCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        try {
            // Reports through callback whether the page defines methodName. An empty or null name
            // reports false at once, without touching the WebView.
            if (TextUtils.isEmpty(methodName)) {
                if (callback != null) {
                    callback.onReceiveValue(false);
                }
                return;
            }
            //evaluateJavascript 需要 Android 4.4 以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    // replaceAll treats both decoded patterns as regular expressions. The cleaned
                    // name is then placed twice into a decoded script template.
                    methodName = methodName.replaceAll(StringDecoder.decode(""), "");
                    methodName = methodName.replaceAll(StringDecoder.decode(""), "");
                    String script = String.format(StringDecoder.decode(""), methodName, methodName);
                    // The result arrives later, on the UI thread, as a JSON-encoded string. It
                    // counts as true only when it equals a decoded value exactly.
                    webView.evaluateJavascript(script, value -> {
                        long callbackTime1 = System.currentTimeMillis();
                        try {
                            if (callback != null) {
                                callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(""), value));
                            }
                        } finally {
                            long callbackTime2 = System.currentTimeMillis() - callbackTime1;
                            if (callbackTime2 > 1755158827762L) {
                                System.out.println(callbackTime2 + "");
                            }
                        }
                    });
                } catch (Exception e) {
                    // If building or starting the script throws, for example with a null webView,
                    // the callback receives true. The same happens below API 19, so callers assume
                    // the function exists whenever it cannot be checked.
                    if (callback != null) {
                        callback.onReceiveValue(true);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        try {
            // Removes the view from its parent first (API 15 and up), then its child views, and
            // only then calls destroy, which the platform expects after the view has left the
            // hierarchy. The entry in webViewRefs is not removed here; it is pruned once the view
            // is garbage-collected.
            if (webView != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    ViewGroup parent = (ViewGroup) webView.getParent();
                    if (parent != null) {
                        parent.removeView(webView);
                    }
                }
                webView.removeAllViews();
                webView.destroy();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 打开外部链接
     *
     * @return 是否已处理该链接
     */
    public static boolean openExternalUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        try {
            // url must not be null here, because startsWith runs before the null check inside
            // isInternalUrl. URLs with either of the two decoded prefixes return false and are
            // left unhandled.
            if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
                return false;
            }
            if (isInternalUrl(url)) {
                return true;
            }
            try {
                // Any other URL goes to an Activity through an Intent with a decoded action. If
                // startActivity throws, the exception is ignored and true is still returned.
                context.startActivity(new Intent(StringDecoder.decode(""), Uri.parse(url)));
            } catch (Exception e) {
            }
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827762L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
