/*
 * Loads one wallet's accounts from the local database and hands them to the view model via
 * AccountListCollector. The query runs in a flow builder moved to Dispatchers.IO by flowOn, while
 * the start, error and completion handlers and the collector run in the caller's context. On
 * failure the error is logged, toasted if toastShow is set, and no list is emitted.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.db.Account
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

suspend fun AccountViewModel.loadAccountList(walletId: String, toastShow: Boolean) {
    flow {
        // A null AppDatabase.db makes the !! throw here, which the catch stage handles.
        val accountList: List<Account>? =
            AppDatabase.db?.mAccountDao()!!.getAccountByWalletId(walletId)
        emit(accountList)

    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { Timber.d("onStart:::---------------") }
        .catch {
            Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
            if (toastShow) {
                it.msg().toast()
            }
            // The wrapped exception is built but not passed on
            when (it) {
                is ParseException -> HttpResponseException(
                    it.errorCode,
                    it.msg()
                )
                else -> HttpResponseException("", it.msg())
            }
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
        }
        .collect(AccountListCollector(this))

}
