/*
 * Request body for energy estimation. Gson writes ownerAddress and contractAddress under their
 * snake_case names, and the other fields keep their property names.
 */
package com.zennerio.model.repsonse

import com.google.gson.annotations.SerializedName

data class EstimateEnergyRequest(
    @SerializedName("owner_address")
    val ownerAddress: String,
    @SerializedName("contract_address")
    val contractAddress: String,
    val function_selector: String,
    val parameter: String,
    var data: String = "",
    var call_value: Long = 0,
    val visible: Boolean = false,
)
