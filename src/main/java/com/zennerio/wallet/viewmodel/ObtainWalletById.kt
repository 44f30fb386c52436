package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

internal suspend fun WalletViewModel.obtainWalletById(toastShow: Boolean, walletId: String) {
    // walletByIdFlow logs and handles its own start, errors and completion. flowOn moves it and
    // distinctUntilChanged to IO; the collector runs on the caller's context.
    walletByIdFlow(walletId, toastShow)
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .collect(WalletByIdCollector(this))
}
