/*
 * Turns a failure in the token info flow into an error result: it logs the message and cause,
 * shows a toast only when toastShow is set, and posts ResultResponse.Error to the view model's
 * _tokenModel.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TokenModel

import kotlinx.coroutines.flow.FlowCollector

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

internal suspend fun FlowCollector<TokenModel>.obtainHttpTokenInfoCatch(
    toastShow: Boolean,
    viewModel: TokenViewModel,
    e: Throwable
) {
    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
    if (toastShow) toast(e.msg())
    // A ParseException keeps its own errorCode, while any other throwable gets a blank code with
    // the same message.
    val error = if (e is ParseException) {
        ResultResponse.Error(HttpResponseException(e.errorCode, e.msg()))
    } else {
        ResultResponse.Error(HttpResponseException("", e.msg()))
    }
    viewModel._tokenModel.postValue(error)
}
