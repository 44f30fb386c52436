/*
 * Completion hook that only writes a debug log when a token flow finishes.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

/**
 * 完成处理
 */
class TokenListByAccountCompletionHandler {
    suspend operator fun invoke() {
        Timber.d("onCompletion:::---------------")
    }
}
