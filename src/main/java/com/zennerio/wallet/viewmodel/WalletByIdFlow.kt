package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.db.Wallet
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

fun walletByIdFlow(walletId:String,toastShow:Boolean)=flow<Wallet> {
    // If the database is null or holds no such wallet, a !! throws inside the builder and the
    // catch below receives it.
    // Otherwise the flow emits exactly one wallet and completes.
    AppDatabase.db?.mWalletDao()!!.getWalletById(walletId)!!.let {
        emit(it)
    }
}
    .onStart {
        Timber.d("onStart:::---------------")
    }
    .catch { throwable ->
        Timber.d("catch-----------${throwable.msg()}----${throwable.cause?.message}")
        // Only the toast depends on toastShow.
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
    }
