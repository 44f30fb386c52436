/*
 * Builds three fee options for an EVM transaction by fetching a gas limit, a gas price and, for
 * some chains, an extra L1 data fee at the same time. All requests run as child coroutines of one
 * coroutineScope, so a failure in one cancels the others and is rethrown to the caller. The
 * results are scaled by fixed multipliers and returned as fast, normal and slow models with
 * indices 0, 1 and 2. An unknown chainId or chain index throws at the !! lookups.
 */
package com.zennerio.core.provider

import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.EvmApiService
import com.zennerio.model.GasSpeed
import com.zennerio.model.repsonse.EvmEstimateGasModel
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.web3j.utils.Numeric
import timber.log.Timber

object EvmFeeProvider {

    suspend fun obtainEstimateGas(
        contractAddress: String?,
        ownerAddress: String,
        chainId: String,
        toAddress: String,
        amount: BigInteger,
        functionMethod: String = "transfer"
    ): List<EvmEstimateGasModel> = coroutineScope {

        // Fallback recipient used only for estimating when no destination is given
        val formatToAddress = if (toAddress.isEmpty()) {
            "0xF13cAf1FB96613B8568a24F8b817a9655bC10867"
        } else {
            toAddress
        }

        val deferredGas = async {
            // The estimate is requested with half of amount, while the L1 fee request below sends
            // the full amount.
            val response = EvmApiService.obtainEstimateGas(
                contractAddress,
                ownerAddress,
                chainId,
                formatToAddress,
                amount.divide(BigInteger("2")),
                functionMethod
            )

            // Token calls convert amountUsed through BigDecimal and fall back to 100000; native
            // transfers fall back to 21000.
            if (!contractAddress.isNullOrEmpty()) {
                response?.amountUsed?.let { BigDecimal(it).toBigInteger() } ?: BigInteger.valueOf(100000)
            } else {
                response?.amountUsed ?: BigInteger.valueOf(21000)
            }
        }

        val deferredGasPrice = async {
            EvmApiService.obtainGasPrice(chainId).gasPrice
        }

        val chainInfo = WalletConfigHelper.obtainChainInfoByChainId(chainId)!!

        // Only chains accepted by isLayer2 make the L1 request; elsewhere the deferred value is
        // null and the fee becomes zero when awaited.
        val deferredL1Fee = if (isLayer2(chainInfo.chainIndex)) {
            async {
                val l1FeeResponse = EvmApiService.obtainOpL1DateFee(
                    contractAddress,
                    ownerAddress,
                    chainId,
                    formatToAddress,
                    amount,
                    functionMethod
                )
                // A missing or error response counts as zero; otherwise the result is decoded from
                // a hex quantity.
                if (l1FeeResponse == null || l1FeeResponse.hasError()) BigInteger.ZERO else Numeric.decodeQuantity(
                    l1FeeResponse.result
                )
            }
        } else null

        val gasLimit = deferredGas.await()
        val gasPrice = deferredGasPrice.await()
        val l1DateFee = deferredL1Fee?.await() ?: BigInteger.ZERO

        // Both values are raised by 20% and truncated, for example a gas limit of 21000 becomes
        // 25200.
        val scaleL1DateFee = BigDecimal(l1DateFee).multiply(BigDecimal("1.2")).toBigInteger()
        val scaleGasLimit = BigDecimal(gasLimit).multiply(BigDecimal("1.2")).toBigInteger()

        Timber.d("obtainEthEstimateGas-------scaleGasLimit::$scaleGasLimit--gasLimit::$gasLimit-----gasPrice::$gasPrice----l1DateFee::$scaleL1DateFee")

        // Price multipliers are 1.5, 1.2 and 1.0, so a gas price of 20 gives 30, 24 and 20, with
        // fractions dropped.
        val fastGas = EvmEstimateGasModel(
            scaleGasLimit,
            BigDecimal(gasPrice).multiply(BigDecimal("1.5")).toBigInteger(),
            scaleL1DateFee,
            0,
            GasSpeed.createFromValue(chainInfo.chainIndex)!!.fast
        )
        val normalGas = EvmEstimateGasModel(
            scaleGasLimit,
            BigDecimal(gasPrice).multiply(BigDecimal("1.2")).toBigInteger(),
            scaleL1DateFee,
            1,
            GasSpeed.createFromValue(chainInfo.chainIndex)!!.normal
        )
        val slowGas = EvmEstimateGasModel(
            scaleGasLimit,
            gasPrice,
            scaleL1DateFee,
            2,
            GasSpeed.createFromValue(chainInfo.chainIndex)!!.slow
        )

        return@coroutineScope listOf(fastGas, normalGas, slowGas)
    }

    /**
     * Returns true only for the two listed chain indices.
     */
    fun isLayer2(chainIndex: Int): Boolean = when (chainIndex) {
        10000070, 8453 -> true
        else -> false
    }
}
