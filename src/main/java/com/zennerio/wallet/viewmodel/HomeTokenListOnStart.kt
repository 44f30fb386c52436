/*
 * Writes a fixed onStart debug line to Timber.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

/**
 * onStart类：在Flow开始时进行日志输出。
 */
class HomeTokenListOnStart {
    fun log() {
        Timber.d("onStart:::---------------")
    }
}
