/*
 * Builds the pair of default swap tokens (from and to) and posts it to _swapDefaultTokenList. On
 * IO, it sums wallet token balances from the database per chain and contract. It then uses the
 * saved from/to tokens or, when either is missing, every swap config entry marked is_all. Each
 * candidate is given its summed balance and matching accounts, and the first account supplies the
 * wallet address, balance and account id. Config candidates are ranked and cut to two, saved back
 * as the from and to tokens, and emitted.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Token
import com.zennerio.model.db.TokenSum
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.SwapTokenModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber
import java.math.BigInteger

/**
 * toastShow only decides whether a caught error is also toasted; the error is logged either way.
 */
internal suspend fun SwapViewModel.launchSwapTokenFlow(toastShow: Boolean) {
    flow {
        // If the database is null, !! throws here and the exception goes to the catch below.
        val filterList = AppDatabase.db?.mTokenDao()!!.getTokensByWalletId()
        // Merges rows with the same chain and contract so each token gets one combined balance.
        // The contract address is compared ignoring case.
        val groupData = filterList.groupBy {
            Pair(it.chainId, it.contractAddress?.lowercase())
        }
        val resultData = groupData.map {
            val totalBalance = it.value.fold(BigInteger.valueOf(0)) { itemSum: BigInteger, item: Token ->
                itemSum.add(item.balance)
            }
            // groupBy never yields an empty group, so first() always has a row; its chain id and
            // contract address are used for matching below.
            TokenSum(totalBalance, it.value.first())
        }

        val swapFromToken = WalletConfigHelper.obtainSwapFromToken()
        val swapToToken = WalletConfigHelper.obtainSwapToToken()

        // 添加默认值到最前面
        var isHasDefaultToken = false
        val hasTokens = mutableListOf<SwapTokenModel>()
        // Saved tokens are reused only when both exist; if just one is saved, both come from
        // config defaults.
        if (swapFromToken != null && swapToToken != null) {
            hasTokens.add(swapFromToken)
            hasTokens.add(swapToToken)
        } else {
            val swapConfigList = WalletConfigHelper.obtainSwapConfigList()
            // A null is_all counts as false.
            val filterDefaultTokens = swapConfigList.filter { it.is_all == true }
            hasTokens.addAll(filterDefaultTokens)
            isHasDefaultToken = true
        }

        hasTokens.forEach { swapTokenModel ->
            val swapTokenSum = resultData.firstOrNull {
                // String?.equals with ignoreCase treats two nulls as equal, so a token with no
                // address matches a row with no contract.
                swapTokenModel.chain_id.equals(it.token.chainId, true) && swapTokenModel.address.equals(it.token.contractAddress, true)
            }
            val tokenBalance = swapTokenSum?.totalBalance ?: BigInteger.ZERO
            swapTokenModel.totalBalance = tokenBalance
            if (null != swapTokenSum) {
                swapTokenModel.accounts = AppDatabase.db!!.mAccountDao().obtainAccountListByChainIdAndContractAddress(swapTokenSum.token.chainId, swapTokenSum.token.contractAddress.orEmpty())
            } else {
                // With no token row, accounts are looked up by chain with an empty contract, and
                // each balance is set to zero to match the zero total.
                swapTokenModel.accounts = AppDatabase.db!!.mAccountDao().obtainAccountListByChainIdAndContractAddress(swapTokenModel.chain_id,"")?.map {
                    it.balance = BigInteger.ZERO
                    it
                }
            }
            // The first account becomes the active one; with none, the fields are reset to empty
            // values.
            if (!swapTokenModel.accounts.isNullOrEmpty()) {
                swapTokenModel.wallet_address = swapTokenModel.accounts!![0].account.ownerAddress
                swapTokenModel.tokenBalance = swapTokenModel.accounts!![0].balance
                swapTokenModel.accountId = swapTokenModel.accounts!![0].account.id
            } else {
                swapTokenModel.wallet_address = ""
                swapTokenModel.tokenBalance = BigInteger.ZERO
                swapTokenModel.accountId = ""
            }
        }

        // Ranking is by total value descending, then tokenBalance descending, then sort_order
        // ascending; take(2) keeps the top two.
        val sortList = if (isHasDefaultToken) {
            hasTokens
                .sortedWith(SwapTokenThenByComparator(SwapTokenThenByDescendingComparator(SwapTokenDescendingComparator())))
                .take(2)
        } else {
            hasTokens
        }

        // With fewer than two tokens, e.g. a single is_all entry, indexing throws, the catch
        // handles it and nothing is emitted.
        WalletConfigHelper.setSwapFromToken(sortList[0])
        WalletConfigHelper.setSwapToToken(sortList[1])
        emit(sortList)
    }.distinctUntilChanged()//去重
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }.catch {
            // catch sees exceptions from the flow block upstream, not from the collector below it.
            Timber.d("catch-----------${msg(it)}----${it.cause?.message.toString()}")
            if (toastShow) toast(msg(it))
            if (it is ParseException) {
                HttpResponseException(it.errorCode, msg(it))
            } else {
                HttpResponseException("", msg(it))
            }
        }.onCompletion {
            Timber.d("onCompletion:::---------------")
        }.collect {
            Timber.d("collect:::$it---------------")
            // postValue can be called from any thread, unlike setValue.
            _swapDefaultTokenList.postValue(it)
        }
}
