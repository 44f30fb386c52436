/*
 * Stores as tokens the assets the server reports for local accounts that have a positive balance
 * and no local token yet, then emits them. Each balance of each discovered address passes only if
 * its raw balance is above zero and no local token matches its chain index, contract address and
 * owner address. It also needs chain info and a local account for its chain and address. Passing
 * tokens are inserted in one batch before the emit.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.Token
import java.math.BigInteger
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<Token>>.collectImportedWalletAssets() {
    // getDb()!! throws NullPointerException when no database is available, ending the flow before
    // anything is emitted.
    val localAccountList = AppDatabase.getDb()!!.mAccountDao().getAccountByWalletId()
    val serverWalletAssets = ApiService.obtainWalletAssetList(localAccountList)
    val discoveredAssetList = serverWalletAssets.list
    // Local tokens are read once up front, so tokens collected during this run are not matched
    // against each other.
    val localTokens = AppDatabase.getDb()!!.mTokenDao().getTokensByWalletId()
    val newlyImportedTokenList = mutableListOf<Token>()
    discoveredAssetList.forEach { discoverAsset ->
        discoverAsset.balances.forEach { assetBalance ->
            val balance = if (assetBalance.raw_balance != null) BigInteger(assetBalance.raw_balance) else BigInteger.ZERO
            if (balance > BigInteger.ZERO) {
                val matchedLocalToken = localTokens.firstOrNull {
                    // Addresses compare ignoring case, so 0xAbC and 0xabc match, while the chain
                    // index must be equal.
                    it.chainIndex == assetBalance.chain_index &&
                    it.contractAddress.equals(assetBalance.address, true) &&
                    it.ownerAddress.equals(discoverAsset.address, true)
                }
                if (matchedLocalToken == null) {
                    // A chain index with no chain info skips only this balance.
                    val chainInfo = WalletConfigHelper.obtainChainInfoByChainChainIndex(assetBalance.chain_index)
                        ?: return@forEach
                    val account = AppDatabase.getDb()
                        ?.mAccountDao()
                        ?.getAccountByChainIdAndAddress(
                            chainInfo.chainId,
                            discoverAsset.address
                        )
                    if (account == null) {
                        // return@forEach leaves only the inner lambda, so the loop moves on to the
                        // next balance.
                        return@forEach
                    }
                    // Imported tokens get visibility state 2, the state updateAssetsTokenStatus
                    // writes for a checked token.
                    val tokenToInsert = Token(
                        symbol = assetBalance.symbol.uppercase(),
                        logoUrl = assetBalance.logo_url,
                        chainIndex = assetBalance.chain_index,
                        chainId = account.chainId,
                        accountId = account.id,
                        walletId = account.walletId,
                        balance = if (assetBalance.raw_balance != null) BigInteger(assetBalance.raw_balance) else BigInteger.ZERO,
                        decimals = assetBalance.decimals.toInt(),
                        ownerAddress = account.ownerAddress,
                        contractAddress = assetBalance.address,
                        date = System.currentTimeMillis(),
                        visibilityState = 2
                    )
                    newlyImportedTokenList.add(tokenToInsert)
                }
            }
        }
    }
    // The insert is skipped for an empty list, but the emit below still runs.
    if (newlyImportedTokenList.isNotEmpty()) {
        AppDatabase.getDb()!!.mTokenDao().insert(newlyImportedTokenList)
    }
    emit(newlyImportedTokenList)
}
