/*
 * Acts as the flow's completion callback: once the transfer flow ends, it logs and marks the view
 * model's loading state complete.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * 完成处理器
 * 处理转账流程完成
 */
class OnCompletionHandler(private val viewModel: GasPoolViewModel) :
    suspend (FlowCollector<ResultResponse<TransactionResultModel>>, Throwable?) -> Unit {
    
   /**
    * Both the collector and the cause e are ignored, so success and failure finish identically.
    */
   override suspend operator fun invoke(it: FlowCollector<ResultResponse<TransactionResultModel>>, e: Throwable?) {
        Timber.d("onCompletion:::---------------")
        viewModel.setLoadingState(AppConstants.LoadingStatus.COMPLETE) // 设置加载状态为完成
    }
}
