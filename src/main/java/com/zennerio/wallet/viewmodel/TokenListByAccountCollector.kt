/*
 * Logs each emitted token list and posts it to the model's _tokenList LiveData.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Token
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * LiveData更新
 */
class TokenListByAccountCollector(
    private val model: TokenViewModel
) : FlowCollector<List<Token>> {
    override suspend fun emit(value: List<Token>) {
        Timber.d("collect:::$value---------------")
        // postValue may be called from any thread; quick repeat posts before the main thread runs
        // keep only the last.
        model._tokenList.postValue(value)
    }
}
