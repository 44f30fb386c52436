/*
 * Logs a flow error, shows its message as a toast when asked, and wraps it in an
 * HttpResponseException carrying that message.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal fun handleApproveTransactionDetailError(
    e: Throwable,
    toastShow: Boolean
): HttpResponseException {
    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
    if (toastShow) {
        e.msg().toast()
    }
    // Only a ParseException supplies its own error code.
    return if (e is ParseException) {
        HttpResponseException(e.errorCode, e.msg())
    } else {
        HttpResponseException("", e.msg())
    }
}
