/*
 * Logs, then sets the view model's loading state when the gas-pool send starts.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants

import timber.log.Timber

class SendGasPoolTransactionOnStart(private val viewModel: GasPoolViewModel) {

    fun onStart() {
        Timber.d("onStart:::" + "---------------")
        viewModel.setLoadingState(AppConstants.LoadingStatus.LOADING)
    }
}
