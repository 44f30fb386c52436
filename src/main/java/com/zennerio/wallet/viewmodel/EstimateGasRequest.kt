/*
 * Builds a GasPoolEstimateGasModel for a transfer, choosing the fee source by the chain's Wallet
 * Core blockchain family.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.provider.EvmFeeProvider
import com.zennerio.core.provider.SolanaFeeProvider
import com.zennerio.model.repsonse.EvmEstimateGasModel
import com.zennerio.model.repsonse.GasPoolEstimateGasModel
import com.zennerio.model.repsonse.PerComputeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import wallet.core.jni.CoinType
import java.math.BigInteger

internal suspend fun estimateGasRequest(
    blockchainCode: Int,
    contract: String,
    from: String,
    chainId: String,
    to: String,
    amount: BigInteger
): GasPoolEstimateGasModel{

    return coroutineScope {
        // The blockchain enum name is lowercased, so an ETHEREUM blockchain becomes "ethereum". An
        // invalid blockchainCode yields no CoinType.
        val chain = CoinType.createFromValue(blockchainCode).blockchain().name.lowercase()
        when (chain) {
            "ethereum" -> {
                val evmModel = EvmFeeProvider.obtainEstimateGas(
                    contract, from, chainId,
                    to, amount
                ) as MutableList<Any>
                // Only the second list element is used. If it is not an EvmEstimateGasModel, the
                // cast throws.
                val model = evmModel[1] as EvmEstimateGasModel
                GasPoolEstimateGasModel(model.gasLimit, model.gasPrice, model.l1DataFee)
            }

            "solana" -> {
                val solModel = SolanaFeeProvider.obtainRecentPrioritizationFees(chainId)
                // The high fee per compute unit becomes the price.
                val feePerComputeUnitModel = solModel as PerComputeUnit
                GasPoolEstimateGasModel(
                    BigInteger.valueOf(200000L),
                    BigInteger.valueOf(feePerComputeUnitModel.high)
                )
            }

            "tron" -> {
                val model = GasPoolEstimateGasModel()
                // Account info and chain parameters load concurrently. Inside coroutineScope, a
                // failure in either cancels the rest and is rethrown.
                val result1 = async {
                    accountInfoAsync(chainId,from)
                }
                val result2 = async {
                    chainParametersAsync(chainId)
                }

                // fees need the chain parameters, so wait for them first
                val ceilingResult2 = result2.await()
                // feesAsync also receives the shared model along with the awaited parameters.
                val result3 = async {
                    feesAsync(ceilingResult2,contract,from,chainId,to,amount,model)
                }
                model.fees = result3.await()
                // The account info request has been running since it was started, so this await is
                // usually short.
                model.accountInfo = result1.await()
                model
            }

            else -> {
                // Any other chain gets a model with only its first value set.
                GasPoolEstimateGasModel(BigInteger.valueOf(200000L))
            }
        }
    }

}
