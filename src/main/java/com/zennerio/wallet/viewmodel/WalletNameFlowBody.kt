/*
 * Emits the wallet's name, fetched with ApiService.obtainWalletName from the first SIGN_ADDRESS
 * report cache belonging to that wallet and then stored on the wallet. Without such a cache it
 * emits an empty string.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.ReportCache
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.walletNameFlowBody() {

    val wallet = AppDatabase.db?.mWalletDao()!!.getWalletById()
    val caches = AppDatabase.db?.mReportCacheDao()!!.getCacheList()
    val signCaches = mutableListOf<ReportCache>()
    caches.forEach { cache ->

        if (cache.type == "SIGN_ADDRESS" && cache.walletId == wallet!!.id) {
            signCaches.add(cache)
        }
    }
    val walletName = if (signCaches.isEmpty()){
        ""
    }else{
        val name = ApiService.obtainWalletName(signCaches[0].message)
        wallet?.name = name.wallet_id
        AppDatabase.db?.mWalletDao()!!.update(wallet!!)
        // Only the first matching cache is used and deleted; any others stay for later runs.
        AppDatabase.db?.mReportCacheDao()!!.delete(signCaches[0])

        wallet.name
    }

    emit(walletName)

}
