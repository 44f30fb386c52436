package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Wallet
import kotlinx.coroutines.flow.FlowCollector

/**
 * int：更新成功的记录数
 */
class UpdateWalletFlow(private val wallet: Wallet) {
    suspend fun collectUpdate(collector: FlowCollector<Int>) {
        // The !! throws when the database is unavailable, so nothing is emitted.
        val result = AppDatabase.db?.mWalletDao()!!.update(wallet)
        collector.emit(result)
    }
}
