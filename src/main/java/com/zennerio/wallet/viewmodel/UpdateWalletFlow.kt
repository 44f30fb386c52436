/*
 * Writes one Wallet back to the database and reports how many rows were updated. UpdateWalletFlow
 * emits that count to a collector it is given. updateWalletFlow runs the same update in its own
 * flow and turns the count into a SUCCESS or FAILURE loading state.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.db.Wallet
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * int：更新成功的记录数
 */
class UpdateWalletFlow(private val wallet: Wallet) {
    /**
     * Emits exactly one value: the row count returned by the DAO update.
     */
    suspend fun collectUpdate(collector: FlowCollector<Int>) {
        val result = AppDatabase.db?.mWalletDao()!!.update(wallet)
        collector.emit(result)
    }
}

/**
 * Errors never reach the caller: catch absorbs them, so on failure nothing is collected and the
 * loading state is set to FAILURE.
 */
internal suspend fun WalletViewModel.updateWalletFlow(
    viewModel: WalletViewModel,
    toastShow: Boolean,
    mWallet: Wallet
) {
    // flowOn moves only the emit block and distinctUntilChanged onto Dispatchers.IO. onStart,
    // catch and collect still run on the caller's dispatcher.
    flow {
        // number of updated rows
        emit(AppDatabase.db?.mWalletDao()!!.update(mWallet))
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }.catch { e ->
            Timber.d("catch-----------${msg(e)}----${e.cause?.message}")
            // catch sees only upstream errors, so a throw inside collect is not turned into
            // FAILURE here.
            setLoadingState(AppConstants.LoadingStatus.FAILURE)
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
            // A count of 0 means no row was updated, and it is reported as FAILURE, the same state
            // catch sets.
            if (it > 0) {
                setLoadingState(AppConstants.LoadingStatus.SUCCESS)
            } else
                setLoadingState(AppConstants.LoadingStatus.FAILURE)
        }
}
