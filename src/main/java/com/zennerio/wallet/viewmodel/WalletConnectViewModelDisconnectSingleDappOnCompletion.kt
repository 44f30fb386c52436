/*
 * Completion hook for the single-dapp disconnect flow, taking no arguments or state.
 */
package com.zennerio.wallet.viewmodel

internal class WalletConnectViewModelDisconnectSingleDappOnCompletion() {
    suspend operator fun invoke() {
    }


}
