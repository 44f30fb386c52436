/*
 * Downloads RPC endpoints, decrypts and parses them into Rpc rows, replaces the stored table and
 * re-initialises RpcHelper. It then emits one Unit, and any failure stops before that emit and
 * reaches the flow's caller.
 */
package com.zennerio.wallet.viewmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.hexStringToByteArray
import com.zennerio.core.helper.RpcHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.core.http.api.ApiUrlConstants
import com.zennerio.model.db.Rpc
import com.zennerio.model.repsonse.RpcModel
import kotlinx.coroutines.flow.FlowCollector
import wallet.core.jni.AES
import wallet.core.jni.AESPaddingMode

suspend fun FlowCollector<Unit>.obtainRpcConfigFetch() {
    val rpcConfig = ApiService.obtainRpcConfig()
    val hexStringToByteArray = rpcConfig.endpoints.hexStringToByteArray()
    // The key must be at least 16 bytes, or copyOfRange below throws.
    val keyBytes = ApiUrlConstants.ASE_KEY.toByteArray()
    // Endpoints are AES-CBC encrypted; the first 16 key bytes serve as the IV
    val decrypt = AES.decryptCBC(keyBytes, hexStringToByteArray, keyBytes.copyOfRange(0, 16), AESPaddingMode.PKCS7)
    val rpcListJson = String(decrypt)
    val type = object : TypeToken<List<RpcModel>>() {}.type
    val list = Gson().fromJson<List<RpcModel>>(rpcListJson, type)
    // Gson returns null for empty input, so the double-bang throws there; every parsed entry
    // becomes a checked Rpc.
    val rpcList = list!!.map { rpcModel ->
        Rpc(
            chainId = rpcModel.chain_id, url = rpcModel.url, isChecked = true
        )
    }
    // The whole table is cleared before the new rows go in, so stale endpoints never remain.
    AppDatabase.db!!.mRpcDao().deleteAll()
    AppDatabase.db!!.mRpcDao().insert(rpcList)
    RpcHelper.init()
    emit(Unit)
}
