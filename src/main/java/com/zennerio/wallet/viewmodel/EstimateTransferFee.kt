/*
 * Builds a transfer fee estimate by running the gas fee lookup and, for contract tokens only, the
 * rent price lookup at the same time, then combining both.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.TransferGasFeeModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun estimateTransferFee(
        token: Token,
        chainParameters: ChainParameters?,
        toAddress: String
    ) = coroutineScope {
        val gasFeeDeferred = async { feesAsync(chainParameters, token, toAddress) }
        val rentDeferred =
            if (token.contractAddress.isNullOrEmpty()) null else async { fetchRentPrice(token) }

        val gasFeeList = gasFeeDeferred.await()
        val rentPrice = rentDeferred?.await() ?: 0L

        TransferGasFeeModel(gasFeeList, rentPrice)
    }
