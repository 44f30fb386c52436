/*
 * Finds the stored wallet whose mnemonic equals the given one and posts it to _wallet, or posts
 * null when none matches. The lookup runs on the IO dispatcher. Start, errors and completion are
 * logged. A failure can show a toast, and after it nothing is posted.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.db.Wallet
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal suspend fun WalletViewModel.obtainWalletIsExist(
    toastShow: Boolean,
    password: String,
    mnemonic: String
) {
    // Emits exactly once: the paired wallet of the first entry whose mnemonic matches, or null
    // from firstOrNull when none does. The password goes to the helper that lists the wallets with
    // their mnemonics.
    flow<Wallet?> {
        // Look up the wallet whose mnemonic matches the given one
        val wallet = WalletManagerHelper.obtainAllWalletMnemonic(password)
            .firstOrNull { it.first == mnemonic }
            ?.second
        emit(wallet)
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO) //上游在子线程运行
        .onStart {
            Timber.d("onStart:::---------------")
        }
        .catch { throwable ->
            Timber.d("catch-----------${throwable.msg()}----${throwable.cause?.message}")
            if (toastShow) {
                toast(throwable.msg())
            }
            if (throwable is ParseException) {
                HttpResponseException(throwable.errorCode, throwable.msg())
            } else {
                HttpResponseException("", throwable.msg())
            }
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
        }
        .collect { wallet ->
            Timber.d("collect:::$wallet---------------")
            _wallet.postValue(wallet)
        }
}
