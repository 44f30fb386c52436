/*
 * Handles each signing result. On success it builds upload data from the swap models and the
 * transaction, attaches the parsed SwapRecord to the result and starts the upload through the view
 * model. Every result that reaches it, successful or not, is then set on the view model.
 */
package com.zennerio.wallet.viewmodel

import com.google.gson.Gson
import com.zennerio.core.ext.toTokenSmallestUnit
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapQuoteModel
import com.zennerio.model.repsonse.SwapRecord
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * 交易签名结果收集器
 * 职责：
 * 1. 接收交易签名结果
 * 2. 如果成功，上传交易信息到服务器
 * 3. 设置交易结果到ViewModel
 */
class SwapSignResultCollector<T>(
    private val swapFromToken: SwapTokenModel,
    private val swapToToken: SwapTokenModel,
    private val swapInfoModel: SwapInfoModel,
    private val swapQuoteModel: SwapQuoteModel,
    private val receiveAddress: String,
    private val fromTokenAmount: String,
    private val viewModel: SwapViewModel
) : FlowCollector<T> {
    
    override suspend fun emit(value: T) {
        Timber.d("collect:::$value---------------")
        
        // The class is generic, but the body treats every value as
        // ResultResponse<TransactionResultModel>, the type SwapSignFlowLambda emits.
        val response = value as ResultResponse<TransactionResultModel>
        
        // 如果成功，上传交易信息
        if (response is ResultResponse.Success) {
            // fromTokenAmount is scaled with toTokenSmallestUnit using the source token's decimals
            // and passed as a BigInteger.
            val swapData = ApiService.obtainUploadSwapData(
                swapFromToken,
                swapToToken,
                swapInfoModel,
                swapQuoteModel,
                response.data as TransactionResultModel,
                receiveAddress,
                fromTokenAmount.toTokenSmallestUnit(
                    swapFromToken.decimals.toInt()
                ).toBigInteger()
            )
            (response.data as TransactionResultModel).swapRecord = Gson().fromJson(swapData,
                SwapRecord::class.java)
            // swapRecord is filled in before setTransactionResult below, so anyone reading the
            // result sees the parsed record. The same swapData string is what gets uploaded.
            viewModel.uploadSwapInfo(swapData)
        }
        
        // 设置交易结果
        viewModel.setTransactionResult(response)
    }
}
