/*
 * Writes the wallet list to the local database in a one-shot flow, logging each stage and
 * reporting failures by log and optional toast; the call suspends until the flow completes.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.db.Wallet
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal suspend fun WalletViewModel.updateWalletListFlow(
    viewModel: WalletViewModel,
    toastShow: Boolean,
    mWalletList: MutableList<Wallet>
) {
    flow {
        // The non-null assertion turns a missing database into an exception that the catch below
        // handles like a failed write.
        AppDatabase.db?.mWalletDao()!!.update(mWalletList)
        emit(Unit)
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }.catch { e ->
            Timber.d("catch-----------${msg(e)}----${e.cause?.message}")
            // When false, errors are only logged.
            if (toastShow) {
                toast(msg(e))
            }
            if (e is ParseException) {
                HttpResponseException(e.errorCode, msg(e))
            } else {
                HttpResponseException("", msg(e))
            }
        }.onCompletion {
            Timber.d("onCompletion:::---------------")
        }.collect {
            Timber.d("collect:::$it---------------")
        }
}
