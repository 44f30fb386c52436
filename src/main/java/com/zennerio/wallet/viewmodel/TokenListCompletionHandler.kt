/*
 * Completion hook that only writes a debug log when a token list flow finishes.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

/**
 * 完成处理
 */
class TokenListCompletionHandler {
    suspend operator fun invoke() {
        Timber.d("onCompletion:::---------------")
    }
}
