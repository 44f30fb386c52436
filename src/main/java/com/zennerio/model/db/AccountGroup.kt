/*
 * Holds a chainId, a mutable account list and an expand flag that starts false.
 */
package com.zennerio.model.db

data class AccountGroup(
    var chainId: String,
    var accountList: MutableList<Account>,
    var isExpand: Boolean = false,
)
