/*
 * Reads one token record from the app database by contract, owner and account and emits it once;
 * if the database or DAO is null, it emits null.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Token
import kotlinx.coroutines.flow.FlowCollector

class DbTokenInfoFlow(
    private val contractAddress: String?,
    private val ownerAddress: String,
    private val accountId: String
    ) {

    suspend fun collectInto(collector : FlowCollector<Token?>) {
        val token = AppDatabase.db?.mTokenDao()?.run { getTokenInfo(contractAddress!!, ownerAddress, accountId) }
        collector.emit(token)
    }
}
