/*
 * Runs a one-shot flow that builds swap info from the quote, amount, token pair and receive
 * address, and posts the result to _swapInfoModel as a ResultResponse. The producer runs on
 * Dispatchers.IO through flowOn, while onStart, catch, onCompletion and collect run in the
 * caller's context. Any failure becomes ResultResponse.Error and can also be shown as a toast. The
 * loading state is set to COMPLETE after both success and failure.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapQuoteModel
import com.zennerio.model.repsonse.SwapTokenModel
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * 获取交易的 swap info 信息
 * */
suspend fun SwapViewModel.loadSwapInfo(
    toastShow: Boolean,
    quoteModel: SwapQuoteModel,
    fromTokenAmount: BigInteger,
    swapFromToken: SwapTokenModel,
    swapToToken: SwapTokenModel,
    receiveAddress: String) {
    flow { emitSwapInfo(quoteModel, fromTokenAmount, swapFromToken, swapToToken, receiveAddress) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            onSwapInfoStart()
        }
        .catch { e -> // 捕获异常
            Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
            if(toastShow){
                e.msg().toast()
            }
            // Only a ParseException supplies a server error code; any other exception gets a blank
            // code with just its message.
            val error = if (e is ParseException) {
                ResultResponse.Error(HttpResponseException(e.errorCode,e.msg()))
            } else {
                ResultResponse.Error(HttpResponseException("",e.msg()))
            }
            // postValue hands the value to the main thread asynchronously, so observers see it
            // later.
            _swapInfoModel.postValue(error)
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
            setLoadingState(AppConstants.LoadingStatus.COMPLETE)
        }
        .collect {
            Timber.d("collect:::$it---------------")
            _swapInfoModel.postValue(ResultResponse.Success(it))
        }
}
