/*
 * Refreshes a batch of transaction records concurrently, then removes every record that is no
 * longer pending from both the database and the caller's list, and returns that same list holding
 * only pending records.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.db.dao.TransactionRecordDao
import com.zennerio.model.db.TransactionRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun obtainApproveTransactionDetailSync(
    scope: CoroutineScope,
    dbList: MutableList<TransactionRecord>
) = dbList.map { transaction ->
    scope.async {
        updateTransactionRecord(transaction)
    }
}.awaitAll().let {
    //过滤非pending的
    val filteredTran = dbList.filter { it.status != "pending" }
    if (filteredTran.isNotEmpty()) {
        //从数据库删除
        val transactionRecordDao: TransactionRecordDao =
            AppDatabase.db!!.mTranactionRecordDao()
        dbList.filter { it.status != "pending" }
            .let { transactionRecordDao.deleteList(it) }
        //除去非pending的交易
        dbList.removeAll(filteredTran)
    }
    dbList
}
