/*
 * Looks up the account for a chain id and owner address and emits the result once.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase

import kotlinx.coroutines.flow.flow

internal fun obtainAccountProducer(chainId: String, ownerAddress: String) = flow {
    emit(AppDatabase.db?.mAccountDao()!!.run {
        getAccountByChainIdAndAddress(chainId, ownerAddress)
    })
}
