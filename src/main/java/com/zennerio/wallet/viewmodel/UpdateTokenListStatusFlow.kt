/*
 * Applies a check or uncheck of a listed token model. If no grouped token matches its chain and
 * address, it inserts a visible token for each account on that chain; otherwise it may update the
 * matching entries' visibility. It emits 1 when it wrote and 0 when it skipped.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

// visibilityState: 2 when checked, 1 when unchecked
internal class UpdateTokenListStatusFlow(private val model: TokenViewModel, private val tokenModel: TokenModel) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        val groupedTokenList = model.queryGroupedTokenList()
        val checkList = groupedTokenList.filter { it.token.visibilityState == 2 }
        val chain = WalletConfigHelper.obtainChainInfoByChainChainIndex(tokenModel.chain_index)
        val chainId = chain?.chainId
        val filter = groupedTokenList.filter { it.token.chainId == chainId && it.token.contractAddress.equals(tokenModel.address, true) }
        var mark = false
        if (filter.isEmpty()) {
            // chainId!! throws if no chain matches chain_index; with no accounts, an empty list is
            // inserted and 1 is still emitted.
            val accounts = AppDatabase.db!!.mAccountDao().getAccountByChainId(chainId!!)
            val tokenList = mutableListOf<Token>()
            for (account in accounts) {
                // The symbol is stored upper-cased with the root locale, so its case does not
                // depend on the device language.
                tokenList.add(
                    Token(
                        symbol = tokenModel.symbol.uppercase(Locale.ROOT),
                        logoUrl = tokenModel.logo_url,
                        chainIndex = tokenModel.chain_index,
                        chainId = chainId,
                        accountId = account.id,
                        walletId = account.walletId,
                        decimals = tokenModel.decimals.toInt(),
                        ownerAddress = account.ownerAddress,
                        contractAddress = tokenModel.address,
                        date = System.currentTimeMillis(),
                        visibilityState = 2
                    )
                )
            }
            AppDatabase.db!!.mTokenDao().insert(tokenList)
            mark = true
        } else if (tokenModel.isCheck || checkList.size > 1) {
            mark = true
            AppDatabase.db!!.mTokenDao().update(filter.map { it.token.copy(visibilityState = if (tokenModel.isCheck) 2 else 1) })
        }
        collector.emit(if (mark) 1 else 0)
    }
}
