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

    @Query("select * from Rpc")
    fun getRpcList(): List<Rpc>

    @Query("delete from Rpc")
    fun deleteAll()
}
