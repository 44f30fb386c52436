/*
 * Loads one account for a chain id and owner address through obtainAccountProducer and posts it to
 * the view model's _account. The obtainAccount helpers handle the start, error and completion
 * steps.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class ObtainAccountByChainIdAndAddressFlow(
    private val toastShow: Boolean, private val chainId: String, private val ownerAddress: String,
    private val viewModel: AccountViewModel
) {

    suspend fun run() {
        // flowOn below switches only this producer to Dispatchers.IO. The onStart, catch and
        // collect steps run in the coroutine that calls run.
        obtainAccountProducer(chainId, ownerAddress)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { obtainAccountOnStart() }
            .catch { obtainAccountCatch(it, toastShow) }
            .onCompletion { obtainAccountOnCompletion() }
            .collect {
                Timber.d("collect:::$it---------------")
                viewModel._account.postValue(it as Account)
            }

    }
}
