package com.zennerio.core.http.api

import com.google.gson.Gson
import com.zennerio.core.helper.RpcHelper
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.BtcBalanceModel
import com.zennerio.model.repsonse.BtcFeeRateModel
import com.zennerio.model.repsonse.UtxoModel
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser

/**
 * Stateless wrappers over the Bitcoin address API of the chain's node, picked by chainId. The node
 * replies with bare JSON (no envelope); amounts are in satoshis.
 */
@OptIn(ExperimentalStdlibApi::class)
object BitcoinApiService {

    private val gson = Gson()

    /**
     * Confirmed balance and the signed unconfirmed change of the token's owner address.
     */
    suspend fun obtainBalance(token: Token): BtcBalanceModel =
        RxHttp.get("${baseUrl(token.chainId)}/address/{address}")
            .addPath("address", token.ownerAddress)
            .toAwait(jsonParser<BtcBalanceModel>(typeOf<BtcBalanceModel>().javaType))
            .await()

    /**
     * The node's fee estimate; feerate is BTC per kvB as text.
     */
    suspend fun obtainFeeRate(chainId: String): BtcFeeRateModel =
        RxHttp.get("${baseUrl(chainId)}/fee-estimates")
            .toAwait(jsonParser<BtcFeeRateModel>(typeOf<BtcFeeRateModel>().javaType))
            .await()

    /**
     * The unspent outputs of the token's owner address.
     */
    suspend fun obtainUtxoList(token: Token): List<UtxoModel> =
        RxHttp.get("${baseUrl(token.chainId)}/address/{address}/utxo")
            .addPath("address", token.ownerAddress)
            .toAwait(jsonParser<List<UtxoModel>>(typeOf<List<UtxoModel>>().javaType))
            .await()

    /**
     * Broadcasts the signed transaction hex and returns its txid. The node answers a rejected
     * transaction with its reason as text, which becomes a ParseException carrying that reason.
     */
    suspend fun sendRawTransaction(signData: String, chainId: String): String =
        RxHttp.postBody("${baseUrl(chainId)}/tx")
            .setBody(signData.toRequestBody("text/plain".toMediaType()))
            .toAwait(Parser { response ->
                val text = response.body?.string()?.trim() ?: ""
                if (!response.isSuccessful) throw ParseException(response.code.toString(), text)
                text
            })
            .await()

    private fun baseUrl(chainId: String): String = RpcHelper.getRpcUrl(chainId).trimEnd('/')

    private fun <T> jsonParser(type: Type): Parser<T> = Parser { response ->
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        gson.fromJson(response.body!!.string(), type)
    }
}
