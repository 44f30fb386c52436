/*
 * Checks whether a dapp URL is among the saved favorites and posts the answer to the view model's
 * _dappCollectStatus. The database read runs on the IO dispatcher inside a cold flow. The start,
 * error and completion steps log, and errors raise a toast only when toastShow is true. The call
 * suspends the caller until the single lookup finishes.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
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

suspend fun DappViewModel.dappCollectStatusFlow(toastShow: Boolean, dappUrl: String) {
    return flow<Boolean> {
        // The !! throws when no database exists, and because that happens upstream, the failure
        // reaches catch.
        val mDappFavorite = AppDatabase.db?.mDappFavoriteDao()!!
        emit(
            mDappFavorite.getDappFavoriteList().map {
                it.link
            }.toHashSet().contains(dappUrl)
        )
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }.catch {
            Timber.d("catch-----------${msg(it)}----${it.cause?.message}")
            if (toastShow) {
                toast(msg(it))
            }
            HttpResponseException(
                if (it is ParseException) {
                    it.errorCode
                } else {
                    ""
                }, msg(it)
            )
        }.onCompletion {
            Timber.d("onCompletion:::---------------")
        }.collect {
            Timber.d("collect:::$it---------------")
            _dappCollectStatus.postValue(it)
        }
}
