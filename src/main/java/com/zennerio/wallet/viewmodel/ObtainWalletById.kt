package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun WalletViewModel.obtainWalletById(toastShow: Boolean, walletId: String) {
    // flowOn moves only the lookup and distinctUntilChanged to IO. The later steps run on the
    // caller's context, and catch sees only upstream errors, not collector errors.
    walletByIdFlow(walletId)
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            walletByIdOnStart()
        }
        .catch { walletByIdCatch(toastShow, it) }
        .onCompletion {
            walletByIdOnCompletion()
        }
        .collect(walletByIdCollector(this))
}
