/*
 * Receives each result the transfer flow emits, logs it and passes it to the view model.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * 结果收集器
 * 收集和输出最终的转账结果
 */
class ResultCollector(private val viewModel: GasPoolViewModel) :
    FlowCollector<ResultResponse<TransactionResultModel>> {
    /**
     * Runs in the caller's coroutine rather than on IO, because flowOn affects only upstream
     * operators.
     */
    override suspend fun emit(it: ResultResponse<TransactionResultModel>) {
        Timber.d("collect:::$it---------------")
        viewModel.setTransactionResult(it) // 更新交易结果状态
    }
}
