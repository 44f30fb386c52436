/*
 * Receives each Unit the delete flow emits, logs it, and sets the view model's loading state to
 * DELETE_ACCOUNT_SUCCESS.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class AccountViewModelDeleteAccountCollector<T>(private val viewModel: AccountViewModel) :
    FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        Timber.d("collect:::${value}---------------")
        viewModel.setLoadingState(AppConstants.LoadingStatus.DELETE_ACCOUNT_SUCCESS)
    }
}
