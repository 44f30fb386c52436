/*
 * Looks up the current wallet account's address in the local database, fetches that address's dapp
 * approval groups and emits them as one list.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.ApprovalDappGroupModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<ApprovalDappGroupModel>>.collectApprovalGroupListFlow() {
    val tAddress = AppDatabase.getDb()!!.mAccountDao().getAccountByWalletId()
    val list = ApiService.obtainApprovalDappGroupList(
        tAddress
    ).list
    emit(list)
}
