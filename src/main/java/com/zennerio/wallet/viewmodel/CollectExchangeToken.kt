/*
 * Runs a one-shot request for the voucher token list and turns its outcome into a ResultResponse
 * for the view model's token stream, using emitTokenSuccess on success and emitTokenError on
 * failure. The request block runs on Dispatchers.IO, while the catch and collect steps stay on the
 * caller's coroutine context because flowOn only moves the steps above it.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * Fetches the exchange token list once and emits Success or Error to the voucher token list.
 * Failures never leave this function, because catch absorbs them.
 */
internal suspend fun VoucherViewModel.collectExchangeToken(toastShow:Boolean = false) {
    // Emits at most one list per call, since the block makes a single request.
    flow {
        val obtainExchangeToken = ApiService.obtainVoucherTokenList()
        emit(obtainExchangeToken.list)
    }
        //区别emmit，避免重复数进行处理。 比如导致 onNext 被多次响应
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }
        .catch {
            Timber.d("catch-----------${it.msg}----${it.cause?.message}")
            // The default of false keeps refreshes silent; the error is still emitted either way.
            if (toastShow) {
                toast(it.msg)
            }
            // A ParseException keeps its server errorCode, while any other throwable gets an empty
            // code.
            if (it is ParseException) {
                emitTokenError(
                    HttpResponseException(
                        it.errorCode,
                        it.msg
                    )
                )
            } else {
                emitTokenError(HttpResponseException("", it.msg))
            }

        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
        }
        .collect {
            Timber.d("collect:::$it---------------")
            // Runs on the caller's context, so the suspend emit into the token stream waits there.
            emitTokenSuccess(it)
        }
}
