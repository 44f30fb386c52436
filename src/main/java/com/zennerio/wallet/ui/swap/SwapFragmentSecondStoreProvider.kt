/*
 * Returns the view model store of the lazily resolved owner, which forces that owner to be created
 * on the first call.
 */
package com.zennerio.wallet.ui.swap

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SwapFragmentSecondStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
