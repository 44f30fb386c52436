/*
 * Deletes one wallet with every cache entry and table row keyed by its id, then publishes the
 * wallets that remain. The deletes and the reload run on the IO dispatcher, and collection runs in
 * the caller's context. If the reload returns no wallets, resetWallet runs before the list is
 * posted. On failure nothing is posted; the error is logged and optionally toasted.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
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

internal suspend fun WalletViewModel.deleteWalletAndCollect(toastShow: Boolean, wallet: Wallet) {
    // 删除本地的钱包和链接余额
    flow {
        // Rows keyed by this wallet's id are removed from each table before the wallet row itself.
        // Because these calls use safe calls, a null database skips every delete without error.
        WalletConfigHelper.clearCacheDataByWalletId(wallet.id)
        AppDatabase.getDb()?.mTokenDao()?.deleteByWalletId(wallet.id)
        AppDatabase.getDb()?.mAccountDao()?.deleteByWalletId(wallet.id)
        AppDatabase.getDb()?.mAccountPoolDao()?.deleteByWalletId(wallet.id)
        AppDatabase.getDb()?.mReportCacheDao()?.deleteByWalletId(wallet.id)
        AppDatabase.getDb()?.mWalletChainDao()?.deleteByWalletId(wallet.id)
        AppDatabase.getDb()?.mWalletBalanceChangesDao()?.deleteByWalletId(wallet.id)
        AppDatabase.getDb()?.mWalletDao()?.delete(wallet)
        // The !! throws here if the database is null, so that case reaches catch instead of
        // emitting.
        emit(AppDatabase.getDb()?.mWalletDao()!!.getAllWallet())
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { Timber.d("onStart:::---------------") }
        .catch {
            Timber.d("catch-----------${it.msg()}----${it.cause?.message}")

            // When toastShow is false, the failure is only logged.
            if (toastShow) toast(it.msg())

            when (it) {
                is ParseException -> {
                    HttpResponseException(it.errorCode, it.msg())
                }

                else -> {
                    HttpResponseException("", it.msg())
                }
            }

        }
        .onCompletion { Timber.d("onCompletion:::---------------") }
        .collect {
            Timber.d("collect:::${it}---------------")

            if (it.isEmpty()) {
                // if wallet is empty, clear cache
                resetWallet()
            }

            // The list is sorted ascending by sort and is posted even when it is empty.
            _walletList.postValue(it.sortedBy { wallet -> wallet.sort })

        }
}
