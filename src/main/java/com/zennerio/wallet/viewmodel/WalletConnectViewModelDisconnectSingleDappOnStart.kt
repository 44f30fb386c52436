/*
 * Start hook for the single-dapp disconnect flow, taking no arguments or state.
 */
package com.zennerio.wallet.viewmodel

internal class WalletConnectViewModelDisconnectSingleDappOnStart() {
    suspend operator fun invoke() {
    }


}
