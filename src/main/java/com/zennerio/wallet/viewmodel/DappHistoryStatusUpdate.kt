/*
 * Builds a DappHistory record whose chain id may be null. It then either inserts that record into
 * the history DAO or deletes it, depending on type. It runs inside DappHistoryStatusCollector's
 * flow block on the IO dispatcher.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.DappHistory

class DappHistoryStatusUpdate(
    private val link: String,
    private val icon: String,
    private val dappSupportedChainId: String?,
    private val name: String,
    private val desc: String,
    private val type: Int
) {
    suspend operator fun invoke() {
        val item = DappHistory(link, icon, dappSupportedChainId, name, desc)
        // type 0 adds the entry to the history, any other value removes it
        if (type == 0) {
            AppDatabase.db?.mDappHistoryDao()!!.insert(item)
        } else {
            AppDatabase.db?.mDappHistoryDao()!!.delete(item)
        }
    }
}
