/*
 * Sends Solana JSON-RPC requests as POST bodies through RxHttp to the endpoint RpcHelper gives for
 * a chain id. Each request is a BaseRpcRequest with a method name and positional params. Responses
 * are unwrapped by wrapBaseRpcResponseParser into the type named by typeOf(...).javaType. The
 * class-level opt-in covers that javaType use. The object holds no state, and each method awaits
 * one request.
 */
package com.zennerio.core.http.api

import com.zennerio.core.helper.RpcHelper
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.AccountInfo
import com.zennerio.model.repsonse.ComuteUnitLimit
import com.zennerio.model.repsonse.RecentBlockhash
import com.zennerio.model.repsonse.RecentPrioritizationFees
import com.zennerio.model.repsonse.SolBalanceModel
import com.zennerio.model.repsonse.SolTokenBalanceModel
import com.zennerio.model.request.BaseRpcRequest
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.wrapper.cache.CacheMode
import wallet.core.jni.SolanaAddress
import java.math.BigInteger

/**
 * Every method below returns the parsed result field, and parser errors propagate from await.
 */
@OptIn(ExperimentalStdlibApi::class)
object SolanaApiService {

    /**
     * Returns SolTokenBalanceModel for an SPL token or SolBalanceModel for native SOL, so callers
     * must check the runtime type.
     */
    suspend fun obtainBalance(
        token: Token
    ): Any = if (!token.contractAddress.isNullOrEmpty()) {
        // Lists the owner's token accounts filtered by the mint in contractAddress, with
        // jsonParsed encoding so amounts arrive as parsed fields.
        RxHttp.postBody(RpcHelper.getRpcUrl(token.chainId))
            .setBody(
                BaseRpcRequest(
                    method = "getTokenAccountsByOwner", // 指定查询账户的方法
                    params = listOf(
                        token.ownerAddress,
                        mapOf(
                            "mint" to token.contractAddress // 代币合约地址
                        ),
                        mapOf(
                            "encoding" to "jsonParsed"
                        )
                    )
                )
            )
            .toAwait(BaseRxHttp.wrapBaseRpcResponseParser<SolTokenBalanceModel>(typeOf<SolTokenBalanceModel>().javaType))
            .await()
    } else {
        // Native balance is requested with the owner address as the only parameter.
        RxHttp.postBody(RpcHelper.getRpcUrl(token.chainId))
            .setBody(
                BaseRpcRequest(
                    method = "getBalance", // 指定查询账户的方法
                    params = listOf(token.ownerAddress)
                )
            )
            .toAwait(BaseRxHttp.wrapBaseRpcResponseParser<SolBalanceModel>(typeOf<SolBalanceModel>().javaType))
            .await()
    }


    // 用于查询 getRecentPrioritizationFees 的函数
    suspend fun obtainRecentPrioritizationFees(chainId: String): List<RecentPrioritizationFees> {
        // 构建请求体
        val requestBody = BaseRpcRequest(
            method = "getRecentPrioritizationFees",
            params = listOf(
                listOf("TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA")
            )
        )

        // 发送请求并返回解析后的结果
        return RxHttp.postBody(RpcHelper.getRpcUrl(chainId))
            .setBody(requestBody)
            .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
            .toAwait(BaseRxHttp.wrapBaseRpcResponseParser<List<RecentPrioritizationFees>>(typeOf<List<RecentPrioritizationFees>>().javaType))
            .await()
    }

    /**
     * Simulates a base64-serialized transaction to read its compute usage. sigVerify false lets an
     * unsigned transaction be simulated, and replaceRecentBlockhash false keeps the blockhash it
     * carries.
     */
    suspend fun obtainEstimateUnitLimit(
        chainId: String,
        base64EncodingStr: String
    ): ComuteUnitLimit {
        val requestBody = BaseRpcRequest(
            method = "simulateTransaction",
            params = listOf(
                base64EncodingStr,
                mapOf(
                    "sigVerify" to false,
                    "commitment" to "processed",
                    "encoding" to "base64",
                    "replaceRecentBlockhash" to false
                )
            )
        )
        return RxHttp.postBody(RpcHelper.getRpcUrl(chainId))
            .setBody(requestBody)
            .toAwait(BaseRxHttp.wrapBaseRpcResponseParser<ComuteUnitLimit>(typeOf<ComuteUnitLimit>().javaType))
            .await()
    }

    /**
     * Empty params use the node's default commitment.
     */
    suspend fun obtainBlockHash(
        chainId: String
    ): RecentBlockhash {
        val requestBody = BaseRpcRequest(
            method = "getLatestBlockhash",
            params = emptyList<Any>()
        )
        return RxHttp.postBody(RpcHelper.getRpcUrl(chainId))
            .setBody(requestBody)
            .toAwait(BaseRxHttp.wrapBaseRpcResponseParser<RecentBlockhash>(typeOf<RecentBlockhash>().javaType))
            .await()
    }

    /**
     * With a mint given, it queries the recipient's default token account derived from toAddress
     * and the mint, otherwise the wallet account itself.
     */
    suspend fun obtainAccountInfo(
        chainId: String,
        contractAddress: String?,
        toAddress: String
    ): AccountInfo {
        val requestBody = BaseRpcRequest(
            method = "getAccountInfo",
            params = listOf(
                if (!contractAddress.isNullOrEmpty()) {
                    SolanaAddress(toAddress).defaultTokenAddress(contractAddress)
                } else {
                    toAddress
                },
                mapOf(
                    "encoding" to "jsonParsed"
                )
            )
        )
        return RxHttp.postBody(RpcHelper.getRpcUrl(chainId))
            .setBody(requestBody)
            .toAwait(BaseRxHttp.wrapBaseRpcResponseParser<AccountInfo>(typeOf<AccountInfo>().javaType))
            .await()
    }

    /**
     * singInfo is a base64-encoded signed transaction, and the returned string is the transaction
     * signature.
     */
    suspend fun sendRawTransaction(
        chainId: String,
        singInfo: String
    ): String {
        val requestBody = BaseRpcRequest(
            method = "sendTransaction",
            params = listOf(
                singInfo,
                mapOf(
                    "encoding" to "base64"
                )
            )
        )
        return RxHttp.postBody(RpcHelper.getRpcUrl(chainId))
            .setBody(requestBody)
            .toAwait(BaseRxHttp.wrapBaseRpcResponseParser<String>(typeOf<String>().javaType))
            .await()
    }


    /**
     * size is the account data length in bytes; the result is the lamport balance needed for rent
     * exemption at that size.
     */
    suspend fun obtainMinimumBalanceForRentExemption(
        chainId: String,
        size: Int
    ): BigInteger {
        // 构建请求体
        val baseRpcRequest = BaseRpcRequest(
            method = "getMinimumBalanceForRentExemption",
            params = listOf(size)
        )

        // 发送请求
        return RxHttp.postBody(RpcHelper.getRpcUrl(chainId))
            .setBody(baseRpcRequest)
            .toAwait(BaseRxHttp.wrapBaseRpcResponseParser<BigInteger>(typeOf<BigInteger>().javaType))
            .await()
    }

}
