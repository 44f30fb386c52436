/*
 * Sorts favorites by date with the newest first.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.DappFavorite
import kotlin.comparisons.compareValues

/**
 * 时间排表
 */
class FavoriteDateComparator : Comparator<DappFavorite> {
    override fun compare(left: DappFavorite, right: DappFavorite): Int {
        // Swapping the arguments gives descending order, so a null date, which counts as smallest,
        // sorts last.
        return compareValues(right.date, left.date)
    }
}
