/*
 * Signs and broadcasts an ERC-20 approve call that lets spenderAddress spend amount tokens of
 * contractAddress for fromAddress, and reports the outcome to an EvmViewModel. approveERC20Body
 * runs inside a flow: it reads the nonce, unlocks the private key with the password, builds, signs
 * and sends the raw transaction, then stores a TransactionRecord before emitting Success.
 * approveERC20Flow wraps that body, sets the loading state on start and completion, turns thrown
 * errors into Error results, and passes every emitted result to setTransactionResult.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toHex
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.core.http.api.EvmApiService
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber
import java.math.BigInteger

/**
 * Emits exactly one result when it returns normally: Error if the node answers with an RPC error,
 * Success otherwise; exceptions from network, database or key lookup escape to the caller's flow
 * operators.
 */
internal suspend fun FlowCollector<ResultResponse<TransactionResultModel>>.approveERC20Body(
    chainId: String,
    fromAddress: String,
    password: String,
    spenderAddress: String,
    amount: BigInteger,
    gasPrice: BigInteger,
    gasLimit: BigInteger,
    contractAddress: String,
    gasFee: BigInteger
) {
    // The account's transaction count becomes the nonce, so it is read before signing.
    val transactionCount =
        EvmApiService.obtainTransactionCount(chainId, fromAddress).transactionCount
    // Both !! assertions throw when the database is not set up or no account matches chainId and
    // fromAddress; in approveERC20Flow that becomes an Error result.
    val account =
        AppDatabase.db!!.mAccountDao().getAccountByChainIdAndAddress(chainId, fromAddress)!!
    val privateByte = WalletManagerHelper.obtainPrivateKey(account.id, password).data()
    val credentials: Credentials = org.web3j.crypto.Credentials.create(privateByte.toHex())
    // Encodes approve(address,uint256) as a 4-byte selector plus two 32-byte words, 68 bytes of
    // calldata, with no outputs.
    val function = Function(
        "approve",  // function we're calling
        listOf<Type<*>>(org.web3j.abi.datatypes.Address(spenderAddress), Uint256(amount)),
        emptyList()
    )
    // 通过rawTransaction事务对象对交易信息进行签名
    val rawTransaction = RawTransaction.createTransaction(
        transactionCount,
        gasPrice,
        gasLimit,
        contractAddress,
        BigInteger.ZERO,
        FunctionEncoder.encode(function)
    )
    // The transaction goes to the token contract with zero native value. Passing the chain ID
    // gives EIP-155 replay protection; account.chainId is parsed as a decimal Long, so "56"
    // becomes 56 and a non-numeric ID throws.
    val signMessage: ByteArray = TransactionEncoder.signMessage(
        rawTransaction, account.chainId.toLong(), credentials
    )
    val hexValue: String = signMessage.toHex()
    val transaction = EvmApiService.sendRawTransaction(account.chainId, hexValue)
    // An RPC error becomes an Error result without throwing, so no toast is shown and nothing is
    // stored.
    if (transaction.hasError()) {
        val errorException = HttpResponseException(
            message = transaction.error.message
        )
        emit(ResultResponse.Error(errorException))
    } else {
        Timber.d("sendTransaction------------txhash::" + transaction.transactionHash)
        // The timestamp is in whole seconds: 1234567 ms gives "1234". gasFee is used only as this
        // record's fee, not in signing.
        val transactionRecord = TransactionRecord(
            txn = transaction.transactionHash,
            from_address = fromAddress,
            to_address = spenderAddress,
            value = amount.toString(),
            fee = gasFee.toString(),
            method = "approval",
            program_id = contractAddress,
            timestamp = (System.currentTimeMillis() / 1000).toString(),
            chain_index = account.chainIndex,
            spender_address = spenderAddress
        )
        AppDatabase.db?.mTranactionRecordDao()!!.insert(transactionRecord)
        emit(
            ResultResponse.Success<TransactionResultModel>(
                TransactionResultModel(
                    txHash = transaction.transactionHash,
                    status = true,
                    transaction = transactionRecord
                )
            )
        )

    }
}

internal suspend fun EvmViewModel.approveERC20Flow(
    toastShow: Boolean,
    chainId: String,
    fromAddress: String,
    password: String,
    spenderAddress: String,
    amount: BigInteger,
    gasPrice: BigInteger,
    gasLimit: BigInteger,
    contractAddress: String,
    gasFee: BigInteger
) = flow {
    approveERC20Body(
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
}.onStart {
    Timber.d("onStart:::---------------")
    setLoadingState(AppConstants.LoadingStatus.LOADING)
}.catch { throwable ->
    Timber.d("catch-----------${msg(throwable)}----" + throwable.cause?.message)
    // A thrown failure is toasted only when toastShow is true. The collector then receives
    // an Error result.
    if (toastShow) {
        toast(msg(throwable))
    }
    // ParseException keeps its errorCode; any other throwable gets an empty code. Emitting from
    // catch sends the Error on to collect like a normal result.
    emit(ResultResponse.Error(if (throwable is ParseException) HttpResponseException(
        throwable.errorCode,
        msg(throwable)
    ) else HttpResponseException(
        "",
        msg(throwable)
    )))
}.onCompletion {
    Timber.d("onCompletion:::---------------")
    // onCompletion runs after success, caught failure or cancellation, so loading ends in each
    // case.
    setLoadingState(AppConstants.LoadingStatus.COMPLETE)
}.collect {
    Timber.d("collect:::" + it + "---------------")
    setTransactionResult(it)
}
