/*
 * Orders dapp history entries by date, newest first, so the stored history list can be sorted for
 * display.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.DappHistory

import kotlin.comparisons.compareValues

internal class DappHistoryDateComparator : Comparator<DappHistory> {
    override fun compare(dappHistory0: DappHistory, dappHistory1: DappHistory): Int {
        // Swapping the arguments reverses the order; compareValues treats null as smallest, so
        // entries with a null date sort last.
        return compareValues(dappHistory1.date, dappHistory0.date) // 按时间降序排列
    }
}
