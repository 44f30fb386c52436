/*
 * Handles a failure in the gas-estimate flow by logging its message and cause, and showing a toast
 * only when toastShow is true.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal suspend fun estimateGasCatch(throwable: Throwable, toastShow: Boolean) {
    Timber.d("catch-----------${throwable.msg}----${throwable.cause?.message}")
    if (toastShow) {
        throwable.msg.toast()
    }
    // A ParseException supplies its own error code, while any other throwable gets an empty code.
    if (throwable is ParseException) {
        HttpResponseException(throwable.errorCode, throwable.msg)
    } else {
        HttpResponseException("", throwable.msg)
    }
}
