/*
 * Handles an error from the approve flow. It logs the error, shows a toast if toastShow is set,
 * wraps the error in an HttpResponseException and gives it to the view model as an Error
 * transaction result.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class ApproveTrc20Catch(
    private val toastShow: Boolean,
    private val model: TronViewModel
) {
    operator fun invoke(e: Throwable) {
        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
        if (toastShow) e.msg().toast()
        // Only a ParseException supplies an error code; any other throwable gets an empty code and
        // keeps just its message.
        val responseException: HttpResponseException = if (e is ParseException) {
            HttpResponseException(e.errorCode, e.msg())
        } else {
            HttpResponseException("", e.msg())
        }
        model.setTransactionResult(ResultResponse.Error(responseException))
    }
}
