/*
 * Room access to the WalletChainEntity table, where each row ties a chain to a walletId. Reads and
 * deletes are scoped to one wallet, defaulting to WalletConfigHelper's current wallet id, or an
 * empty string when that is null.
 */
package com.zennerio.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.WalletChain

@Dao
interface WalletChainDao {

    /**
     * An existing row with the same primary key is replaced instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chainList: List<WalletChain>)

    @Query("SELECT * FROM WalletChainEntity WHERE walletId = :walletId")
    fun getChainList(walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): List<WalletChain>

    @Query("DELETE FROM WalletChainEntity WHERE walletId = :walletId")
    fun deleteByWalletId(walletId: String = WalletConfigHelper.obtainWalletId() ?: "")

    @Query("DELETE FROM WalletChainEntity")
    fun deleteAll()


}
