/*
 * Estimates a swap fee on Dispatchers.IO and reports the outcome back to the view model. A
 * one-shot flow wraps estimateSwapFee. On failure, the error is logged, optionally shown as a
 * toast, converted to HttpResponseException and passed to emitEstimateError. On success, the
 * result is passed to emitEstimateSuccess. Both reports run in new coroutines in viewModelScope,
 * so the flow finishes without waiting for them.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.viewModelScope

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel

import java.math.BigInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

fun SwapViewModel.obtainSwapEstimateFeeLaunchFlowAnyWithCollect(
    toastShow: Boolean,
    swapFromToken: SwapTokenModel,
    swapInfoModel: SwapInfoModel,
    swapToToken: SwapTokenModel,
    fromTokenAmount: BigInteger,
    receiveAddress: String
) = viewModelScope.launch {
    // The flow emits only once, so distinctUntilChanged has no earlier value to compare against;
    // flowOn moves just the estimate call and that operator onto the IO dispatcher.
    flow {
        emit(
            coroutineScope {
                estimateSwapFee(
                    swapFromToken = swapFromToken,
                    swapInfoModel = swapInfoModel,
                    swapToToken = swapToToken,
                    fromTokenAmount = fromTokenAmount,
                    receiveAddress = receiveAddress
                )
            }
        )
    }.distinctUntilChanged().flowOn(Dispatchers.IO).onStart {
        Timber.d("onStart:::---------------")
    }.catch {
        Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
        if (toastShow) {
            it.msg().toast()
        }
        // A ParseException keeps its errorCode in the converted error, while any other throwable
        // is wrapped with a blank code and its message; catch sees only upstream failures, so
        // errors raised inside collect never reach this branch.
        viewModelScope.launch {
            this@obtainSwapEstimateFeeLaunchFlowAnyWithCollect.emitEstimateError(
                when (it) {
                    is ParseException -> HttpResponseException(it.errorCode, it.msg())
                    else -> HttpResponseException("", it.msg())
                }
            )
        }
    }.onCompletion {
        Timber.d("onCompletion:::---------------")
    }.collect {
        Timber.d("collect:::$it---------------")
        // Each result is sent to emitEstimateSuccess in its own coroutine, so collect does not
        // suspend on that emission.
        viewModelScope.launch {
            this@obtainSwapEstimateFeeLaunchFlowAnyWithCollect.emitEstimateSuccess(it)
        }
    }
}
