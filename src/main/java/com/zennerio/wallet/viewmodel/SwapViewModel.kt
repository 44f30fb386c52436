/*
 * Holds the state of a token swap screen and runs its network and signing work in viewModelScope.
 * The public obtain methods each launch a coroutine that fills the LiveData, StateFlow and
 * SharedFlow pairs declared at the top, and each pair exposes a read-only view beside an internal
 * mutable source. The internal suspend helpers sign and send the on-chain steps: an ERC-20 or
 * TRC-20 approval, optional Tron energy rental, then either a plain token transfer or a call-data
 * transaction. Each of these is broadcast directly or through a gas pool service, depending on
 * isGasPoolSwap. Polling helpers wait for an allowance or rented energy to appear on chain, and a
 * ticking interval timer is started and stopped by the screen and torn down in onCleared.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.ext.toHex
import com.zennerio.core.helper.IntervalHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.core.http.api.EvmApiService
import com.zennerio.core.http.api.TronApiService
import com.zennerio.core.signer.EvmSigner
import com.zennerio.core.signer.TronSigner
import com.zennerio.model.SwapMaxGasModel
import com.zennerio.model.repsonse.CoinPriceModel
import com.zennerio.model.repsonse.CreatedTransaction
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapQuoteModel
import com.zennerio.model.repsonse.SwapRecord
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.model.repsonse.TriggerSmartContractModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import java.math.BigInteger
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Every coroutine started here runs in viewModelScope, so all of them are cancelled when the view
 * model is cleared.
 */
class SwapViewModel : BaseViewModel() {

    /**
     * Mutable sources are internal, so code in the same module can write them, while observers
     * outside the module see only the read-only views assigned beside them.
     */
    internal val _swapTokenLists = MutableLiveData<ResultResponse<List<SwapTokenModel>>>()

    val swapTokenLists: LiveData<ResultResponse<List<SwapTokenModel>>> = _swapTokenLists

    /**
     * A StateFlow needs an initial value, so null means no chain list result has arrived yet, and
     * collectors must handle null before the first ResultResponse.
     */
    internal val _swapChainList = MutableStateFlow<ResultResponse<List<String>>?>(null)

    val swapChainList = _swapChainList.asStateFlow()

    internal val _swapDefaultTokenList = MutableLiveData<List<SwapTokenModel>>()

    val swapDefaultTokenList: LiveData<List<SwapTokenModel>> = _swapDefaultTokenList

    internal val _swapQuoteList = MutableLiveData<ResultResponse<List<SwapQuoteModel>>>()

    val swapQuoteList: LiveData<ResultResponse<List<SwapQuoteModel>>> = _swapQuoteList

    internal val _swapInfoModel = MutableLiveData<ResultResponse<SwapInfoModel>>()

    val swapInfoModel: LiveData<ResultResponse<SwapInfoModel>> = _swapInfoModel

    /**
     * This SharedFlow has no replay, so an estimate emitted while nothing collects is dropped and
     * a late collector never sees earlier estimates, unlike the LiveData fields, which keep their
     * last value.
     */
    internal val _swapInfoEstimateModel = MutableSharedFlow<ResultResponse<SwapInfoModel>>()

    val swapInfoEstimateModel = _swapInfoEstimateModel.asSharedFlow()

    internal val _swapRecordList = MutableLiveData<ResultResponse<List<SwapRecord>>>()

    val swapRecordList: LiveData<ResultResponse<List<SwapRecord>>> = _swapRecordList

    /**
     * This is also a replay-free SharedFlow, so each record detail is a one-off event that reaches
     * only the collectors active when it is emitted.
     */
    internal val _swapRecordDetail = MutableSharedFlow<SwapRecord>()

    val swapRecordDetail = _swapRecordDetail.asSharedFlow()

    /**
     * The nullable element type lets a null price result be posted as distinct from an empty list.
     */
    internal val _swapTokenPriceList = MutableLiveData<List<CoinPriceModel>?>()

    val swapTokenPriceList: LiveData<List<CoinPriceModel>?> = _swapTokenPriceList

    /**
     * Holds the handle of the latest quote request so that obtainSwapQuote can cancel it before
     * starting a new one.
     */
    private var swapQuoteJob: Job? = null

    internal val _estimateMaxGas = MutableLiveData<SwapMaxGasModel?>()

    val estimateMaxGas: LiveData<SwapMaxGasModel?> = _estimateMaxGas

    /**
     * The helper is created lazily, but init touches it at once, so in practice it is built
     * together with the view model.
     */
    private val interval by lazy {
        IntervalHelper(10, 1, TimeUnit.SECONDS, 0)
    }

    private val _intervalSubscribe = MutableLiveData<Long>()

    val intervalSubscribe: LiveData<Long> = _intervalSubscribe

    private val _intervalFinish = MutableLiveData<Long>()

    val intervalFinish: LiveData<Long> = _intervalFinish

    /**
     * Registers the timer callbacks once per view model. postValue may be called from any thread,
     * and if several values arrive before the main thread runs, only the latest is delivered.
     */
    init {
        interval.subscribe { l ->
            _intervalSubscribe.postValue(l)
        }.finish { l ->
            _intervalFinish.postValue(l)
        }
    }

    fun stopInterval() {
        interval.stop()
    }

    fun startInterval() {
        interval.reset()
        interval.start()
    }

    /**
     * onCleared calls this, so the helper is both stopped and cancelled when the view model is
     * destroyed.
     */
    fun cancelInterval() {
        interval.stop()
        interval.cancel()
    }

    /**
     * Each obtain method launches its own coroutine and returns at once; the false flag is passed
     * to the helper in every case.
     */
    fun obtainSwapTokenConfig() {
        viewModelScope.launch {
            ObtainSwapTokenConfigFlow(false)(this)
        }
    }

    fun obtainSwapChainConfig() {
        viewModelScope.launch {
            ObtainSwapChainConfigFlow(false).obtain()
        }
    }

    fun obtainSwapChainList() {
        viewModelScope.launch {
            SwapChainListLauncher(false, this@SwapViewModel)(this)
        }
    }

    /**
     * With the defaults, callers may omit the chain and the search text; both values are forwarded
     * by name with toast display turned off.
     */
    fun obtainSwapTokenList(chainId: String = "-1", keywords: String = "") {
        viewModelScope.launch {
            obtainSwapTokenListCollect(
                keywords = keywords, chainId = chainId, toastShow = false
            )
        }
    }

    fun obtainDefaultSwapToken() {
        viewModelScope.launch {
            launchSwapTokenFlow(false)
        }
    }

    fun obtainSwapQuote(
        fromTokenAmount: BigInteger,
        slippage: String,
        swapFromToken: SwapTokenModel,
        swapToToken: SwapTokenModel,
        receiveAddress: String,
    ) {
        // Cancelling the previous job first means a quote request still running when the amount or
        // tokens change is abandoned at its next suspension point, so it cannot publish over a
        // newer quote after that point.
        swapQuoteJob?.cancel()
        swapQuoteJob = viewModelScope.launch {
            ObtainSwapQuoteCollect(
                false,
                fromTokenAmount,
                slippage,
                swapFromToken,
                swapToToken,
                receiveAddress,
                this@SwapViewModel
            )(this)
        }
    }

    fun obtainCoinPrice(swapFromToken: SwapTokenModel, swapToToken: SwapTokenModel) {
        viewModelScope.launch {
            swapViewModelObtainCoinPriceFlow(false, swapFromToken, swapToToken)
        }
    }

    fun obtainEstimateMaxGas(swapFromToken: SwapTokenModel) {
        viewModelScope.launch {
            collectEstimateMaxGas(false, swapFromToken, swapFromToken)
        }
    }

    fun obtainSwapInfo(
        quoteModel: SwapQuoteModel,
        fromTokenAmount: BigInteger,
        swapFromToken: SwapTokenModel,
        swapToToken: SwapTokenModel,
        receiveAddress: String,
    ) {
        viewModelScope.launch {
            loadSwapInfo(
                false,
                quoteModel,
                fromTokenAmount,
                swapFromToken,
                swapToToken,
                receiveAddress
            )
        }
    }

    fun obtainSwapEstimateFee(
        swapInfoModel: SwapInfoModel,
        fromTokenAmount: BigInteger,
        swapFromToken: SwapTokenModel,
        swapToToken: SwapTokenModel,
        receiveAddress: String,
    ) {
        viewModelScope.launch {
            obtainSwapEstimateFeeLaunchFlowAnyWithCollect(
                false,
                swapFromToken,
                swapInfoModel,
                swapToToken,
                fromTokenAmount,
                receiveAddress
            )
        }
    }

    /**
     * Unlike the quote and fee calls, this takes the amount as a String. The private key is handed
     * straight to SwapSignFlowLambda together with this view model, which exposes the signing and
     * sending helpers below.
     */
    fun swapSignAndSendTransaction(
        swapFromToken: SwapTokenModel,
        swapToToken: SwapTokenModel,
        swapInfoModel: SwapInfoModel,
        swapQuoteModel: SwapQuoteModel,
        receiveAddress: String,
        fromTokenAmount: String,
        privateKey: String,
    ) {
        viewModelScope.launch {
            SwapSignFlowLambda(
                false,
                swapFromToken,
                fromTokenAmount,
                swapInfoModel,
                this@SwapViewModel,
                privateKey,
                swapFromToken,
                swapToToken,
                swapInfoModel,
                swapQuoteModel,
                receiveAddress,
                fromTokenAmount,
                this@SwapViewModel
            )(this)
        }
    }

    /**
     * Builds and sends an ERC-20 approve(spender, amount) call. The nonce is the wallet's current
     * transaction count, so any other transaction sent from the same wallet between the fetch and
     * the broadcast would get the same nonce. The call goes to the token contract at
     * swapFromToken.address with zero native value and uses approve_gas_limit rather than
     * gas_limit.
     */
    internal suspend fun swapApproveErc20(
        swapInfoModel: SwapInfoModel,
        swapFromToken: SwapTokenModel,
        privateKey: String,
    ): ResultResponse<String> {
        val transactionCount =
            EvmApiService.obtainTransactionCount(
                swapFromToken.chain_id, swapFromToken.wallet_address!!
            ).transactionCount

        // Encodes the standard approve call with the spender and the allowance; the empty output
        // list is enough because only the call data is needed.
        val function = Function(
            "approve",
            listOf(
                Address(swapInfoModel.approve_address),
                Uint256(swapInfoModel.approveAmount)
            ),
            emptyList()
        )

        val rawTransaction = RawTransaction.createTransaction(
            transactionCount,
            BigInteger(swapInfoModel.gas_price),
            BigInteger(swapInfoModel.approve_gas_limit),
            swapFromToken.address,
            BigInteger.ZERO,
            FunctionEncoder.encode(function)
        )

        // Signing with the chain id binds the signature to that chain, following EIP-155, so the
        // signed bytes cannot be replayed on a chain with a different id.
        val signedMessage = TransactionEncoder.signMessage(
            rawTransaction,
            swapFromToken.chain_id.toLong(),
            Credentials.create(privateKey)
        )
        // The signed bytes are hex-encoded once and reused by whichever broadcast path follows.
        val signData = signedMessage.toHex()

        // The direct path turns a JSON-RPC error into ResultResponse.Error. The gas pool path
        // reports Success with the tx_hash the service returns, makes no error check of its own,
        // and is tagged swap_approval.
        return if (!swapInfoModel.isGasPoolSwap) {
            val transaction = EvmApiService.sendRawTransaction(
                swapFromToken.chain_id, signData
            )

            if (transaction.hasError()) {
                ResultResponse.Error(HttpResponseException(message = transaction.error.message))
            } else {
                ResultResponse.Success(transaction.transactionHash)
            }
        } else {
            val broadcastApprovalModel = ApiService.sendGasPoolTransaction(
                swapFromToken.chain_index, signData, "swap_approval"
            )
            ResultResponse.Success(broadcastApprovalModel.tx_hash)
        }
    }

    /**
     * Asks the Tron API to build an approval and returns that contract-call model, or null,
     * leaving signing and broadcast to the caller. When approve_address is empty, the spender
     * falls back to the contract address of the first contract in the prepared swap transaction.
     */
    internal suspend fun swapApproveTrc20(
        swapInfoModel: SwapInfoModel,
        swapFromToken: SwapTokenModel,
    ): TriggerSmartContractModel? {
        return TronApiService.approve(
            swapFromToken.chain_id,
            swapFromToken.wallet_address!!,
            swapInfoModel.approve_address.takeIf { it.isNotEmpty() }
                ?: swapInfoModel.createdTransaction?.raw_data?.contract?.get(0)?.contractAddress.toString(),
            swapFromToken.address!!,
            swapInfoModel.approveAmount
        )
    }

    /**
     * Rents Tron energy in steps that must run in this order: create an order for pledgeNum, parse
     * its transaction JSON with Gson, sign it, upload the order with the signature, then poll
     * until the account shows needEnergy. The Boolean reflects only the polling outcome, since
     * nothing returned by the earlier calls is checked here.
     */
    internal suspend fun rentEnergy(
        swapFromToken: SwapTokenModel,
        pledgeNum: Long,
        needEnergy: Long,
        privateKey: String
    ): Boolean {
        val rentEnergyModel =
            ApiService.createRentEnergyOrder(
                swapFromToken.wallet_address!!,
                pledgeNum.toString(),
            )
        val theTransaction =
            Gson().fromJson(rentEnergyModel.transaction, CreatedTransaction::class.java)

        val signData = TronSigner.obtainTransactionSignData(
            theTransaction!!,
            privateKey,
            swapFromToken.address
        )

        ApiService.uploadRentEnergyHash(
            energyModel = rentEnergyModel,
            theTransaction,
            signData
        )

        return waitUntilRentEnough(
            ownerAddress = swapFromToken.wallet_address!!,
            chainId = swapFromToken.chain_id,
            needEnergy = needEnergy
        )
    }

    /**
     * Sends fromTokenAmount to platform_addr and delegates signing to EvmSigner, using the swap
     * gas_limit rather than the approval limit. The nonce must be present, because the !! throws
     * otherwise.
     */
    internal suspend fun swapSendErc20NormalTransaction(
        swapInfoModel: SwapInfoModel,
        swapFromToken: SwapTokenModel,
        fromTokenAmount: BigInteger,
        privateKey: String
    ): ResultResponse<String> {
        val transactionCount =
            EvmApiService.obtainTransactionCount(
                swapFromToken.chain_id, swapFromToken.wallet_address!!
            ).transactionCount

        val signData = EvmSigner.obtainTransactionSignData(
            transactionCount!!,
            BigInteger(swapInfoModel.gas_price),
            BigInteger(swapInfoModel.gas_limit),
            swapInfoModel.platform_addr,
            fromTokenAmount,
            swapFromToken.chain_id,
            swapFromToken.chain_index,
            privateKey,
            swapFromToken.address,
        )

        // Uses the same two broadcast paths as the approval, but the gas pool request is tagged
        // swap_transfer.
        return if (!swapInfoModel.isGasPoolSwap) {
            val transaction = EvmApiService.sendRawTransaction(
                swapFromToken.chain_id, signData
            )

            if (transaction.hasError()) {
                ResultResponse.Error(HttpResponseException(message = transaction.error.message))
            } else {
                ResultResponse.Success(transaction.transactionHash)
            }
        } else {
            val broadcastApprovalModel = ApiService.sendGasPoolTransaction(
                swapFromToken.chain_index, signData, "swap_transfer"
            )
            ResultResponse.Success(broadcastApprovalModel.tx_hash)
        }
    }

    /**
     * Sends the prepared swap call. The recipient, native value and data all come from
     * swapInfoModel, so only the nonce, gas and signature are added here.
     */
    internal suspend fun swapSendErc20CallDataTransaction(
        swapInfoModel: SwapInfoModel,
        swapFromToken: SwapTokenModel,
        privateKey: String
    ): ResultResponse<String> {
        val transactionCount =
            EvmApiService.obtainTransactionCount(
                swapFromToken.chain_id, swapFromToken.wallet_address!!
            ).transactionCount

        val rawTransaction = RawTransaction.createTransaction(
            transactionCount,
            BigInteger(swapInfoModel.gas_price),
            BigInteger(swapInfoModel.gas_limit),
            swapInfoModel.to,
            Numeric.decodeQuantity(swapInfoModel.value),
            swapInfoModel.data
        )

        val signedMessage = TransactionEncoder.signMessage(
            rawTransaction,
            swapFromToken.chain_id.toLong(),
            Credentials.create(privateKey)
        )
        val signData = signedMessage.toHex()

        return if (!swapInfoModel.isGasPoolSwap) {
            val transaction = EvmApiService.sendRawTransaction(
                swapFromToken.chain_id, signData
            )

            if (transaction.hasError()) {
                ResultResponse.Error(HttpResponseException(message = transaction.error.message))
            } else {
                ResultResponse.Success(transaction.transactionHash)
            }
        } else {
            val broadcastApprovalModel = ApiService.sendGasPoolTransaction(
                swapFromToken.chain_index, signData, "swap_transfer"
            )
            ResultResponse.Success(broadcastApprovalModel.tx_hash)
        }
    }

    /**
     * Signs the Tron transaction already prepared in swapInfoModel, so createdTransaction must be
     * non-null or both !! operators throw.
     */
    suspend fun swapSendTrc20CallDataTransaction(
        swapInfoModel: SwapInfoModel,
        swapFromToken: SwapTokenModel,
        privateKey: String
    ): ResultResponse<String> {
        val transaction = swapInfoModel.createdTransaction!!
        val signData = TronSigner.obtainTransactionSignData(
            transaction,
            privateKey,
            swapFromToken.address
        )
        return if (!swapInfoModel.isGasPoolSwap) {
            val broadcastTransactionModel =
                TronApiService.broadcastTransaction(
                    swapFromToken.chain_id,
                    swapInfoModel.createdTransaction!!,
                    signData
                )
            if (broadcastTransactionModel.result) {
                ResultResponse.Success(broadcastTransactionModel.txid)
            } else {
                ResultResponse.Error(HttpResponseException(message = broadcastTransactionModel.message))
            }
        } else {
            // The gas pool path posts the transaction as JSON in Tron's signed-transaction shape:
            // the original fields plus a signature array holding the single signature.
            val createdTransactionBean = mapOf(
                "txID" to transaction.txID,
                "visible" to transaction.visible,
                "raw_data" to transaction.raw_data,
                "raw_data_hex" to transaction.raw_data_hex,
                "signature" to listOf(signData)
            )
            val broadcastApprovalModel = ApiService.sendGasPoolTransaction(
                swapFromToken.chain_index,
                Gson().toJson(createdTransactionBean),
                "swap_transfer"
            )
            ResultResponse.Success(broadcastApprovalModel.tx_hash)
        }
    }

    /**
     * Uses the same two broadcast paths as the call-data variant, but first has the Tron API build
     * a new transfer of fromTokenAmount from the wallet to platform_addr; a null result throws at
     * the !!.
     */
    suspend fun swapSendTrc20NormalTransaction(
        swapInfoModel: SwapInfoModel,
        swapFromToken: SwapTokenModel,
        fromTokenAmount: BigInteger,
        privateKey: String
    ): ResultResponse<String> {
        val createdTransaction =
            TronApiService.createTransaction(
                swapFromToken.wallet_address!!,
                swapFromToken.address,
                swapFromToken.chain_id,
                swapInfoModel.platform_addr,
                fromTokenAmount
            )!!
        val signData = TronSigner.obtainTransactionSignData(
            createdTransaction,
            privateKey,
            swapFromToken.address
        )
        return if (!swapInfoModel.isGasPoolSwap) {
            val broadcastTransactionModel =
                TronApiService.broadcastTransaction(
                    swapFromToken.chain_id,
                    createdTransaction,
                    signData
                )
            if (broadcastTransactionModel.result) {
                ResultResponse.Success(broadcastTransactionModel.txid)
            } else {
                ResultResponse.Error(HttpResponseException(message = broadcastTransactionModel.message))
            }
        } else {
            val createdTransactionBean = mapOf(
                "txID" to createdTransaction.txID,
                "visible" to createdTransaction.visible,
                "raw_data" to createdTransaction.raw_data,
                "raw_data_hex" to createdTransaction.raw_data_hex,
                "signature" to listOf(signData)
            )
            val broadcastApprovalModel = ApiService.sendGasPoolTransaction(
                swapFromToken.chain_index,
                Gson().toJson(createdTransactionBean),
                "swap_transfer"
            )
            ResultResponse.Success(broadcastApprovalModel.tx_hash)
        }
    }

    /**
     * Polls the allowance up to maxRetry times and returns true on the first read at or above
     * requiredAmount. A delay follows every failed read, including the last, so with the defaults
     * an allowance that never grows returns false after ten reads and about 30 seconds. Errored or
     * unsuccessful reads do not end the loop; they fall through to the next attempt.
     */
    internal suspend fun waitUntilAllowanceEnough(
        ownerAddress: String,
        spenderAddress: String,
        contractAddress: String,
        chainId: String,
        chainIndex: Int,
        requiredAmount: BigInteger,
        maxRetry: Int = 10,
        delayMillis: Long = 3000,
    ): Boolean {
        repeat(maxRetry) {
            // 195 is the Tron chain index
            if (chainIndex == 195) {
                val model = TronApiService.allowance(
                    chainId,
                    ownerAddress,
                    spenderAddress,
                    contractAddress,
                )
                val allowanceResult = model?.result
                if (allowanceResult?.result == true) {
                    // constant_result holds the returned uint256 as a hex string without a 0x
                    // prefix, hence the radix-16 parse; for example, zeros followed by 0f4240
                    // parse to 1000000.
                    val allowanceHex = model?.constant_result?.get(0)
                    if (allowanceHex.toString()
                            .toBigInteger(16) >= requiredAmount
                    ) {
                        return true
                    }
                }
            } else {
                val allowanceOnChain =
                    EvmApiService.allowance(
                        ownerAddress,
                        spenderAddress,
                        contractAddress,
                        chainId
                    )
                if (!allowanceOnChain.hasError()) {
                    // An empty 0x reply is mapped to zero here instead of being decoded, because
                    // Numeric.decodeQuantity accepts only a 0x prefix followed by at least one
                    // digit.
                    val allowanceOnChain =
                        if (allowanceOnChain.value == "0x" || allowanceOnChain.value == "0x0") {
                            BigInteger.ZERO
                        } else {
                            Numeric.decodeQuantity(allowanceOnChain.value)
                        }

                    if (allowanceOnChain >= requiredAmount) {
                        return true
                    }
                }
            }
            delay(delayMillis)
        }
        return false
    }

    /**
     * Polls account energy up to five times at two-second intervals, about 10 seconds at most, and
     * a missing account reply counts as zero energy. For example, needEnergy 65000 with 64200
     * available leaves a gap of 800 and returns true, while 63500 available leaves a gap of 1500
     * and keeps polling.
     */
    private suspend fun waitUntilRentEnough(
        ownerAddress: String,
        chainId: String,
        needEnergy: Long,
        maxRetry: Int = 5,
        delayMillis: Long = 2000
    ): Boolean {
        repeat(maxRetry) {
            val obtainAccountInfo =
                TronApiService.obtainAccountInfo(chainId, ownerAddress)
            val availableEnergy = obtainAccountInfo?.availableEnergy ?: 0L
            // A shortfall under 1000 energy is treated as enough
            if (availableEnergy >= needEnergy ||
                abs(availableEnergy - needEnergy) < 1000
            ) {
                return true
            }
            delay(delayMillis)
        }
        return false
    }

    fun uploadSwapInfo(
        swapData: String
    ) {
        viewModelScope.launch {
            uploadSwapInfoCollect(swapData)
        }
    }

    fun obtainSwapRecord(page: Int) {
        viewModelScope.launch {
            ObtainSwapRecordCollect(false, page, this@SwapViewModel)(this)
        }
    }

    fun obtainSwapDetail(hash: String) {
        viewModelScope.launch {
            obtainSwapDetailLaunchFlowAnyWithCollect(false, hash)
        }
    }

    /**
     * viewModelScope coroutines are cancelled by the framework, but the interval helper lives
     * outside that scope, so it is cancelled explicitly here.
     */
    override fun onCleared() {
        super.onCleared()
        cancelInterval()
    }
}
