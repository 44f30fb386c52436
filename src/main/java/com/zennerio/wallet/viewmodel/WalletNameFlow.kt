/*
 * Syncs wallet names from the server and emits the current wallet's name. It sends all stored
 * addresses as one comma-separated string, copies each matching server wallet_id into the wallet's
 * name and saves the list. It then picks the wallet whose id equals
 * WalletConfigHelper.obtainWalletId().
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.Wallet
import kotlinx.coroutines.flow.FlowCollector

class WalletNameFlow {
    suspend fun collectWalletName(collector: FlowCollector<String>) {
        var name = ""
        val walletList = AppDatabase.db?.mWalletDao()!!.getAllWallet()
        if (walletList.isNotEmpty()) {
            val addressList = walletList.map { it.address }
            val address: String = addressList.joinToString(separator = ",")

            val result = ApiService.syncWalletName(address)
            val list = result.list

            // 同步wallet_id数据
            val updateWalletList = walletList.map { wallet ->
                list.firstOrNull { it.address.equals(wallet.address, true) }?.let {
                    // Addresses match ignoring case, and a wallet with no match is kept unchanged.
                    wallet.copy(name = it.wallet_id)
                } ?: wallet
            }
            AppDatabase.db?.mWalletDao()?.update(updateWalletList)

            // 同步钱包名称
            name = updateWalletList.find { it.id == WalletConfigHelper.obtainWalletId() }?.name ?: ""

        }
        // Emits an empty name when no wallets are stored or none matches.
        collector.emit(name)
    }
}
