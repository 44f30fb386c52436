package com.zennerio.model.repsonse

/**
 * data and call_value stay mutable after construction and default to empty and 0.
 */
data class EstimateEnergyRequest(
    val owner_address: String,
    val contract_address: String,
    val function_selector: String,
    val parameter: String,
    var data: String = "",
    var call_value: Long = 0,
    val visible: Boolean = false,
)
