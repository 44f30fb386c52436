/*
 * Logs each emitted list of token-to-account sums, then hands it to the view model's LiveData
 * through postValue, so emissions from any thread reach observers.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.TokenToAccountsSum
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DappNativeTokenCollector(private val viewModel : TokenViewModel) : FlowCollector<List<TokenToAccountsSum>> {
    override suspend fun emit(value: List<TokenToAccountsSum>) {
        Timber.d("collect:::$value---------------")
        viewModel._tokenToAccountSumList.postValue(value)
    }
}
