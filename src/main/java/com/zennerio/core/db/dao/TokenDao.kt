/*
 * Room DAO for Token rows, each tied to a wallet, an account, a chain and an owner address. A
 * chain's native coin is the row with an empty contractAddress; other tokens are matched by
 * contract. Address comparisons use COLLATE NOCASE, so hex addresses match whatever their letter
 * case. Several queries default walletId to the current wallet from WalletConfigHelper, read again
 * at each call.
 */
package com.zennerio.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Token
import java.math.BigInteger

@Dao
interface TokenDao {

    @Insert
    fun insert(tokenList: List<Token>)

    @Update
    fun update(tokenList: List<Token>)

    @Query("select Token.* from Token where walletId=:walletId  order by Token.date asc")
    fun getTokensByWalletId(walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): List<Token>

    @Query("select Token.* from Token where accountId=:accountId order by Token.id asc")
    fun getTokensByAccountId(accountId: String): List<Token>

    /**
     * At most one row is returned; if several match, Room takes the first.
     */
    @Query("select Token.* from Token where contractAddress ='' and chainId=:chainId and ownerAddress COLLATE NOCASE=:walletAddress and Token.walletId =:walletId")
    fun getNativeToken(chainId: String, walletAddress: String, walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): Token?

    @Query("select Token.* from Token where contractAddress ='' and chainId=:chainId and ownerAddress COLLATE NOCASE=:walletAddress")
    fun getNativeTokenAll(chainId: String, walletAddress: String): List<Token>

    /**
     * Contract and owner ignore letter case, while accountId and walletId must match exactly.
     */
    @Query("select Token.* from Token where contractAddress COLLATE NOCASE =:contractAddress and accountId=:accountId and ownerAddress COLLATE NOCASE=:walletAddress and Token.walletId =:walletId")
    fun getTokenInfo(contractAddress: String, walletAddress: String, accountId: String, walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): Token?

    @Query("select Token.* from Token where contractAddress COLLATE NOCASE =:contractAddress and chainIndex=:chainIndex and Token.walletId =:walletId")
    fun getTokenListByContractAndIndex(contractAddress: String, chainIndex: Int, walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): List<Token>

    /** A null contractAddress looks up the chain's native coin, whose row has an empty contract. */
    @Query("select Token.* from Token where chainIndex=:chainIndex and contractAddress COLLATE NOCASE =ifnull(:contractAddress, '') and Token.walletId =:walletId and accountId=:accountId")
    fun getToken(chainIndex: Int, contractAddress: String?, walletId: String, accountId: String): Token?

    @Query("select Token.* from Token")
    suspend fun getAllToken(): List<Token>

    /**
     * Writes only the balance of the row with that id; an unknown id changes no row. Because it is
     * a suspend call, Room runs it off the caller's thread.
     */
    @Query("UPDATE Token SET balance = :balance WHERE id = :id")
    suspend fun updateBalance(balance: BigInteger, id: Int)

    /**
     * Removes the tokens of every account in the wallet.
     */
    @Query("delete from Token where walletId=:walletId")
    fun deleteByWalletId(walletId: String)

    @Query("delete from Token where accountId=:accountId")
    fun deleteByAccountId(accountId: String)

    @Query("delete from Token")
    fun deleteAll()
}
