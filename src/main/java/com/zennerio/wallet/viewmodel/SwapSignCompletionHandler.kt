/*
 * Completion callback for the swap signing flow. It logs the end and sets the loading state to
 * COMPLETE without looking at cause, so the flow finishing normally, failing or being cancelled
 * all end the same way.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * 交易签名流的完成处理器
 * 职责：
 * 1. 记录流完成事件
 * 2. 更新加载状态为COMPLETE
 */
class SwapSignCompletionHandler(
    private val viewModel: SwapViewModel
) : suspend (FlowCollector<ResultResponse<TransactionResultModel>>, Throwable?) -> Unit {
    
    override suspend fun invoke(
        collector: FlowCollector<ResultResponse<TransactionResultModel>>,
        cause: Throwable?
    ) {
        Timber.d("onCompletion:::---------------")
        // Nothing is emitted through collector here, so the only visible effect is this state
        // change.
        viewModel.setLoadingState(AppConstants.LoadingStatus.COMPLETE)
    }
}
