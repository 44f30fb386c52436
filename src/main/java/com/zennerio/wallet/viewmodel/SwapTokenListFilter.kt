/*
 * Selects stored wallet tokens that match the swap's from or to token by chain id, contract
 * address and owner address.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.repsonse.SwapTokenModel

private suspend fun swapTokenListFilter(
    swapFromToken: SwapTokenModel,
    swapToToken: SwapTokenModel
) = AppDatabase.db?.mTokenDao()!!.getTokensByWalletId()
    .filter {
        (it.chainId == swapFromToken.chain_id && it.contractAddress.equals(swapFromToken.address, true) && it.ownerAddress.equals(swapFromToken.wallet_address, true))
                || (it.chainId == swapToToken.chain_id && it.contractAddress.equals(swapToToken.address, true) && it.ownerAddress.equals(swapToToken.wallet_address, true))
    }
