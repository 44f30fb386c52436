/*
 * Turns each imported token list that reaches it into a loading-state update on the view model,
 * and logs every list, including empty ones.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.model.db.Token
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ImportWalletAssetCollector(
    private val viewModel: TokenViewModel
) : FlowCollector<List<Token>> {

    override suspend fun emit(value: List<Token>) {
        Timber.d("collect:::$value---------------")
        // An empty list is logged but leaves the loading state unchanged.
        if (value.isNotEmpty()) {
            viewModel.setLoadingState(AppConstants.LoadingStatus.IMPORT_ASSET_TOKEN)
        }
    }
}
