/*
 * Estimates Solana fees and signs and submits Solana transfers and dapp-supplied transactions,
 * reporting results through LiveData and base-class setters. Fee estimation fetches recent
 * prioritization fees and, when there is a recipient, the rent needed to create that recipient's
 * account, both at the same time, then turns them into three speed tiers. Transfers get a fresh
 * blockhash, are signed by SolanaSigner, go either straight to the chain or through the gas pool
 * API, and are saved as a local TransactionRecord. Each operation runs its network work on
 * Dispatchers.IO inside viewModelScope. Any thrown error becomes an HttpResponseException wrapped
 * in ResultResponse.Error.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.core.http.api.SolanaApiService
import com.zennerio.core.provider.SolanaFeeProvider
import com.zennerio.core.signer.SolanaSigner
import com.zennerio.model.GasSpeed
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.repsonse.DappMethodModel
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SolEstimateGasModel
import com.zennerio.model.repsonse.TransactionResultModel
import com.zennerio.model.request.SolanaTransactionRequest

import java.math.BigInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

class SolanaViewModel : BaseViewModel() {

    private val _gasList = MutableLiveData<ResultResponse<List<SolEstimateGasModel>>?>()
    /**
     * Refers to the same instance as _gasList, so every postValue below reaches gasList observers:
     * Success with the three tiers, or Error with the exception.
     */
    var gasList: MutableLiveData<ResultResponse<List<SolEstimateGasModel>>?> = _gasList

    /**
     * A null or empty contractAddress is treated as a native SOL transfer, and an empty toAddress
     * skips the rent lookup entirely.
     */
    fun obtainEstimateGas(chainId: String, contractAddress: String?, toAddress: String) {
        viewModelScope.launch {
            flow {
                // coroutineScope lets both lookups run concurrently. If the fee lookup throws, the
                // scope cancels the rent lookup and the exception reaches catch below.
                emit(coroutineScope {
                    val feeDeferred = async {
                        SolanaFeeProvider.obtainRecentPrioritizationFees(chainId)
                    }

                    // Rent is only looked up when there is a recipient to check on-chain.
                    val minRentDeferred = if (toAddress.isNotEmpty()) {
                        // The try/catch sits inside async, so a failed rent lookup still yields an
                        // estimate with zero activation fee instead of failing the whole estimate.
                        async {
                            try {
                                val accountInfo = SolanaApiService.obtainAccountInfo(chainId, contractAddress, toAddress)
                                val value = accountInfo.value
                                // A non-null value means the recipient account already exists on
                                // chain.
                                if (value != null) {
                                    // Account already exists, no rent exemption needed
                                    return@async BigInteger.ZERO
                                }
                                // Account does not exist, calculate rent (165 bytes for a token account)
                                val accountSize = if (contractAddress.isNullOrEmpty()) 0 else 165
                                // The rent depends on the size: a token transfer to a new account
                                // asks for rent on 165 bytes, while a native SOL transfer to a new
                                // address asks for rent on 0 bytes.
                                SolanaApiService.obtainMinimumBalanceForRentExemption(chainId, accountSize)
                            } catch (e: Exception) {
                                // On any lookup failure no rent is charged
                                BigInteger.ZERO
                            }
                        }
                    } else {
                        null
                    }

                    // Both lookups are already running; awaiting the fees first only orders the
                    // results and does not serialise the requests.
                    val fees = feeDeferred.await()
                    // With an empty toAddress there is no deferred, so the activation fee falls
                    // back to zero.
                    val minBalance = minRentDeferred?.await() ?: BigInteger.ZERO

                    // Tiers map type 0 to extreme/fast, 1 to high/normal and 2 to medium/slow. All
                    // three carry the same activation fee, because rent does not depend on speed.
                    val list = listOf(
                        SolEstimateGasModel(
                            unitPrice = fees.extreme,
                            activationFee = minBalance,
                            type = 0,
                            time = GasSpeed.Solana.fast
                        ),
                        SolEstimateGasModel(
                            unitPrice = fees.high,
                            activationFee = minBalance,
                            type = 1,
                            time = GasSpeed.Solana.normal
                        ),
                        SolEstimateGasModel(
                            unitPrice = fees.medium,
                            activationFee = minBalance,
                            type = 2,
                            time = GasSpeed.Solana.slow
                        )
                    )
                    // The cache is written on the IO dispatcher before the list is emitted, so it
                    // is updated even if nothing collects the value afterwards.
                    WalletConfigHelper.setSolEstimateGasCache(list)
                    list
                })
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }
                .catch { e ->
                    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
                    // ParseException keeps its server error code; every other failure gets an
                    // empty code with only the message.
                    val exception = if (e is ParseException) {
                        HttpResponseException(e.errorCode, e.msg())
                    } else {
                        HttpResponseException("", e.msg())
                    }
                    _gasList.postValue(ResultResponse.Error(exception))
                }
                .onCompletion {
                    Timber.d("onCompletion:::---------------")
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    // Successful estimates are posted here; failures are posted from catch.
                    _gasList.postValue(ResultResponse.Success(it))
                }
        }
    }

    /**
     * Steps run in a fixed order: blockhash, optional account lookup, signing, submission, local
     * record, emit. A failure at any step skips the rest and reports an error.
     */
    fun sendTransaction(transactionRequest: SolanaTransactionRequest) {
        viewModelScope.launch {
            flow {
                val chainId = transactionRequest.token.chainId
                // Fetched first because signing needs the recent blockhash.
                val blockhashResponse = SolanaApiService.obtainBlockHash(chainId)

                // Native transfers pass a null accountValue without any lookup. Token transfers
                // pass the recipient's account info value, which is itself null when that account
                // does not exist.
                val accountInfoValue = if (transactionRequest.token.contractAddress.isNullOrEmpty()) {
                    null
                } else {
                    SolanaApiService.obtainAccountInfo(chainId, transactionRequest.token.contractAddress, transactionRequest.toAddress).value
                }
                val txBase64 = SolanaSigner.obtainTransactionSignData(
                    blockhash = blockhashResponse.value.blockhash,
                    unitPrice = transactionRequest.unitPrice,
                    unitLimit = transactionRequest.unitLimit,
                    memo = transactionRequest.memo,
                    toAddress = transactionRequest.toAddress,
                    amount = transactionRequest.value,
                    accountValue = accountInfoValue,
                    privateKey = transactionRequest.privateKey,
                    contractAddress = transactionRequest.token.contractAddress,
                    decimals = transactionRequest.token.decimals,
                    ownerAddress = transactionRequest.token.ownerAddress,
                    feePayer = transactionRequest.feePayer
                )
                // When isGasPooTransaction is false, the transaction is sent directly over RPC
                // using chainId. When it is true, it goes to the gas pool API using chainIndex and
                // transactionType, and the hash is read from tx_hash.
                val hash = if (!transactionRequest.isGasPooTransaction) {
                    SolanaApiService.sendRawTransaction(transactionRequest.token.chainId, txBase64)
                } else {
                    ApiService.sendGasPoolTransaction(transactionRequest.token.chainIndex, txBase64, transactionRequest.transactionType).tx_hash
                }
                // The timestamp is in whole seconds, for example 12,345 ms becomes "12".
                // program_id is an empty string for native transfers.
                val record = TransactionRecord(
                    txn = hash,
                    from_address = transactionRequest.token.ownerAddress,
                    to_address = transactionRequest.toAddress,
                    value = transactionRequest.value.toString(),
                    fee = transactionRequest.gasFee.toString(),
                    program_id = transactionRequest.token.contractAddress ?: "",
                    timestamp = (System.currentTimeMillis() / 1000).toString(),
                    chain_index = transactionRequest.token.chainIndex,
                )
                // Runs only after submission has returned a hash, so only submitted transactions
                // are stored locally.
                AppDatabase.db?.mTranactionRecordDao()!!.insert(record)
                emit(ResultResponse.Success(TransactionResultModel(hash, status = true, transaction = record)))
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                    // The loading state is set before any network call. onCompletion resets it to
                    // COMPLETE whether the flow succeeded or failed.
                    setLoadingState(AppConstants.LoadingStatus.LOADING)
                }
                .catch { e ->
                    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
                    // The user sees a toast in addition to the Error result that is posted.
                    toast(e.msg())
                    val exception = if (e is ParseException) {
                        HttpResponseException(e.errorCode, e.msg())
                    } else {
                        HttpResponseException("", e.msg())
                    }
                    setTransactionResult(ResultResponse.Error(exception))
                }
                .onCompletion {
                    Timber.d("onCompletion:::---------------")
                    // Runs after both the collect and the catch paths, so the loading indicator is
                    // always cleared.
                    setLoadingState(AppConstants.LoadingStatus.COMPLETE)
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    setTransactionResult(it)
                }
        }
    }

    /**
     * Signs and submits a transaction built by a dapp rather than one built by this class. Loading
     * state and results go through the same setters as sendTransaction.
     */
    fun sendDappRawTransaction(dappMethodModel: DappMethodModel, chainId: String, privateKey: String) {
        viewModelScope.launch {
            flow {
                val blockhashResponse = SolanaApiService.obtainBlockHash(chainId)
                // A null raw throws at this point, and catch turns that into an Error result.
                val txBase64 = dappMethodModel.obj.raw!!

                // The signer receives the fresh blockhash together with the dapp's base64
                // transaction and the private key.
                val txSign = SolanaSigner.obtainBase64TxSignData(blockhashResponse.value.blockhash, privateKey, txBase64)
                // Always sent directly over RPC. Unlike sendTransaction, there is no gas pool path
                // here.
                val hash = SolanaApiService.sendRawTransaction(chainId, txSign)

                // Dapp transactions are not stored locally, so transaction is always null here.
                emit(ResultResponse.Success(TransactionResultModel(txHash = hash, status = true, transaction = null)))
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                    setLoadingState(AppConstants.LoadingStatus.LOADING)
                }
                .catch { e ->
                    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
                    toast(e.msg())
                    val exception = if (e is ParseException) {
                        HttpResponseException(e.errorCode, e.msg())
                    } else {
                        HttpResponseException("", e.msg())
                    }
                    setTransactionResult(ResultResponse.Error(exception))
                }
                .onCompletion {
                    Timber.d("onCompletion:::---------------")
                    setLoadingState(AppConstants.LoadingStatus.COMPLETE)
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    setTransactionResult(it)
                }
        }
    }
}
