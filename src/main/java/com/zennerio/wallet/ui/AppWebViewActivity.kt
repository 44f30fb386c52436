/*
 * Runs an in-app browser: a WebView under a custom title row with back, close and more icons, plus
 * a progress bar. setupUI injects mTitle and mUrl from the intent, configures the WebView and
 * loads mUrl. addListener ties the icons and system back to the WebView's history. The
 * WebViewClient loads web-pattern links in place and cancels on SSL errors, while the
 * WebChromeClient fills an empty title from the page and drives the progress bar.
 */
package com.zennerio.wallet.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Patterns
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.visible
import com.zennerio.wallet.databinding.ActivityAppWebviewBinding
import com.zennerio.wallet.utils.DialogUtils

/**
 * 内置浏览器类
 */
class AppWebViewActivity : BaseActivity<ActivityAppWebviewBinding>(){


    // 显示的内容标题,通常为JS页面标题或者应用标题
    @JvmField
    var mTitle = ""

    // 要加载的网页地址
    @JvmField
    var mUrl = ""

    override fun setupUI() {
        // Must run before the title is shown and loadUrl is called, because it is what fills
        // mTitle and mUrl from the intent; without it both stay empty.
        routerInject()
        mBinding.tvTitle.text = mTitle

        // Deferred with post so the back and close icons are measured first. Equal padding on both
        // sides, their combined width plus dp2px(20), keeps the title centred without running
        // under either icon.
        mBinding.tvTitle.post {
            val horizontalPadding =
                mBinding.ivBack.measuredWidth + mBinding.ivClose.measuredWidth + dp2px(20)
            mBinding.tvTitle.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }

        mBinding.webView.run {
            val webSettings: WebSettings = settings
            webViewClient = webviewClient
            webChromeClient = webchromeClient
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            // Blocks HTTP subresources on HTTPS pages.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // 设置默认UA
            webSettings.userAgentString =
                WebSettings.getDefaultUserAgent(this@AppWebViewActivity)
            // 设置缓存DOM
            webSettings.domStorageEnabled = true
            // 设置数据库
            webSettings.databaseEnabled = true
            // 设置缓存模式
            // LOAD_CACHE_ELSE_NETWORK 优先使用缓存，没有缓存时才从网络获取数据
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            // With LOAD_CACHE_ELSE_NETWORK, cached copies are used even when stale; option 3 in
            // the More menu clears the cache to get fresh content.
            loadUrl(mUrl)
        }
    }

    override fun addListener() {
        mBinding.ivClose.onClick { finish() }

        mBinding.ivBack.onClick {
            // Back walks the WebView history first and closes the screen only when there is no
            // earlier page.
            if (mBinding.webView.canGoBack()) mBinding.webView.goBack() else finish()
        }

        // System back follows the same rule as the back icon; the callback is bound to this
        // activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mBinding.webView.canGoBack()) mBinding.webView.goBack() else finish()
            }
        })

        mBinding.ivMore.onClick {
            DialogUtils.showAppWebMoreDialog(this,mTitle,mBinding.webView.url.toString()){
                // The dialog reports the choice as an Int: 1 copies the current URL, 2 reloads, 3
                // clears cache, history and form data then reloads. Other values do nothing, and a
                // non-Int value makes the cast throw.
                when(it as Int){
                    1 -> {
                        mBinding.webView.url.toString().copy()
                    }

                    2 -> {
                        mBinding.webView.reload()
                    }

                    3 -> {
                        mBinding.webView.run {
                            clearCache(true)
                            clearHistory()
                            clearFormData()
                            reload()
                        }
                    }
                }
            }
        }
    }

    /**
     * 自定义的wbviewClient
     */
    private val webviewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, s: String?, favicon: Bitmap?) {
            super.onPageStarted(view, s, favicon)
        }

        override fun onPageFinished(view: WebView?, s: String?) {
            super.onPageFinished(view, s)
        }

        override fun shouldOverrideUrlLoading(
            webView: WebView,
            webResourceRequest: WebResourceRequest?
        ): Boolean {
            val url = webResourceRequest?.url.toString()
            if (url.isNotEmpty()){
                // Links matching the WEB_URL pattern are loaded in this WebView and reported as
                // handled; anything else returns false and gets the WebView's default handling.
                if (Patterns.WEB_URL.matcher(url).matches()){
                    webView.loadUrl(url)
                    return true
                }
            }
            return false
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Any certificate error cancels the load, so the page is not shown.
            handler?.cancel()
        }
    }

    /**
     * 自定义的webChromeClient
     */
    private val webchromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            // A page title fills in only while no title is set, so an intent title always wins.
            // Once mTitle is non-empty, later pages do not change it.
            if (mTitle.isEmpty()) {
                mTitle = title.toString()
                mBinding.tvTitle.text = title
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            mBinding.progress.progress = newProgress
            // Hides only at exactly 100 and shows again for any lower value, so each new
            // navigation brings the bar back.
            if (newProgress == 100) {
                mBinding.progress.gone()
            } else {
                mBinding.progress.visible()
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * Nothing to fetch here; all content comes from the WebView load in setupUI.
     */
    override fun loadData() {

    }

    /**
     * Disabled because the layout carries its own title, back, close and more controls.
     */
    override fun isToolbarEnabled(): Boolean {
        return false
    }
}
