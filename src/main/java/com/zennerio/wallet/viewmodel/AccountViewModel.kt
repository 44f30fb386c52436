/*
 * Loads wallet accounts from the local database and creates new ones, publishing each result
 * through LiveData that screens observe. Each public method launches a coroutine in
 * viewModelScope. Most build a one-shot flow that runs a DAO call on Dispatchers.IO, logs start,
 * error and completion, and posts the emitted value into one of the internal MutableLiveData
 * fields. Errors are caught inside the flow and only logged, so a failed query leaves the matching
 * LiveData unchanged. Two methods pass this view model to helper classes, and two others call
 * loadAccountList and deleteAccountCollect instead of building the flow inline.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Account
import com.zennerio.model.db.AccountSum
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber
import java.math.BigInteger
import java.util.UUID

class AccountViewModel : BaseViewModel() {

    /**
     * Internal rather than private, so module code that is handed this view model can post to it,
     * while screens see only the read-only accountSumList.
     * obtainAccountListByChainIdAndContractAddress fills it.
     */
    internal val _accountSumList: MutableLiveData<List<AccountSum>> = MutableLiveData()

    val accountSumList: LiveData<List<AccountSum>> = _accountSumList

    internal val _accountList: MutableLiveData<List<Account>> = MutableLiveData()

    /**
     * Posted by obtainAccountListByChainId and obtainAccountByChainIdAndAddressAll.
     */
    val accountList: LiveData<List<Account>> = _accountList

    /**
     * Posted by obtainAccountByChainIdAndAddress and createAccount. Both skip null results, so
     * observers keep the previous account.
     */
    internal val _account: MutableLiveData<Account> = MutableLiveData()

    val account: LiveData<Account> = _account

    internal val _pairAccount: MutableLiveData<Pair<Account?, List<Account>>> = MutableLiveData()

    val pairAccount: LiveData<Pair<Account?, List<Account>>> = _pairAccount

    /**
     * 查询账户
     */
    fun obtainAccountListByChainIdAndContractAddress(
        chainId: String,
        contractAddress: String
    ) {
        // Fixed false, so the toast in catch is never shown and failures are only logged through
        // Timber.
        val toastShow = false
        viewModelScope.launch {
            // The flowOn(Dispatchers.IO) below moves this query off the main thread. The collect
            // block still runs in viewModelScope's context, and postValue accepts calls from
            // either thread.
            flow {
                emit(
                    AppDatabase.db!!.mAccountDao()
                        .getAccountSumListByChainIdAndContractAddress(chainId, contractAddress)
                )
            }
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }
                .catch {
                    // Intercepts exceptions from the upstream query. None are rethrown, so the
                    // flow completes normally and _accountSumList is not updated.
                    val cause = it.cause
                    Timber.d("catch-----------${it.msg}----${cause?.message}")
                    if (toastShow) {
                        toast(msg = it.msg)
                    }

                    when (it) {
                        is ParseException -> {
                            HttpResponseException(it.errorCode, it.msg)
                        }
                        else -> {
                            HttpResponseException("", it.msg)
                        }
                    }
                }
                .onCompletion {
                    Timber.d("onCompletion:::---------------")
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    // postValue hands the list to the main thread. If several posts land before it
                    // runs, observers see only the last one.
                    _accountSumList.postValue(it)
                }
        }
    }

    /**
     * When walletId is omitted, the default is read from WalletConfigHelper at each call. The !!
     * throws if no wallet id is stored, and it does so before any coroutine starts.
     */
    fun obtainAccountListByWalletId(
        walletId: String = WalletConfigHelper.obtainWalletId()!!
    ) {
        viewModelScope.launch { loadAccountList(walletId, false) }
    }

    fun obtainAccountListByChainId(chainId: String) {
        val toastShow = false
        viewModelScope.launch {
            flow {
                emit(AppDatabase.db!!.mAccountDao().getAccountsByChainId(chainId))
            }
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }
                .catch {
                    val cause = it.cause
                    Timber.d("catch-----------${it.msg}----${cause?.message}")
                    if (toastShow) {
                        toast(msg = it.msg)
                    }

                    when (it) {
                        is ParseException -> {
                            HttpResponseException(it.errorCode, it.msg)
                        }
                        else -> {
                            HttpResponseException("", it.msg)
                        }
                    }
                }
                .onCompletion {
                    Timber.d("onCompletion:::---------------")
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    _accountList.postValue(it)
                }
        }
    }

    fun obtainAccountByChainIdAndAddressAll(chainId: String, ownerAddress: String) {
        viewModelScope.launch {
            // The helper receives this view model and runs inside this coroutine, so it is
            // cancelled when the view model is cleared.
            ObtainAccountByChainIdAndAddressAllFlow(false, chainId, ownerAddress, this@AccountViewModel).run()
        }
    }

    fun obtainAccountByChainIdAndAddress(chainId: String, ownerAddress: String) {
        val toastShow = false
        viewModelScope.launch {
            flow {
                // The lookup returns a nullable Account, which is null when no row matches both
                // the chain id and the owner address.
                emit(AppDatabase.db!!.mAccountDao().getAccountByChainIdAndAddress(chainId, ownerAddress))
            }
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }
                .catch {
                    val cause = it.cause
                    Timber.d("catch-----------${it.msg}----${cause?.message}")
                    if (toastShow) {
                        toast(msg = it.msg)
                    }

                    when (it) {
                        is ParseException -> {
                            HttpResponseException(it.errorCode, it.msg)
                        }
                        else -> {
                            HttpResponseException("", it.msg)
                        }
                    }
                }
                .onCompletion {
                    Timber.d("onCompletion:::---------------")
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    // A null result is dropped rather than posted.
                    it?.run {
                        _account.postValue(this)
                    }
                }
        }
    }

    //创建新的账户
    fun createAccount(sumAccountList: List<AccountSum>) {
        val toastShow = false
        viewModelScope.launch {
            flow<Account?> {
                // The sorted set removes duplicate indexes, and the loop walks them from 0,
                // stopping at the first gap. For {0, 1, 3}, i becomes 2. For {1, 2}, it stays 0.
                // For {0, 1, 2}, it runs past the end to 3.
                val indexes = sumAccountList.map { it.account.accountIndex }.toSortedSet()  //获取升序序列
                // 取第一个未被占用的账户序号
                var i = 0
                for (integer in indexes) {
                    if (i != integer) {
                        break
                    }
                    i += 1
                }

                // The chain and the token template both come from the first entry, so all entries
                // are taken to share one chain. An empty list makes this index throw, and the
                // catch below only logs it.
                val chain = WalletConfigHelper.obtainChainInfoByChainId(sumAccountList[0].account.chainId)
                // The owner address for slot i is read from this chain's account pool rather than
                // computed here. The !! on chain throws if the chain id is unknown to
                // WalletConfigHelper.
                val accountPool = AppDatabase.db!!.mAccountPoolDao().obtainAccountByIndexAndChainId(chain!!.chainId, i)

                // The id joins the current millis with a random UUID. The display name uses i + 1,
                // so index 2 on a chain named X becomes X3.
                val account = Account(
                    "${System.currentTimeMillis()}${UUID.randomUUID()}",
                    WalletConfigHelper.obtainWalletId()!!,
                    "${chain.name}${i + 1}",
                    chain.chainIndex,
                    chain.chainId,
                    i,
                    accountPool.ownerAddress,
                    System.currentTimeMillis(),
                )


                // If this chain already has an account at the pool address, nothing is written and
                // null is emitted, which collect ignores. The check runs outside the transaction
                // below.
                val newAccount = if (AppDatabase.db!!.mAccountDao().getAccountByChainIdAndAddress(account.chainId, account.ownerAddress) == null) {
                    //复制新的钱包分支 但是余额是零
                    val tokenCopies = AppDatabase.db?.mTokenDao()?.getTokensByAccountId(sumAccountList[0].account.id)!!
                    // Each copied token row is re-pointed at the new account. Its id is reset to
                    // 0, its owner address is replaced and its balance is zeroed, while the other
                    // fields stay as in the first account's tokens.
                    for (token in tokenCopies) {
                        token.id = 0
                        token.accountId = account.id
                        token.balance = BigInteger.ZERO
                        token.ownerAddress = account.ownerAddress
                    }

                    // Both inserts run in one transaction, so a failure leaves neither the account
                    // nor its tokens behind.
                    AppDatabase.db!!.runInTransaction {
                        AppDatabase.db!!.mAccountDao().insert(account)
                        AppDatabase.db!!.mTokenDao().insert(tokenCopies)
                    }

                    account
                } else {
                    null
                }

                emit(newAccount)
            }
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }
                .catch {
                    val cause = it.cause
                    Timber.d("catch-----------${it.msg}----${cause?.message}")
                    if (toastShow) {
                        toast(msg = it.msg)
                    }

                    when (it) {
                        is ParseException -> {
                            HttpResponseException(it.errorCode, it.msg)
                        }
                        else -> {
                            HttpResponseException("", it.msg)
                        }
                    }
                }
                .onCompletion {
                    Timber.d("onCompletion:::---------------")
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    it?.run {
                        // Observers of account receive the newly inserted account here, the same
                        // LiveData that obtainAccountByChainIdAndAddress updates.
                        _account.postValue(this)
                    }
                }
        }

    }

    fun obtainAccountListBySupportChains(chainIds: String) {
        viewModelScope.launch {
            // SupportChainsLaunch is invoked as a function with this view model passed in, and
            // chainIds is forwarded as one string.
            SupportChainsLaunch(false, chainIds, this@AccountViewModel)()
        }
    }

    /**
     * Deletes the account and its token rows, then posts DELETE_ACCOUNT_SUCCESS.
     */
    fun deleteAccount(accountId: String) {
        // The call runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch { deleteAccountCollect(accountId, false) }
    }

}
