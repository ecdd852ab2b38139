// Stand-in for com.yao.guang.pack.activity.YGSdkWebActivity (the ad SDK's web screen, not served): a web view that
// opens the page the starting intent's data names.
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class YGSdkWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        if (getIntent().getDataString() != null) {
            webView.loadUrl(getIntent().getDataString());
        }
    }
}
