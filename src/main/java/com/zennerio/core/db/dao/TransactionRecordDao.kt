/*
 * Room DAO for TransactionRecord rows: single and list inserts, updates and deletes matched by
 * primary key, a newest-first list by timestamp, and a lookup by chain and hash.
 */
package com.zennerio.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zennerio.model.db.TransactionRecord

@Dao
interface TransactionRecordDao {

    @Insert
    fun insert(transactionRecord: TransactionRecord)

    @Insert
    fun insert(list: List<TransactionRecord>)

    @Delete
    fun deleteList(list: List<TransactionRecord>)

    @Update
    fun update(transactionRecord: TransactionRecord)

    @Update
    fun update(list: List<TransactionRecord>)

    @Query("select TransactionRecord.* from TransactionRecord order by TransactionRecord.timestamp desc")
    fun getTransactionList(): List<TransactionRecord>

    /**
     * The hash must match exactly, letter case included; returns the first match, or null when
     * none matches.
     */
    @Query("select TransactionRecord.* from TransactionRecord where chain_index=:chainIndex and txn=:hash")
    fun getTransaction(chainIndex: Int, hash: String): TransactionRecord?

    @Query("delete from TransactionRecord")
    fun deleteAll()
}
