/*
 * Runs one gas-pool transfer as a cold flow: SendGasPoolTransactionCollector emits results into
 * it, and the view model's start, error, completion and result handlers are attached around it.
 * The constructor only stores the inputs, and each run call rebuilds and executes the whole chain.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.GasPoolEstimateGasModel
import com.zennerio.model.repsonse.RechargeTokenModel
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 发送交易流程
 * 封装交易发送的完整流程，包括发送交易、加载状态和错误处理
 */
class SendTransactionFlow(
    private val toastShow: Boolean,
    private val rechargeTokenModel: RechargeTokenModel,
    private val gasModel: GasPoolEstimateGasModel,
    private val amount: BigInteger,
    private val privateKey: String,
    private val transferType: String,
    private val feePayer: String,
    private val viewModel: GasPoolViewModel
) {
    /**
     * Suspends until the flow finishes. Only the sender and distinctUntilChanged run on IO, and
     * onStart runs before sending. The catch handler sees errors from the sender and onStart but
     * not from ResultCollector. onCompletion fires after both success and handled failure.
     */
    suspend fun run() {
        // Flow转换链：发送交易 -> 过滤重复 -> 切换线程 -> 开始加载 -> 错误处理 -> 完成处理 -> 收集结果
        flow { 
            // 发送交易的数据流
            SendGasPoolTransactionCollector(
                rechargeTokenModel,
                gasModel,
                amount,
                privateKey,
                transferType,
                feePayer,
                viewModel
            ).collect(this)
        }
            .distinctUntilChanged() // 过滤重复值
            .flowOn(Dispatchers.IO) // 切换到IO线程执行
            .onStart { SendGasPoolTransactionOnStart(viewModel).onStart() } // 流开始时的处理
            .catch { SendGasPoolTransactionOnError(toastShow, viewModel).onError(it) } // 异常捕获和处理
            .onCompletion(OnCompletionHandler(viewModel)) // 流完成时的处理
            .collect(ResultCollector(viewModel)) // 收集最终结果
    }
}
