/*
 * Signs and sends a token swap for the chain that swapFromToken.chain_index maps to, returning the
 * swap hash, plus any approval hash, as a TransactionResultModel. On TRON and Ethereum it may
 * first submit an approval, wait for the allowance to cover the amount, and then send either a
 * call-data or a plain transaction through SwapViewModel. On TRON it may also rent energy and
 * re-estimate fees before the swap. On Solana it fetches a blockhash, and for gas-pool swaps a fee
 * payer, then signs locally and submits either directly or through the gas pool.
 */
package com.zennerio.wallet.viewmodel

import com.google.gson.Gson
import com.zennerio.core.ext.isValidCalldata
import com.zennerio.core.ext.toTokenSmallestUnit
import com.zennerio.core.http.api.ApiService
import com.zennerio.core.http.api.SolanaApiService
import com.zennerio.core.http.api.TronApiService
import com.zennerio.core.provider.TronFeeProvider
import com.zennerio.core.signer.SolanaSigner
import com.zennerio.core.signer.TronSigner
import com.zennerio.model.repsonse.Fee
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.model.repsonse.TransactionResultModel
import java.math.BigInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import wallet.core.jni.CoinType
import wallet.core.jni.SolanaTransaction

class SwapSignAndSendTransaction(
    private val swapFromToken: SwapTokenModel,
    private val fromTokenAmount: String,
    private val swapInfoModel: SwapInfoModel,
    private val viewModel: SwapViewModel,
    private val privateKey: String,
) {
    /**
     * Chooses the branch from the lowercased blockchain name, so only "tron", "solana" and
     * "ethereum" are handled. Every early failure returns ResultResponse.Error rather than
     * throwing, except where a !! or a network call throws.
     */
    suspend operator fun invoke(scope: CoroutineScope): ResultResponse<TransactionResultModel> {
        val coinType = CoinType.createFromValue(swapFromToken.chain_index)
        val blockchainKey = coinType.blockchain().name
        // The amount in the token's smallest unit, as a BigInteger. It is both the allowance
        // target and the amount of a plain transfer.
        val balanceUnit = fromTokenAmount.toTokenSmallestUnit(swapFromToken.decimals.toInt()).toBigInteger()
        when (blockchainKey.lowercase()) {
            "tron" -> {
                // Stays empty when no approval is needed, and is passed as-is into the result.
                var approveHash = ""
                if (swapInfoModel.approveAmount > BigInteger.ZERO) {
                    if (!swapInfoModel.isGasPoolSwap) {
                        // Takes the required value of the first Fee.Energy in approveFees, or 0
                        // when the list is null or has no energy entry. The next line repeats the
                        // same lookup.
                        val energyRequired = swapInfoModel.approveFees?.find { it is Fee.Energy }?.let { it as Fee.Energy }?.required ?: 0
                        val energyRequired2 = swapInfoModel.approveFees?.find { it is Fee.Energy }?.let { it as Fee.Energy }?.required ?: 0
                        // Gas-pool swaps skip renting. Otherwise a failed rental aborts before any
                        // approval transaction is built.
                        val rented = viewModel.rentEnergy(
                            swapFromToken,
                            energyRequired,
                            energyRequired2,
                            privateKey
                        )
                        if (!rented) {
                            return ResultResponse.Error(HttpResponseException(message = "swap fail"))
                        }
                    }
                    val approveTxModel = viewModel.swapApproveTrc20(swapInfoModel, swapFromToken)
                    // Aborts only when a result is present and false. A null result falls through
                    // to the transaction check below.
                    if (approveTxModel?.result != null) {
                        if (!approveTxModel.result!!.result) {
                            return ResultResponse.Error(HttpResponseException(message = approveTxModel.result!!.message))
                        }
                    }
                    // Requires both the model and its transaction to be non-null. Otherwise !!
                    // throws NullPointerException.
                    val createdTr = approveTxModel?.transaction!!
                    // The signature is made locally on both paths: broadcast directly below, or
                    // packed into the gas-pool payload.
                    val sign = TronSigner.obtainTransactionSignData(createdTr, privateKey, swapFromToken.address)
                    if (!swapInfoModel.isGasPoolSwap) {
                        // A false result aborts with the node's message. On success its txid
                        // becomes approveHash.
                        val model = TronApiService.broadcastTransaction(swapFromToken.chain_id, createdTr, sign)
                        if (!model.result) {
                            return ResultResponse.Error(HttpResponseException(message = model.message))
                        }
                        approveHash = model.txid
                    } else {
                        // Rebuilds the transaction as a JSON object with a single-entry signature
                        // list and submits it under the "swap_approval" label. No result flag is
                        // checked here, only tx_hash is read.
                        val data = mapOf(
                            "txID" to createdTr.txID,
                            "visible" to createdTr.visible,
                            "raw_data" to createdTr.raw_data,
                            "raw_data_hex" to createdTr.raw_data_hex,
                            "signature" to listOf(sign)
                        )
                        val result = ApiService.sendGasPoolTransaction(
                            swapFromToken.chain_index,
                            Gson().toJson(data),
                            "swap_approval"
                        )
                        approveHash = result.tx_hash
                    }
                    // Runs after either submission path and blocks until the allowance for
                    // approve_address reaches balanceUnit. A false return aborts the swap.
                    val approveRes = viewModel.waitUntilAllowanceEnough(
                        swapFromToken.wallet_address!!,
                        swapInfoModel.approve_address,
                        swapFromToken.address!!,
                        swapFromToken.chain_id,
                        swapFromToken.chain_index,
                        balanceUnit
                    )
                    if (!approveRes) {
                        return ResultResponse.Error(HttpResponseException(message = "insufficient authorization amount"))
                    }
                    // Overwrites transactionFees with a fresh estimate for the swap call. This
                    // happens only when an approval hash was obtained, and the energy check below
                    // reads from this list.
                    if (approveHash.isNotEmpty()) {
                        val feeProvider = TronFeeProvider(swapInfoModel.chainParameters)
                        // An empty swapInfoModel.to falls back to the contract address of the
                        // first contract in the prebuilt transaction.
                        val toAddress =
                            if (swapInfoModel.to.isEmpty()) swapInfoModel.createdTransaction?.raw_data?.contract?.get(0)?.contractAddress.toString() else swapInfoModel.to
                        val dataStr = swapInfoModel.createdTransaction?.raw_data?.contract?.get(0)?.data ?: ""
                        val call_value = swapInfoModel.createdTransaction?.raw_data?.contract?.get(0)?.parameter?.value?.call_value?.toLong() ?: 0L
                        swapInfoModel.transactionFees =
                            feeProvider.obtainEstimateFee(swapFromToken.address!!, swapFromToken.wallet_address!!, swapFromToken.chain_id, toAddress, balanceUnit, callData = dataStr, callValue = call_value)
                    }
                }
                // A second rental for the swap itself rents rentNum units. It is skipped for
                // gas-pool swaps or when rentNum is 0. Finding no energy fee in transactionFees is
                // treated as a failure.
                if (!swapInfoModel.isGasPoolSwap && swapInfoModel.rentNum > 0) {
                    val energyRequired = swapInfoModel.transactionFees?.find { it is Fee.Energy }?.let { it as Fee.Energy }?.required ?: 0
                    if (energyRequired > 0) {
                        val energyRequired2 = swapInfoModel.transactionFees?.find { it is Fee.Energy }?.let { it as Fee.Energy }?.required ?: 0
                        val rented = viewModel.rentEnergy(
                            swapFromToken,
                            swapInfoModel.rentNum,
                            energyRequired2,
                            privateKey
                        )
                        if (!rented) {
                            return ResultResponse.Error(HttpResponseException(message = "swap fail"))
                        }
                    } else {
                        return ResultResponse.Error(HttpResponseException(message = "swap fail"))
                    }
                }
                // Missing or invalid calldata sends a plain TRC20 transfer of balanceUnit. Valid
                // calldata sends the prebuilt contract call.
                val txHash = if (swapInfoModel.data == null || !swapInfoModel.data!!.isValidCalldata()) {
                    viewModel.swapSendTrc20NormalTransaction(swapInfoModel, swapFromToken, balanceUnit, privateKey)
                } else {
                    viewModel.swapSendTrc20CallDataTransaction(swapInfoModel, swapFromToken, privateKey)
                }
                // Any ResultResponse variant other than Success or Error becomes an Error with an
                // empty message.
                return when (txHash) {
                    is ResultResponse.Success -> {
                        ResultResponse.Success(TransactionResultModel(txHash.data, approveHash, true))
                    }

                    is ResultResponse.Error -> {
                        txHash
                    }

                    else -> {
                        ResultResponse.Error(HttpResponseException(message = ""))
                    }
                }
            }

            "solana" -> {
                // The blockhash and fee-payer requests run concurrently in the caller's scope. The
                // fee payer is requested only for gas-pool swaps.
                val blockhashDeferred: Deferred<String> = scope.async {
                    BlockhashAsyncLambda(swapFromToken)()
                }
                val feePayerDeferred: Deferred<String?>? = if (swapInfoModel.isGasPoolSwap) {
                    scope.async { FeePayerAddressAsyncLambda(swapFromToken)() }
                } else null
                val block = blockhashDeferred.await()
                // A missing fee payer becomes "", which later selects direct submission.
                val feePayerAddr = feePayerDeferred?.await().orEmpty()
                val payload = if (!swapInfoModel.data.isNullOrEmpty() && swapInfoModel.to_type == "2") {
                    // to_type 为 2 时 data 即交易本体，补充 fee payer 与计算单元后签名
                    val withPayer = if (feePayerAddr.isNotEmpty()) {
                        // Injects the fee payer only when one was obtained. Otherwise the data is
                        // used unchanged.
                        SolanaTransaction.setFeePayer(swapInfoModel.data, feePayerAddr)
                    } else swapInfoModel.data
                    // Applies the compute-unit price first and then wraps that result with the
                    // compute-unit limit.
                    val finalTx = SolanaTransaction.setComputeUnitLimit(
                        SolanaTransaction.setComputeUnitPrice(withPayer, swapInfoModel.gas_price),
                        swapInfoModel.gas_limit
                    )
                    SolanaSigner.obtainBase64TxSignData(
                        blockhash = block,
                        privateKey = privateKey,
                        finalTx
                    )
                } else {
                    // An empty token address skips the account lookup, so accountInfo is null.
                    // Otherwise the lookup uses the token address and platform_addr on chain_id.
                    val accountInfo = if (swapFromToken.address.isNullOrEmpty()) null else SolanaApiService.obtainAccountInfo(swapFromToken.chain_id, swapFromToken.address, swapInfoModel.platform_addr).value
                    // Builds and signs the transfer locally from gas price, gas limit,
                    // platform_addr and balanceUnit. feePayerAddr is passed through, and may be
                    // "".
                    SolanaSigner.obtainTransactionSignData(
                        block, swapInfoModel.gas_price.toLong(),
                        swapInfoModel.gas_limit.toLong(),
                        "",
                        swapInfoModel.platform_addr,
                        balanceUnit, accountInfo,
                        privateKey,
                        swapFromToken.address,
                        swapFromToken.decimals.toInt(),
                        swapFromToken.wallet_address.orEmpty(),
                        feePayerAddr
                    )
                }
                // Routing depends on whether a fee payer address was obtained, not on
                // isGasPoolSwap. A gas-pool swap whose fee-payer lookup returns null or "" is sent
                // directly.
                if (feePayerAddr.isEmpty()) {
                    val txHash = SolanaApiService.sendRawTransaction(swapFromToken.chain_id, payload)
                    // No result status is inspected. Any failure here must surface as an exception
                    // from the call.
                    return ResultResponse.Success(TransactionResultModel(txHash, status = true))
                } else {
                    val signHash =
                        ApiService.sendGasPoolTransaction(swapFromToken.chain_index, payload, "swap_transfer").tx_hash
                    return ResultResponse.Success(TransactionResultModel(signHash, status = true))
                }
            }

            "ethereum" -> {
                var approveHash = ""
                if (swapInfoModel.approveAmount > BigInteger.ZERO) {
                    // An Error from the approval is returned at once. A Success supplies
                    // approveHash, and any other variant leaves it empty.
                    val approveTxHash = viewModel.swapApproveErc20(swapInfoModel, swapFromToken, privateKey)
                    approveHash = when (approveTxHash) {
                        is ResultResponse.Success -> approveTxHash.data
                        is ResultResponse.Error -> return approveTxHash
                        else -> ""
                    }

                    // Same allowance wait as on TRON. It requires non-null wallet and token
                    // addresses, or !! throws.
                    val approveRes = viewModel.waitUntilAllowanceEnough(
                        swapFromToken.wallet_address!!,
                        swapInfoModel.approve_address,
                        swapFromToken.address!!,
                        swapFromToken.chain_id,
                        swapFromToken.chain_index,
                        balanceUnit
                    )
                    if (!approveRes) {
                        return ResultResponse.Error(HttpResponseException(message = "insufficient authorization amount"))
                    }
                }
                // Only valid calldata takes the call-data path; missing or invalid data sends a
                // plain transfer of balanceUnit.
                val txHash = if (swapInfoModel.data != null && swapInfoModel.data!!.isValidCalldata()) {
                    // Sends the prebuilt calldata. balanceUnit is not passed on this path.
                    viewModel.swapSendErc20CallDataTransaction(swapInfoModel, swapFromToken, privateKey)
                } else {
                    viewModel.swapSendErc20NormalTransaction(swapInfoModel, swapFromToken, balanceUnit, privateKey)
                }
                // Maps the result the same way as the TRON branch, attaching approveHash to a
                // successful swap hash.
                return when (txHash) {
                    is ResultResponse.Success -> {
                        ResultResponse.Success(TransactionResultModel(txHash.data, approveHash, true))
                    }

                    is ResultResponse.Error -> {
                        txHash
                    }

                    else -> {
                        ResultResponse.Error(HttpResponseException(message = ""))
                    }
                }
            }
        }
        // Reached only when the blockchain name matches none of the three branches. Every handled
        // branch returns before this point.
        return ResultResponse.Error(HttpResponseException(message = ""))
    }
}
