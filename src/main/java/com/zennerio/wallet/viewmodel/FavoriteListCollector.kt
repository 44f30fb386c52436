/*
 * Final collector for favorites lists that logs each list it receives and posts it to the view
 * model's _dappFavoriteList.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.DappFavorite
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FavoriteListCollector(private val viewModel: DappViewModel) : FlowCollector<List<DappFavorite>> {

    override suspend fun emit(value: List<DappFavorite>) {
        Timber.d("collect:::$value---------------")
        viewModel._dappFavoriteList.postValue(value)
    }
}
