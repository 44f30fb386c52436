/*
 * Reports an internal transaction for a hash and chain index through reportInternalTxnFlow, and
 * logs each stage of that flow with Timber. Collected values are only logged. On failure the error
 * is logged and, when toastShow is true, shown as a toast; catch does not rethrow, so the caller
 * never sees the exception.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * This suspends until the flow finishes because collect is terminal, and distinctUntilChanged
 * drops consecutive equal values before they are logged.
 */
internal suspend fun EvmViewModel.reportInternalTxn(
    toastShow: Boolean, txHash: String, chainIndex: Int
) {
    // flowOn applies only upstream, so only the report flow and distinctUntilChanged run on
    // Dispatchers.IO.
    reportInternalTxnFlow(txHash, chainIndex).distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }
        .catch { e ->
            Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
            if (toastShow) {
                e.msg().toast()
            }
            // The resulting exception is built but not emitted
            if (e is ParseException) HttpResponseException(e.errorCode, e.msg()) else {
                HttpResponseException("", e.msg())
            }
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
        }
        .collect {
            Timber.d("collect:::$it---------------")
        }
}
