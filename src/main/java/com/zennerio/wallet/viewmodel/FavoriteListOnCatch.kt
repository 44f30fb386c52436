/*
 * Error handler for the favorites flow: it logs the error message and its cause, and shows a toast
 * only when toastShow is true.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class FavoriteListOnCatch(private val toastShow: Boolean) {

    operator fun invoke(e: Throwable) {
        // If e has no cause, the log shows null in that position.
        Timber.d("catch-----------${e.msg()}----${(e.cause?.message)}")
        if (toastShow) {
            e.msg().toast()
        }
        when (e) {
            is ParseException -> {
                HttpResponseException(e.errorCode, e.msg())
            }
            else -> {
                HttpResponseException("", e.msg())
            }
        }
    }
}
