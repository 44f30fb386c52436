/*
 * Terminal collector for the chain account lookup: it logs each list, then posts it to the view
 * model's _accountList from the collecting thread.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Account
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainAccountListByChainIdCollector(private val viewModel: AccountViewModel): FlowCollector<List<Account>> {
    override suspend fun emit(value: List<Account>) {
        Timber.d("collect:::" + value.toString() + "---------------")
        viewModel._accountList.postValue(value)
    }
}
