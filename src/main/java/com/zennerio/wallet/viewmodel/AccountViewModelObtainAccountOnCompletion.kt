/*
 * Logs the end of the account lookup flow and does nothing else.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal suspend fun obtainAccountOnCompletion()=Timber.d("onCompletion:::---------------")
