// Stand-in for com.yao.guang.pack.activity.YGSdkWebInterface (the ad SDK's JavaScript interface of its web pages, not
// served): holds the page's web view and the container the page reports to, for the bridges built on it.
package com.yao.guang.pack.activity;

import android.content.Context;
import android.webkit.WebView;

import unnamed.PopupCallbackListener;

public class YGSdkWebInterface {
    protected final Context context;
    protected final WebView webView;
    protected final PopupCallbackListener container;

    public YGSdkWebInterface(Context context, WebView webView, PopupCallbackListener container) {
        this.context = context;
        this.webView = webView;
        this.container = container;
    }
}
