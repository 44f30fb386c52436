/*
 * Fetches the dapp home sections from the API and flags each dapp the user has favourited before
 * emitting the list.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.DappHomeModel

import kotlinx.coroutines.flow.FlowCollector

internal class DappHomeListSource {
    suspend fun fetchInto(emitter: FlowCollector<List<DappHomeModel>>) {
        val dappManagerList = ApiService.obtainDappHomeList().list
        val dappDB = AppDatabase.db
        val favoriteDao = dappDB?.mDappFavoriteDao()!!
        val dappFavoriteList = favoriteDao.getDappFavoriteList()
        // A hash set makes each link lookup below constant time instead of a scan of the
        // favourites.
        val dappFavoriteLinks = dappFavoriteList.map { it.link }.toHashSet()
        // Sections with a null category or dapp list are skipped; isCollect is set to true or
        // false, so earlier values are overwritten.
        dappManagerList.forEach { dappHomeModel ->
            dappHomeModel.category?.dapps?.forEach { dappModel ->
                dappModel.isCollect = dappFavoriteLinks.contains(dappModel.link)
            }
        }
        emitter.emit(dappManagerList)
    }
}
