/*
 * Turns a failure of the swap record flow into a ResultResponse.Error on SwapViewModel's record
 * list, and shows the message as a toast when toastShow is set.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapRecord
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal class ObtainSwapRecordOnError(
    private val toastShow: Boolean,
    private val viewModel: SwapViewModel
) {
    @Throws(Exception::class)
    suspend operator fun invoke(flowCollector: FlowCollector<List<SwapRecord>>, e: Throwable) {
        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
        if (toastShow) {
            e.msg().toast()
        }
        // A ParseException keeps its errorCode in the HttpResponseException, and any other
        // throwable gets an empty code; both cases use e.msg() as the message.
        val result = if (e is ParseException) {
            ResultResponse.Error(HttpResponseException(e.errorCode, e.msg()))
        } else {
            ResultResponse.Error(HttpResponseException("", e.msg()))
        }
        viewModel._swapRecordList.postValue(result)
    }

}
