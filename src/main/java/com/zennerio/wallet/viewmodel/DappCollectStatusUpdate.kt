/*
 * Builds a DappHistory record from the given fields. When invoked, it inserts the record into the
 * history DAO if isCollect is true and deletes it otherwise. It runs inside the collector's flow
 * block on the IO dispatcher.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.DappHistory

class DappCollectStatusUpdate(
    private val link: String,
    private val icon: String,
    private val dappSupportedChainId: String,
    private val name: String,
    private val desc: String,
    private val isCollect: Boolean
) {
    suspend operator fun invoke() {
        val item = DappHistory(link, icon, dappSupportedChainId, name, desc)
        if (isCollect) {
            AppDatabase.db?.mDappHistoryDao()!!.insert(item)
        } else {
            AppDatabase.db?.mDappHistoryDao()!!.delete(item)
        }
    }
}
