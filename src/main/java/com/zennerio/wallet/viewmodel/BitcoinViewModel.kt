/*
 * Fetches a Bitcoin fee rate, address balance and unspent outputs, and broadcasts signed
 * transactions for the UI, exposing results as LiveData. Each public method launches a coroutine
 * in viewModelScope that wraps one BitcoinApiService call in a cold flow, runs that call on
 * Dispatchers.IO, and posts the single emitted value to a field or passes it on. Errors are logged
 * and shown as a toast inside catch, so they end the flow without reaching the collector. Each
 * method stands alone with no required call order, though obtainBalance and sendTransaction also
 * drive the shared loading state.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.http.api.BitcoinApiService
import com.zennerio.model.db.Token
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.repsonse.BtcBalanceModel
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import com.zennerio.model.repsonse.UtxoModel
import com.zennerio.model.request.BitcoinTransactionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class BitcoinViewModel : BaseViewModel() {

    private val _feeRate: MutableLiveData<String> = MutableLiveData()
    /**
     * The getter hands out the backing instance itself, typed as MutableLiveData, so observers and
     * the view model share one object.
     */
    val feeRate: MutableLiveData<String>
        get() = _feeRate
    private val _btcBalanceModel = MutableLiveData<BtcBalanceModel>()
    val btcBalanceModel: MutableLiveData<BtcBalanceModel>
        get() = _btcBalanceModel
    private val _utxoList = MutableLiveData<List<UtxoModel>>()
    val utxoList: MutableLiveData<List<UtxoModel>>
        get() = _utxoList

    //查询区块费率
    fun obtainFeeRate(chainId: String) {
        viewModelScope.launch {
            flow {
                // The flow emits exactly once; flowOn below moves this network call to the IO
                // dispatcher, while the operators after it run in the collector's context.
                emit(BitcoinApiService.obtainFeeRate(chainId))
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }.catch { err ->
                    Timber.d("catch-----------${err.msg}----${err.cause?.message}")
                    // Handling the error here swallows it: the collector receives nothing, the
                    // LiveData keeps its previous value, and onCompletion still runs as a normal
                    // completion.
                    toast(err.msg)
                    (err as? ParseException)?.run {
                        HttpResponseException(errorCode, err.msg)
                    } ?: HttpResponseException("", err.msg)
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }.collect {
                    Timber.d("collect:::$it---------------")
                    // Only the feerate field of the response is kept.
                    _feeRate.postValue(it.feerate)
                }
        }

    }

    //查询BTC地址数据
    fun obtainBalance(token: Token) {
        viewModelScope.launch {
            flow {
                emit(BitcoinApiService.obtainBalance(token))
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                    // Paired with COMPLETE in onCompletion; because catch sits upstream of
                    // onCompletion, COMPLETE is set after both success and failure.
                    setLoadingState(AppConstants.LoadingStatus.LOADING)
                }.catch { err ->
                    Timber.d("catch-----------${err.msg}----${err.cause?.message}")
                    toast(err.msg)
                    (err as? ParseException)?.run {
                        HttpResponseException(errorCode, err.msg)
                    } ?: HttpResponseException("", err.msg)
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                    setLoadingState(AppConstants.LoadingStatus.COMPLETE)
                }.collect {
                    Timber.d("collect:::$it---------------")
                    _btcBalanceModel.postValue(it)
                }
        }
    }

    //查询BTC的utxo
    fun obtainUtxoList(token: Token) {
        viewModelScope.launch {
            flow {
                emit(BitcoinApiService.obtainUtxoList(token))
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }.catch { err ->
                    Timber.d("catch-----------${err.msg}----${err.cause?.message}")
                    toast(err.msg)
                    (err as? ParseException)?.run {
                        HttpResponseException(errorCode, err.msg)
                    } ?: HttpResponseException("", err.msg)
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                }.collect {
                    Timber.d("collect:::$it---------------")
                    // UTXOs are ordered by value, largest first: values 500, 2000, 1200 become
                    // 2000, 1200, 500.
                    _utxoList.postValue(it.sortedByDescending {utox-> utox.value })
                }
        }
    }

    /**
     * 签名交易，发送交易 sendRawTransaction
     */
    fun sendTransaction(transactionRequest: BitcoinTransactionRequest) {
        viewModelScope.launch {
            flow {
                // Broadcasts the already signed data on the token's chain; the returned hash
                // becomes both the stored record's txn and the result's txHash.
                val transactionHash = BitcoinApiService.sendRawTransaction(
                    transactionRequest.signData, transactionRequest.token.chainId
                )
                // Built only after the broadcast returns, with amounts stored as strings and the
                // timestamp in whole seconds, so 1234567890 ms becomes "1234567".
                val transaction = TransactionRecord(
                    txn = transactionHash,
                    from_address = transactionRequest.token.ownerAddress,
                    to_address = transactionRequest.toAddress,
                    value = transactionRequest.value.toString(),
                    fee = transactionRequest.gasFee.toString(),
                    program_id = transactionRequest.token.contractAddress.orEmpty(),
                    timestamp = (System.currentTimeMillis() / 1000).toString(),
                    chain_index = transactionRequest.token.chainIndex,
                )
                // If the database or its DAO is null, the !! throws here, after the broadcast has
                // already happened, and the flow ends in catch with no result emitted.
                AppDatabase.db?.mTranactionRecordDao()!!.insert(transaction)
                var model = TransactionResultModel(txHash = transactionHash, status = true, transaction = transaction)
                // Only a success result is ever emitted, so setTransactionResult is never reached
                // when broadcasting or saving fails.
                emit(ResultResponse.Success(model))
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                    setLoadingState(AppConstants.LoadingStatus.LOADING)
                }.catch { err ->
                    Timber.d("catch-----------${err.msg}----${err.cause?.message}")
                    toast(err.msg)
                    (err as? ParseException)?.run {
                        HttpResponseException(errorCode, err.msg)
                    } ?: HttpResponseException("", err.msg)
                }.onCompletion {
                    Timber.d("onCompletion:::---------------")
                    // Clears the loading state set in onStart whether the transaction succeeded or
                    // the error was handled in catch.
                    setLoadingState(AppConstants.LoadingStatus.COMPLETE)
                }.collect {
                    Timber.d("collect:::$it---------------")
                    setTransactionResult(it)

                }
        }
    }

}
