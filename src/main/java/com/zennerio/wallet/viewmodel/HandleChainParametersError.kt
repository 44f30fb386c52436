/*
 * Converts a failure from loading chain parameters into an HttpResponseException, logging it and
 * optionally showing its message as a toast.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

private fun handleChainParametersError(e: Throwable, toastShow: Boolean): HttpResponseException {
    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
    if (toastShow) e.msg()?.toast()
    // Only a ParseException supplies an error code; any other error gets an empty code plus its
    // message.
    return if (e is ParseException) {
        HttpResponseException(e.errorCode, e.msg())
    } else {
        HttpResponseException("", e.msg())
    }
}
