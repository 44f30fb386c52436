/*
 * Builds a list of native tokens, meaning those with no contract address, grouped per chain with
 * summed balances and the accounts holding them, and emits it once. Tokens come from the token DAO
 * and are narrowed first by the comma-separated supportedChain list, then by chainId. Each group
 * then queries the account DAO.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.TokenSum
import com.zennerio.model.db.TokenToAccountsSum
import java.math.BigInteger
import kotlinx.coroutines.flow.FlowCollector

class ObtainDappNativeTokenWithAccountsFlow(
    private val supportedChain: String,
    private val chainId: String,
    private val defaultExpandChainId: String
) {
    suspend operator fun invoke(collector: FlowCollector<List<TokenToAccountsSum>>) {
        val accountTokenList: MutableList<TokenToAccountsSum> = mutableListOf()
        // split does not trim, so "1, 56" yields " 56", which matches no chainId "56".
        val chainIds: List<String> = if (supportedChain.isEmpty()) emptyList() else supportedChain.split(",")

        // If AppDatabase.db is null, the !! throws before anything is emitted.
        val nativeTokenList = AppDatabase.db?.mTokenDao()!!.getTokensByWalletId()
            .let {
                if (chainIds.isNotEmpty()) {
                    it.filter { token ->
                        chainIds.contains(token.chainId) && token.contractAddress.isNullOrEmpty()
                    }
                } else {
                    it.filter { token ->
                        token.contractAddress.isNullOrEmpty()
                    }
                }
            }

        // "-1" keeps the tokens of every chain
        val filteredTokenList = if (chainId != "-1") {
            nativeTokenList.filter { token -> token.chainId == chainId }
        } else {
            nativeTokenList
        }

        // A null and an empty contractAddress form separate groups, so one chain can yield two
        // entries that query the same accounts.
        val tokenSumListRaw = filteredTokenList.groupBy { token ->
            Pair(token.chainId, token.contractAddress)
        }.map { (_, list) ->
            var accBalance = BigInteger.valueOf(0)
            // For example, balances 2 and 3 in one group sum to 5, and the group's first token
            // stands for the whole group.
            list.forEach { token -> accBalance = accBalance.add(token.balance) }
            TokenSum(accBalance, list.first())
        }

        // Each group needs a stored account list, or the !! throws. A null contractAddress is
        // queried as empty.
        tokenSumListRaw.forEach { tokenSum ->
            val account = AppDatabase.db?.mAccountDao()!!.obtainAccountListByChainIdAndContractAddress(
                tokenSum.token.chainId,
                tokenSum.token.contractAddress.orEmpty()
            )
            accountTokenList.add(
                TokenToAccountsSum(
                    tokenSum,
                    account!!,
                    tokenSum.token.chainId == defaultExpandChainId
                )
            )
        }

        return collector.emit(accountTokenList)
    }

}
