/*
 * Receives each emitted token-sum list and posts it into the view model's _tokensSumList.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.TokenSum
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collector类：收集数据并更新LiveData。
 */
class GroupedTokenListCollector(private val viewModel: TokenViewModel) : FlowCollector<List<TokenSum>> {
    override suspend fun emit(value: List<TokenSum>) {
        Timber.d("collect:::$value---------------")
        // postValue, unlike setValue, may be called from any thread.
        viewModel._tokensSumList.postValue(value)
    }
}
