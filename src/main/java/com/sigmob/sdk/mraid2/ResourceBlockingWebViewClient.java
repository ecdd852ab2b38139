/*
 * Serves a fixed in-memory response for WebView requests that the base client's static
 * isBlockedUrl check flags, and hands all other requests to the base client's interception.
 */
package com.sigmob.sdk.mraid2;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;

import unnamed.StringCrypto;
import com.sigmob.sdk.base.BaseWebViewClient;

/**
 * 对基类判定需要拦截的请求，返回固定的替代响应
 */
public class ResourceBlockingWebViewClient extends BaseWebViewClient {

    private static final String blockedHost = StringCrypto.decrypt("");
    private static final String blockedPath = StringCrypto.decrypt("");
    private static final String blockedBody = StringCrypto.decrypt("");

    private WebResourceResponse blockedResponse() {
        // A fresh stream is built per call, so each intercepted request reads the body from its
        // start; getBytes uses the platform default charset.
        ByteArrayInputStream data = new ByteArrayInputStream(blockedBody.getBytes());
        return new WebResourceResponse(StringCrypto.decrypt(""), StringCrypto.decrypt(""), data);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        // Only the url decides blocking; the view is not consulted.
        if(BaseWebViewClient.isBlockedUrl(url)){
            return blockedResponse();
        }
        // The base class's result is returned unchanged.
        return super.shouldInterceptRequest(view, url);
    }

}
