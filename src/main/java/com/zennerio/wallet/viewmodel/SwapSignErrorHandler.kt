/*
 * Turns any exception raised upstream in the swap signing flow into a ResultResponse.Error and
 * hands it to the view model, optionally showing the message as a toast first.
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

/**
 * 交易签名流的错误处理器
 * 职责：
 * 1. 记录错误日志
 * 2. 可选地显示Toast提示
 * 3. 发送错误结果到ViewModel
 */
class SwapSignErrorHandler(
    private val toastShow: Boolean,
    private val viewModel: SwapViewModel
) : suspend (FlowCollector<ResultResponse<TransactionResultModel>>, Throwable) -> Unit {
    
    override suspend fun invoke(
        collector: FlowCollector<ResultResponse<TransactionResultModel>>,
        cause: Throwable
    ) {
        Timber.d("catch-----------${cause.msg}----${cause.cause?.message}")
        
        // 可选地显示Toast
        if (toastShow) {
            // This runs only when the caller set toastShow; the error result below is set either
            // way.
            cause.msg.toast()
        }
        
        // 发送错误结果
        val errorResult = when (cause) {
            is ParseException -> ResultResponse.Error(
                HttpResponseException(
                    cause.errorCode,
                    cause.msg
                )
            )
            else -> ResultResponse.Error(
                HttpResponseException("",cause.msg)
            )
        }
        // The error goes straight to the view model and is not emitted through collector, so
        // SwapSignResultCollector never receives failures. A ParseException keeps its errorCode,
        // and any other exception gets an empty code with the same message.
        viewModel.setTransactionResult(errorResult)
    }
}
