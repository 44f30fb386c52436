/*
 * Sends a Tron transaction as a flow whose body runs on the IO dispatcher, announces the start to
 * the view model, turns any upstream failure into a ResultResponse.Error result, and hands each
 * emitted result to TronSendTransactionCollector, which stores it through setTransactionResult.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.request.TronTransactionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

suspend fun TronViewModel.sendTransactionFlow(
    toastShow: Boolean,
    transactionRequest: TronTransactionRequest
) {
    // flowOn moves only the builder and distinctUntilChanged to IO, and distinctUntilChanged drops
    // a result equal to the previous one.
    flow { collectTronTransaction(this, transactionRequest, this@sendTransactionFlow) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { notifySendStarted(this@sendTransactionFlow) }
        .catch {
            Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
            if (toastShow) it.msg().toast()
            // Only a ParseException keeps its errorCode.
            val errorMsg = if (it is ParseException) {
                ResultResponse.Error(HttpResponseException(it.errorCode, it.msg()))
            } else
                ResultResponse.Error(HttpResponseException("", it.msg()))
            setTransactionResult(errorMsg)
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
            // Because catch sits upstream, this runs after errors too, so loading still reaches
            // COMPLETE.
            setLoadingState(AppConstants.LoadingStatus.COMPLETE)
        }
        .collect(TronSendTransactionCollector(this))
}
