package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.TokenToAccountsSum
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class TokenListCollector(
    private val viewModel: TokenViewModel
) : FlowCollector<List<TokenToAccountsSum>> {

    override suspend fun emit(value: List<TokenToAccountsSum>) {
        Timber.d("collect:::$value---------------")
        // postValue works from any thread; rapid successive posts may deliver only the last.
        viewModel._tokenToAccountSumList.postValue(value)
    }
}
