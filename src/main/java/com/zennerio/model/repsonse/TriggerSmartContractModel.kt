/*
 * Holds a contract-call result, its created transaction, its constant outputs and the energy it
 * requires.
 */
package com.zennerio.model.repsonse

data class TriggerSmartContractModel(
    val result: TronResult,
    val transaction: CreatedTransaction,
    val constant_result: ArrayList<String>?,
    var energy_required: Long

)
