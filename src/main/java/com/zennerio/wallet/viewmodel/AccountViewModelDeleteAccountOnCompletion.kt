/*
 * Logs the end of the delete flow, whether it succeeded or failed.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal suspend fun deleteAccountOnCompletion()=Timber.d("onCompletion:::---------------")
