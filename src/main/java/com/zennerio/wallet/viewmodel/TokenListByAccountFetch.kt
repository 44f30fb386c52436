/*
 * Loads an account's tokens from the local database, optionally keeps only those of one contract
 * address, and emits that list once to the given collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Token
import kotlinx.coroutines.flow.FlowCollector

/**
 * 数据获取 - 用于获取根据账户ID和合约地址的代币列表
 */
class TokenListByAccountFetch(
    private val accountId: String,
    private val contractAddress: String?
) {
    suspend operator fun invoke(collector: FlowCollector<List<Token>>) {
        // Throws NullPointerException if the database has not been set up.
        var list = AppDatabase.db?.mTokenDao()!!.getTokensByAccountId(accountId)
        var list1 = list
        // A null or empty address keeps the whole list; matching ignores case, so "0xAB" matches
        // "0xab".
        if (!contractAddress.isNullOrEmpty()) {
            list1 = list.filter {
                it.contractAddress.equals(contractAddress,true)
            }
        }
        collector.emit(list1)
    }
}
