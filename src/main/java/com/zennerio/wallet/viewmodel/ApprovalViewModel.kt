/*
 * Loads token approval data for the current wallet's accounts and exposes each result to observers
 * through LiveData. Each public method launches a coroutine in viewModelScope and builds a
 * one-shot flow. That flow runs its upstream work on Dispatchers.IO and posts the outcome to the
 * method's own MutableLiveData. The address and dapp group queries first read the local accounts
 * from AppDatabase and pass them to ApiService, while the other queries take owner, spender and
 * chain arguments from the caller. Failures become ResultResponse.Error, except in the
 * transaction-record query, which only logs them.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.repsonse.ApprovalAddressDappModel
import com.zennerio.model.repsonse.ApprovalDappGroupModel
import com.zennerio.model.repsonse.ApprovalDappInfoModel
import com.zennerio.model.repsonse.GroupApprovalAddressModel
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class ApprovalViewModel : BaseViewModel() {

    /**
     * Receives either Success with the chain-grouped addresses or Error from the catch step, and
     * only obtainApprovalAddressGroupList writes it.
     */
    private val _approvalAddressList = MutableLiveData<ResultResponse<List<GroupApprovalAddressModel>>>()

    /**
     * 查询wallet所有授权钱包地址资产
     */
    val approvalAddressList: LiveData<ResultResponse<List<GroupApprovalAddressModel>>> = _approvalAddressList

    /**
     * Written by obtainApprovalDappListByAddress; being internal rather than private, other code
     * in the same module can also post to it.
     */
    internal val _approvalWalletAddresDappList = MutableLiveData<ResultResponse<ApprovalAddressDappModel>>()

    /**
     * 查询wallet地址授权的所有dapp列表
     */
    val approvalWalletAddresDappList: LiveData<ResultResponse<ApprovalAddressDappModel>> = _approvalWalletAddresDappList

    internal val _approvalDappList = MutableLiveData<ResultResponse<List<ApprovalDappGroupModel>>>()

    /**
     * 查询wallet地址授权的所有dapp数据list
     */
    val approvalDappList: LiveData<ResultResponse<List<ApprovalDappGroupModel>>> = _approvalDappList

    internal val _approvalSpenderAddressDappList = MutableLiveData<ResultResponse<List<ApprovalDappInfoModel>>>()

    /**
     * 查询spender地址授权的所有dapp数据list
     */
    val approvalSpenderAddressDappList: LiveData<ResultResponse<List<ApprovalDappInfoModel>>> = _approvalSpenderAddressDappList

    /**
     * Holds plain lists rather than ResultResponse, so a failed load leaves the last posted value
     * in place and observers get no error signal.
     */
    internal val _approveTransactionRecordList = MutableLiveData<List<TransactionRecord>>()

    /**
     * 查询wallet地址授权的所有dapp转换为交易数据list
     */
    val approveTransactionRecordList: LiveData<List<TransactionRecord>> = _approveTransactionRecordList

    /**
     * 查询wallet所有授权钱包地址资产
     */
    fun obtainApprovalAddressGroupList() {

        // flowOn below moves only the flow builder and distinctUntilChanged to Dispatchers.IO;
        // onStart, catch, onCompletion and collect run in viewModelScope's context.
        viewModelScope.launch {
            flow {
                // If the database is null, the !! throws here; the exception reaches catch and
                // becomes an Error with an empty code.
                val db = AppDatabase.db!!
                val localAccountList = db.mAccountDao().getAccountByWalletId()
                val approvalAddressList = ApiService.obtainApprovalAddressGroupList(localAccountList)
                // Copies the local account name onto each returned item whose chain index matches
                // and whose owner address equals the item's address ignoring case; the first
                // matching account wins, and unmatched items keep their existing name.
                approvalAddressList.list.forEach { item ->
                    localAccountList.find { item.chain_index == it.chainIndex && it.ownerAddress.equals(item.address, true) }?.let {
                        item.accountName = it.accountName
                    }
                }
                // groupBy keeps keys in order of first appearance, so items with chain_index 1,
                // 56, 1 give two groups: 1 with two items, then 56 with one.
                val groupList = approvalAddressList.list.groupBy { approvalItemModel -> approvalItemModel.chain_index }.map { item -> GroupApprovalAddressModel(item.key, item.value) }
                emit(groupList)
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }.catch {
                    // catch sits after onStart, so it handles failures from the database, the
                    // network and onStart, but not from collect below; a ParseException keeps its
                    // errorCode, while any other throwable gets an empty code and only its
                    // message.
                    Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
                    if (it is ParseException) {
                        _approvalAddressList.postValue(ResultResponse.Error(HttpResponseException(it.errorCode, it.msg())))
                    } else {
                        _approvalAddressList.postValue(ResultResponse.Error(HttpResponseException("", it.msg())))
                    }
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }.collect {
                    Timber.d("collect:::${it}---------------")
                    // Reached only when the flow emits; since it emits once, a successful call
                    // posts one Success.
                    _approvalAddressList.postValue(ResultResponse.Success(it))
                }
        }
    }


    /**
     * 查询wallet地址授权的所有dapp列表
     * @ownerAddress 授权的ownerAddress拥有人地址
     * @chainIndex 网络chainIndex
     */
    fun obtainApprovalDappListByAddress(ownerAddress: String, chainIndex: Int) {
        viewModelScope.launch {
            flow {
                // No database read happens here, so the caller's ownerAddress and chainIndex go
                // straight to the API, and the whole response model is posted rather than a list.
                emit(ApiService.obtainApprovalDappListByWalletAddress(ownerAddress, chainIndex))
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }.catch {
                    Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
                    if (it is ParseException) {
                        _approvalWalletAddresDappList.postValue(ResultResponse.Error(HttpResponseException(it.errorCode, it.msg())))
                    } else {
                        _approvalWalletAddresDappList.postValue(ResultResponse.Error(HttpResponseException("", it.msg())))
                    }
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }.collect {
                    Timber.d("collect:::${it}---------------")
                    _approvalWalletAddresDappList.postValue(ResultResponse.Success(it))
                }
        }
    }

    /**
     * 查询wallet钱包地址授权列表dapp列表
     */
    fun obtainApprovalDappGroupList() {
        viewModelScope.launch {
            flow {
                val db = AppDatabase.db!!
                val localAccountList = db.mAccountDao().getAccountByWalletId()
                // Only the response's list is emitted; unlike the address query, no account names
                // are merged and no grouping is done.
                emit(ApiService.obtainApprovalDappGroupList(localAccountList).list)
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }.catch {
                    Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
                    if (it is ParseException) {
                        _approvalDappList.postValue(ResultResponse.Error(HttpResponseException(it.errorCode, it.msg())))
                    } else {
                        _approvalDappList.postValue(ResultResponse.Error(HttpResponseException("", it.msg())))
                    }
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }.collect {
                    Timber.d("collect:::${it}---------------")
                    _approvalDappList.postValue(ResultResponse.Success(it))
                }
        }
    }


    /**
     * 查询该钱包下地址对dapp的授权详细信息
     * @ownerAddress 授权人地址
     * @spenderAddress 被授权的dapp地址
     * @chainIndex 链的chainIndex
     */
    fun obtainApprovalDappDetailBySpenderAddress(ownerAddress: List<String>, spenderAddress: String, chainIndex: Int) {
        viewModelScope.launch {
            flow {
                // ownerAddress is a list, so one call queries several owners against a single
                // spender on one chain, and only the list from the response is posted.
                emit(ApiService.obtainApprovalDappDetailBySpenderAddress(ownerAddress, spenderAddress, chainIndex).list)
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }.catch {
                    Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
                    if (it is ParseException) {
                        _approvalSpenderAddressDappList.postValue(ResultResponse.Error(HttpResponseException(it.errorCode, it.msg())))
                    } else {
                        _approvalSpenderAddressDappList.postValue(ResultResponse.Error(HttpResponseException("", it.msg())))
                    }
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }.collect {
                    Timber.d("collect:::${it}---------------")
                    _approvalSpenderAddressDappList.postValue(ResultResponse.Success(it))
                }
        }
    }


    /**
     * 根据地址数据分类为授权交易数据
     */
    fun obtainApproveTransactionDetail() {
        // Unlike the other queries, catch here only logs, so on failure nothing is posted and
        // observers keep their previous list.
        viewModelScope.launch {
            approveTransactionRecordFlow().distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }.catch {
                    Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }.collect {
                    Timber.d("collect:::${it}---------------")
                    _approveTransactionRecordList.postValue(it)
                }
        }
    }


}
