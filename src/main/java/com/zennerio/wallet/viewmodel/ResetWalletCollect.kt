/*
 * Wipes the wallet config caches and every listed DAO table on the IO dispatcher, then marks the
 * loading state SUCCESS when the flow's single emitted value reaches the collector. Failures are
 * logged and can be toasted, and they leave the loading state unchanged.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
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
 * 清除所有钱包数据并更新加载状态
 */
internal suspend fun WalletViewModel.resetWalletCollect(
    toastShow: Boolean
) {
    flow {

        //清除钱包相关数据后再重置
        WalletConfigHelper.clearCacheData()

        // This has to run before mWalletDao().deleteAll() below, because the wallet ids come from
        // that table and it would be empty afterwards, so no per-wallet cache would get cleared.
        AppDatabase.db?.mWalletDao()?.getAllWallet()?.forEach {
            WalletConfigHelper.clearCacheDataByWalletId(it.id)
        }

        // If AppDatabase.db is null, every call in this block is skipped, but the emit below still
        // runs, so loading still becomes SUCCESS.
        AppDatabase.db?.mTokenDao()?.deleteAll()
        AppDatabase.db?.mAccountDao()?.deleteAll()
        AppDatabase.db?.mAccountPoolDao()?.deleteAll()
        AppDatabase.db?.mReportCacheDao()?.deleteAll()
        AppDatabase.db?.mWalletChainDao()?.deleteAll()
        AppDatabase.db?.mWalletDao()?.deleteAll()
        AppDatabase.db?.mBookDao()?.deleteAll()
        AppDatabase.db?.mDappHistoryDao()?.deleteAll()
        AppDatabase.db?.mDappFavoriteDao()?.deleteAll()
        AppDatabase.db?.mTranactionRecordDao()?.deleteAll()

        // 数据库不可用时发送 null
        emit(AppDatabase.db?.mWalletBalanceChangesDao()?.deleteAll())
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }
        .catch { error: Throwable ->
            Timber.d("catch-----------${error.msg()}----${error.cause?.message}")
            // The message is always logged, but it is shown to the user only when the caller
            // passed true.
            if (toastShow) {
                toast(error.msg())
            }
            if (error is ParseException) HttpResponseException(error.errorCode, error.msg())
            else HttpResponseException("", error.msg())
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
        }
        .collect { response ->
            Timber.d("collect:::$response---------------")
            // This runs only if the body finished without throwing; catch emits nothing, so a
            // failed reset never sets SUCCESS.
            setLoadingState(AppConstants.LoadingStatus.SUCCESS)
        }
}
