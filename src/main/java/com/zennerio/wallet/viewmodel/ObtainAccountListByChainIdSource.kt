/*
 * Queries all accounts for one chain id and emits the list into a collector that the caller
 * supplies.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Account
import kotlinx.coroutines.flow.FlowCollector

class ObtainAccountListByChainIdSource(private val chainId: String){


    suspend fun run(collector: FlowCollector<List<Account>> ) {
        // Throws if AppDatabase.db is null, so error handling is left to the caller's flow.
        val accountByChainId = AppDatabase.db?.mAccountDao()!!.getAccountByChainId(chainId)
        collector.emit(accountByChainId)
    }
}
