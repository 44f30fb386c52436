/*
 * Like the cash-flow source, but it fetches consume records and emits only the response's list to
 * the collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.GasPoolConsumeRecordModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun gasPoolConsumeRecordSource(
    collector: FlowCollector<List<GasPoolConsumeRecordModel>>,
    page: Int, limit: Int
) {
    // A missing database or wallet throws here, before the request is made.
    val name = AppDatabase.db!!.mWalletDao().getWalletById()!!.name
    val it = ApiService.obtainGasPoolConsumeRecord(name, page, limit)
    collector.emit(it.list)
}
