/*
 * Keeps the wallet's balances and prices fresh and passes the results to the UI. Three repeating
 * timers are started by startInterval and stopped by stopInterval, which onCleared also calls;
 * they load all token balances, sync received tokens and load coin prices in viewModelScope.
 * fetchSingleTokenBalance picks a chain's API service by the token's chainIndex and turns each
 * kind of response into a BigInteger, falling back to the stored balance or zero. Swap balances
 * are read by finding the two swap tokens in the database on the IO dispatcher, refreshing them
 * concurrently, saving them, and then emitting them on tokenBalanceUpdate.
 */
package com.zennerio.wallet.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.helper.IntervalHelper
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.BitcoinApiService
import com.zennerio.core.http.api.EvmApiService
import com.zennerio.core.http.api.SolanaApiService
import com.zennerio.core.http.api.TronApiService
import com.zennerio.model.db.Account
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.SolBalanceModel
import com.zennerio.model.repsonse.SolTokenBalanceModel
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.model.repsonse.TriggerSmartContractModel
import com.zennerio.model.repsonse.TronBalanceModel

import java.math.BigInteger
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.web3j.protocol.core.methods.response.EthCall
import org.web3j.protocol.core.methods.response.EthGetBalance
import org.web3j.utils.Numeric

import timber.log.Timber

import wallet.core.jni.CoinType

class GlobalViewModel (application: Application) : AndroidViewModel(application) {

    /**
     * With replay set to 1, a collector that subscribes late still receives the most recently
     * emitted list.
     */
    val _tokenBalanceUpdate = MutableSharedFlow<List<Token>>(replay = 1)
    var tokenBalanceUpdate = _tokenBalanceUpdate.asSharedFlow()

    val _alltokenBalanceUpdate = MutableSharedFlow<List<Token>>(replay = 1)
    var alltokenBalanceUpdate = _alltokenBalanceUpdate.asSharedFlow()

    val _loadState =
        MutableLiveData<AppConstants.LoadingStatus>()
    var loadState: LiveData<AppConstants.LoadingStatus> = _loadState

    /**
     * The helpers are given durations of 15, 10 and 60 seconds, for all-balance loading,
     * received-token syncing and price loading.
     */
    private val interval1 = IntervalHelper(count = -1L, duration = 15L, unit = TimeUnit.SECONDS, 0L)
    private val interval2 = IntervalHelper(count = -1L, duration = 10L, unit = TimeUnit.SECONDS, 0L)
    private val interval3 = IntervalHelper(count = -1L, duration = 60L, unit = TimeUnit.SECONDS, 0L)

    init {
        // Callbacks are attached only here, once. startInterval and stopInterval only reset,
        // start, stop and cancel the helpers, so the same callbacks are reused after a restart.
        interval1.subscribe {
            // Called with its defaults: empty accounts, a null contractAddress and empty tokens.
            fetchAllTokenBalances()
        }

        interval2.subscribe {
            syncReceivedTokensToWallet()
        }

        interval3.subscribe {
            obtainCoinPrice()
        }
    }

    /**
     * Each helper is reset and then started, in the same order for all three. stopInterval undoes
     * this.
     */
    fun startInterval() {
        interval1.reset()
        interval1.start()

        interval2.reset()
        interval2.start()

        interval3.reset()
        interval3.start()
    }

    /**
     * Each helper is stopped and then cancelled. onCleared calls this so no tick fires after the
     * ViewModel is gone.
     */
    fun stopInterval() {
        interval1.stop()
        interval1.cancel()

        interval2.stop()
        interval2.cancel()

        interval3.stop()
        interval3.cancel()
    }

    /**
     * The chain is chosen by comparing chainIndex with CoinType values. Unknown response types
     * keep token.balance, while an unsupported chain returns zero.
     */
    suspend fun fetchSingleTokenBalance(token: Token): BigInteger {
        return if (token.chainIndex == CoinType.BITCOIN.value()) {
            val result = BitcoinApiService.obtainBalance(token)
            val balance = BigInteger(result.balance)
            val unconfirmed = BigInteger(result.unconfirmedBalance)
            // 如果未认证余额是负数（转出），则总余额减去转出金额
            if (unconfirmed < BigInteger.ZERO) {
                // Example: balance 100000 and unconfirmed -30000 give 70000. A positive
                // unconfirmed amount such as +5000 is ignored, so the result stays 100000.
                val outValue = unconfirmed.abs()
                balance - outValue
            } else {
                balance
            }
        } else if (token.chainIndex == CoinType.TRON.value()) {
            // Two kinds of response are handled here. TronBalanceModel is read only when its Error
            // is null or empty. For TriggerSmartContractModel, the first constant_result entry is
            // parsed as hex.
            val result = TronApiService.obtainBalance(
                token.ownerAddress, token.contractAddress, token.chainId
            )
            if (result is TronBalanceModel) {
                // When Error is present, the result is zero, not the stored balance that the other
                // fallbacks use.
                if (result.Error.isNullOrEmpty()) {
                    if (result.balance != null) BigInteger(result.balance)
                    else BigInteger.ZERO
                } else {
                    BigInteger.ZERO
                }
            } else if (result is TriggerSmartContractModel) {
                // Example: a constant_result entry of "64" parses as 100. A failed result or an
                // empty list keeps the stored balance.
                if (result.result.result && !result.constant_result.isNullOrEmpty()) {
                    //波场代币余额返回的也是16进制
                    BigInteger(result.constant_result[0], 16)
                } else {
                    token.balance
                }
            } else {
                token.balance
            }

        } else if (token.chainIndex == CoinType.ETHEREUM.value() ||
            token.chainIndex == CoinType.SMARTCHAIN.value() ||
            token.chainIndex == CoinType.OPTIMISM.value() ||
            token.chainIndex == CoinType.ARBITRUM.value() ||
            token.chainIndex == CoinType.POLYGON.value() ||
            token.chainIndex == CoinType.BASE.value()
        ) {
            // EthGetBalance supplies its balance directly. EthCall returns a hex quantity that
            // must be decoded.
            val result = EvmApiService.obtainBalance(
                contractAddress = token.contractAddress,
                ownerAddress = token.ownerAddress,
                chainId = token.chainId,
            )
            if (result is EthGetBalance) {
                result.balance
            } else if (result is EthCall) {
                // A bare "0x" reply is mapped to "0" so that decoding gives zero instead of
                // rejecting a prefix with no digits.
                Numeric.decodeQuantity(if (result.value == "0x") "0" else result.value)
            } else {
                token.balance
            }
        } else if (token.chainIndex == CoinType.SOLANA.value()) {
            // SolBalanceModel gives a single value. SolTokenBalanceModel holds a list of accounts,
            // and a null value or amount counts as zero.
            val result = SolanaApiService.obtainBalance(token)
            if (result is SolBalanceModel) {
                if (result.value != null) {
                    BigInteger(result.value)
                } else {
                    BigInteger.ZERO
                }
            } else if (result is SolTokenBalanceModel) {
                if (result.value.isNotEmpty()) {
                    // Only the first account in the list is read. Any later entries are not added
                    // in.
                    val num = result.value[0]
                    if (num.account.data.parsed.info.tokenAmount.amount != null) {
                        BigInteger(num.account.data.parsed.info.tokenAmount.amount)
                    } else {
                        BigInteger.ZERO
                    }
                } else {
                    BigInteger.ZERO
                }
            } else {
                token.balance
            }
        } else {
            // not supported coin
            BigInteger.ZERO
        }
    }

    /**
     * Returns at most two tokens, the "to" token first and then the "from" token. Rows not found
     * in the database are skipped. Each side is looked up in the current wallet under its own
     * account.
     */
    private suspend fun fetchSwapTokenList(
        fromSwapToken: SwapTokenModel,
        toSwapToken: SwapTokenModel,
    ): List<Token> {
        val tokenList: MutableList<Token> = ArrayList()
        val walletId = WalletConfigHelper.obtainWalletId() ?: ""

        // A native coin has an empty contract address, so every side is looked up by its chain
        // index and its own contract address.
        val toToken: Token? = AppDatabase.db?.mTokenDao()
            ?.getToken(toSwapToken.chain_index, toSwapToken.address, walletId, toSwapToken.accountId)
        // A null database and a missing row both give null, so the list is empty when there is no
        // database.
        if (toToken != null) {
            tokenList.add(toToken)
        }

        val fromToken: Token? = AppDatabase.db?.mTokenDao()
            ?.getToken(fromSwapToken.chain_index, fromSwapToken.address, walletId, fromSwapToken.accountId)
        if (fromToken != null) {
            tokenList.add(fromToken)
        }

        return tokenList
    }

    /**
     * Each tick launches a new coroutine without waiting for an earlier one, so syncs can overlap.
     */
    private fun syncReceivedTokensToWallet() {
        viewModelScope.launch {
            syncReceivedTokensFlow(false)
        }
    }

    fun obtainTokenCurrentPrice(chainIndex: Int, contractAddress: String) {
        viewModelScope.launch {
            TokenPriceLoader(false, chainIndex, contractAddress).load()
        }
    }

    /**
     * Runs on each 60-second tick of interval3. Like the other ticks, it does not wait for a
     * previous run.
     */
    private fun obtainCoinPrice() {
        viewModelScope.launch {
            obtainCoinPriceCollect(false)
        }
    }

    /**
     * 获取当前钱包及所有支持币种余额
     */
    fun fetchAllTokenBalances(
        accounts: List<Account> = emptyList(),//需要获取余额的账户地址
        contractAddress: String? = null,//切换币种，需要刷新的币种
        tokens: List<Token> = emptyList(),//当前已有的币种列表
    ) {
        // toMutableList copies the caller's lists before they are handed to the loader.
        viewModelScope.launch {
            loadAllTokenBalances(tokens.toMutableList(), accounts.toMutableList(), contractAddress)
        }
    }

    fun fetchSwapTokenBalances(
        swapFromToken: SwapTokenModel,
        swapToToken: SwapTokenModel,
    ) {
        viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            // The database lookup runs on the IO dispatcher, and the coroutine resumes on the
            // launch context.
            val tokens = withContext(Dispatchers.IO) {
                fetchSwapTokenList(swapFromToken, swapToToken)
            }

            // 使用并发处理请求
            val deferredResults = tokens.map { token ->
                async {
                    // There is one async per found token, so at most two. Null results are dropped
                    // by filterNotNull. If any lookup throws, this whole launch is cancelled and
                    // nothing is saved or emitted.
                    updatedTokenLookup(token)
                }
            }

            // 等待所有请求完成
            val updatedTokens = deferredResults.awaitAll().filterNotNull()

            // Balances are saved before they are emitted, and only when at least one token was
            // refreshed. Because of replay 1, the emitted list stays available to later
            // collectors.
            if (updatedTokens.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    updateSwapTokenBalances(updatedTokens.toMutableList())
                }
                //update ui
                _tokenBalanceUpdate.tryEmit(updatedTokens)
            }
            // Elapsed time is logged even when no token was updated.
            Timber.e("request time:::::${System.currentTimeMillis() - startTime}")
        }
    }

    override fun onCleared() {
        super.onCleared()
        Timber.d("onCleared-----------------")
        stopInterval()
    }
}
