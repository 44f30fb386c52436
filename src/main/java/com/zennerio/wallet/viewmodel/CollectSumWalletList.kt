/*
 * Runs the wallet-list producer, drops any list equal to the one just before it, and posts each
 * remaining list to the view model's wallet list, sorted by its sort field. Start, failure and
 * completion are logged. A failure ends the collection quietly unless toastShow is true, in which
 * case its message is also toasted.
 */
package com.zennerio.wallet.viewmodel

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

suspend fun WalletViewModel.collectSumWalletList(toastShow:Boolean){
    flow<List<Wallet>> { this.obtainSumWalletList() }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }
        .catch { throwable ->
            Timber.d("catch-----------${throwable.msg()}----${throwable.cause?.message}")
            if (toastShow) {
                throwable.msg().toast()
            }
            if (throwable is ParseException) {
                HttpResponseException(
                    throwable.errorCode,
                    throwable.msg()
                )
            } else {
                HttpResponseException(
                    "",
                    throwable.msg()
                )
            }
        }.onCompletion {
            Timber.d("onCompletion:::---------------")
        }.collect { list->
            Timber.d("collect:::$list---------------")

            // sortedBy builds a new ascending copy, so sort values 3, 1, 2 are posted as 1, 2, 3.
            _walletList.postValue(list.sortedBy { it.sort })
        }
}
