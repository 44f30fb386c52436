/*
 * Holds one value record in which every field is nullable and defaults to null, so a response can
 * supply any subset of them; votes carries a list of Vote entries.
 */
package com.zennerio.model.repsonse

import java.math.BigInteger

/**
 * Amounts that may be large, such as amount, call_value and call_token_value, use BigInteger,
 * while the withdraw, freeze and supply figures use Long.
 */
data class Value(
    val amount: BigInteger? = null,
    val owner_address: String? = null,
    val to_address: String? = null,
    val asset_name: String? = null,
    val withdraw_amount: Long? = null,
    val data: String? = null,  //合约方法名
    val contract_address: String? = null, //合约地址
    val call_value: BigInteger? = null,  //交易金额
    val call_token_value: BigInteger? = null,  //内部交易金额
    val token_id: Int? = null,
    val total_supply: Long? = null,
    val precision: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val abbr: String? = null,
    val url: String? = null,
    val resource: String? = null,
    val unfreeze_balance: Long? = null,
    val frozen_balance: Long? = null,
    val votes: List<Vote>? = null
)
