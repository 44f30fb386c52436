/*
 * Supplies CreationExtras for a view model lookup. An explicit producer is used when one is given;
 * otherwise the owner's default extras are used, or CreationExtras.Empty when the owner has none.
 */
package com.zennerio.wallet.ui.swap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SwapFragmentSecondExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The lazy owner is read only when no extras producer was supplied.
        return extrasProducer?.invoke() ?: (ownerDelegate.value.let { owner ->
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        })
    }
}
