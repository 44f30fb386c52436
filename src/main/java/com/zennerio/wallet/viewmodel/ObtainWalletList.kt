package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Wallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

internal fun obtainWalletList(): Flow<List<Wallet>> {
    // This is a cold flow, so the query reruns on each collection, on the collector's dispatcher.
    // A null database fails only when the flow is collected.
    return flow {
        //查询所有钱包
        val allWallet = AppDatabase.db?.mWalletDao()!!.getAllWallet()
        emit(allWallet)
    }.onStart {
        Timber.d("onStart:::---------------")
    }
}
