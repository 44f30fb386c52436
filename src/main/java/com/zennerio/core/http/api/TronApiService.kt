/*
 * Wraps TRON full-node wallet HTTP endpoints as suspend functions that each make one request and
 * return the parsed reply. Every call builds its URL from RpcHelper.getRpcUrl(chainId) plus a
 * wallet/ path and sends it through RxHttp. The reply is decoded by
 * BaseRxHttp.wrapTronResponseParser, which receives the target type as a reflected Java type from
 * typeOf(); that reflection is why the stdlib opt-in sits at file level. Contract calls encode
 * their arguments with ContractMethodHelper.encodedABI and send them as raw hex. A transfer takes
 * two calls: createTransaction returns an unsigned CreatedTransaction, the caller signs it
 * elsewhere, and broadcastTransaction submits it with that signature.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.zennerio.core.http.api

import com.zennerio.core.ext.toRawHexString
import com.zennerio.core.helper.RpcHelper
import com.zennerio.core.method.Address
import com.zennerio.core.method.AllowanceMethod
import com.zennerio.core.method.ApproveMethod
import com.zennerio.core.method.BalanceMethod
import com.zennerio.core.method.ContractMethodHelper
import com.zennerio.core.method.TransferMethod
import com.zennerio.model.repsonse.BlockModel
import com.zennerio.model.repsonse.BroadcastTransactionModel
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.CreatedTransaction
import com.zennerio.model.repsonse.EstimateEnergyModel
import com.zennerio.model.repsonse.EstimateEnergyRequest
import com.zennerio.model.repsonse.TriggerSmartContractModel
import com.zennerio.model.repsonse.TronAccountInfo
import com.zennerio.model.repsonse.TronBalanceModel
import com.zennerio.model.request.TriggerSmartContractRequest

import java.math.BigInteger
import java.util.HashMap

import kotlin.collections.listOf
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.toAwait

object TronApiService {

    suspend fun obtainBalance(ownerAddress: String, contractAddress: String?, chainId: String): Any? {
        /**
         * api 獲取波場餘額
         *
         * 方式1（有合約地址）：{{url}}wallet/triggersmartcontract，function_selector 為 balanceOf(address)
         *
         * 方式2（無合約地址）：{{url}}wallet/getaccount
         *
         * 兩種返回結構不同，修改类型为 任意类型 方便解析
         */
        return if (!contractAddress.isNullOrEmpty()) {
            // The owner is parsed from base58 only to ABI-encode it as the balanceOf argument. The
            // request itself still carries the base58 string, because visible = true.
            val method =
                BalanceMethod(Address.fromBase58(ownerAddress));
            // ByteArray(0) gives an empty selector prefix, so parameter holds only the encoded
            // arguments, and the node pairs them with the textual function_selector. fee_limit and
            // call_value are both 0, and the parsed TriggerSmartContractModel is returned as is.
            RxHttp.postBody("${RpcHelper.getRpcUrl(chainId)}wallet/triggersmartcontract")
                .setBody(
                    TriggerSmartContractRequest(
                        ownerAddress = ownerAddress,
                        contractAddress = contractAddress,
                        function_selector = "balanceOf(address)",
                        parameter = ContractMethodHelper.encodedABI(
                            ByteArray(0), method.arguments
                        ).toRawHexString(),
                        call_value = 0,
                        fee_limit = 0,
                        visible = true,
                    )
                )
                .toAwait(
                    BaseRxHttp.wrapTronResponseParser<TriggerSmartContractModel?>(
                        typeOf<TriggerSmartContractModel?>().javaType
                    )
                )
                .await()

        } else {
            // A plain map is sent as JSON fields. visible = true makes the node accept and return
            // base58 addresses rather than hex.
            val map = HashMap<String, Any>()
            map["address"] = ownerAddress
            map["visible"] = true
            RxHttp.postJson(
                "${RpcHelper.getRpcUrl(chainId)}wallet/getaccount"
            ).addAll(map)
                .toAwait(
                    BaseRxHttp.wrapTronResponseParser<TronBalanceModel?>(
                        typeOf<TronBalanceModel?>().javaType
                    )
                )
                .await()
        }
    }

    /**
     * Although it reads like a general account lookup, this posts to getaccountresource, not
     * getaccount. It uses the same address and visible fields as the native-balance branch of
     * obtainBalance.
     */
    suspend fun obtainAccountInfo(chainId: String, address: String): TronAccountInfo? {
        val map = HashMap<String, Any>()
        map["address"] = address
        map["visible"] = true
        return RxHttp.postJson(
            "${RpcHelper.getRpcUrl(chainId)}wallet/getaccountresource"
        ).addAll(map)
            .toAwait(
                BaseRxHttp.wrapTronResponseParser<TronAccountInfo?>(
                    typeOf<TronAccountInfo?>().javaType
                )
            )
            .await()
    }

    /**
     * This is a bare GET with no body. The declared return type is non-null, so the parser's
     * result is handed back directly.
     */
    suspend fun obtainChainParameters(chainId: String): ChainParameters {
        return RxHttp.get("${RpcHelper.getRpcUrl(chainId)}wallet/getchainparameters")
            .toAwait(
                BaseRxHttp.wrapTronResponseParser<ChainParameters>(
                    typeOf<ChainParameters>().javaType
                )
            )
            .await()
    }

    /**
     * The estimate is built from typed arguments, not raw calldata. The chosen ABI encoder depends
     * only on whether functionMethod equals the transfer signature exactly.
     */
    suspend fun obtainEstimateEnergy(
        chainId: String,
        ownerAddress: String,
        contractAddress: String?,
        toAddress: String,
        amount: BigInteger,
        functionMethod: String = "transfer(address,uint256)",
    ): EstimateEnergyModel {
        // For the default "transfer(address,uint256)", the arguments are (toAddress, amount) as a
        // transfer. Any other string, such as "approve(address,uint256)", is encoded as approve
        // arguments, again from toAddress and amount.
        val parameter =
            if (functionMethod == "transfer(address,uint256)") {
                ContractMethodHelper.encodedABI(
                    ByteArray(0),
                    TransferMethod(
                        Address.fromBase58(toAddress),
                        amount
                    ).arguments
                ).toRawHexString()
            } else {
                ContractMethodHelper.encodedABI(
                    ByteArray(0),
                    ApproveMethod(
                        Address.fromBase58(toAddress),
                        amount
                    ).arguments
                ).toRawHexString()
            }
        // contractAddress!! throws NullPointerException while the request body is being built, so
        // a null contract fails before anything is sent. The parameter hex above has already been
        // computed at that point.
        return RxHttp.postBody(
            "${RpcHelper.getRpcUrl(chainId)}wallet/estimateenergy"
        ).setBody(
            EstimateEnergyRequest(
                ownerAddress = ownerAddress,
                contractAddress = contractAddress!!,
                function_selector = functionMethod,
                parameter = parameter,
                visible = true,
            )
        )
            .toAwait(
                BaseRxHttp.wrapTronResponseParser<EstimateEnergyModel>(
                    typeOf<EstimateEnergyModel>().javaType
                )
            )
            .await()
    }

    /**
     * Estimates from prebuilt calldata through triggerconstantcontract. function_selector and
     * parameter are left empty, so the call content comes only from data, and callValue is passed
     * through unchanged.
     */
    suspend fun obtainEstimateEnergyByCallData(
        chainId: String,
        ownerAddress: String,
        contractAddress: String,
        calldata: String,
        callValue: Long
    ): EstimateEnergyModel {
        return RxHttp.postBody(
            "${RpcHelper.getRpcUrl(chainId)}wallet/triggerconstantcontract"
        ).setBody(
            EstimateEnergyRequest(
                ownerAddress = ownerAddress,
                contractAddress = contractAddress,
                function_selector = "",
                parameter = "",
                data = calldata,
                call_value = callValue,
                visible = true,
            )
        )
            .toAwait(
                BaseRxHttp.wrapTronResponseParser<EstimateEnergyModel>(
                    typeOf<EstimateEnergyModel>().javaType
                )
            )
            .await()
    }

    /**
     * Returns an unsigned transaction for broadcastTransaction. An empty or null contractAddress
     * selects a native transfer through createtransaction. Otherwise it builds a token
     * transfer(address,uint256) call through triggersmartcontract.
     */
    suspend fun createTransaction(
        ownerAddress: String,
        contractAddress: String?,
        chainId: String,
        toAddress: String,
        amount: BigInteger
    ): CreatedTransaction? {
        if (contractAddress.isNullOrEmpty()) {
            val map = HashMap<String, Any>()
            map["owner_address"] = ownerAddress
            map["to_address"] = toAddress
            // The BigInteger amount goes into the map unchanged and is left to RxHttp's JSON
            // conversion. Here owner_address and to_address use the snake_case keys of
            // createtransaction.
            map["amount"] = amount
            map["visible"] = true
            return RxHttp.postJson("${RpcHelper.getRpcUrl(chainId)}wallet/createtransaction")
                .addAll(map)
                .toAwait(
                    BaseRxHttp.wrapTronResponseParser<CreatedTransaction>(
                        typeOf<CreatedTransaction>().javaType
                    )
                )
                .await()
        } else {
            // This branch uses the fixed fee_limit 100000000, the same value approve uses, unlike
            // the read-only calls, which pass 0.
            val method =
                TransferMethod(Address.fromBase58(toAddress), amount);
            val result = RxHttp.postBody("${RpcHelper.getRpcUrl(chainId)}wallet/triggersmartcontract")
                .setBody(
                    TriggerSmartContractRequest(
                        ownerAddress = ownerAddress,
                        contractAddress = contractAddress,
                        function_selector =
                        "transfer(address,uint256)",
                        parameter = ContractMethodHelper.encodedABI(
                            ByteArray(0), method.arguments
                        ).toRawHexString(),
                        fee_limit = 100000000,
                        call_value = 0,
                        visible = true,
                    )
                )
                .toAwait(
                    BaseRxHttp.wrapTronResponseParser<TriggerSmartContractModel>(
                        typeOf<TriggerSmartContractModel>().javaType
                    )
                )
                .await()
            // Only the transaction field of the trigger reply is returned, and the rest of the
            // model is dropped. If the node built no transaction, the caller gets null.
            return result.transaction
        }
    }

    suspend fun broadcastTransaction(
        chainId: String,
        createdTransaction: CreatedTransaction,
        signData: String
    ): BroadcastTransactionModel {
        // The map allows null values because the fields copied from CreatedTransaction may be
        // null. They are forwarded as they are, so the node sees exactly what createTransaction
        // returned.
        val map = HashMap<String, Any?>()
        map["txID"] = createdTransaction.txID
        map["visible"] = createdTransaction.visible
        map["raw_data"] = createdTransaction.raw_data
        map["raw_data_hex"] = createdTransaction.raw_data_hex
        // signature is sent as a one-element list because the node expects an array. Each call
        // therefore attaches exactly one signature, signData, to the transaction.
        map["signature"] = listOf(signData)
        return RxHttp.postJson(
            "${RpcHelper.getRpcUrl(chainId)}wallet/broadcasttransaction"
        ).addAll(map)
            .toAwait(
                BaseRxHttp.wrapTronResponseParser<BroadcastTransactionModel>(
                    typeOf<BroadcastTransactionModel>().javaType
                )
            )
            .await()
    }

    /****
     * 授权 额度查询
     */
    suspend fun allowance(
        chainId: String,
        ownerAddress: String,
        spenderAddress: String,
        contractAddress: String
    ): TriggerSmartContractModel? {


        // Both addresses are decoded from base58 and ABI-encoded in the order owner, then spender,
        // which is the order allowance(address,address) takes. The call sends fee_limit 0 and
        // call_value 0, and the whole trigger model is returned, leaving the caller to read the
        // result from it.
        val method =
            AllowanceMethod(
                Address.fromBase58(ownerAddress),
                Address.fromBase58(spenderAddress)
            );
        return RxHttp.postBody("${RpcHelper.getRpcUrl(chainId)}wallet/triggersmartcontract")
            .setBody(
                TriggerSmartContractRequest(
                    ownerAddress = ownerAddress,
                    contractAddress = contractAddress,
                    function_selector = "allowance(address,address)",
                    parameter = ContractMethodHelper.encodedABI(
                        ByteArray(0), method.arguments
                    ).toRawHexString(),
                    call_value = 0,
                    fee_limit = 0,
                    visible = true,
                )
            )
            .toAwait(
                BaseRxHttp.wrapTronResponseParser<TriggerSmartContractModel?>(
                    typeOf<TriggerSmartContractModel?>().javaType
                )
            )
            .await()
    }

    suspend fun approve(
        chainId: String,
        ownerAddress: String,
        spenderAddress: String,
        contractAddress: String,
        amount: BigInteger
    ): TriggerSmartContractModel? {
        // Only the spender and amount are encoded; the owner travels as ownerAddress in the
        // request. Unlike createTransaction, this returns the whole TriggerSmartContractModel, so
        // the caller must take its transaction out before signing and broadcasting it.
        val method = ApproveMethod(Address.fromBase58(spenderAddress), amount)
        return RxHttp.postBody("${RpcHelper.getRpcUrl(chainId)}wallet/triggersmartcontract")
            .setBody(
                TriggerSmartContractRequest(
                    ownerAddress = ownerAddress,
                    contractAddress = contractAddress,
                    function_selector = "approve(address,uint256)",
                    parameter = ContractMethodHelper.encodedABI(
                        ByteArray(0), method.arguments
                    ).toRawHexString(),
                    fee_limit = 100000000,
                    call_value = 0,
                    visible = true,
                )
            )
            .toAwait(
                BaseRxHttp.wrapTronResponseParser<TriggerSmartContractModel?>(
                    typeOf<TriggerSmartContractModel?>().javaType
                )
            )
            .await()
    }

    /**
     * 沒有請求參數
     */
    suspend fun obtainBlock(chainId: String): BlockModel {
        // Nothing is added to the JSON request, which matches the note above. The reply is parsed
        // into a non-null BlockModel and returned directly.
        return RxHttp.postJson("${RpcHelper.getRpcUrl(chainId)}wallet/getblock")
            .toAwait(
                BaseRxHttp.wrapTronResponseParser<BlockModel>(
                    typeOf<BlockModel>().javaType
                )
            )
            .await()
    }
}
