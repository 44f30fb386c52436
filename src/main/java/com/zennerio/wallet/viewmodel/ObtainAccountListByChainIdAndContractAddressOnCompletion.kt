/*
 * Completion hook for the account-sum flow that only logs and ignores the cause, so normal and
 * failed endings look the same.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.AccountSum
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainAccountListByChainIdAndContractAddressOnCompletion {
    suspend operator fun invoke(collector: FlowCollector<List<AccountSum>>, e: Throwable?) {
        Timber.d("onCompletion:::---------------")
    }
}
