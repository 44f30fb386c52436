// Stand-in for the unserved StateLayout library: only the members this project calls, written from
// its call sites.
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/** App-wide layouts of the empty, error and loading states, and the ids that retry a load when clicked. */
object StateConfig {
    @LayoutRes
    var emptyLayout: Int = View.NO_ID

    @LayoutRes
    var errorLayout: Int = View.NO_ID

    @LayoutRes
    var loadingLayout: Int = View.NO_ID

    private var ids: IntArray = IntArray(0)

    internal val retryIds: IntArray get() = ids

    /** Views with these ids inside the empty and error layouts start a refresh when clicked. */
    fun setRetryIds(@IdRes vararg ids: Int) {
        this.ids = ids
    }
}
