/*
 * Flips a dapp's favorite status in the local database on Dispatchers.IO, then reports success
 * through setLoadingState. isCollect gives the current state: true deletes the matching
 * DappFavorite and false inserts one. Failures are logged and toasted when toastShow is set, and
 * the loading state is set only after a successful write.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.db.DappFavorite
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

suspend fun DappViewModel.updateDappCollectStatusFlow(
    link: String,
    icon: String,
    dappSupportedChainId: String?,
    name: String,
    desc: String,
    isCollect: Boolean,
    toastShow: Boolean
) {
    flow {
        val favorite = DappFavorite(link, icon, dappSupportedChainId, name, desc)
        // Already collected: remove it; otherwise add it.
        if (isCollect) {
            val dao = AppDatabase.db?.mDappFavoriteDao()
            // If AppDatabase.db is null, the !! throws a NullPointerException, which the catch
            // below handles like any other failure, so no loading state is set.
            dao!!.delete(favorite)
        } else {
            val dao = AppDatabase.db?.mDappFavoriteDao()
            dao!!.insert(favorite)
        }
        // Emitting Unit is what triggers collect; without it, a successful write would never be
        // reported.
        emit(Unit)
    }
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
                HttpResponseException(throwable.errorCode, throwable.msg())
            } else {
                HttpResponseException("", throwable.msg())
            }
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
        }
        .collect {
            Timber.d("collect:::${it}---------------")
            setLoadingState(AppConstants.LoadingStatus.UPDATE_DAPP_COLLECT_STATUS)
        }
}
