/*
 * Fetches a dapp category list from ApiService and marks each entry collected when its link is
 * among the stored favourites. The outcome is posted to the view model's _dappList. In
 * obtainCategoryListFlow, collectCategoryList runs as the flow body and the log helpers run at
 * start and completion. handleCategoryListError turns an upstream failure into
 * ResultResponse.Error, and emitCategoryList posts the list as ResultResponse.Success.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.DappModel
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * Loads the category list and posts the result to the view model's dapp list.
 */
internal suspend fun DappViewModel.obtainCategoryListFlow(id: String, chainId: String, chainIndex: Int) {
    // Because false is passed as toastShow in the catch below, failures here only log and post an
    // Error, with no toast.
    flow<List<DappModel>> {
        collectCategoryList(id, chainId, chainIndex)
    }.onStart {
        logCategoryListStart()
    }.catch { e ->
        handleCategoryListError(e, false)
    }.onCompletion {
        // Runs after success, after a handled error, or after an exception from the collect block.
        // The catch above does not cover that block, so such an exception still reaches the
        // caller.
        logCategoryListCompletion()
    }.collect { dappList ->
        emitCategoryList(dappList)
    }
}

/**
 * @Description:查詢菜單列表
 */
internal suspend fun FlowCollector<List<DappModel>>.collectCategoryList(id: String, chainId: String, chainIndex: Int) {
    // Any exception from this call ends the flow before emit; inside obtainCategoryListFlow it
    // becomes an Error result.
    val dappList = ApiService.obtainCategoryList(id, chainId , chainIndex).list

    val mDappFavoriteDao = AppDatabase.db?.mDappFavoriteDao()
    // If AppDatabase.db is null, the !! throws a NullPointerException, which also skips the emit.
    val favoriteList = mDappFavoriteDao!!.getDappFavoriteList()
    // A HashSet of links gives constant-time lookups below instead of scanning the favourites for
    // each dapp.
    val linkList = favoriteList.map {
        it.link
    }.toHashSet()
    // Mutates entries in place and overwrites any earlier isCollect value. Example: with favourite
    // links {a, b}, a dapp linked a gets true and one linked c gets false.
    for (dapp in dappList) {
        dapp.isCollect = linkList.contains(dapp.link)
    }
    emit(dappList)
}

internal fun logCategoryListStart() {
    Timber.d("onStart:::---------------")
}

internal fun DappViewModel.handleCategoryListError(e: Throwable, toastShow: Boolean) {
    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
    if (toastShow) {
        e.msg().toast()
    }
    // A ParseException keeps its errorCode; any other throwable yields an HttpResponseException
    // carrying only its message and no code.
    if (e is ParseException) {
        _dappList.postValue(ResultResponse.Error(HttpResponseException(e.errorCode, e.msg())))
    } else {
        _dappList.postValue(ResultResponse.Error(HttpResponseException("", e.msg())))
    }
}

internal fun logCategoryListCompletion() {
    Timber.d("onCompletion:::---------------")
}

internal fun DappViewModel.emitCategoryList(dappList: List<DappModel>) {
    Timber.d("collect:::$dappList---------------")
    // postValue may be called off the main thread; if several values are posted before the main
    // thread runs, observers see only the latest.
    _dappList.postValue(ResultResponse.Success(dappList))
}
