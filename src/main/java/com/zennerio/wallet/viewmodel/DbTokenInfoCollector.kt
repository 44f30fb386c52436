/*
 * Logs each emitted Token, including null, then posts it to the view model's token LiveData, so
 * background emissions reach observers safely.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Token
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DbTokenInfoCollector(private val viewModel : TokenViewModel) : FlowCollector<Token?> {
    override suspend fun emit(value: Token?) {
        Timber.d("collect:::$value---------------")
        viewModel._token.postValue(value)
    }
}
