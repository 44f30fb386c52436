/*
 * Room DAO for Rpc rows: one or many inserts, the whole table read through the rpcList property,
 * and a full clear.
 */
package com.zennerio.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zennerio.model.db.Rpc

@Dao
interface RpcDao {

    @Insert
    fun insert(rpc: Rpc)

    @Insert
    fun insert(rpc: List<Rpc>)

    @get:Query("select * from Rpc")
    val rpcList: List<Rpc>

    @Query("delete from Rpc")
    fun deleteAll()
}
