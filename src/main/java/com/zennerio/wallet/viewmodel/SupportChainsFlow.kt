/*
 * Reads the wallet's accounts from the database, sorts them by accountIndex and emits exactly one
 * pair: a selected account, which may be null, and the full sorted list.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Account
import kotlinx.coroutines.flow.FlowCollector

class SupportChainsFlow(private val chainIds: String) :
    suspend (FlowCollector<Pair<Account?, List<Account>>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Pair<Account?, List<Account>>>) {
        // Throws NullPointerException if AppDatabase.db is null; sorting first means the lowest
        // accountIndex wins when several accounts share a chain.
        AppDatabase.db?.mAccountDao()!!.getAccountByWalletId().sortedWith(AccountIndexComparator())
            .run {
                collector.emit(
                    if (chainIds.isNotEmpty()) {
                        var pair: Pair<Account?, List<Account>>? = null
                        // chainIds is a priority list: for "56,1" with accounts on chains 1 and
                        // 56, the chain-56 account is chosen; entries are not trimmed, so " 1"
                        // never matches "1".
                        for (chainId in chainIds.split(",")) {
                            val account = find { it.chainId == chainId }
                            if (account != null) {
                                pair = account to this
                                break
                            }
                        }
                        // When no listed chain matches, the list is still emitted with a null
                        // account.
                        pair ?: (null to this)
                    } else {
                        // 未指定链时优先取链id为"1"的账户，否则取第一个
                        var account = find { it.chainId == "1" }
                        // With an empty list, account stays null.
                        account ?: let { account = firstOrNull() }
                        account to this
                    }
                )
            }
    }
}
