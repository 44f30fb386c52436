/*
 * Pairs a token's fixed details with mutable per-user state: balances, deposit and wallet
 * addresses, linked AccountSum entries, price and an expand flag.
 */
package com.zennerio.model.repsonse

import com.zennerio.model.db.AccountSum
import java.math.BigInteger

/**
 * decimals and min_deposit_amount are kept as strings, while both balances are BigInteger values
 * that start at zero.
 */
data class RechargeTokenModel(
    val address: String? = null,
    val chain_index: Int,
    val decimals: String,
    val logo_url: String? = "",
    val name: String = "",
    val symbol: String,
    var chain_id: String = "",
    var accountId: String = "",
    val min_deposit_amount: String = "",
    var totalBalance: BigInteger = BigInteger.ZERO,
    var tokenBalance: BigInteger = BigInteger.ZERO,
    var deposit_address: String = "",
    var wallet_address: String = "",
    var accounts: List<AccountSum>? = null,
    var isExpand: Boolean = false,
    var price: String? = null,
)
