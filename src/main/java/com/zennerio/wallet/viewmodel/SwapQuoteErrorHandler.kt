/*
 * Turns a quote-loading failure into a ResultResponse.Error posted to _swapQuoteList, and shows
 * the message as a toast if asked.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

fun SwapViewModel.handleSwapQuoteError(
    toastShow: Boolean, e: Throwable) {
    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
    if(toastShow){
        e.msg().toast()
    }
    // Only a ParseException supplies an error code; other failures get a blank one.
    val error = if (e is ParseException) {
        ResultResponse.Error(HttpResponseException(e.errorCode,e.msg()))
    } else {
        ResultResponse.Error(HttpResponseException("",e.msg()))
    }
    _swapQuoteList.postValue(error)
}
