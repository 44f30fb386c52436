/*
 * Start hook that only writes a debug log when a token flow begins.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

/**
 * 启动处理
 */
class TokenListByAccountStartHandler {
    suspend operator fun invoke() {
        Timber.d("onStart:::---------------")
    }
}
