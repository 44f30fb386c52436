/*
 * Final collector of the pipeline: each value is logged, then posted to model._pairAccount.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Account
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SupportChainsCollector<T>(private val model: AccountViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        Timber.d("collect:::${value}---------------")
        // Because of erasure, only a value that is not a Pair fails this cast, with
        // ClassCastException.
        model._pairAccount.postValue(value as Pair<Account?, List<Account>>)
    }
}
