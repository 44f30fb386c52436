/*
 * Logs a wallet-name failure, optionally toasts its message, and wraps it as an
 * HttpResponseException.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal fun handleWalletNameError(e: Throwable, toastShow: Boolean): HttpResponseException {
    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")

    if (toastShow) toast(e.msg())
    // Only a ParseException supplies errorCode; any other error gets an empty code.
    return if (e is ParseException) {
        HttpResponseException(e.errorCode, e.msg())
    } else {
        //非服务器错误
        HttpResponseException("", e.msg())
    }
}
