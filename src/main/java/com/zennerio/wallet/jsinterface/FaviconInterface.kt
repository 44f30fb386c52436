/*
 * Forwards an icon URL string posted from page JavaScript to an optional callback, doing nothing
 * if none is set.
 */
package com.zennerio.wallet.jsinterface

import android.webkit.JavascriptInterface

class FaviconInterface(
    private var callback: ((String) -> Unit)? = null
) {

    @JavascriptInterface
    fun postMessage(iconUrl: String) {
        this.callback?.invoke(iconUrl)
    }
}
