/*
 * Receives a JSON string from page JavaScript, parses it with Gson into a DappMethodModel, prints
 * the raw JSON, and hands the model to an optional callback.
 */
package com.zennerio.wallet.jsinterface

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.zennerio.model.repsonse.DappMethodModel

/**
 * JS调用原生方法
 */
class WebAppInterface(private var callback: ((DappMethodModel) -> Unit)? = null) {

    @JavascriptInterface
    fun postMessage(json: String) {
        var dappMethodModel = Gson().fromJson(json, DappMethodModel::class.java)
        println(json)
        this.callback?.invoke(dappMethodModel!!)
    }

}
