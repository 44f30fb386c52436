/*
 * Produces the token-to-accounts list for a chain and emits it once. Grouped tokens from the view
 * model are filtered first by balance, then by chain and contract address. Each remaining token is
 * then paired with the accounts the database returns for its chain and contract.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.model.db.TokenSum
import com.zennerio.model.db.TokenToAccountsSum
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

class PositiveBalanceAccountsSource(
    private val viewModel: TokenViewModel,
    private val chainId: String,
    private val contractAddress: String?,
) {

    suspend fun run(flow: FlowCollector<List<TokenToAccountsSum>>) {
        val list = mutableListOf<TokenToAccountsSum>()
        val groupedTokenList = viewModel.queryGroupedTokenList()

        val tmp = groupedTokenList.filter {
            // tokens with visibility state 2 are kept regardless of balance
            if (it.token.visibilityState == 2) {
                true
            } else {
                // The sum is converted from smallest units using the token's decimals. A zero or
                // negative result drops the token.
                it.totalBalance.fromTokenSmallestUnit(it.token.decimals) > BigDecimal.ZERO
            }
        }.filter {
            // A chainId of "-1" keeps every token. Otherwise the chain must match, and a given
            // contract address must match ignoring case.
            if (chainId == "-1" || (chainId == it.token.chainId && (contractAddress == null || it.token.contractAddress.equals(contractAddress, true)))) {
                true
            } else {
                false
            }
        }
        for (item in tmp) {
            // A token with no contract address is queried with an empty string.
            val accountList =
                AppDatabase.db?.mAccountDao()!!
                    .obtainAccountListByChainIdAndContractAddress(item.token.chainId, item.token.contractAddress.orEmpty())!!
            // The flag records whether the request named a contract address.
            list.add(TokenToAccountsSum(item, accountList, contractAddress != null))
        }

        flow.emit(list)
    }
}
