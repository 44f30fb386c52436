/*
 * Reads, in one suspend call, the account sums stored for the given chainId and contractAddress,
 * and emits that list once to the supplied collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.AccountSum
import kotlinx.coroutines.flow.FlowCollector

class ObtainAccountListByChainIdAndContractAddressFlow(private val chainId: String, private val contractAddress: String) {
    suspend operator fun invoke(collector: FlowCollector<List<AccountSum>>) {
        // If AppDatabase.db is null, the !! throws a NullPointerException and nothing is emitted.
        val result = AppDatabase.db?.mAccountDao()!!.obtainAccountListByChainIdAndContractAddress(chainId, contractAddress)
        collector.emit(result)
    }
}
