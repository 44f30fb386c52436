/*
 * Implements ARouter's NavigationCallback with empty handlers, so any navigation given it ignores
 * found, lost, arrival and interrupt events.
 */
package com.zennerio.core.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

class NavigationCallbackImpl : NavigationCallback {
    override fun onFound(postcard: Postcard?) {

    }

    override fun onLost(postcard: Postcard?) {

    }

    override fun onArrival(postcard: Postcard?) {

    }

    override fun onInterrupt(postcard: Postcard?) {

    }
}
