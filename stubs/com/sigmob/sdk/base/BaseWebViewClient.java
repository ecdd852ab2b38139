// Stand-in for com.sigmob.sdk.base.BaseWebViewClient (Sigmob ad SDK, not served): the SDK's web view client for ad
// pages. Its list of blocked resource URLs belongs to the SDK and cannot be had, so no URL is flagged.
package com.sigmob.sdk.base;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public static boolean isBlockedUrl(String url) {
        return false;
    }
}
