package com.zennerio.core.ext

import android.view.View

/**
 * The delayed run of a debounced click: debounceClick caches one per view and reposts it on every
 * click, swapping in the current block, so only the last click of a burst runs.
 */
class DebounceAction(private val view: View, private var action: (View) -> Unit) : Runnable {

    fun setBlock(block: (View) -> Unit) {
        action = block
    }

    override fun run() {
        action(view)
    }
}
