/*
 * Holds one token's fixed fields and mutable balance, account and expand-state fields that start
 * empty and can be filled after construction.
 */
package com.zennerio.model.repsonse

import com.zennerio.model.db.AccountSum
import java.math.BigInteger

/**
 * Both balances are BigInteger, starting at zero.
 */
data class VoucherTokenModel(

    val address: String? = null, val chain_index: Int,
    val decimals: String, val logo_url: String? = "", val name: String = "", val symbol: String,
    var chain_id: String = "",
    var totalBalance: BigInteger = BigInteger.ZERO,
    var tokenBalance: BigInteger = BigInteger.ZERO,
    var accountName: String = "",
    var wallet_address: String = "",
    var accounts: List<AccountSum>? = null,
    var isExpand: Boolean = false,
)
