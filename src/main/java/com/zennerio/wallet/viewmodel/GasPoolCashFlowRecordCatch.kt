/*
 * Turns a failure from the cash-flow record flow into an error result posted to the view model,
 * showing the message as a toast first when requested.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

suspend fun gasPoolCashFlowRecordCatch(
    it: Throwable,
    toastShow: Boolean,
    viewModel: GasPoolViewModel
) {
    Timber.d("catch-----------${it.msg}----${it.cause?.message}")
    if (toastShow) {
        it.msg.toast()
    }
    // A ParseException keeps its own error code; any other throwable is posted with an empty code
    // and only its message.
    if (it is ParseException) {
        viewModel._cashFlowRecord.postValue(
            ResultResponse.Error(
                HttpResponseException(
                    it.errorCode,
                    it.msg
                )
            )
        )
    } else {
        viewModel._cashFlowRecord.postValue(ResultResponse.Error(HttpResponseException("", it.msg)))
    }
}
