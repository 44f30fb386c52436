/*
 * Passes every invocation on to the wrapped owner producer and does not cache the owner it
 * returns.
 */
package com.zennerio.wallet.ui.swap

import androidx.lifecycle.ViewModelStoreOwner

class SwapFragmentFirstOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
