/*
 * Holds the supported-chain list for the UI as LiveData. obtainChainList loads the configured
 * chains in a coroutine tied to the view model and can narrow them to chains stored in the wallet
 * database. It then posts the result to chainList. The loading work runs on the IO dispatcher,
 * while collection stays in viewModelScope.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.SupportedChain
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

class ChainViewModel : BaseViewModel() {


    private val _chainList = MutableLiveData<MutableList<SupportedChain>>()
    val chainList: LiveData<MutableList<SupportedChain>> = _chainList

    /**
     * A type of 0 returns every supported chain. Any other value keeps only chains whose chainId
     * appears in the wallet chain table.
     */
    fun obtainChainList(type: Int = 1/*0 全部 非0 仅钱包已添加的链*/) {
        viewModelScope.launch {
            var flow = flow {
                var lists = WalletConfigHelper.obtainSupportedChainList()
                if (type != 0) {
                    // If the database or DAO is null, the id list is empty, so a nonzero type
                    // yields an empty chain list.
                    val chainIdList: List<String?> =
                        AppDatabase.db?.mWalletChainDao()?.getChainList()?.map { it.chainId }
                            ?: emptyList()
                    lists = lists.filter { chainIdList.contains(it.chainId) }
                }
                emit(lists)
            }
            // flowOn moves the flow block above, including the database query, onto
            // Dispatchers.IO. The operators after it run in the collector's context.
            flow.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {  Timber.d("onStart:::---------------") }
                .catch {
                    Timber.d("catch-----------${it.msg}----${it.cause?.message}")
                    if (it is ParseException) {
                        HttpResponseException(it.errorCode, it.msg)
                    } else {
                        HttpResponseException("", it.msg)
                    }
                }
                .onCompletion {  Timber.d("onCompletion:::---------------") }
                .collect {
                    Timber.d("collect:::$it---------------")
                    // postValue delivers the list to observers on the main thread. toMutableList
                    // matches the MutableList type that the LiveData declares.
                    _chainList.postValue(it.toMutableList())
                }
        }
    }
}
