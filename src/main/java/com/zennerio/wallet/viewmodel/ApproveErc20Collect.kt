/*
 * Runs an ERC-20 approval inside a cold flow and routes its lifecycle through the shared
 * send-transaction handlers, which receive this view model, or the toast flag in the error
 * handler's case.
 */
package com.zennerio.wallet.viewmodel

import java.math.BigInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun EvmViewModel.approveErc20Collect(
    toastShow: Boolean,
    chainId: String, fromAddress: String, password: String,
    spenderAddress: String, amount: BigInteger,
    gasPrice: BigInteger, gasLimit: BigInteger,
    contractAddress: String, gasFee: BigInteger,
) {
    flow {
        approveERC20Body(
            chainId = chainId, fromAddress = fromAddress,
            password = password, spenderAddress = spenderAddress,
            amount = amount, gasPrice = gasPrice, gasLimit = gasLimit,
            contractAddress = contractAddress, gasFee = gasFee,
        )
    }.distinctUntilChanged().flowOn(Dispatchers.IO)
        .onStart(SendTransactionOnStart(this)).catch(SendTransactionOnError(toastShow))
        .onCompletion(SendTransactionOnCompletion(this)).collect(SendTransactionCollector(this))
}
