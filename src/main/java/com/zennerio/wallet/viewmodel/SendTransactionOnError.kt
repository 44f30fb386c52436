/*
 * Logs a failure from the send flow, shows its message as a toast when enabled, and emits it
 * downstream as an Error result.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel

import kotlinx.coroutines.flow.FlowCollector

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

class SendTransactionOnError(private val toastShow:Boolean) :
    suspend (FlowCollector<ResultResponse<TransactionResultModel>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ResultResponse<TransactionResultModel>>, e: Throwable) {
        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
        if(toastShow) {
            e.msg().toast()
        }
        // Only an rxhttp ParseException passes its error code through. Any other throwable gets an
        // empty code with the same message.
        collector.emit(ResultResponse.Error(if (e is ParseException) {
            HttpResponseException(
                e.errorCode, e.msg()
            )
        } else {
            HttpResponseException(
                "", e.msg()
            )
        }))
    }
}
