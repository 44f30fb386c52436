/*
 * Logs a failed price fetch with its message and cause, and shows the message as a toast only when
 * toastShow is true.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal fun handleCoinPriceError(e: Throwable, toastShow: Boolean) {
    e.run {
        Timber.d("catch-----------${msg()}----${cause?.message}")
        if (toastShow) {
            toast(msg())
        }
        // A ParseException supplies its error code, and other errors get an empty code.
        if (this is ParseException) {
            HttpResponseException(
                errorCode, msg()
            )
        } else {
            HttpResponseException(
                "", msg()
            )
        }
    }
}
