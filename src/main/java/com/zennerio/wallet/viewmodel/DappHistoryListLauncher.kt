/*
 * Loads the stored dapp history, sorts it newest first and posts it to the view model's history
 * LiveData. run builds a cold flow whose source reads the database on the IO dispatcher. Start and
 * completion are only logged. A failure is logged and, when enabled, shown as a toast, then
 * swallowed, so nothing is posted for it. Each call to run performs one full read.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.db.DappHistory
import com.zennerio.model.repsonse.ResultResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import timber.log.Timber

/**
 * Posts the single sorted history list; nothing else writes this LiveData from this file.
 */
private class DappHistoryListCollector(
    private val viewModel: DappViewModel,
) : FlowCollector<List<DappHistory>> {
    override suspend fun emit(value: List<DappHistory>) {
        Timber.d("collect:::$value---------------")
        // postValue can be called from any thread, so run does not need a main-thread coroutine.
        viewModel._dappHistortList.postValue(value)
    }
}

private class DappHistoryListStartLogger {
    fun log() {
        Timber.d("onStart:::---------------")
    }
}

private class DappHistoryListCompletionLogger {
    fun log() {
        Timber.d("onCompletion:::---------------")
    }
}

private class DappHistoryListErrorHandler(
    private val toastShow: Boolean,
) {
    /**
     * Nothing is posted here, so the history LiveData keeps its previous value after a failure.
     */
    suspend fun handle(throwable: Throwable) {
        Timber.d("catch-----------${throwable.msg()}----${throwable.cause?.message}")
        if (toastShow) {
            toast(throwable.msg())
        }
    }
}

private class DappHistoryListSource {
    suspend fun fetchInto(emitter: FlowCollector<List<DappHistory>>) {
        // The DAO is force-unwrapped, so a missing database throws here; catch downstream turns
        // that into a log line.
        val historyList = AppDatabase.db?.mDappHistoryDao()!!.historyList
        emitter.emit(historyList.sortedWith(DappHistoryDateComparator()))
    }
}

internal class DappHistoryListLauncher(
    private val toastShow: Boolean,
    private val viewModel: DappViewModel,
) {
    /**
     * Suspends until the single database read has been posted or its error handled.
     */
    suspend fun run() {
        val flow = flow {
            DappHistoryListSource().fetchInto(this)
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { DappHistoryListStartLogger().log() }
            .catch<List<DappHistory>> { DappHistoryListErrorHandler(toastShow).handle(it) }
            .onCompletion { DappHistoryListCompletionLogger().log() }

        flow.collect(DappHistoryListCollector(viewModel))
    }
}
