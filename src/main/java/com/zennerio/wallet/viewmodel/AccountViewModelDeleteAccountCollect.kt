/*
 * Deletes an account through a flow. The producer's database work runs on IO, errors are logged
 * and the loading state is set to FAILURE, and a successful emission lets the collector report
 * DELETE_ACCOUNT_SUCCESS.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun AccountViewModel.deleteAccountCollect(accountId: String, toastShow: Boolean) = deleteAccountProducer(accountId)
    .distinctUntilChanged()
    .flowOn(Dispatchers.IO)
    .onStart { deleteAccountOnStart() }
    .catch {
        deleteAccountCatch(it,toastShow)
        setLoadingState(AppConstants.LoadingStatus.FAILURE)
    }
    .onCompletion { deleteAccountOnCompletion() }
    .collect(AccountViewModelDeleteAccountCollector<Unit>(this))
