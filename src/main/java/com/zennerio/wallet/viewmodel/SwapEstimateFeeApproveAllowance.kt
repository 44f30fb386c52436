/*
 * Reads how much of the source token the wallet lets the swap spender use, through a Tron
 * allowance query. The spender is the swap's approve address, or else the contract address of the
 * created transaction's first contract. A successful result is decoded from hex, and any other
 * response counts as zero.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.TronApiService
import com.zennerio.model.repsonse.CreatedTransaction
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel

import java.math.BigInteger

internal suspend fun approveAllowanceAsync(
    swapFromToken: SwapTokenModel,
    swapInfoModel: SwapInfoModel,
    createdTransaction: CreatedTransaction?
): BigInteger {
    val walletAddress = swapFromToken.wallet_address!!
    // Falls back to the contract of the created transaction when no approve address is given
    val approveSpender = swapInfoModel.approve_address.ifEmpty { createdTransaction?.raw_data?.contract?.get(0)?.contractAddress }.orEmpty()
    val token = swapFromToken.address!!
    val response = TronApiService.allowance(swapFromToken.chain_id, walletAddress, approveSpender, token)
    return if (response?.result?.result == true) {
        val result = response.constant_result?.get(0).toString()
        // The first constant result is read as base-16 digits, so "ff" gives 255.
        BigInteger(result, 16)
    } else BigInteger.ZERO
}
