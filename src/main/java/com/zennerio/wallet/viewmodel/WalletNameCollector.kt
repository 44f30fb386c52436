/*
 * Posts only non-empty wallet names to the view model's _walletName, so an empty emission leaves
 * the current name unchanged.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class WalletNameCollector(private val viewModel: WalletViewModel) :FlowCollector<String> {
    override suspend fun emit(value: String) {
        Timber.d("collect:::${value}---------------")
        if (value.isNotEmpty()){
            viewModel._walletName.postValue(value)
        }
    }
}
