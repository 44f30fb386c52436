/*
 * Loads the current wallet from the local database, requests its gas pool balance by the wallet's
 * name, and hands the result to GasPoolBalanceCollector. flowOn moves the database read and the
 * API call onto Dispatchers.IO, and catch absorbs their failures, so collectGasPoolBalance does
 * not rethrow them.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.GasPoolModel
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

/**
 * 收集GasPool余额
 * @param toastShow Boolean 报错时是否弹出报错提示
 */
suspend fun GasPoolViewModel.collectGasPoolBalance(toastShow: Boolean = false){
    flow<GasPoolModel> {
        // If the database or the wallet is missing, the !! throws, and the catch below handles
        // that exception too.
        val curWallet = with(AppDatabase.db!!) {
            mWalletDao().getWalletById()
        }
        emit(ApiService.obtainGasPoolBalance(curWallet!!.name))
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }
        .catch {
            Timber.d("catch-----------${(msg(it))}----${it.cause?.message}")
            // Unless toastShow is true, errors only reach the log.
            if (toastShow)toast(msg(it))
            if (it is ParseException){
                HttpResponseException(it.errorCode, msg(it))
            }else{
                HttpResponseException("", msg(it))
            }
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
        }
        .collect (GasPoolBalanceCollector(this))

}
