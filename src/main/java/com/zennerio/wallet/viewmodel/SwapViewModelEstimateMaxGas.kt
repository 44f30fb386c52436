/*
 * Estimates the maximum network fee for a swap and posts it to the view model's _estimateMaxGas
 * LiveData. A cold flow runs on the IO dispatcher and picks a formula by the lowercased blockchain
 * name of swapFromTokenItem's chain. It then emits one SwapMaxGasModel. If any step throws, the
 * catch operator may show a toast and emits a fallback fee of configured gas price times
 * cross-chain limit for fromTokenItem's chain. The function returns once that value, or none, has
 * been collected.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.GasSwapLimit
import com.zennerio.model.SwapMaxGasModel
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.SwapTokenModel

import java.math.BigDecimal
import java.math.BigInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.`catch`

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

import wallet.core.jni.CoinType

suspend fun SwapViewModel.collectEstimateMaxGas(
    toastShow: Boolean,
    swapFromTokenItem: SwapTokenModel,
    fromTokenItem: SwapTokenModel,
) {
    flow<SwapMaxGasModel> {
        // The branch depends on the blockchain name, so every chain index on the same blockchain
        // takes the same formula.
        val chainName = CoinType.createFromValue(swapFromTokenItem.chain_index).blockchain().name
            .lowercase()
        val maxGas = if (chainName == "solana") {
            val gasSwapLimit = GasSwapLimit.createFromValue(swapFromTokenItem.chain_index)!!
            val gasLimit =
                gasSwapLimit.gasPrice.multiply(gasSwapLimit.crossChainGasLimit).divide(BigInteger("1000000"))
            SwapMaxGasModel(chainIndex = swapFromTokenItem.chain_index,
                gasFee = gasLimit)
        } else if (chainName == "tron") {
            val gasSwapLimit = GasSwapLimit.createFromValue(swapFromTokenItem.chain_index)!!
            val gasLimit =
                gasSwapLimit.gasPrice.multiply(gasSwapLimit.crossChainGasLimit)
            SwapMaxGasModel(chainIndex = swapFromTokenItem.chain_index,
                gasFee = gasLimit)
        } else if (chainName == "ethereum") {

            val gasPriceBigInt = try {
                // A timeout or any fetch error falls back to the configured price. A null result
                // is not caught here and throws at the !! below.
                withTimeout(3000) {
                    ObtainEstimateMaxGasPrice(swapFromTokenItem).obtain()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // fall back to the configured gas price
                GasSwapLimit.createFromValue(swapFromTokenItem.chain_index)!!.gasPrice
            }

            // The 1.5 markup is truncated to an integer, so a price of 21 becomes 31.
            val gasPrice = BigDecimal(
                gasPriceBigInt!!
            ).multiply(BigDecimal("1.5")).toBigInteger()
            val gasSwapLimit = GasSwapLimit.createFromValue(swapFromTokenItem.chain_index)!!
            val gasAmount =
                BigDecimal(gasSwapLimit.crossChainGasLimit).multiply(BigDecimal(if (swapFromTokenItem.chain_index == 60) "1" else "2"))
                    .toBigInteger()
            SwapMaxGasModel(chainIndex = swapFromTokenItem.chain_index,
                gasFee = gasPrice.multiply(gasAmount))

        } else {
            val gasSwapLimit = GasSwapLimit.createFromValue(swapFromTokenItem.chain_index)!!
            val gasAmount =
                gasSwapLimit.gasPrice.multiply(gasSwapLimit.crossChainGasLimit)
            SwapMaxGasModel(chainIndex = swapFromTokenItem.chain_index,
                gasFee = gasAmount)
        }
        // flowOn moves this builder to Dispatchers.IO, while catch and collect run in the caller's
        // context.
        emit(maxGas)
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }.catch { e ->
            Timber.d("catch-----------" + e.msg + "----" + e.cause?.message)
            if (toastShow) {
                toast(e.msg)
            }
            val response: HttpResponseException
            if (e is ParseException) {
                response = HttpResponseException(
                    code = e.errorCode,
                    message = e.msg
                )
            } else {
                response = HttpResponseException(
                    code = "",
                    message = e.msg
                )
            }

            // The fallback uses fromTokenItem's chain, not swapFromTokenItem's. If that chain has
            // no limit, nothing is emitted and the LiveData keeps its previous value.
            GasSwapLimit.createFromValue(fromTokenItem.chain_index)?.let { gasSwapLimit ->
                emit(SwapMaxGasModel(
                    chainIndex = fromTokenItem.chain_index,
                    gasFee = gasSwapLimit.gasPrice.multiply(
                        gasSwapLimit.crossChainGasLimit)
                ))
            }

        }
        .onCompletion { cause ->
            Timber.d("onCompletion:::---------------")
        }
        .collect {
            Timber.d("collect:::${it}---------------")
            // postValue can be called from any thread and delivers the value on the main thread.
            _estimateMaxGas.postValue(it)
        }
}
