/*
 * Builds the recharge token list by fetching the server's tokens, summing local token balances per
 * chain and contract, and attaching matching accounts to each entry, then sorts and emits the list
 * once. Entries are mutated in place. AppDatabase.db must be set beforehand, since each lookup
 * dereferences it with !!.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.TokenSum
import com.zennerio.model.repsonse.RechargeTokenModel
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigInteger

class RechargeTokenListCollector : suspend (FlowCollector<List<RechargeTokenModel>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<List<RechargeTokenModel>>) {
        val rechargeTokenList = ApiService.obtainRechargeTokenList()
        val data: List<RechargeTokenModel> = rechargeTokenList.list

        // Local tokens with an exactly equal chainId and contractAddress pair are summed; for
        // example, balances 5 and 7 on one pair give a totalBalance of 12, and the group's first
        // token is kept as its representative.
        val tokenList = AppDatabase.db!!.mTokenDao().getTokensByWalletId()

        // 按 chainId 和 contractAddress 分组
        val tokenSumList = tokenList
            .groupBy { Pair(it.chainId, it.contractAddress) }
            .map { entry ->
                TokenSum(
                    totalBalance = entry.value.fold(BigInteger.valueOf(0)) { acc, token -> acc.add(token.balance) },
                    token = entry.value.first()
                )
            }

        // 遍历 data，找到符合 chainId 和 contractAddress 的 TokenSum 总和，并赋值给 data
        data.forEach { rechargeToken ->
            val matchingTokenSum = tokenSumList.find {
                // Matching ignores case on both fields, unlike the exact grouping above, and the
                // first matching sum wins.
                rechargeToken.chain_id.equals(
                    it.token.chainId,
                    ignoreCase = true
                ) && rechargeToken.address.equals(it.token.contractAddress, ignoreCase = true)
            }
            rechargeToken.totalBalance = matchingTokenSum?.totalBalance ?: BigInteger.ZERO
            if (matchingTokenSum != null) {
                // 获取账户列表
                rechargeToken.accounts =
                    AppDatabase.db!!.mAccountDao().obtainAccountListByChainIdAndContractAddress(
                        matchingTokenSum.token.chainId,
                        matchingTokenSum.token.contractAddress.orEmpty()
                    )
            } else {
                // With no local token, accounts are looked up by chain with an empty contract
                // address, and their balances are forced to zero.
                rechargeToken.accounts =
                    AppDatabase.db!!.mAccountDao().obtainAccountListByChainIdAndContractAddress(
                        rechargeToken.chain_id,
                        ""
                    )?.map { it.apply { balance = BigInteger.ZERO } }
            }
            // The first account supplies the address, balance and id shown for the entry; when
            // there are no accounts, these are cleared.
            if (rechargeToken.accounts.isNullOrEmpty()) {
                rechargeToken.wallet_address = ""
                rechargeToken.tokenBalance = BigInteger.ZERO
                rechargeToken.accountId = ""
            } else {
                rechargeToken.wallet_address = rechargeToken.accounts!![0].account.ownerAddress
                rechargeToken.tokenBalance = rechargeToken.accounts!![0].balance
                rechargeToken.accountId = rechargeToken.accounts!![0].account.id
            }
        }

        val result = data.sortedWith(
            ThenByDescendingComparator(RechargeTokenDescendingComparator())
        )
        collector.emit(result)
    }
}
