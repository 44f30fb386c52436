/*
 * Holds one swap's details in a single record: transaction fields such as addresses, value, call
 * data and gas are kept as strings, while approval amounts, fees, Tron account data, chain
 * parameters and energy rental sit in var properties that can be set after construction.
 */
package com.zennerio.model.repsonse

import java.math.BigInteger

/**
 * Every property has a default, so an instance can be built with no arguments; data alone is
 * nullable, yet its default is an empty string rather than null.
 */
data class SwapInfoModel(
    val from: String = "",
    val to: String = "",
    val value: String = "",
    var gas_limit: String = "",
    var gas_price: String = "",
    val data: String? = "",
    val approve_address: String = "",
    val to_type: String = "",
    val platform_addr: String = "",
    val swap_price: String = "",
    var allowance: String = "",
    var approveAmount: BigInteger = BigInteger.ZERO,
    var approve_gas_limit: String = "",
    var l1GasFee: BigInteger = BigInteger.ZERO,
    var gasFee: BigInteger = BigInteger.ZERO,
    var order_id: String = "",
    var accountInfo: TronAccountInfo? = null,
    var approveFees: List<Fee>? = null,
    var transactionFees: List<Fee>? = null,
    var createdTransaction: CreatedTransaction? = null,
    var chainParameters: ChainParameters? = null,
    var approveRentEnergy: RentEnergyModel? = null,
    var transactionRentEnergy: RentEnergyModel? = null,
    var rentNum: Long = 0,
    //是否可以走GasPool的Swap
    var isGasPoolSwap: Boolean = false

)
