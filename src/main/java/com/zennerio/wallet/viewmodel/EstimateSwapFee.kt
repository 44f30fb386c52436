/*
 * Estimates the fees for a swap and writes them onto the given SwapInfoModel, branching on the
 * blockchain of the source token's chain. Each branch starts its lookups as async children of the
 * caller's scope, then awaits them and stores the results on the model. The Tron branch decodes
 * the swap transaction first, and its energy estimates must wait for the chain parameters. The
 * Solana branch reads compute unit settings from the transaction data. The ethereum branch gathers
 * gas price, approval gas, transfer gas and, on layer 2 chains, an L1 data fee, padding each by a
 * fixed factor.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.isValidCalldata
import com.zennerio.core.provider.EvmFeeProvider
import com.zennerio.core.signer.TronSigner
import com.zennerio.model.GasSwapLimit
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel

import java.math.BigDecimal
import java.math.BigInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import timber.log.Timber

import wallet.core.jni.CoinType
import wallet.core.jni.SolanaTransaction

/**
 * Returns the same model instance it receives, after changing it in place. A blockchain name
 * outside the three handled ones leaves the model untouched.
 */
internal suspend fun CoroutineScope.estimateSwapFee(
    swapFromToken: SwapTokenModel,
    swapInfoModel: SwapInfoModel,
    swapToToken: SwapTokenModel,
    fromTokenAmount: BigInteger,
    receiveAddress: String,
): SwapInfoModel {
    // chain_index is read as a Wallet Core CoinType value, and the lowercase name of its
    // blockchain selects the branch below.
    val blockchainName = CoinType.createFromValue(swapFromToken.chain_index).blockchain().name.lowercase()
    when (blockchainName) {
        "tron" -> {
            val createdTransaction = TronSigner.decodeRawDataHex(swapInfoModel.data.toString())
            Timber.d("createdTransaction--------$createdTransaction")
            // Approval work runs only when the source token has a non-empty address and to_type is
            // "2". Otherwise the approval deferreds stay null and their fields get defaults.
            val needsApprove = !swapFromToken.address.isNullOrEmpty() && swapInfoModel.to_type == "2"
            val accountInfoDeferred = async {
                accountInfoAsync(swapFromToken)
            }
            val approveFeeDeferred = if (needsApprove) {
                async {
                    approveAllowanceAsync(swapFromToken, swapInfoModel, createdTransaction)
                }
            } else null
            val chainParametersDeferred = async {
                chainParametersAsync(swapFromToken)
            }
            // The chain parameters are awaited here because both energy estimates below take them
            // as input. The account and allowance lookups launched above keep running meanwhile.
            val chainParameters = chainParametersDeferred.await()
            val approveGasDeferred = if (needsApprove) {
                async {
                    approveRentEnergyAsync(
                        chainParameters,
                        swapFromToken,
                        swapInfoModel,
                        fromTokenAmount,
                        createdTransaction
                    )
                }
            } else null
            // Valid calldata selects the contract call estimate. A null data field compares
            // unequal to true, so it falls through to the plain transfer estimate.
            val transferGasDeferred = if (swapInfoModel.data?.let { it.isValidCalldata() } == true) {
                async {
                    transferGasLimitForCallDataAsync(
                        chainParameters,
                        swapFromToken,
                        swapInfoModel,
                        fromTokenAmount,
                        createdTransaction
                    )
                }
            } else {
                async {
                    transferGasLimitForTransferAsync(
                        chainParameters,
                        swapFromToken,
                        swapInfoModel,
                        fromTokenAmount
                    )
                }
            }
            swapInfoModel.chainParameters = chainParameters
            swapInfoModel.createdTransaction = createdTransaction
            swapInfoModel.accountInfo = accountInfoDeferred.await()
            // The allowance is stored as a string, and "0" is used when no approval is needed.
            swapInfoModel.allowance = approveFeeDeferred?.await()?.toString() ?: "0"
            swapInfoModel.approveFees = approveGasDeferred?.await()
            swapInfoModel.transactionFees = transferGasDeferred.await()
        }

        "solana" -> {
            // Values already present in the transaction data are used verbatim. Each one that is
            // null or empty is fetched instead: the limit by estimation, the price from the
            // priority fee query.
            val computeUnitLimitStr = SolanaTransaction.getComputeUnitLimit(swapInfoModel.data)
            val computeUnitPriceStr = SolanaTransaction.getComputeUnitPrice(swapInfoModel.data)
            val gasLimitDeferred = if (!computeUnitLimitStr.isNullOrEmpty()) {
                async {
                    getSolanaGasLimitFromComputeUnitsAsync(computeUnitLimitStr)
                }
            } else {
                async {
                    estimateGasLimit(swapInfoModel, swapFromToken)
                }
            }
            val gasPriceDeferred = if (!computeUnitPriceStr.isNullOrEmpty()) {
                async {
                    getComputeUnitPriceAsync(computeUnitPriceStr)
                }
            } else {
                async {
                    queryPriorityFee(swapFromToken)
                }
            }
            val gasLimit = gasLimitDeferred.await()
            // The gas limit is never set below 200000
            val finalGasLimit = if (gasLimit.toLong() < 200000) "200000" else gasLimit
            // For example, an estimate of "150000" is stored as "200000", while "350000" is kept.
            // toLong expects a plain numeric string here.
            swapInfoModel.gas_limit = finalGasLimit
            swapInfoModel.gas_price = gasPriceDeferred.await()
        }

        "ethereum" -> {
            // The gas price is queried on every ethereum path. The later 1.5x padding truncates,
            // so a price of 11 is stored as 16.
            val gasPriceDeferred = async {
                queryGasPrice(swapFromToken)
            }
            val needsApprove = !swapFromToken.address.isNullOrEmpty() && swapInfoModel.to_type == "2"
            val approveFeeDeferred = if (needsApprove) {
                async {
                    approveAmountAsync(swapFromToken, swapInfoModel)
                }
            } else null
            val approveGasDeferred = if (needsApprove) {
                async {
                    approveGasLimitAsync(
                        swapFromToken,
                        swapInfoModel,
                        fromTokenAmount
                    )
                }
            } else null
            val transferGasDeferred = if (swapInfoModel.data?.let { it.isValidCalldata() } == true) {
                async {
                    transferGasFromCallData(swapFromToken, swapInfoModel)
                }
            } else {
                async {
                    transferGasEstimate(swapFromToken, swapInfoModel, fromTokenAmount)
                }
            }
            // The L1 data fee is fetched only for chains that EvmFeeProvider reports as layer 2.
            val l1GasDeferred = if (EvmFeeProvider.isLayer2(swapFromToken.chain_index)) {
                async {
                    fetchL1DataFee(
                        swapFromToken,
                        receiveAddress,
                        fromTokenAmount,
                        swapInfoModel
                    )
                }
            } else null
            // Estimates are padded: gas price by 1.5x, gas limits and L1 fee by 1.2x
            swapInfoModel.gas_price =
                BigDecimal(gasPriceDeferred.await()).multiply(BigDecimal("1.5")).toBigInteger().toString()
            swapInfoModel.allowance = approveFeeDeferred?.await()?.toString() ?: "0"
            // The approve gas estimate is padded and truncated, so 50000 becomes "60000". It is
            // "0" when no approval is needed.
            swapInfoModel.approve_gas_limit =
                approveGasDeferred?.await()?.let {
                    BigDecimal(it).multiply(BigDecimal("1.2"))
                        .toBigInteger().toString()
                } ?: "0"
            val transferGasLimit = transferGasDeferred.await()
            // A non-positive estimate falls back to the chain's preset swap gas limit
            val finalGasLimit = if (transferGasLimit <= BigInteger.ZERO) {
                val gasLimitModel = GasSwapLimit.createFromValue(swapFromToken.chain_index)
                // When both tokens share a chain index, the preset on-chain limit applies;
                // otherwise the preset cross-chain limit applies.
                if (swapFromToken.chain_index == swapToToken.chain_index) {
                    gasLimitModel?.onChainGasLimit.toString()
                } else {
                    gasLimitModel?.crossChainGasLimit.toString()
                }
            } else {
                // The deferred has already completed at this point, so awaiting it again returns
                // the same value. For example, 100000 becomes "120000".
                BigDecimal(transferGasDeferred.await()).multiply(BigDecimal("1.2")).toBigInteger().toString()
            }
            swapInfoModel.gas_limit = finalGasLimit
            // Non layer 2 chains use zero here, so their stored L1 fee is zero after padding.
            val l1GasFee = l1GasDeferred?.await() ?: BigInteger.ZERO
            swapInfoModel.l1GasFee = BigDecimal(l1GasFee).multiply(BigDecimal("1.2")).toBigInteger()
        }
    }
    // Callers can use the return value or the mutated argument, since both refer to the same
    // object.
    return swapInfoModel
}

/**
 * The compute unit limit already set in the transaction is used as the gas limit.
 */
private fun getSolanaGasLimitFromComputeUnitsAsync(computeUnitLimit: String): String = computeUnitLimit

/**
 * The compute unit price already set in the transaction is used as the gas price.
 */
private fun getComputeUnitPriceAsync(computeUnitPrice: String): String = computeUnitPrice
