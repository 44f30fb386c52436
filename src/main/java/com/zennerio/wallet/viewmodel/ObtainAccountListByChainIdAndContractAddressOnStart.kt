/*
 * Start hook for the account-sum flow; it only logs and emits nothing ahead of the query's result.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.AccountSum
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainAccountListByChainIdAndContractAddressOnStart {
    suspend operator fun invoke(collector: FlowCollector<List<AccountSum>>) {
        Timber.d("onStart:::---------------")
    }
}
