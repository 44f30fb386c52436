package com.zennerio.wallet.viewmodel

// Orders the given chain id ahead of all others.
class ChainIdComparator(private val chainId: String) : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        // Arguments are swapped so a match sorts first: false sorts before true, so a match
        // returns -1.
        return compareValues(o2 == chainId, o1 == chainId)
    }
}
