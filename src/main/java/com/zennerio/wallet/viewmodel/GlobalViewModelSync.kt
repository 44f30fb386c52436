/*
 * Pulls the tokens a remote API reports for the user's accounts and merges them into the local
 * token table. Each API token is matched to a stored token by chain index, contract address and
 * owner address, ignoring case. Unmatched tokens become new rows tied to the account on the same
 * chain, and matched hidden ones are switched to state 2. Database and network work run on the IO
 * dispatcher, failures are logged, and a non-empty result posts a load-state signal.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException

import java.math.BigInteger
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import timber.log.Timber

/**
 * toastShow only controls whether a failure message is shown to the user; failures are logged
 * either way.
 */
suspend fun GlobalViewModel.syncReceivedTokensFlow(toastShow: Boolean) {
    flow<List<Token>> {
        //获取所有主链钱包账户
        val allWalletAccounts = AppDatabase.getDb()!!.mAccountDao().getAccountByWalletId()
        val tokens = mutableListOf<Token>()
        // With no accounts the API is never called and an empty list is emitted, so no signal is
        // posted.
        if (allWalletAccounts.isNullOrEmpty().not()) {
            //Step-1:接口请求获取到所有代币
            val allTokens = ApiService.syncReceivedTokensToWallet(allWalletAccounts).list
            if (allTokens.isNotEmpty()) {
                //Step-2:获取数据库所有代币
                val databaseTokens = AppDatabase.getDb()!!.mTokenDao().getTokensByWalletId()
                //Step-3:筛选接口返回数据
                for (tokenItem in allTokens) {
                    // A token counts as already stored only when all three keys match, so the same
                    // contract under another owner address is treated as new.
                    val token = databaseTokens.find {
                        (it.chainIndex == tokenItem.chain_index
                                && it.contractAddress.equals(tokenItem.address, true)
                                && it.ownerAddress.equals(tokenItem.wallet_address, true))
                    }
                    if (null == token) {
                        // API tokens whose chain index has no chain config are skipped silently.
                        val chain = WalletConfigHelper.obtainChainInfoByChainChainIndex(tokenItem.chain_index)
                            ?: continue
                        // The owning account must be on that chain and have the token's wallet
                        // address; without one the token is dropped.
                        val account = allWalletAccounts.find {
                            (it.chainId == chain.chainId
                                    && it.ownerAddress.equals(
                                tokenItem.wallet_address,
                                true
                            ))
                        }
                        if (null != account) {
                            val insertToken = Token(
                                symbol = tokenItem.symbol.uppercase(Locale.ROOT),
                                logoUrl = tokenItem.logo_url,
                                chainIndex = tokenItem.chain_index,
                                chainId = account.chainId,
                                accountId = account.id,
                                walletId = account.walletId,
                                balance = if (null != tokenItem.raw_balance) {
                                    // raw_balance is parsed as a base-10 integer string, so a
                                    // non-numeric value throws and the whole sync ends in the
                                    // catch block.
                                    BigInteger(tokenItem.raw_balance)
                                } else BigInteger.ZERO,
                                decimals = tokenItem.decimals.toInt(),
                                ownerAddress = account.ownerAddress,
                                contractAddress = tokenItem.address,
                                date = System.currentTimeMillis(),
                                visibilityState = 2
                            )
                            tokens.add(insertToken)
                        }
                    } else {
                        // Only tokens in state 0 are changed to 2 and saved again; stored tokens
                        // in any other state are left as they are.
                        if (token.visibilityState == 0) {
                            token.visibilityState = 2
                            tokens.add(token)
                        }
                    }
                }
                // A single insert call writes both the new rows and the updated existing rows.
                if (tokens.isNotEmpty()) {
                    //Step-4：存入数据库
                    AppDatabase.getDb()!!.mTokenDao().insert(tokens)
                }
            }
        }
        // The flow emits once, and the list is empty when nothing was added or changed.
        emit(tokens)
    }.distinctUntilChanged().flowOn(Dispatchers.IO).onStart {
        Timber.d("onStart:::---------------")
    }.catch { e ->
        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
        if (toastShow) {
            toast(e.msg())
        }
        if (e is ParseException) {
            HttpResponseException(e.errorCode, e.msg())
        } else {
            HttpResponseException("", e.msg())
        }
    }.onCompletion {
        Timber.d("onCompletion:::---------------")
    }.collect {
        Timber.d("collect:::$it---------------")
        // The IMPORT_ASSET_TOKEN state is posted only when at least one token was inserted or made
        // visible.
        if (it.isNotEmpty()) {
            //发送信号
            _loadState.postValue(AppConstants.LoadingStatus.IMPORT_ASSET_TOKEN)
        }
    }
}
