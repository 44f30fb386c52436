/*
 * Orders Account objects ascending by accountIndex; SupportChainsFlow uses it to sort accounts
 * before choosing one.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Account

class AccountIndexComparator : Comparator<Account> {
    override fun compare(o1: Account, o2: Account): Int {
        return compareValues(o1.accountIndex, o2.accountIndex)
    }
}
