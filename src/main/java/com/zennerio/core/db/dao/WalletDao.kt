/*
 * Room access to the WalletEntity table, with inserts, updates and deletes of whole wallet rows
 * plus lookups by keys or walletId. Like WalletChainDao, getWalletById defaults to the current
 * wallet id from WalletConfigHelper.
 */
package com.zennerio.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Wallet

@Dao
interface WalletDao {
    /**
     * Returns the new row id, and an existing row with the same primary key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(wallet: Wallet): Long

    /**
     * Returns the number of rows changed, so 0 means no row matched this wallet's primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(wallet: Wallet): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(walletList: List<Wallet>)

    @Delete
    fun delete(wallet: Wallet)

    @Query("DELETE FROM WalletEntity")
    fun deleteAll()

    @Query("SELECT * FROM WalletEntity")
    fun getAllWallet(): List<Wallet>

    /**
     * Returns null when no row matches, and the first row when several share the same keys.
     */
    @Query("SELECT * FROM WalletEntity WHERE keys = :keys")
    fun getWalletByKeys(keys: String): Wallet?

    @Query("SELECT * FROM WalletEntity WHERE walletId = :walletId")
    fun getWalletById(walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): Wallet?
}
