package com.zennerio.wallet.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zennerio.wallet.viewmodel.BitcoinViewModel
import com.zennerio.wallet.viewmodel.EvmViewModel
import com.zennerio.wallet.viewmodel.SolanaViewModel
import com.zennerio.wallet.viewmodel.TronViewModel
import wallet.core.jni.CoinType

/**
 * A [ViewModelProvider.Factory] implementation to create instances
 * of chain-specific ViewModels based on a given [chainIndex].
 *
 * This factory is used to abstract the creation process of the ViewModel implementations
 * for different blockchain types (e.g., EVM, Solana, TRON, Bitcoin).
 *
 * It ensures the appropriate ViewModel is provided based on the [chainIndex], which corresponds
 * to a specific blockchain type.
 *
 * @param chainIndex The integer value representing the blockchain type (corresponding to [CoinType]).
 */
class BaseChainViewModelFactory(
    private val chainIndex: Int
) : ViewModelProvider.Factory {

    /**
     * Creates an instance of the ViewModel matching the [chainIndex].
     *
     * @param modelClass The requested ViewModel class; the instance is chosen by [chainIndex] alone.
     * @return An instance of the ViewModel specific to the blockchain [chainIndex].
     * @throws IllegalArgumentException if the [chainIndex] does not match a supported chain type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; chainIndex alone decides the instance, and an unlisted index
        // throws.
        val viewModel = when (chainIndex) {
            CoinType.BITCOIN.value() -> BitcoinViewModel()

            // All these EVM chains share one EvmViewModel type, so BaseGasViewFactory must list
            // the same set.
            CoinType.ETHEREUM.value(),
            CoinType.SMARTCHAIN.value(),
            CoinType.POLYGON.value(),
            CoinType.BASE.value(),
            CoinType.ARBITRUM.value(),
            CoinType.OPTIMISM.value() -> EvmViewModel()

            CoinType.SOLANA.value() -> SolanaViewModel()
            CoinType.TRON.value() -> TronViewModel()

            else -> throw IllegalArgumentException("Unsupported chain type: $chainIndex")
        }
        // T is erased at runtime, so a mismatch with modelClass surfaces as a ClassCastException
        // where the caller uses the result, not here.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
