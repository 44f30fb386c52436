/*
 * Room DAO for WalletBalanceChanges rows, read per wallet and per date string; both reads default
 * walletId to the current wallet.
 */
package com.zennerio.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.WalletBalanceChanges

@Dao
interface WalletBalanceChangesDao {

    /**
     * Returns the new row's rowid.
     */
    @Insert
    fun insert(balanceChanges: WalletBalanceChanges): Long

    @Delete
    fun delete(balanceChanges: WalletBalanceChanges)

    /**
     * Returns how many rows matched the primary key, which is 0 when the row is not stored.
     */
    @Update
    fun update(balanceChanges: WalletBalanceChanges): Int

    /**
     * date comes first so that walletId, placed last, can take its default; the date is compared
     * as text.
     */
    @Query("select * from WalletBalanceChanges where walletId = :walletId and date=:date")
    fun obtainWalletBalanceChangesByWalletIdAndDate(date: String, walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): WalletBalanceChanges?

    @Query("select * from WalletBalanceChanges where walletId=:walletId order by date asc")
    fun obtainWalletBalanceChangesByWalletId(walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): List<WalletBalanceChanges>

    @Query("delete from WalletBalanceChanges where walletId=:walletId")
    fun deleteByWalletId(walletId: String)

    @Query("delete from WalletBalanceChanges")
    fun deleteAll()
}
