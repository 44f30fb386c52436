package com.zennerio.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.AccountPool

/**
 * The addresses derived ahead for each wallet, chain and account index; adding an account takes
 * the next free index from here.
 */
@Dao
interface AccountPoolDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(accountPoolList: List<AccountPool>)

    @Query("select * from AccountPool where walletId=:walletId and chainId=:chainId and accountIndex=:accountIndex")
    fun obtainAccountByIndexAndChainId(
        chainId: String,
        accountIndex: Int,
        walletId: String = WalletConfigHelper.obtainWalletId() ?: ""
    ): AccountPool

    @Query("delete from AccountPool where walletId=:walletId")
    fun deleteByWalletId(walletId: String)

    @Query("delete from AccountPool")
    fun deleteAll()
}
