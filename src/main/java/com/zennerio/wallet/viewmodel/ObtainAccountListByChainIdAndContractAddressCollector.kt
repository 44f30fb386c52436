/*
 * Collects each list of account sums, logs the whole list, then posts it to the view model's
 * _accountSumList from whatever thread the collection runs on.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.AccountSum
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainAccountListByChainIdAndContractAddressCollector(private val viewModel: AccountViewModel): FlowCollector<List<AccountSum>> {
    override suspend fun emit(value: List<AccountSum>) {
        Timber.d("collect:::" + value.toString() + "---------------")
        viewModel._accountSumList.postValue(value)
    }
}
