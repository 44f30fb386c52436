/*
 * Builds Ethereum JSON-RPC requests with web3j and sends each one to the client returned by
 * Web3jHelper.getWeb3j(RpcHelper.getRpcUrl(chainId)). Token operations ABI-encode contract calls
 * (balanceOf, a transfer-style call, getL1Fee, allowance) into call data. Native-coin operations
 * use plain balance queries or value transfers. The suspend methods await the sendAsync future,
 * while obtainTransactionCount, sendRawTransaction and allowance use blocking send. The object
 * keeps no state between calls.
 */
package com.zennerio.core.http.api

import com.zennerio.core.ext.isValidCalldata
import com.zennerio.core.helper.RpcHelper
import com.zennerio.core.helper.Web3jHelper
import kotlinx.coroutines.future.await
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.EthCall
import org.web3j.protocol.core.methods.response.EthEstimateGas
import org.web3j.protocol.core.methods.response.EthGasPrice
import org.web3j.protocol.core.methods.response.EthGetTransactionCount
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.tx.gas.DefaultGasProvider
import timber.log.Timber
import java.math.BigInteger

object EvmApiService {


    /**
     * Returns EthCall when a contract address is given, otherwise EthGetBalance, so callers must
     * check the runtime type before reading the value.
     */
    suspend fun obtainBalance(
        contractAddress: String?, ownerAddress: String, chainId: String
    ): Any {
        // A null or empty contractAddress means the native coin; otherwise balanceOf(ownerAddress)
        // is read from the token contract.
        if (!contractAddress.isNullOrEmpty()) {
            //getTokenBanlance
            val ethCallTransaction = Transaction.createEthCallTransaction(
                ownerAddress,
                contractAddress,
                FunctionEncoder.encode(
                    Function(
                        "balanceOf",
                        listOf(Address(ownerAddress)),
                        listOf<TypeReference<*>>(object : TypeReference<Uint256>() {})
                    )
                )
            )
            // The Uint256 output reference only describes the ABI here; the EthCall is returned
            // still encoded and is decoded by the caller.
            return Web3jHelper.getWeb3j(RpcHelper.getRpcUrl(chainId)).ethCall(ethCallTransaction, DefaultBlockParameterName.LATEST).sendAsync().await()
        } else {
            //getBanlance
            return Web3jHelper.getWeb3j(RpcHelper.getRpcUrl(chainId)).ethGetBalance(ownerAddress, DefaultBlockParameterName.LATEST).sendAsync().await()
        }

    }

    /**
     * Estimates gas for sending amount to toAddress, as a token call when contractAddress is set
     * or as a native transfer otherwise.
     */
    suspend fun obtainEstimateGas(
        contractAddress: String?,
        ownerAddress: String,
        chainId: String,
        toAddress: String,
        amount: BigInteger,
        functionMethod: String = "transfer"
    ): EthEstimateGas {
        // For a token, amount travels inside the call data and the transaction carries no value.
        // For the native coin, amount is the transaction value.
        val transaction = if (!contractAddress.isNullOrEmpty()) {
            // The data is functionMethod(address, uint256): a 4-byte selector plus two 32-byte
            // words, which is 0x followed by 8 + 128 = 136 hex characters.
            Transaction.createEthCallTransaction(
                ownerAddress, contractAddress, FunctionEncoder.encode(
                    Function(
                        functionMethod, // Solidity contract function ABI
                        listOf(
                            Address(toAddress),          // To address
                            Uint256(amount)             // Token amount
                        ),
                        listOf(object : TypeReference<Uint256>() {})
                    )
                )
            )

        } else {
            // Nonce, gas price and gas limit are null, so the node picks them while estimating.
            Transaction.createEtherTransaction(
                ownerAddress, null, null, null, toAddress, amount
            )
        }
        return Web3jHelper.getWeb3j(RpcHelper.getRpcUrl(chainId)).ethEstimateGas(transaction).sendAsync().await()
    }

    /**
     * Estimates gas for prebuilt callData sent to contractAddress with fromAmount as value; a null
     * contractAddress throws NullPointerException at the !! below.
     */
    suspend fun obtainEstimateCallDataGas(
        fromAddress: String,
        contractAddress: String?,
        chainId: String,
        fromAmount: BigInteger,
        callData:String
    ): EthEstimateGas {
        val transaction = Transaction.createFunctionCallTransaction(
            fromAddress,
            null,
            null,
            null,
            contractAddress!!,
            fromAmount,
            callData
        )
        return Web3jHelper.getWeb3j(RpcHelper.getRpcUrl(chainId)).ethEstimateGas(transaction).sendAsync().await()
    }

    /**
     * Computes a layer-1 fee by serializing an unsigned transaction and passing its bytes to
     * getL1Fee at a fixed contract address via eth_call.
     */
    suspend fun obtainOpL1DateFee(
        contractAddress: String?,
        ownerAddress: String,
        chainId: String,
        toAddress: String,
        amount: BigInteger,
        functionMethod: String = "transfer",
        callData : String? = "",
    ): EthCall {
        // Nonce, gas limit and gas price are fixed defaults, because these bytes are only used as
        // input to getL1Fee and are never broadcast.
        val nonce = BigInteger.ZERO
        val gasLimit = DefaultGasProvider.GAS_LIMIT
        val gasPrice = DefaultGasProvider.GAS_PRICE
        // Empty callData, or callData rejected by isValidCalldata, falls back to
        // functionMethod(toAddress, amount) encoding. For example, callData "" produces the
        // default transfer encoding.
        val dataInput = if (callData.isNullOrEmpty() || !callData.isValidCalldata()){
            FunctionEncoder.encode(
                Function(
                    functionMethod, // Solidity contract function ABI
                    listOf(
                        Address(toAddress),          // To address
                        Uint256(amount)             // Token amount
                    ),
                    listOf()
                )
            )
        } else {
            // Valid callData is used unchanged.
            callData
        }
        // The recipient is the contract when one is given, otherwise toAddress directly.
        val rawTransaction = RawTransaction.createTransaction(
            nonce,
            gasPrice,
            gasLimit,
            if (!contractAddress.isNullOrEmpty()) contractAddress else toAddress,
            amount,
            dataInput
        )

        // Encode the unsigned transaction
        val signedData = TransactionEncoder.encode(rawTransaction, chainId.toLong())

        // 2. 构造 getL1Fee 方法调用
        val function = Function(
            "getL1Fee",
            listOf<Type<*>>(DynamicBytes(signedData)),  // 传入 signedData
            listOf(object : TypeReference<Uint256>() {}) // 输出为 uint256 类型
        )

        // getL1Fee takes dynamic bytes, so the encoding adds an offset word, a length word and
        // padded data after the selector.
        val encodedFunction = FunctionEncoder.encode(function)

        // Logs the full encoded call at debug level.
        Timber.d("encodedFunction:::::${encodedFunction}")

        // 3. 准备 eth_call 的交易对象
        val ethCallTransaction = Transaction.createEthCallTransaction(
            ownerAddress,
            "0x420000000000000000000000000000000000000F",
            encodedFunction // 编码后的函数调用
        )

        // chainId selects the RPC endpoint here and was also parsed with toLong above, so a
        // non-numeric chainId throws NumberFormatException before this request.
        return Web3jHelper.getWeb3j(RpcHelper.getRpcUrl(chainId)).ethCall(ethCallTransaction,
            DefaultBlockParameterName.LATEST).sendAsync().await()
    }

    /**
     * Returns the node's current gas price in wei as EthGasPrice.
     */
    suspend fun obtainGasPrice(chainId: String): EthGasPrice{
        return Web3jHelper.getWeb3j(RpcHelper.getRpcUrl(chainId)).ethGasPrice().sendAsync().await()
    }

    /**
     * Blocks the calling thread until the node answers; the count at LATEST serves as the next
     * nonce for fromAddress.
     */
    fun obtainTransactionCount(chainId: String, fromAddress: String): EthGetTransactionCount {
        return Web3jHelper.getWeb3j(RpcHelper.getRpcUrl(chainId)).ethGetTransactionCount(
            fromAddress,
            DefaultBlockParameterName.LATEST
        ).send()
    }

    /**
     * singInfo must be the hex-encoded signed transaction; RPC errors come back inside
     * EthSendTransaction rather than as exceptions.
     */
    fun sendRawTransaction(chainId: String, singInfo: String): EthSendTransaction {
        return Web3jHelper.getWeb3j(RpcHelper.getRpcUrl(chainId)).ethSendRawTransaction(singInfo).send()
    }

    /**
     * Blocking eth_call for allowance(owner, spender) on the token contract; the result stays
     * ABI-encoded in EthCall.
     */
    fun allowance(
        ownerAddress: String,
        spenderAddress: String,
        contractAddress: String,
        chainId: String
    ): EthCall {
        // from is set to ownerAddress, though allowance only reads the two address arguments.
        return Web3jHelper.getWeb3j(RpcHelper.getRpcUrl(chainId)).ethCall(
            Transaction.createEthCallTransaction(
                ownerAddress, contractAddress, FunctionEncoder.encode(
                    Function(
                        "allowance",  // Function name
                        listOf<Type<*>>(
                            Address(ownerAddress),
                            Address(spenderAddress)
                        ),  // Passing wallet address as a parameter
                        listOf<TypeReference<*>>(object : TypeReference<Uint256>() {})
                    )
                )
            ), DefaultBlockParameterName.LATEST
        ).send()
    }

}
