package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun DappViewModel.obtainCategoryListCollect(
    toastShow: Boolean,
    id: String,
    chainId: String,
    chainIndex: Int
) {
    // flowOn(IO) covers only categoryListFlow and distinctUntilChanged; the start, catch,
    // completion and collector steps run in the caller's context, and catch sees upstream failures
    // only.
    return categoryListFlow(
        id,
        chainId,
        chainIndex
    )
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart(CategoryListOnStart())
        .catch(CategoryListCatch(toastShow, this@obtainCategoryListCollect))
        .onCompletion(CategoryListOnCompletion())
        .collect(CategoryListCollector(this@obtainCategoryListCollect))
}
