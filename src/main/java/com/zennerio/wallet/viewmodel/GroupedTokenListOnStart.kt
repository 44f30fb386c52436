/*
 * Logs a debug marker before the grouped token flow starts emitting.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

/**
 * onStart类：在Flow开始时进行日志输出。
 */
class GroupedTokenListOnStart {
    fun log() {
        Timber.d("onStart:::---------------")
    }
}
