package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Account

// Orders accounts matching both chain id and owner address (case-insensitive) first.
class AccountComparator(private val chainId: String, private val ownerAddress: String) : Comparator<Account> {
    override fun compare(o1: Account, o2: Account): Int {
        // A full match sorts first; ties return 0, so a stable sort keeps input order.
        return compareValues(
            o2.chainId == chainId && o2.ownerAddress.equals(ownerAddress, true),
            o1.chainId == chainId && o1.ownerAddress.equals(ownerAddress, true)
        )
    }
}
