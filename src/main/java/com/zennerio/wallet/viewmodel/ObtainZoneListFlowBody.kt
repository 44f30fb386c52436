package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.DappTopicModel

class ObtainZoneListFlowBody(private val id: String) {

    suspend fun load(): DappTopicModel? {
        val result = ApiService.obtainDappZoneList(id).topic
        // Links of all favorited dapps, used to flag the loaded dapps as collected or not
        val collectSet = AppDatabase.db!!.mDappFavoriteDao().dappFavoriteList
            .map { it.link }.toHashSet()
        // A null topic or dapp list skips flagging; a dapp counts as collected only if its link
        // exactly matches a favorite link.
        result?.dapps?.forEach {
            it.isCollect = collectSet.contains(it.link)
        }
        return result
    }

}
