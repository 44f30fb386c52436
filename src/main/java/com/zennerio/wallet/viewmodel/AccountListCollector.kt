/*
 * Receives each account list a flow emits, logs it, and forwards it, null included, to the view
 * model's _accountList through postValue.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Account
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AccountListCollector(private val viewModel: AccountViewModel) : FlowCollector<List<Account>?> {
    override suspend fun emit(value: List<Account>?) {
        Timber.d("collect:::" + value + "---------------")
        viewModel._accountList.postValue(value)

    }

}
