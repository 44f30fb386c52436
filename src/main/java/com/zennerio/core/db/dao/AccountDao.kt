/*
 * Room DAO over the Account table, read alone or joined with Token rows into AccountSum results
 * that add a token's symbol, contract address, decimals and balance. Most methods are scoped to
 * one wallet. Their walletId parameter defaults to WalletConfigHelper.obtainWalletId(), evaluated
 * on each call that omits it. It falls back to an empty string when that returns null, so such a
 * call then matches only rows stored with an empty walletId. Each method whose name ends in All
 * ignores the wallet.
 */
package com.zennerio.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Account
import com.zennerio.model.db.AccountSum

@Dao
interface AccountDao {

    /**
     * No conflict strategy is given, so Room aborts: inserting an Account whose key is already
     * stored throws instead of replacing the row.
     */
    @Insert
    fun insert(account: Account)

    @Insert
    fun insert(accountList: List<Account>)

    /**
     * Each entity is matched by its primary key; an entity with no stored row changes nothing and
     * raises no error.
     */
    @Update
    fun update(accountList: List<Account>)

    /**
     * The WHERE clause tests Token columns, so an account with no token for this chain, contract
     * and wallet is dropped despite the LEFT JOIN; contract addresses match regardless of letter
     * case.
     */
    @Query("select Account.*,Token.symbol,Token.contractAddress,Token.decimals,Token.balance from Account LEFT JOIN Token ON Account.id=Token.accountId AND Account.id=Token.accountId AND Account.walletId=Token.walletId where Token.chainId=:chainId AND Token.contractAddress COLLATE NOCASE  =:contractAddress and Token.walletId=:walletId order by Account.accountIndex asc")
    fun obtainAccountListByChainIdAndContractAddress(chainId: String, contractAddress: String, walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): List<AccountSum>

    @Query("select * from Account where walletId=:walletId order by date asc")
    fun getAccountByWalletId(walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): List<Account>

    @Query("select * from Account where walletId=:walletId and chainId=:chainId")
    fun getAccountByChainId(chainId: String, walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): List<Account>

    /**
     * Spans every wallet, unlike getAccountByChainId.
     */
    @Query("select * from Account  where chainId=:chainId")
    fun getAccountByChainIdAll(chainId: String): List<Account>

    /**
     * Room returns the first matching row, or null when none matches; under NOCASE an argument
     * "0xAbC" matches a stored "0xabc".
     */
    @Query("select * from Account where walletId=:walletId and chainId=:chainId and ownerAddress COLLATE NOCASE =:ownerAddress")
    fun getAccountByChainIdAndAddress(chainId: String, ownerAddress: String, walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): Account?

    @Query("select * from Account where chainId=:chainId and ownerAddress COLLATE NOCASE =:ownerAddress")
    fun getAccountByChainIdAndAddressAll(chainId: String, ownerAddress: String): List<Account>

    /**
     * Every account of the wallet with this index, on any chain, oldest first.
     */
    @Query("select * from Account where walletId=:walletId and  accountIndex = :accountIndex order by date asc")
    fun getAccountByAccountIndex(accountIndex: Int, walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): List<Account>

    /** The current wallet's accounts on a chain, each with its token of the given contract. */
    @Query("select Account.*,Token.symbol,Token.contractAddress,Token.decimals,Token.balance from Account LEFT JOIN Token ON Account.id=Token.accountId AND Account.walletId=Token.walletId where Token.chainId=:chainId AND Token.contractAddress COLLATE NOCASE =:contractAddress and Token.walletId=:walletId order by Account.accountIndex asc")
    fun getAccountSumListByChainIdAndContractAddress(chainId: String, contractAddress: String, walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): List<AccountSum>

    /** All accounts of a wallet, each with its chain's native token. */
    @Query("select Account.*,Token.symbol,Token.contractAddress,Token.decimals,Token.balance from Account JOIN Token ON Account.id=Token.accountId AND Account.walletId=Token.walletId AND Token.contractAddress='' where Account.walletId=:walletId order by Account.chainId asc, Account.accountIndex asc")
    fun getAccountSumListByWalletId(walletId: String): List<AccountSum>

    @Query("select * from Account where walletId=:walletId and chainId=:chainId order by accountIndex asc")
    fun getAccountsByChainId(chainId: String, walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): List<Account>

    /** chainIds is a comma-separated list of chain ids, e.g. "1,56". */
    @Query("select * from Account where walletId=:walletId and instr(',' || :chainIds || ',', ',' || chainId || ',') > 0 order by accountIndex asc")
    fun getAccountsBySupportChains(chainIds: String, walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): List<Account>

    @Query("select * from Account where walletId=:walletId and chainId=:chainId order by accountIndex asc")
    fun obtainAccountListByChainId(chainId: String, walletId: String = WalletConfigHelper.obtainWalletId() ?: ""): List<Account>

    @Query("select * from Account where id=:id")
    fun getAccountById(id: String): Account?

    @Query("delete from Account where walletId=:walletId")
    fun deleteByWalletId(walletId: String)

    @Query("delete from Account where id=:accountId")
    fun deleteById(accountId: String)

    /**
     * Clears the accounts of every wallet; deleteByWalletId limits this to one.
     */
    @Query("delete from Account")
    fun deleteAll()
}
