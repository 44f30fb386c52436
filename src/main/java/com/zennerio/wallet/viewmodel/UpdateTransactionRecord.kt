package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.TransactionRecord

// Copies the remote status onto the record when the server reports one.
internal suspend fun updateTransactionRecord(transactionRecord: TransactionRecord) {
    val result = ApiService.obtainTransactionDetail(
        transactionRecord.chain_index,
        transactionRecord.txn
    )
    result.let {
        // An empty remote status leaves the record unchanged; only the in-memory object is
        // modified here.
        if (it.status.isNotEmpty()) {
            transactionRecord.apply {
                status = it.status
            }
        }
    }
}
