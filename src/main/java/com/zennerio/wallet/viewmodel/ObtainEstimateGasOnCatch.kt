/*
 * Error handler for gas estimation that logs the failure, shows a toast when toastShow is set, and
 * posts an error result to the gas list.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

internal fun EvmViewModel.obtainEstimateGasOnCatch(toastShow: Boolean, e: Throwable) {
    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
    if (toastShow) {
        e.msg().toast()
    }
    // Only ParseException supplies its error code; any other throwable gets an empty code with its
    // message.
    val resultResponse = when (e) {
        is ParseException -> ResultResponse.Error(HttpResponseException(e.errorCode, e.msg()))
        else -> ResultResponse.Error(HttpResponseException("", e.msg()))
    }
    _gasList.postValue(resultResponse)
}
