/*
 * Works out the amount to quote gas for, then emits the fee provider's estimate list into the
 * receiving collector. With empty or zero input and isGetBalance set, the amount is the owner's
 * fetched balance; otherwise the typed amount is scaled by decimals and clamped.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.helper.ConvertHelper
import com.zennerio.core.http.api.EvmApiService
import com.zennerio.core.provider.EvmFeeProvider
import com.zennerio.model.repsonse.EvmEstimateGasModel

import java.math.BigInteger

import kotlinx.coroutines.flow.FlowCollector

import org.web3j.protocol.core.methods.response.EthCall
import org.web3j.protocol.core.methods.response.EthGetBalance
import org.web3j.utils.Numeric

internal suspend fun FlowCollector<List<EvmEstimateGasModel>>.obtainEstimateGasCollect(
    inputAmount: String, isGetBalance: Boolean,
    contractAddress: String?, ownerAddress: String,
    chainId: String, decimals: Int,
    tokenBalance: BigInteger, toAddress: String,
    functionMethod: String,
) {
    val amount = if ((inputAmount.isNullOrEmpty() || inputAmount.toDouble() == 0.0) && isGetBalance) {
        val result = EvmApiService.obtainBalance(contractAddress, ownerAddress, chainId)
        // A native balance result carries its value directly, a token call result of bare "0x" is
        // read as zero before hex decoding, and any other type gives zero.
        when (result) {
            is EthGetBalance -> result.balance
            is EthCall -> Numeric.decodeQuantity(if (result.value == "0x") "0" else result.value)
            else -> BigInteger.ZERO
        }
    } else {
        val ethCount = if (inputAmount.isNullOrEmpty()) BigInteger.ZERO
        else ConvertHelper.toBaseCoin(inputAmount, decimals).toBigInteger()
        // An empty or oversized amount falls back to half the token balance
        when {
            // Integer division truncates, so a balance of 7 gives 3.
            ethCount == BigInteger.ZERO -> tokenBalance.divide(BigInteger.valueOf(2L))
            ethCount > tokenBalance -> tokenBalance.divide(BigInteger.valueOf(2L))
            else -> ethCount
        }
    }
    val result = EvmFeeProvider.obtainEstimateGas(
        contractAddress, ownerAddress, chainId,
        toAddress, amount, functionMethod,
    )
    emit(result)
}
