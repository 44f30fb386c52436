/*
 * Holds the gas pool screen's state and starts its network work in viewModelScope, so pending
 * requests are cancelled when the view model is cleared. Recharge tokens, gas estimates and the
 * fee payer arrive as SharedFlows for one-off events. Balance and record pages sit in LiveData,
 * which keeps the latest value. Each public method launches a coroutine and hands itself to a
 * helper that writes into the internal mutable holders. Energy renting creates an order, signs its
 * transaction, uploads the hash and then polls the account until the energy shows up.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.http.api.ApiService
import com.zennerio.core.http.api.TronApiService
import com.zennerio.core.signer.TronSigner
import com.zennerio.model.repsonse.CreatedTransaction
import com.zennerio.model.repsonse.GasPoolCashFlowRecordModel
import com.zennerio.model.repsonse.GasPoolConsumeRecordModel
import com.zennerio.model.repsonse.GasPoolEstimateGasModel
import com.zennerio.model.repsonse.GasPoolModel
import com.zennerio.model.repsonse.RechargeTokenModel
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.math.BigInteger
import kotlin.math.abs

class GasPoolViewModel : BaseViewModel() {

    /**
     * The mutable holders are internal so helpers in this module can emit into them. With the
     * default replay of zero, a value emitted while nothing collects is lost.
     */
    internal val _rechargeTokenList = MutableSharedFlow<ResultResponse<List<RechargeTokenModel>>>()
    val rechargeTokenList = _rechargeTokenList.asSharedFlow()

    internal val _estimateGas = MutableSharedFlow<GasPoolEstimateGasModel>()
    val estimateGas = _estimateGas.asSharedFlow()

    internal val _feePayer = MutableSharedFlow<String>()
    val feePayer = _feePayer.asSharedFlow()

    /**
     * LiveData keeps the last balance, so an observer that attaches after the request finishes
     * still receives it.
     */
    internal val _gasPoolBalance = MutableLiveData<GasPoolModel>()
    val gasPoolBalance: LiveData<GasPoolModel> = _gasPoolBalance

    internal val _cashFlowRecord = MutableLiveData<ResultResponse<GasPoolCashFlowRecordModel>>()
    val cashFlowRecord: LiveData<ResultResponse<GasPoolCashFlowRecordModel>> = _cashFlowRecord

    internal val _consumeRecord = MutableLiveData<ResultResponse<List<GasPoolConsumeRecordModel>>>()
    val consumeRecord: LiveData<ResultResponse<List<GasPoolConsumeRecordModel>>> = _consumeRecord

    fun obtainRechargeTokenList() {
        viewModelScope.launch {
            ObtainRechargeTokenListFlow(false, this@GasPoolViewModel).collectRechargeTokens()
        }
    }

    fun estimateGas(
        chainId: String,
        chainIndex: Int,
        ownerAddress: String,
        contractAddress: String,
        toAddress: String,
        amount: BigInteger,
    ) {
        viewModelScope.launch {
            estimateGasFlowCollect(
                this@GasPoolViewModel, false,
                chainIndex, contractAddress, ownerAddress, chainId, toAddress, amount
            )
        }
    }

    fun obtainFeePayer(chainIndex: Int) {
        viewModelScope.launch {
            collectFeePayer(false, chainIndex)
        }
    }

    fun sendGasPoolTransaction(
        rechargeTokenModel: RechargeTokenModel,
        gasModel: GasPoolEstimateGasModel,
        amount: BigInteger,
        privateKey: String,
        feePayer: String,
        transferType: String,
    ) {
        viewModelScope.launch {
            SendTransactionFlow(
                false, rechargeTokenModel, gasModel, amount, privateKey, transferType, feePayer,
                this@GasPoolViewModel
            ).run()
        }
    }

    // 租赁能量
    internal suspend fun rentEnergy(
        rechargeTokenModel: RechargeTokenModel,
        pledgeNum: Long,
        needEnergy: Long,
        privateKey: String,
    ): Boolean {
        // The order is placed for the wallet address, with the pledge count sent as its decimal
        // string; for example, 150 becomes "150".
        val rentEnergyModel = ApiService.createRentEnergyOrder(
            rechargeTokenModel.wallet_address, pledgeNum.toString()
        )
        // The order carries its transaction as JSON, which is parsed here so it can be signed with
        // the given private key against the token's address.
        val createdTransaction =
            Gson().fromJson(rentEnergyModel.transaction, CreatedTransaction::class.java)
        val signature = TronSigner.obtainTransactionSignData(
            createdTransaction!!, privateKey, rechargeTokenModel.address
        )
        // The upload comes before polling. The returned result reports only whether the energy
        // appeared, not how the upload went.
        ApiService.uploadRentEnergyHash(rentEnergyModel, createdTransaction, signature)
        return waitUntilRentEnough(
            rechargeTokenModel.wallet_address, rechargeTokenModel.chain_id, needEnergy
        )
    }

    // Polls the account until its available energy reaches the needed amount (within 1000)
    private suspend fun waitUntilRentEnough(
        ownerAddress: String,
        chainId: String,
        needEnergy: Long,
        maxRetry: Int = 5,
        delayMillis: Long = 2000
    ): Boolean {
        // Makes up to maxRetry checks and waits delayMillis after each miss, including the last
        // one. With the defaults, that is 5 checks over about 10 seconds before returning false.
        repeat(maxRetry) {
            val accountInfo = TronApiService.obtainAccountInfo(chainId, ownerAddress)
            // A missing account reads as zero energy, so it counts as a miss rather than an error.
            val availableEnergy = accountInfo?.availableEnergy ?: 0L
            // Passes when the energy is at most 999 short. For example, needing 65000 with 64200
            // available gives a gap of 800, so this returns true.
            if (availableEnergy >= needEnergy || abs(availableEnergy - needEnergy) < 1000) {
                return true
            }
            delay(delayMillis)
        }
        return false
    }

    fun obtainGasPoolBalance() {
        viewModelScope.launch {
            collectGasPoolBalance()
        }
    }

    fun obtainGasPoolCashFlowRecord(page: Int, limit: Int) {
        viewModelScope.launch {
            gasPoolCashFlowRecordLoader(false, page, limit, this@GasPoolViewModel)
        }
    }

    fun obtainGasPoolConsumeRecord(page: Int, limit: Int) {
        // The loader object itself is the coroutine block, so it must be a suspend function on
        // CoroutineScope. Here "this" is the view model, not the scope.
        viewModelScope.launch(block = GasPoolConsumeRecordLoader(false, page, limit, this))
    }
}
