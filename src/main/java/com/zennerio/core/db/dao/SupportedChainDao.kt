/*
 * Room DAO for SupportedChain rows: one bulk insert, a read of every row in no set order, and a
 * full clear.
 */
package com.zennerio.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zennerio.model.db.SupportedChain

@Dao
interface SupportedChainDao {

    @Insert
    fun insert(chainList: List<SupportedChain>)

    @Query("select * from SupportedChain")
    fun getChainList(): List<SupportedChain>

    @Query("delete from SupportedChain")
    fun deleteAll()
}
