/*
 * Shows a web page whose URL comes from an intent extra. initData first runs initView to configure
 * the WebView settings and clients, and then loadPage loads the URL. A missing or blank extra
 * becomes an empty string, so no page is loaded.
 */
package com.torrerix.component.activity

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torrerix.component.databinding.ActivitySimpleWebBinding
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import unnamed.StringCrypto

class SimpleWebActivity:BaseActivity<ActivitySimpleWebBinding>() {
    override fun initData() {
        initView()
        loadPage()
    }

    private fun loadPage() {
        var content = intent.getStringExtra(StringCrypto.encrypt(""))?:""
        if (content.isNotBlank()){
            content.let {
                val webView = getBinding().webView
                // The same URL goes to JSHookAop.loadUrl with the WebView before the WebView's own
                // loadUrl call.
                JSHookAop.loadUrl(webView, it)
                webView.loadUrl(it)
            }
        }
    }

    private fun initView() {
        // 基础配置
        val webSettings = getBinding().webView.settings
        // JavaScript, DOM storage, database storage and geolocation are enabled. The wide viewport
        // with overview mode fits pages to the screen width, and zoom is supported while the
        // on-screen controls stay hidden.
        webSettings.apply {
            // 启用JS
            setJavaScriptEnabled(true)
            // 允许JS开启新窗口
            setJavaScriptCanOpenWindowsAutomatically(true)
            // 启用本地存储（LocalStorage）
            domStorageEnabled = true
            // 自适应屏幕
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            // 支持缩放
            setSupportZoom(true)
            setBuiltInZoomControls(true)
            setDisplayZoomControls(false) // 隐藏缩放控件
            // 允许文件访问和内容访问
            setAllowFileAccess(true)
            allowContentAccess = true
            // 启用图片加载
            loadsImagesAutomatically = true
            setCacheMode(-1) // -1 = LOAD_DEFAULT（默认缓存模式）
            setSupportMultipleWindows(false) // 禁止多窗口
            // 启用数据库存储
            setDatabaseEnabled(true)
            //启用地理定位
            setGeolocationEnabled(true)
            // 设置默认字体缩放为100%
            textZoom = 100
            // 不允许file URL访问其他文件及跨域访问
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
        }

        // 设置WebViewClient：处理页面加载的回调
        getBinding().webView.webViewClient = object : WebViewClient() {
            // 页面开始加载时调用
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Both overrides only call super, so page loading and navigation behave as in a
                // plain WebViewClient.
                super.onPageStarted(view, url, favicon)
            }

            // 拦截URL跳转，默认交给WebView处理
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        // 设置WebChromeClient
        getBinding().webView.webChromeClient = object : WebChromeClient() {
        }
    }

    /**
     * Inflates the binding whose webView initView configures and loadPage loads.
     */
    override fun inflateBinding(): ActivitySimpleWebBinding {
        return ActivitySimpleWebBinding.inflate(layoutInflater)
    }


}
