/*
 * Queries the EVM allowance that the wallet has granted on the source token. The spender is the
 * approve address, or the swap's to address when that is empty.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.EvmApiService
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel

import java.math.BigInteger

import org.web3j.utils.Numeric

internal suspend fun approveAmountAsync(swapFromToken: SwapTokenModel, swapInfoModel: SwapInfoModel): BigInteger  {
    val approveAmount = EvmApiService.allowance(swapFromToken.wallet_address!!, swapInfoModel.approve_address.ifEmpty { swapInfoModel.to }, swapFromToken.address!!, swapFromToken.chain_id).value
    // Both an empty and a zero hex quantity give zero.
    return if (approveAmount.equals("0x") || approveAmount.equals("0x0")) {
        BigInteger.ZERO
    } else {
        Numeric.decodeQuantity(approveAmount)
    }
}
