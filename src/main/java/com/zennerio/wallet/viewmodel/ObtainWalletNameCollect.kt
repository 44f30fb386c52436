/*
 * Builds a flow from walletNameFlowBody, runs it on the IO dispatcher, and collects each distinct
 * value into a WalletNameCollector bound to this view model, with start, error and completion
 * hooks around it.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 在 IO 线程执行并收集结果
 */
internal suspend fun WalletViewModel.obtainWalletNameCollect(
    toastShow: Boolean
) {
    flow { walletNameFlowBody() }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            logWalletNameStart()
        }
        .catch { e: Throwable ->
            handleWalletNameError(e, toastShow)
        }
        .onCompletion {
            logWalletNameCompletion()
        }
        .collect(WalletNameCollector(this))
}
