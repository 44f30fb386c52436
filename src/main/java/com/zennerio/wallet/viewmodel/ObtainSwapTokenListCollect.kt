/*
 * Runs the token-list query for the given keywords and chain and publishes each outcome to
 * _swapTokenLists. Every emitted list becomes ResultResponse.Success, and a failure becomes
 * ResultResponse.Error, shown first as a toast if toastShow is set. The start and completion
 * stages only log.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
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

internal suspend fun SwapViewModel.obtainSwapTokenListCollect(
    toastShow: Boolean,
    keywords: String,
    chainId: String
) {
    // flowOn moves only the upstream steps onto the IO dispatcher: the builder and
    // distinctUntilChanged. The later stages and collect stay in the caller's context, and
    // distinctUntilChanged drops a list equal to the one just emitted.
    flow(ObtainSwapTokenListFlow(keywords = keywords, chainId = chainId))
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }
        .catch {
            Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
            if (toastShow) {
                toast(it.msg())
            }
            // A ParseException brings its own errorCode into the error, while any other failure
            // passes on only its message.
            val execute = if (it is ParseException) {
                ResultResponse.Error(HttpResponseException(it.errorCode, it.msg()))
            } else {
                ResultResponse.Error(HttpResponseException("", it.msg()))
            }
            _swapTokenLists.postValue(execute)
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
        }
        .collect {
            Timber.d("collect:::$it---------------")
            _swapTokenLists.postValue(ResultResponse.Success(it))
        }
}
