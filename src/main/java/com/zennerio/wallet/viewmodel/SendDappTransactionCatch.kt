package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * Logs the failure and toasts only when toastShow; the wrapped exception is returned for the flow
 * to emit as an Error.
 */
internal fun sendDappTransactionCatch(e: Throwable, toastShow: Boolean): HttpResponseException {
    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
    if (toastShow) {
        e.msg().toast()
    }
    return if (e is ParseException) HttpResponseException(e.errorCode, e.msg()) else {
        HttpResponseException("", e.msg())
    }
}
