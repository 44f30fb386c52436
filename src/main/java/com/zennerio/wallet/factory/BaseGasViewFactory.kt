/*
 * Builds the gas view for a send screen from one token. create() switches on the token's
 * chainIndex, constructs the matching BaseGasView subclass with the stored context, and binds it
 * to the caller's address and amount fields, USD label, token and lifecycle owner. The stored
 * viewModel must be the type chosen for the same chainIndex, as BaseChainViewModelFactory chooses
 * it, because each branch casts it with as and a mismatch throws ClassCastException.
 */
package com.zennerio.wallet.factory

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.zennerio.model.db.Token
import com.zennerio.wallet.ui.assets.send.gas.BaseGasView
import com.zennerio.wallet.ui.assets.send.gas.BitcoinGasView
import com.zennerio.wallet.ui.assets.send.gas.EvmGasView
import com.zennerio.wallet.ui.assets.send.gas.SolanaGasView
import com.zennerio.wallet.ui.assets.send.gas.TronGasView
import com.zennerio.wallet.viewmodel.BitcoinViewModel
import com.zennerio.wallet.viewmodel.EvmViewModel
import com.zennerio.wallet.viewmodel.SolanaViewModel
import com.zennerio.wallet.viewmodel.TronViewModel
import wallet.core.jni.CoinType

/**
 * Each call to create builds a new view, and the properties are only read, so one factory can
 * serve repeated calls for the same token.
 */
class BaseGasViewFactory(
    private var context: Context,
    private var viewModel: ViewModel,
    private var etAddress: EditText,
    private var etAmount: EditText,
    private var tvAmountUsd: TextView,
    private var token: Token,
    private var lifecycleOwner: LifecycleOwner
) {
    /**
     * Creates and returns the appropriate [BaseGasView] based on the chain index of [token].
     *
     * This method picks the [BaseGasView] subclass matching the token's chain, casts
     * [viewModel] to the corresponding type and binds the necessary data to the view.
     *
     * @return The correct [BaseGasView] subclass for the token's chain.
     * @throws IllegalArgumentException If the token's chain index is not supported.
     */
    fun create(): BaseGasView<*, *> {
        return when (token.chainIndex) {
            CoinType.BITCOIN.value() -> BitcoinGasView(context).apply {
                // Binding inside apply means the view is already bound before create returns it.
                bindViewData(
                    viewModel as BitcoinViewModel,
                    etAddress,
                    etAmount,
                    tvAmountUsd,
                    token,
                    lifecycleOwner
                )
            }
            // The six EVM chains share one branch, so they get the same view and view-model type.
            // A chainIndex that BaseChainViewModelFactory maps but this list lacks reaches the
            // else branch and throws.
            CoinType.BASE.value(),
            CoinType.ETHEREUM.value(),
            CoinType.SMARTCHAIN.value(),
            CoinType.POLYGON.value(),
            CoinType.OPTIMISM.value(),
            CoinType.ARBITRUM.value() -> {
                EvmGasView(context).apply {
                    bindViewData(
                        viewModel as EvmViewModel,
                        etAddress,
                        etAmount,
                        tvAmountUsd,
                        token,
                        lifecycleOwner
                    )
                }
            }
            CoinType.SOLANA.value() -> SolanaGasView(context).apply {
                bindViewData(
                    viewModel as SolanaViewModel,
                    etAddress,
                    etAmount,
                    tvAmountUsd,
                    token,
                    lifecycleOwner
                )
            }
            CoinType.TRON.value() -> TronGasView(context).apply {
                bindViewData(
                    viewModel as TronViewModel,
                    etAddress,
                    etAmount,
                    tvAmountUsd,
                    token,
                    lifecycleOwner
                )
            }
            else -> throw IllegalArgumentException("Unknown view type: ${token.chainIndex}")
        }
    }
}
