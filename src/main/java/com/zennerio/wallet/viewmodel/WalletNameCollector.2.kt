package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class WalletNameCollector(private val viewModel: WalletViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Timber.d("collect:::$value---------------")
        // Empty names are skipped so the displayed name is never cleared.
        if (value.isNotEmpty()) {
            viewModel._walletName.postValue(value)
        }
    }
}
