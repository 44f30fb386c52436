/*
 * Reads every wallet from the database as a cold flow. The view-model overload posts them to
 * _walletList, ordered by sort. The query and distinctUntilChanged run on IO through flowOn.
 * Logging, error handling and the post run on the caller's context.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.db.Wallet
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal fun obtainWalletList(): Flow<List<Wallet>> {
    return flow {
        //查询所有钱包
        val allWallet = AppDatabase.db?.mWalletDao()!!.getAllWallet()
        emit(allWallet)
    }.onStart {
        Timber.d("onStart:::---------------")
    }
}

internal suspend fun WalletViewModel.obtainWalletList(toastShow: Boolean) {

    // The qualified name picks the receiver-less overload above, which returns the flow rather
    // than collecting it.
    com.zennerio.wallet.viewmodel.obtainWalletList()
        //过滤重复数据
        .distinctUntilChanged()
        //指定运行时所在线程为子线程
        .flowOn(Dispatchers.IO)
        //执行过程中的异常
        .catch { e ->
            Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
            if (toastShow) toast(e.msg())
            if (e is ParseException) {
                HttpResponseException(e.errorCode, e.msg())
            } else {
                //非服务器错误
                HttpResponseException("", e.msg())
            }
        }
        //执行完成
        .onCompletion { Timber.d("onCompletion:::---------------") }
        .collect { result -> _walletList.postValue(result.sortedBy { wallet ->  wallet.sort})}
}
