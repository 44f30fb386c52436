/*
 * Loads every account matching a chain id and owner address from the local database and posts the
 * list to the view model's _accountList. The query runs on the IO dispatcher. Start, error and
 * completion are only logged, and an error also shows a toast when toastShow is true.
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

class ObtainAccountByChainIdAndAddressAllFlow(
    private val toastShow: Boolean, private val chainId: String, private val ownerAddress: String,
    private val viewModel: AccountViewModel
) {

    suspend fun run() {
        flow {
            // If AppDatabase.db is null, the !! throws here, and the catch below receives that
            // exception along with any query failure.
            val accountByChainId = AppDatabase.db?.mAccountDao()!!.getAccountByChainIdAndAddressAll(chainId, ownerAddress)
            emit(accountByChainId)
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { Timber.d("onStart:::---------------") }
            .catch { e ->
                Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
                // When the flow fails, collect never runs, so _accountList keeps whatever value it
                // held before.
                if(toastShow){
                    e.msg().toast()
                }

                // The exception is built but not rethrown, so the error ends here
                if (e is ParseException) {
                    HttpResponseException(e.errorCode, e.msg())
                } else {
                    HttpResponseException("", e.msg())
                }
            }
            .onCompletion {
                Timber.d("onCompletion:::---------------")
            }
            .collect {
                Timber.d("collect:::$it---------------")
                // flowOn moves only the query to IO, so this runs in the caller's context;
                // postValue delivers the list to observers on the main thread.
                viewModel._accountList.postValue(it  as List<Account> )
            }

    }
}
