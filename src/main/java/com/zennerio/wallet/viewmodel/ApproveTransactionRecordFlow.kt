/*
 * Builds a cold flow that reads stored transactions, keeps only approval ones, and emits one
 * processed list.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.TransactionRecord
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun approveTransactionRecordFlow(): Flow<List<TransactionRecord>> = flow {
    // Only locally stored records of approval transactions are refreshed.
    val transactionList =
        AppDatabase.getDb()!!.mTranactionRecordDao().getTransactionList()
            .filter { it.method.equals("approval", ignoreCase = true) }.toMutableList()
    // coroutineScope returns only after all of its child coroutines finish, so the single emission
    // waits for that work.
    emit(
        coroutineScope {
            obtainApproveTransactionDetailSync(this, transactionList)
        }
    )
}
