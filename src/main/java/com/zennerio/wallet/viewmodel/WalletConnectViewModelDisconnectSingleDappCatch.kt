/*
 * Handler given the throwable from the single-dapp disconnect flow, holding a toast flag and view
 * model.
 */
package com.zennerio.wallet.viewmodel

internal class WalletConnectViewModelDisconnectSingleDappCatch(
    private val toastShow: Boolean,
    private val viewModel: WalletConnectViewModel
) {
    suspend operator fun invoke(it: Throwable) {


    }


}
