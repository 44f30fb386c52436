/*
 * Describes a smart contract call for Gson serialization: SerializedName maps the two camelCase
 * address fields to snake_case keys, matching the names of the other fields.
 */
package com.zennerio.model.request

import com.google.gson.annotations.SerializedName

data class TriggerSmartContractRequest(
    @SerializedName("owner_address")
    val ownerAddress: String,
    @SerializedName("contract_address")
    val contractAddress: String,
    val function_selector: String,
    val parameter: String,
    val fee_limit: Long,
    val call_value: Long,
    val visible: Boolean = true
)
