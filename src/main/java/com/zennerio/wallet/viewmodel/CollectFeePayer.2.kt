package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

/**
 * 收集交易的GasPool手续费支付方
 * @param toastShow Boolean 报错时是否弹出报错提示
 */
suspend fun GasPoolViewModel.collectFeePayer(toastShow: Boolean = false,chainIndex:Int){
    // The fee payer comes from obtainFeePayer with the cached server URL and gas pool wallet; when
    // it returns null, the cached gas pool wallet itself is emitted, or an empty string.
    flow<String> {
        obtainFeePayer(
            AppSharePreferencesUtils.getInstance(
                WalletApp.instance
            ).get(SharePreferenceConfig.SP_CACHE_SERVER_URL, "")?.toString(),AppSharePreferencesUtils.getInstance(
                    WalletApp.instance
                ).get(SharePreferenceConfig.GAS_POOL_WALLET, "")?.toString(),chainIndex)?.let { emit(it) } ?: emit(AppSharePreferencesUtils.getInstance(
            WalletApp.instance
        ).get(SharePreferenceConfig.GAS_POOL_WALLET, "")?.toString()?:"")
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }
        .catch {
            Timber.d("catch-----------${(msg(it))}----${it.cause?.message}")
            if (toastShow)toast(msg(it))
            // Any failure still delivers one value to the collector: an empty fee payer.
            emit("")
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
        }
        .collect(FeePayerCollector(this))
}
