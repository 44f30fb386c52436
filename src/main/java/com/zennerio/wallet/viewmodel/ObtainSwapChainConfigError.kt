/*
 * Handles a failure in the swap chain config flow. It logs the message and its cause, optionally
 * shows a toast, and builds an HttpResponseException from it.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class ObtainSwapChainConfigError(
    private val toastShow: Boolean
) {



    suspend fun handle(e : Throwable) {

        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")

        if (toastShow) {
            toast(e.msg())
        }

        // A ParseException brings its own error code; any other throwable gets a blank code.
        if (e is ParseException) {
            HttpResponseException(e.errorCode, e.msg())
        } else {
            HttpResponseException("", e.msg())
        }
    }
}
