/*
 * Logs a debug marker when the grouped token flow finishes.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

/**
 * onCompletion类：在Flow完成时进行日志输出。
 */
class GroupedTokenListOnCompletion {
    fun log() {
        Timber.d("onCompletion:::---------------")
    }
}
