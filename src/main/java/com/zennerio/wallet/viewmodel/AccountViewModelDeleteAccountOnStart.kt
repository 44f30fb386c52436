/*
 * Logs the start of the delete flow before the producer runs.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal suspend fun deleteAccountOnStart()= Timber.d("onStart:::---------------")
