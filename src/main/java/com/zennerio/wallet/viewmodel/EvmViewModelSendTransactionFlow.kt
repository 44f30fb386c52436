/*
 * Sends one EVM transaction as a flow built from the request, running the body on the IO
 * dispatcher and passing start, error, completion and collection to handler objects bound to this
 * view model.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.request.EvmTransactionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 发送交易流程：发射 -> 去重 -> 切换IO -> 开始 -> 异常处理 -> 结束 -> 收集
 */
internal suspend fun EvmViewModel.sendTransactionFlow(
    transactionRequest: EvmTransactionRequest,
    toastShow: Boolean
) {
    // Only the body and distinctUntilChanged run on IO, because flowOn affects only upstream
    // operators. The catch handler sees failures from the body and onStart, but not from the
    // collector.
    flow(SendTransactionFlowBody(transactionRequest))
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart(SendTransactionOnStart(this))
        .catch(SendTransactionOnError(toastShow))
        .onCompletion(SendTransactionOnCompletion(this))
        .collect(SendTransactionCollector(viewModel = this))
}
