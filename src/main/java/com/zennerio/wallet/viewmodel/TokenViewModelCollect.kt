/*
 * Turns the token status values emitted by UpdateTokenListStatusFlow into updates of
 * _updateTokenStatus. Consecutive equal values are dropped, and the upstream runs on
 * Dispatchers.IO. A failure is logged and, if requested, toasted, then collection stops without
 * rethrowing.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.TokenModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal suspend fun TokenViewModel.collectTokenStatus(toastShow: Boolean, tokenModel: TokenModel) {
    // Only back-to-back duplicates are dropped, so A, A, B, A is collected as A, B, A.
    flow(UpdateTokenListStatusFlow(this, tokenModel))
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }.catch { e ->
            Timber.d("catch-----------${e.msg}----${e.cause?.message}")
            // toastShow affects only this user message; logging happens either way.
            if (toastShow)
                e.msg.toast()
            // The wrapped error is built but not passed on; the flow just ends here.
            if (e is ParseException) HttpResponseException(
                e.errorCode, e.msg
            )
            else HttpResponseException("", e.msg)
        }.onCompletion {
            Timber.d("onCompletion:::---------------")
        }.collect {
            // flowOn moves only the upstream stages, so this block runs in the caller's coroutine
            // context.
            Timber.d("collect:::$it---------------")
            _updateTokenStatus.postValue(it)
        }
}
