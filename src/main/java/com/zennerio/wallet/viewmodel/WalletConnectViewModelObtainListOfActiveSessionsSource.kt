/*
 * Reads the active sessions from WalletKit in one call and emits that list once to the collector.
 * Any exception propagates to the flow's catch stage.
 */
package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.WalletKit

import kotlinx.coroutines.flow.FlowCollector

internal class WalletConnectViewModelObtainListOfActiveSessionsSource() {
    @Throws(Exception::class)
    suspend operator fun invoke(collector: FlowCollector<List<Wallet.Model.Session>>) {

        val data = WalletKit.getListOfActiveSessions()

        collector.emit(data)

    }

}
