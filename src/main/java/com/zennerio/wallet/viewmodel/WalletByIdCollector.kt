/*
 * Collects wallets from a flow, logging each one and posting it to the view model's wallet value.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Wallet
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class WalletByIdCollector(private val model: WalletViewModel): FlowCollector<Wallet>{
    override suspend fun emit(value: Wallet) {
        Timber.d("collect:::$value---------------")
        model._wallet.postValue(value)
    }

}
