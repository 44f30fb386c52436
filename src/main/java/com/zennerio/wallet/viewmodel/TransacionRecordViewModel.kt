/*
 * Loads a wallet's transaction history and single transaction details by combining records cached
 * in the local database with results from ApiService. Each public method launches a coroutine in
 * viewModelScope that builds a one-shot flow. On the first page, that flow drops cached records
 * the server already returns, deletes them from the database and puts the rest in front, then
 * groups everything by formatted date. Database and network work runs on Dispatchers.IO, and
 * results go to LiveData or to a SharedFlow. Any exception in the chain sets the FAILURE loading
 * state instead of publishing data.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.formatTimeByYYYYMMDD
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.GroupTransactionRecord
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.repsonse.HttpListResult
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class TransacionRecordViewModel : BaseViewModel() {

    /**
     * Filled only by obtainAllTransactionRecordList, which wraps the date groups with the server
     * page size so callers can page.
     */
    private val _transactionRecordList =
        MutableLiveData<HttpListResult<GroupTransactionRecord>>()
    val transactionRecordList = _transactionRecordList as LiveData<HttpListResult<GroupTransactionRecord>>

    /**
     * Filled only by obtainTransactionRecordList, which sends the date groups without any paging
     * information.
     */
    private val _groupTransactionList = MutableLiveData<List<GroupTransactionRecord>>()
    val groupTransactionList = _groupTransactionList as LiveData<List<GroupTransactionRecord>>

    /**
     * Has no replay or buffer, so a detail emitted while nothing collects is lost, and a
     * subscriber that arrives later never sees earlier details.
     */
    private val _transactionDetail = MutableSharedFlow<TransactionRecord>()
    val transactionDetail: SharedFlow<TransactionRecord> = _transactionDetail.asSharedFlow()


    /**
     * Publishes date-grouped records for one wallet on one chain to groupTransactionList; the
     * suppression covers the cast in collect.
     */
    @Suppress("UNCHECKED_CAST")
    fun obtainTransactionRecordList(
        page: Int,
        limit: Int,
        chainIndex: Int,
        contractAddress: String,
        walletAddress: String
    ) {
        viewModelScope.launch {
            flow {
                // contractAddress may hold several ids separated by commas, and a cached record's
                // program_id must equal one of them exactly: "X,Y" keeps "Y" but not "XY".
                val contractList = contractAddress.split(",")
                val db = AppDatabase.db!!
                // Keeps a cached record when its from or to address occurs, ignoring case,
                // anywhere inside walletAddress, its program id is in contractList and its chain
                // matches.
                val transactionList = db.mTranactionRecordDao().getTransactionList()
                    .filter {
                        (walletAddress.contains(
                            it.from_address,
                            true
                        ) || walletAddress.contains(
                            it.to_address, true
                        )) && contractList.contains(it.program_id) && it.chain_index == chainIndex
                    }.toMutableList()

                val result = ApiService.obtainTransactionRecordList(
                    page,
                    limit,
                    chainIndex,
                    contractAddress,
                    walletAddress
                )
                // A mutable copy lets cached records be inserted ahead of the server page.
                val list = result.list.toMutableList()
                if (page == 1) {
                    //优先把插入本地缓存中的数据显示出来
                    val oldAll = if (transactionList.isNotEmpty()) {
                        // A hash set of server txn ids makes each cached record's membership test
                        // constant time.
                        val transactionListSet = list.map { item -> item.txn }.toHashSet()
                        val repeatList = transactionList.filter {
                            transactionListSet.contains(
                                it.txn
                            )
                        }
                        // Afterwards only cached records the server did not return remain. The
                        // duplicates are deleted from the database so later loads rely on the
                        // server copy.
                        transactionList.removeAll { transactionListSet.contains(it.txn) }
                        if (repeatList.isNotEmpty()) {
                            AppDatabase.db!!.mTranactionRecordDao().deleteList(repeatList)
                        }
                        // Example: server txns [A, B] and cached [B, C] delete B locally and give
                        // [C, A, B].
                        list.addAll(0, transactionList)
                        list
                    } else {
                        list
                    }
                    // groupBy keeps keys in first-seen order, so the date groups follow the merged
                    // list with cached records first, and records keep their list order inside
                    // each group.
                    emit(
                        oldAll.groupBy { item ->
                            item.timestamp.formatTimeByYYYYMMDD()
                        }.map {
                            GroupTransactionRecord(it.key, it.value.toMutableList())
                        }
                    )
                } else {
                    // Later pages skip the cache, so cached records only ever appear on page 1.
                    emit(
                        list.groupBy { item ->
                            item.timestamp.formatTimeByYYYYMMDD()
                        }.map {
                            GroupTransactionRecord(it.key, it.value.toMutableList())
                        }
                    )
                }

            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }
                .catch { e ->
                    Timber.d("catch-----------${e.msg}----${e.cause?.message}")
                    // Nothing is posted on failure, so observers keep the value they already had.
                    toast(e.msg)
                    val error = if ((e is ParseException)) {
                        HttpResponseException(
                            e.errorCode,
                            e.msg
                        )
                    } else
                        HttpResponseException(
                            "",
                            e.msg
                        )
                    setLoadingState(AppConstants.LoadingStatus.FAILURE)
                }
                .onCompletion {
                    Timber.d("onCompletion:::---------------")
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    // postValue is safe from any thread and delivers the grouped list to
                    // groupTransactionList observers.
                    _groupTransactionList.postValue(it as List<GroupTransactionRecord>)
                }
        }
    }

    /**
     * 获取交易记录
     */
    fun obtainAllTransactionRecordList(
        page: Int,
        chainIndex: Int,
        contractAddress: String,
        fromAddress: String,
        toAddress: String
    ) {
        // Which cached records are merged depends on which of fromAddress and toAddress are
        // non-empty; the server call always receives both.
        viewModelScope.launch {
            flow {
                val db = AppDatabase.db!!
                val transactionList = db.mTranactionRecordDao().getTransactionList()
                val contractList = contractAddress.split(",")
                // With both addresses set, only fromAddress is tested, against both sides of each
                // record, and the program id must exactly equal one comma-separated entry.
                val oldList = if (fromAddress.isNotEmpty() && toAddress.isNotEmpty()) {
                    transactionList.filter {
                        (fromAddress.contains(
                            it.from_address,
                            true
                        ) || fromAddress.contains(
                            it.to_address, true
                        )) && contractList.contains(it.program_id) && it.chain_index == chainIndex
                    }.toMutableList()
                } else if (fromAddress.isNotEmpty() && toAddress.isEmpty()) {
                    // With only fromAddress set, program_id must contain the whole contractAddress
                    // ignoring case rather than a split entry, so "abc" matches "ABCD".
                    transactionList.filter {
                        fromAddress.contains(
                            it.from_address, true
                        ) && it.program_id.contains(
                            contractAddress, true
                        ) && it.chain_index == chainIndex
                    }.toMutableList()
                } else {
                    // This branch covers only toAddress set and both empty. With both empty,
                    // "".contains(to_address) holds only for records whose to_address is empty.
                    transactionList.filter {
                        toAddress.contains(
                            it.to_address, true
                        ) && it.program_id.contains(
                            contractAddress, true
                        ) && it.chain_index == chainIndex
                    }.toMutableList()
                }

                val result =
                    ApiService.obtainAllTransactionRecordList(
                        page,
                        chainIndex,
                        contractAddress,
                        fromAddress,
                        toAddress
                    )
                // The merge below matches obtainTransactionRecordList, applied to oldList.
                val list = result.list.toMutableList()
                if (page == 1) {
                    //优先把插入本地缓存中的数据显示出来
                    val oldAll = if (oldList.isNotEmpty()) {
                        val transactionListSet = list.map { item -> item.txn }.toHashSet()
                        val repeatList = oldList.filter {
                            transactionListSet.contains(
                                it.txn
                            )
                        }
                        oldList.removeAll { transactionListSet.contains(it.txn) }
                        if (repeatList.isNotEmpty()) {
                            AppDatabase.db!!.mTranactionRecordDao().deleteList(repeatList)
                        }
                        list.addAll(0, oldList)
                        list
                    } else {
                        list
                    }
                    // pageSize is the server page size before the merge. Twenty server records
                    // plus three cached ones yield 23 records but pageSize 20, so paging reflects
                    // only the server.
                    emit(
                        HttpListResult(
                            oldAll.groupBy { item ->
                                item.timestamp.formatTimeByYYYYMMDD()
                            }.map {
                                GroupTransactionRecord(it.key, it.value.toMutableList())
                            },
                            pageSize = result.list.size
                        )
                    )
                } else {
                    // Later pages contain only server records, grouped by date with the same
                    // pageSize rule.
                    emit(
                        HttpListResult(
                            list.groupBy { item ->
                                item.timestamp.formatTimeByYYYYMMDD()
                            }.map {
                                GroupTransactionRecord(it.key, it.value.toMutableList())
                            },
                            pageSize = result.list.size
                        )
                    )
                }
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }
                .catch { e ->
                    Timber.d("catch-----------${e.msg}----${e.cause?.message}")
                    // The failure handling matches obtainTransactionRecordList: a toast, then the
                    // FAILURE state, with transactionRecordList left unchanged.
                    toast(e.msg)
                    val error = if ((e is ParseException)) {
                        HttpResponseException(
                            e.errorCode,
                            e.msg
                        )
                    } else
                        HttpResponseException(
                            "",
                            e.msg
                        )
                    setLoadingState(AppConstants.LoadingStatus.FAILURE)
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }.collect {
                    Timber.d("collect:::$it---------------")
                    // postValue hands the paged groups to transactionRecordList observers.
                    _transactionRecordList.postValue(it as HttpListResult<GroupTransactionRecord>)
                }
        }
    }

    /**
     * 交易详情
     */
    fun obtainTransactionDetail(chainIndex: Int, hash: String) {
        // Fetches one transaction from the server and may clear its cached copies before emitting
        // it to transactionDetail.
        viewModelScope.launch {
            flow {
                val db = AppDatabase.db!!
                val transactionList = db.mTranactionRecordDao().getTransactionList()
                // Cached copies match on chain index and a case-insensitive hash comparison.
                val oldList = transactionList.filter {
                    (chainIndex == it.chain_index && it.txn.equals(hash, true))
                }.toMutableList()
                val t = ApiService.obtainTransactionDetail(chainIndex, hash)
                // Cached copies are deleted only when the server reports a non-empty status. The
                // server detail is emitted either way.
                if(t.status.isNotEmpty()){
                    AppDatabase.db!!.mTranactionRecordDao().deleteList(oldList)
                }
                emit(t)
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }
                .catch { e ->
                    Timber.d("catch-----------${e.msg}----${e.cause?.message}")
                    // Detail failures are logged and reported as a FAILURE loading state, with no toast.
                    setLoadingState(AppConstants.LoadingStatus.FAILURE)
                    val error = if ((e is ParseException)) {
                        HttpResponseException(
                            e.errorCode,
                            e.msg
                        )
                    } else
                        HttpResponseException(
                            "",
                            e.msg
                        )
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }.collect {
                    Timber.d("collect:::$it---------------")
                    // A separate coroutine keeps this lambda from waiting, because emit on a
                    // SharedFlow without a buffer suspends until every current subscriber has
                    // received the value.
                    viewModelScope.launch {
                        _transactionDetail.emit(it)
                    }
                }
        }
    }
}
