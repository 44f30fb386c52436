/*
 * Reads all history rows through the DAO and sorts them with DappHistoryDateComparator.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.DappHistory

class HistoryListSource{
    suspend operator fun invoke(): List<DappHistory> {
        // Throws NullPointerException when AppDatabase.db is null.
        return AppDatabase.db?.mDappHistoryDao()!!.getDappHistoryList()
            .sortedWith(DappHistoryDateComparator())
    }
}
