/*
 * Exposes Tron account data, chain parameters and fee estimates to observers through LiveData, and
 * runs estimate, send and approval work in viewModelScope. Each public method only starts a
 * coroutine and passes its arguments on; the TRC20 approval path ends in collectApproveTrc20. That
 * method loads the stored account, derives the private key from the password, and can rent energy
 * first and poll until it arrives. It then requests an approve transaction, signs it, broadcasts
 * it and saves a local record. It reports the outcome by emitting a ResultResponse Success or
 * Error into the caller's flow.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.launchFlowAnyWithCollect
import com.zennerio.core.ext.toHex
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.core.http.api.TronApiService
import com.zennerio.core.signer.TronSigner
import com.zennerio.model.db.Token
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.repsonse.ApproveGasFeeModel
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.CreatedTransaction
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.RentEnergyModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import com.zennerio.model.repsonse.TransferGasFeeModel
import com.zennerio.model.repsonse.TronAccountInfo
import com.zennerio.model.request.TronTransactionRequest
import java.math.BigInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.abs

class TronViewModel : BaseViewModel() {

    /**
     * Each internal backing field shares one MutableLiveData object with the public var below it,
     * so writes to the backing field reach observers of the var only while that var is not
     * reassigned.
     */
    internal val _accountInfo = MutableLiveData<TronAccountInfo>()
    var accountInfo: MutableLiveData<TronAccountInfo> = _accountInfo

    internal val _chainParameters = MutableLiveData<ChainParameters>()
    var chainParameters: MutableLiveData<ChainParameters> = _chainParameters

    internal val _tranferGasFee = MutableLiveData<TransferGasFeeModel>()
    var tranferGasFee: MutableLiveData<TransferGasFeeModel> = _tranferGasFee

    internal val _approveGasFee = MutableLiveData<ResultResponse<ApproveGasFeeModel>>()
    var approveGasFee: MutableLiveData<ResultResponse<ApproveGasFeeModel>> = _approveGasFee

    private val _rentEnergy = MutableLiveData<ResultResponse<RentEnergyModel>>()
    var rentEnergy: MutableLiveData<ResultResponse<RentEnergyModel>> = _rentEnergy

    fun obtainAccountInfo(chainId: String, address: String) {
        launchFlowAnyWithCollect(block = {
            TronApiService.obtainAccountInfo(chainId, address)
        }) {
            // The collect lambda assigns through value, which LiveData accepts only on the main
            // thread.
            _accountInfo.value = it
        }
    }

    fun obtainChainParameters(chainId: String) {
        launchFlowAnyWithCollect(block = {
            TronApiService.obtainChainParameters(chainId)
        }) {
            _chainParameters.value = it
        }
    }


    /**
     * chainParameters may be null and is passed on unchanged together with a false flag.
     */
    fun obtainEstimateFee(
        chainParameters: ChainParameters?,
        token: Token,
        toAddress: String
    ) {
        viewModelScope.launch {
            launchObtainEstimateFee(false, token, chainParameters, toAddress)
        }
    }

    fun obtainApproveEstimateFee(
        chainId: String,
        ownerAddress: String,
        contractAddress: String?,
        spenderAddress: String,
        amount: BigInteger
    ) {
        viewModelScope.launch {
            ApproveEstimateLauncher(
                false,
                chainId,
                ownerAddress,
                contractAddress,
                spenderAddress,
                amount,
                this@TronViewModel
            ).run()
        }
    }

    /**
     * Unlike the estimate and approve entry points, this one passes true as the first argument.
     */
    fun sendTransaction(transactionRequest: TronTransactionRequest) {
        viewModelScope.launch {
            sendTransactionFlow(true, transactionRequest)
        }
    }

    fun approveTrc20(
        chainId: String,
        ownerAddress: String,
        contractAddress: String?,
        spenderAddress: String,
        amount: BigInteger,
        rentEnergyNum: BigInteger,
        needEnergy: BigInteger,
        gasFee: BigInteger,
        password: String
    ) {
        viewModelScope.launch {
            ApproveTrc20Launch(
                false,
                chainId = chainId,
                ownerAddress = ownerAddress,
                password = password,
                rentEnergyNum = rentEnergyNum,
                contractAddress = contractAddress,
                model = this@TronViewModel,
                needEnergy = needEnergy,
                spenderAddress = spenderAddress,
                amount = amount,
                gasFee = gasFee
            ).invoke()
        }
    }

    /**
     * As a FlowCollector extension it emits straight into the caller's flow. It needs an open
     * database, a stored account for chainId and ownerAddress, and a non-null contractAddress,
     * which the !! on the approve call enforces.
     */
    internal suspend fun FlowCollector<ResultResponse<TransactionResultModel>>.collectApproveTrc20(
        chainId: String,
        ownerAddress: String,
        spenderAddress: String,
        contractAddress: String?,
        amount: BigInteger,
        rentEnergyNum: BigInteger,
        needEnergy: BigInteger,
        gasFee: BigInteger,
        password: String
    ) {
        val db = AppDatabase.db!!
        val accountInfo =
            db.mAccountDao().getAccountByChainIdAndAddress(chainId, ownerAddress)!!
        // The key comes from the stored account id plus the password, so a wrong password stops
        // the flow before anything is rented or sent.
        val privateKey =
            WalletManagerHelper.obtainPrivateKey(accountInfo.id, password).data()
        val privateKeyHex = privateKey.toHex()
        // Energy is rented only for a positive amount; zero or a negative value skips straight to
        // the approval.
        if (rentEnergyNum > BigInteger.ZERO) {
            val rentEnergyModel = ApiService.createRentEnergyOrder(
                fromAddress = ownerAddress,
                pledgeNum = rentEnergyNum.toString(),
            )
            // The rent order carries its transaction as a JSON string; Gson returns null for empty
            // input, which the !! below would reject.
            val rentEnergyResponse = Gson().fromJson(
                rentEnergyModel.transaction,
                CreatedTransaction::class.java
            )
            val signData =
                TronSigner.obtainTransactionSignData(
                    rentEnergyResponse!!,
                    privateKeyHex,
                    contractAddress
                )
            // The signed rental is uploaded before polling, because the energy can only show up on
            // the account after this step.
            ApiService.uploadRentEnergyHash(
                energyModel = rentEnergyModel,
                createdTransaction = rentEnergyResponse,
                signData = signData
            )
            // BigInteger.toLong keeps only the low 64 bits, so the requirement is assumed to fit
            // in a Long.
            val enoughEnergy = waitUntilRentEnough(ownerAddress, chainId, needEnergy.toLong())
            if (!enoughEnergy) {
                // Returning here means no approve transaction is requested when the rented energy
                // never arrives.
                emit(ResultResponse.Error(HttpResponseException(message = "Energy lease failed")))
                return
            }
        }
        val response =
            TronApiService.approve(
                chainId = chainId,
                ownerAddress = ownerAddress,
                spenderAddress = spenderAddress,
                contractAddress = contractAddress!!,
                amount = amount
            )
        val result = response?.result
        // A null response, a missing result and a false result flag are all reported the same way,
        // and the message may be null.
        if (response == null || result == null || !result.result) {
            emit(
                ResultResponse.Error(
                    exception = HttpResponseException(
                        message = response?.result?.message
                    )
                )
            )
        } else {
            val transaction = response.transaction
            val signData =
                privateKeyHex.let {
                    TronSigner.obtainTransactionSignData(
                        createdTransaction =
                        transaction,
                        privateKey = it,
                        contractAddress = contractAddress
                    )
                }

            // The broadcast must use the same transaction object that was signed, because the
            // signature is computed over it.
            val broadcastTransaction =
                TronApiService.broadcastTransaction(
                    chainId = chainId,
                    createdTransaction = transaction,
                    signData = signData
                )
            // The record is written only after a successful broadcast, so a rejected broadcast
            // leaves no local history entry.
            if (broadcastTransaction.result) {
                val txId = broadcastTransaction.txid
                val amountString = amount.toString()
                val gasFeeString = gasFee.toString()
                // Seconds, not milliseconds: for example 1234567 ms becomes "1234".
                val timestamp =
                    (System.currentTimeMillis() / 1000).toString()
                val chainIndex = accountInfo.chainIndex
                // Stored as an "approval" with the spender as both recipient and spender address,
                // and the fee is the caller's estimate, not a measured cost.
                val transactionRecord =
                    TransactionRecord(
                        txn = txId,
                        from_address = ownerAddress,
                        to_address = spenderAddress,
                        value = amountString,
                        fee = gasFeeString,
                        method = "approval",
                        timestamp = timestamp,
                        chain_index = chainIndex,
                        spender_address = spenderAddress,
                        program_id = contractAddress
                    )
                val dao = AppDatabase.db?.mTranactionRecordDao()!!
                // The record is inserted before Success is emitted, so an observer reacting to
                // success can already read it from the database.
                dao.insert(transactionRecord)
                emit(
                    ResultResponse.Success(
                        data =
                        TransactionResultModel(
                            txHash = broadcastTransaction.txid,
                            status = true,
                            transaction = transactionRecord
                        )
                    )
                )
            } else {
                emit(
                    ResultResponse.Error(
                        exception =
                        HttpResponseException(message = broadcastTransaction.message)
                    )
                )
            }
        }
    }

    // Polls the account until the rented energy has arrived, allowing a shortfall of under 1000.
    internal suspend fun waitUntilRentEnough(
        ownerAddress: String,
        chainId: String,
        needEnergy: Long,
        maxRetry: Int = 5,
        delayMillis: Long = 2000,
    ): Boolean {
        // Checks at most maxRetry times and waits after every failed check, the last one included.
        // With the defaults that is five queries and up to ten seconds of waiting before it
        // returns false.
        repeat(maxRetry) {
            val tronAccountInfo = TronApiService.obtainAccountInfo(chainId, ownerAddress)
            // A null account response counts as zero energy and simply uses up a retry.
            val availableEnergy = tronAccountInfo?.availableEnergy ?: 0L

            // With needEnergy 65000, an available 64200 passes because the gap of 800 is under
            // 1000, while 64000 fails because a gap of exactly 1000 is not less than 1000.
            if (availableEnergy >= needEnergy || abs(availableEnergy - needEnergy) < 1000) return true
            delay(delayMillis)
        }
        return false
    }
}
