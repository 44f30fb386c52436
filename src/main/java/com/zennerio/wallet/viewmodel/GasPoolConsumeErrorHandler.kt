/*
 * Handles a failure in the gas pool consume flow by logging it, optionally showing a toast, and
 * publishing an error result to the view model's consume record. It does not rethrow, so the flow
 * ends without the exception reaching the collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.GasPoolConsumeRecordModel
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class GasPoolConsumeErrorHandler(
    private val toastShow: Boolean,
    private val viewModel: GasPoolViewModel
) : suspend (FlowCollector<List<GasPoolConsumeRecordModel>>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<List<GasPoolConsumeRecordModel>>,
        e: Throwable
    ) {
        Timber.d("catch-----------${msg(e)}----${e.cause?.message}")

        if (toastShow) {
            toast(msg(e))
        }
        // Only a ParseException supplies a server error code; any other failure is wrapped with an
        // empty code and just its message.
        if (e is ParseException) {
            viewModel._consumeRecord.postValue(
                ResultResponse.Error(
                    HttpResponseException(e.errorCode, msg(e))
                )
            )
        } else {
            viewModel._consumeRecord.postValue(
                ResultResponse.Error(
                    HttpResponseException("", msg(e))
                )
            )
        }
    }
}
