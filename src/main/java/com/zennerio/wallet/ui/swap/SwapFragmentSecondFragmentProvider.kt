/*
 * Returns the fixed fragment it was constructed with on every invocation.
 */
package com.zennerio.wallet.ui.swap

import androidx.fragment.app.Fragment

class SwapFragmentSecondFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
