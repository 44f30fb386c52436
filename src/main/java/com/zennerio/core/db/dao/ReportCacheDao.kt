/*
 * Room DAO for ReportCache rows: inserts, single deletes by key, a full read, and bulk deletes per
 * wallet or of the whole table.
 */
package com.zennerio.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.zennerio.model.db.ReportCache

@Dao
interface ReportCacheDao {

    /**
     * The default conflict strategy aborts, so inserting a duplicate key throws.
     */
    @Insert
    fun insert(reportCache: ReportCache)

    @Delete
    fun delete(reportCache: ReportCache)

    @Query("select * from ReportCache")
    fun getCacheList(): List<ReportCache>

    @Query("delete from ReportCache where walletId=:walletId")
    fun deleteByWalletId(walletId: String)

    @Query("delete from ReportCache")
    fun deleteAll()
}
