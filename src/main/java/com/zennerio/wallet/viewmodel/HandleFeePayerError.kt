/*
 * Logs a fee payer failure and shows a toast when isShow is true. It then wraps the error in an
 * HttpResponseException.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

private fun handleFeePayerError(throwable: Throwable,isShow: Boolean){
    Timber.d("catch-----------${msg(throwable)}----${throwable.cause?.message}")
    if (isShow){
        toast(msg(throwable))
    }
    val exception = when (throwable) {
        is ParseException -> {
            // Keeps the parse error's code. Other errors get an empty code.
            HttpResponseException(throwable.errorCode, msg(throwable))
        }
        else -> HttpResponseException("", msg(throwable))
    }
    exception
}
