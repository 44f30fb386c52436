/*
 * Holds the wallet's configuration state: dApp tab config and app version are exposed as LiveData,
 * each backed by a mutable holder. obtainChainConfigListSource pulls chains from the server,
 * updates native tokens' symbol and logo, and replaces the stored chain table. The other methods
 * start coroutine work through viewModelScope or launchFlowAnyWithCollect.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.launchFlowAnyWithCollect
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.repsonse.AppVersionModel
import com.zennerio.model.repsonse.DappTabModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class ConfigViewModel : BaseViewModel() {

    /**
     * Internal, so code elsewhere in the module can post to it; nothing in this class writes to
     * it.
     */
    internal val _dappTabConfig = MutableLiveData<List<DappTabModel>>()
    var dappTabConfig: LiveData<List<DappTabModel>> = _dappTabConfig

    private val _appVersion = MutableLiveData<AppVersionModel>()
    var appVersion: LiveData<AppVersionModel> = _appVersion

    fun obtainChainConfigList() {
        viewModelScope.launch { obtainChainConfigListFlow(false) }
    }

    /**
     * 获取链数据: refreshes the supported chains from the server and emits the new list once.
     */
    internal fun obtainChainConfigListSource() = flow<List<SupportedChain>> {
        // The last expression of run, the helper's chain list, is the value emitted.
        emit(run {

            val apiChainList = ApiService.obtainChainConfigList().list

            // Tokens are loaded once, edited in memory across every server chain, then written
            // back in a single update.
            val dbTokenList = AppDatabase.db!!.mTokenDao().getAllToken()
            val dbChainList = mutableListOf<SupportedChain>()
            apiChainList.forEach { apiChain ->
                // Native tokens (no contract address) take symbol and logo from the server chain config
                dbTokenList.forEach {
                    // Only native tokens match: a token on the same chain with a null or empty
                    // contract address takes the server's symbol and logo, while contract tokens
                    // keep theirs.
                    if (apiChain.chain_id == it.chainId && it.contractAddress.isNullOrEmpty()) {
                        it.symbol = apiChain.symbol
                        it.logoUrl = apiChain.token_url
                    }
                }
                // The non-null assertion throws if the helper has no entry for a server chain id,
                // which ends the flow before any database write.
                val chainInfo = WalletConfigHelper.obtainChainInfoByChainId(apiChain.chain_id)!!
                dbChainList.add(
                    SupportedChain(
                        apiChain.chain_id,
                        apiChain.chain_index,
                        apiChain.token_url,
                        apiChain.blockchain_url,
                        apiChain.chain_name,
                        apiChain.decimals,
                        apiChain.symbol,
                        apiChain.sort_order,
                        chainInfo.explorerUrl,
                        chainInfo.explorerTxPath,
                        chainInfo.explorerAddressPath
                    )
                )
            }

            Timber.d("dbChainList:::$dbChainList")
            AppDatabase.db!!.mTokenDao().update(dbTokenList)

            // Delete then insert replaces the whole table, so chains the server no longer returns
            // are dropped.
            AppDatabase.db!!.mSupportedChainDao().deleteAll()
            AppDatabase.db!!.mSupportedChainDao().insert(dbChainList)

            WalletConfigHelper.obtainSupportedChainList(true)
        })
    }

    fun obtainCurrencyRate() {
        viewModelScope.launch {
            obtainCurrencyRateFlow(false)
        }
    }


    fun obtainDappTabConfig() {
        viewModelScope.launch {
            obtainDappTabConfigFlow(false)
        }
    }


    fun obtainAppVersion() {
        launchFlowAnyWithCollect<AppVersionModel>(block = {
            ApiService.obtainAppVersion()
        }) {
            // postValue lets this update come from a background thread.
            _appVersion.postValue(it)
        }
    }

    fun obtainRpcConfig() {
        // An empty collector serves only as the receiver for obtainRpcConfigFetch, and the empty
        // collect lambda discards the result.
        launchFlowAnyWithCollect(block = {
            FlowCollector<Unit> { }.obtainRpcConfigFetch()
        }) {
        }
    }
}
