/*
 * Holds LiveData for EVM gas estimates and gas prices, and offers entry points that each launch
 * one coroutine in viewModelScope and call a helper, such as approveERC20Flow, that reports back
 * through this view model. Launching in viewModelScope ties that work to the view model's
 * lifetime, so it is cancelled when the view model is cleared.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennerio.core.base.BaseViewModel
import com.zennerio.model.db.Account
import com.zennerio.model.repsonse.DappParamsModel
import com.zennerio.model.repsonse.EvmEstimateGasModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.request.EvmTransactionRequest
import kotlinx.coroutines.launch
import org.web3j.protocol.core.methods.response.EthGasPrice
import java.math.BigInteger

class EvmViewModel : BaseViewModel() {

    /**
     * Internal so that code elsewhere in the module can post to it; gasList starts as the same
     * instance, but reassigning the var would detach it from _gasList.
     */
    internal val _gasList = MutableLiveData<ResultResponse<List<EvmEstimateGasModel>>>()
    var gasList: MutableLiveData<ResultResponse<List<EvmEstimateGasModel>>> = _gasList

    internal val _gasPrice = MutableLiveData<EthGasPrice>()
    var gasPrice: MutableLiveData<EthGasPrice> = _gasPrice

    /**
     * Obtain the gas price
     *
     */
    fun obtainGasPrice(chainId: String) {
        viewModelScope.launch {
            obtainGasPriceWithCollect(false, chainId)
        }
    }

    /**
     * Obtain gas limit
     */
    fun obtainEstimateGas(
        tokenBalance: BigInteger,
        decimals: Int,
        contractAddress: String?,
        ownerAddress: String,
        chainId: String,
        toAddress: String,
        inputAmount: String,
        isGetBalance: Boolean = false,
        functionMethod: String = "transfer",
    ) {
        // isGetBalance and functionMethod keep their defaults unless the caller overrides them,
        // and are forwarded with the other arguments in a different order.
        viewModelScope.launch {
            obtainEstimateGasWithCollect(
                false,
                inputAmount,
                isGetBalance,
                contractAddress,
                ownerAddress,
                chainId,
                decimals,
                tokenBalance,
                toAddress,
                functionMethod
            )
        }
    }


    /**
     * Send evm transaction
     *
     */
    fun sendTransaction(transactionRequest: EvmTransactionRequest) {
        viewModelScope.launch {
            sendTransactionFlow(transactionRequest, true)
        }
    }

    /**
     * On Dapp, send evm transaction
     *
     */
    fun sendDappTransaction(dappParamsModel: DappParamsModel, account: Account, privateKey: String) {
        viewModelScope.launch {
            // The constructed SendDappTransactionFlow is invoked with the launched coroutine's
            // scope; this@EvmViewModel is written out because a bare this here means that scope.
            SendDappTransactionFlow(true, account, privateKey, dappParamsModel, this@EvmViewModel, dappParamsModel, account)(this)
        }
    }

    /**
     * 提交内部交易连接
     */
    internal fun reportInternalTxn(chainIndex: Int, txHash: String) {
        // Not recursive: this call has three arguments, so it resolves to a different
        // reportInternalTxn, with txHash now before chainIndex.
        viewModelScope.launch {
            reportInternalTxn(false, txHash, chainIndex)
        }
    }

    /**
     * 用于不同区块链代币授权使用
     * fromAddress：表示账户地址；chainId:区块链ID；password：账户的密码
     * spenderAddress：表示外部帐户或者智能合约帐户
     * <p>
     * 相当于 fromAddress 授权 spenderAddress ，amount 个token代币
     *
     * @param gasPrice        当前gas
     * @param gasLimit        Preset gas limit
     * @param fromAddress     Current account address
     * @param contractAddress Token contract address
     * @param amount          Authorized amount
     * @param spenderAddress  The address of your authorized contract
     * @param chainId         区块链的chainId
     */
    fun approveERC20(
        gasPrice: BigInteger, gasLimit: BigInteger,
        fromAddress: String, contractAddress: String,
        amount: BigInteger, spenderAddress: String,
        chainId: String, gasFee: BigInteger, password: String
    ) {
        // Arguments are reordered to approveERC20Flow's positional order, and toastShow is true so
        // thrown failures are toasted; the coroutine suspends until the approval flow completes.
        viewModelScope.launch {
            approveERC20Flow(
                true,
                chainId,
                fromAddress,
                password,
                spenderAddress,
                amount,
                gasPrice,
                gasLimit,
                contractAddress,
                gasFee
            )
        }
    }

}
