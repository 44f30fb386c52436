/*
 * Fetches one page of cash-flow records for the wallet name stored in the local database and emits
 * it as a single value.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.GasPoolCashFlowRecordModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun gasPoolCashFlowRecordSource(
    collector: FlowCollector<GasPoolCashFlowRecordModel>,
    page: Int, limit: Int
) {
    // Both the database and the wallet are asserted non-null, so a missing one throws before any
    // request and reaches the loader's catch.
    val name = AppDatabase.db!!.mWalletDao().getWalletById()!!.name
    val it = ApiService.obtainGasPoolCashFlowRecord(name, page, limit)
    collector.emit(it)
}
