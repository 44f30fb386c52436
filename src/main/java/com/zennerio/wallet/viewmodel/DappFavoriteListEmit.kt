/*
 * Reads all dapp favorites through the database DAO and emits them once to the collecting flow,
 * sorted with FavoriteDateComparator.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.DappFavorite
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<DappFavorite>>.emitDappFavoriteList() {
    val mDappFavorite = AppDatabase.db?.mDappFavoriteDao()!!
    return emit(mDappFavorite.getDappFavoriteList().sortedWith(FavoriteDateComparator()))
}
