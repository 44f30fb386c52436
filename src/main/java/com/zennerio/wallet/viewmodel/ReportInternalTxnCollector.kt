/*
 * Reports an internal transaction to the backend and waits for the result, logging each flow
 * stage. A failure is logged, optionally shown as a toast, and does not reach the caller.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal suspend fun WalletConnectViewModel.reportInternalTxnCollector(toastShow: Boolean, txHash: String, chainIndex: Int) =
    flow {
        // Runs on Dispatchers.IO through the flowOn below, and catch only sees errors raised
        // upstream of it.
        emit(ApiService.reportInternalTxn(txHash,chainIndex))
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { Timber.d("onStart:::---------------") }
        .catch {
            Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
            // toastShow decides only whether the user sees the message, while the log line above
            // always runs.
            if(toastShow){
                toast(it.msg())
            }

            if(it is ParseException){
                HttpResponseException(it.errorCode,it.msg())
            }else{
                HttpResponseException("",it.msg())
            }
        }
        .onCompletion { Timber.d("onCompletion:::---------------") }
        .collect {
            Timber.d("collect:::${it}---------------")
        }
