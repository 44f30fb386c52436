/*
 * Groups a TokenSum with its AccountSum list and an expanded flag.
 */
package com.zennerio.model.db

data class TokenToAccountsSum(
    val tokenSum: TokenSum,
    var accountList: List<AccountSum> = arrayListOf(),
    var isExpand: Boolean = false
)
