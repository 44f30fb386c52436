/*
 * Builds and runs the whole swap sign-and-send pipeline. The *ForFetch constructor arguments feed
 * the upstream signing request, and the other set goes to SwapSignResultCollector for the upload
 * step. On start the view model is notified, and each result is passed to SwapSignResultCollector.
 * Exceptions go to SwapSignErrorHandler, and the end goes to SwapSignCompletionHandler. Because
 * catch sits before onCompletion, an exception it handles does not reach the completion handler as
 * cause.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapQuoteModel
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 当前组装了一整条业务流：
 * 1. 获取交易签名数据
 * 2. 处理签名结果
 * 3. 错误处理
 * 4. 完成处理
 */
class SwapSignFlowLambda(
    private val toastShow: Boolean,
    private val swapFromTokenForFetch: SwapTokenModel,
    private val fromTokenAmountForFetch: String,
    private val swapInfoForFetch: SwapInfoModel,
    private val viewModelForFetch: SwapViewModel,
    private val privateKeyForFetch: String,
    private val swapFromToken: SwapTokenModel,
    private val swapToToken: SwapTokenModel,
    private val swapInfoModel: SwapInfoModel,
    private val swapQuoteModel: SwapQuoteModel,
    private val receiveAddress: String,
    private val fromTokenAmount: String,
    private val viewModel: SwapViewModel
) : suspend (CoroutineScope) -> Unit {
    
    /**
     * The scope argument is not used, and collect suspends the caller until the flow ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 组装完整的数据流
        // 1. 获取数据 -> 2. 错误处理 -> 3. 完成处理 -> 4. 收集结果
        flow<ResultResponse<TransactionResultModel>> {
            // Whatever this fetch step emits passes downstream, with consecutive equal results
            // dropped by distinctUntilChanged. flowOn(Dispatchers.IO) moves only this block and
            // distinctUntilChanged onto IO. onStart, catch, onCompletion and the collector keep
            // the caller's context.
            swapSignAndSendTransactionCollect(swapFromTokenForFetch,fromTokenAmountForFetch,swapInfoForFetch,viewModelForFetch,privateKeyForFetch) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { viewModel.swapSignAndSendOnStart() }
            .catch(SwapSignErrorHandler(toastShow,viewModel))
            .onCompletion(SwapSignCompletionHandler(viewModel))
            .collect(
                SwapSignResultCollector(swapFromToken,swapToToken,swapInfoModel,swapQuoteModel,receiveAddress,fromTokenAmount,viewModel))
    }
}
