/*
 * Describes one token by chain index, symbol and decimals, with mutable price, wallet, ordering
 * and balance fields that callers fill in after construction.
 */
package com.zennerio.model.repsonse

import com.zennerio.model.db.AccountSum
import java.math.BigInteger

/**
 * Decimals and price stay strings, while both balances are BigInteger values starting at zero.
 */
data class SwapTokenModel(
    val address: String? = null,
    val chain_index: Int,
    val decimals: String,
    val logo_url: String? = "",
    val name: String = "",
    val symbol: String,
    var price: String? = null,
    var wallet_address: String? = "",
    var sort_order: Int = 0,
    var chain_id: String = "",
    var accountId: String = "",
    var totalBalance: BigInteger = BigInteger.ZERO,
    var tokenBalance: BigInteger = BigInteger.ZERO,
    var accounts: List<AccountSum>? = null,
    var is_all: Boolean = false,
    var market_cap_rank: String = "",
    var isExpand: Boolean = false
)
