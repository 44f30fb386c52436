package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.DappModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun DappViewModel.obtainCategoryListCollect(
    toastShow: Boolean,
    id: String,
    chainId: String,
    chainIndex: Int
) {
    // flowOn(IO) covers only the category list producer and distinctUntilChanged; the start,
    // catch, completion and collector steps run in the caller's context, and catch sees upstream
    // failures only.
    return flow<List<DappModel>> {
        collectCategoryList(
            id,
            chainId,
            chainIndex
        )
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { logCategoryListStart() }
        .catch { handleCategoryListError(it, toastShow) }
        .onCompletion { logCategoryListCompletion() }
        .collect { emitCategoryList(it) }
}
