/*
 * Fetches one page of swap records for the accounts read from the local database, and emits that
 * page's list once.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.SwapRecord
import kotlinx.coroutines.flow.FlowCollector

internal class ObtainSwapRecordSource(private val page: Int) {

    @Throws(Exception::class)
    suspend operator fun invoke(flowCollector: FlowCollector<List<SwapRecord>>) {
        // Throws if getDb returns null, and that exception propagates to the flow's catch.
        val list =
            AppDatabase.getDb()!!.mAccountDao().getAccountByWalletId()
        val listResp = ApiService.obtainSwapRecord(page, list)
        val data = listResp.list
        flowCollector.emit(data)
    }

}
