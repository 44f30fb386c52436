/*
 * Holds a dapp method and its payload, read from JSON by Gson.
 */
package com.zennerio.model.repsonse

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The JSON key object fills obj, since object is a Kotlin keyword.
 */
data class DappMethodModel(
    val id: Long,
    val name: String,
    val network: String,
    @SerializedName("object")
    val obj: DappParamsModel,
    val params: JsonObject? = null
)
