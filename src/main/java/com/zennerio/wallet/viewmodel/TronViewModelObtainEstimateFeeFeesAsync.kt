/*
 * Builds a fee provider from the chain parameters, which may be null, and asks it for estimated
 * fees, passing the token's contract, owner address, chain id and balance along with toAddress.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.provider.TronFeeProvider
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.Fee

suspend fun feesAsync(chainParameters: ChainParameters?, token: Token,toAddress: String):List<Fee>{
    return TronFeeProvider(chainParameters).obtainEstimateFee(
        token.contractAddress, token.ownerAddress, token.chainId, toAddress, token.balance
    )

}
