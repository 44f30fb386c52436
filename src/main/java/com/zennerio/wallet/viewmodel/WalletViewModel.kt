/*
 * Holds wallet state for the wallet screens. createWallet runs WalletManagerHelper.createWallet on
 * the IO dispatcher and reports its outcome only through setLoadingState. Every other public
 * method except generateMnemonic starts a coroutine in viewModelScope and hands off to a function
 * or callable object that writes the internal holders. Because these coroutines belong to
 * viewModelScope, pending work is cancelled when the ViewModel is cleared.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.db.Wallet
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

/**
 * Exposes read-only LiveData backed by internal mutable holders. Most calls launch the flow that
 * fills a holder (the WalletViewModel extensions in this package) with toasts turned off.
 */
class WalletViewModel : BaseViewModel() {

    /**
     * Filled by obtainWalletById and obtainWalletIsExist, so an observer cannot tell which call a
     * value came from.
     */
    internal val _wallet = MutableLiveData<Wallet?>()
    /**
     * Exposes the same holder typed as LiveData, so only code in this module can post values to
     * it.
     */
    val wallet: LiveData<Wallet?> get() = _wallet

    /**
     * Shared by obtainWalletList, obtainSumWalletList and deleteWallet. The last call to finish
     * decides which list is shown.
     */
    internal val _walletList = MutableLiveData<List<Wallet>>()
    val walletList: LiveData<List<Wallet>> get() = _walletList


    /**
     * The result of updateWalletName.
     */
    internal val _response = MutableLiveData<ResultResponse<Wallet>>()
    val response: LiveData<ResultResponse<Wallet>> get() = _response

    internal val _walletName = MutableLiveData<String>()
    val walletName: LiveData<String> get() = _walletName

    /**
     * Calls the helper directly on the caller's thread instead of in a coroutine, and returns the
     * result without writing any holder.
     */
    fun generateMnemonic() = WalletManagerHelper.generateMnemonic()


    //创建钱包，结果通过加载状态通知
    fun createWallet(
        mnemonic: String,
        backupState: Boolean,
        chain: SupportedChain? = null,
        walletType: String = "CREATE_WALLET",
        password: String
    ) {
        // Kept false so that errors are reported only through the loading state, in line with the
        // other calls here that pass false.
        val toastShow = false
        viewModelScope.launch {
            // The helper runs inside this builder. The flowOn below moves only the part above it
            // to IO, so catch and collect run on viewModelScope's main dispatcher.
            flow {
                emit(
                    WalletManagerHelper.createWallet(
                        mnemonic,
                        backupState,
                        chain,
                        walletType,
                        password = password
                    )
                )
            }.distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onStart {
                    Timber.d("onStart:::---------------")
                }
                .catch { cause ->
                    Timber.d("catch-----------${cause.msg()}----${cause.cause?.message}")
                    // catch sees only exceptions thrown above it, which here means the helper
                    // call. An exception thrown inside collect below is not handled here.
                    setLoadingState(AppConstants.LoadingStatus.FAILURE)
                    if (toastShow) {
                        cause.msg().toast()
                    }
                    if (cause is ParseException) {
                        HttpResponseException(
                            cause.errorCode,
                            cause.msg()
                        )
                    } else {
                        HttpResponseException(
                            "",
                            cause.msg()
                        )
                    }
                }
                .onCompletion {
                    // Logs once the flow ends, whether the helper returned or threw, because catch
                    // has already handled helper errors by this point.
                    Timber.d("onCompletion:::---------------")
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    // Runs only when the helper returns normally. If it throws, catch handles the
                    // error and sets FAILURE.
                    if (it) {
                        setLoadingState(AppConstants.LoadingStatus.SUCCESS)
                    } else {
                        // A false result gets the same FAILURE state as a thrown error, so
                        // observers of the loading state cannot tell the two apart.
                        setLoadingState(AppConstants.LoadingStatus.FAILURE)
                    }
                }

        }
    }


    //根据Id获取钱包
    fun obtainWalletById(
        walletId: String = WalletConfigHelper.obtainWalletId()!!
    ) {
        // When no id is passed, the default is read from WalletConfigHelper with !!. A null stored
        // id therefore throws on the caller's thread before any coroutine starts.
        viewModelScope.launch { obtainWalletById(false, walletId) }
    }

    //判断助记词是否存在
    fun obtainWalletIsExist(
        mnemonic: String,
        password: String
    ) {
        // The arguments are passed as password and then mnemonic, the reverse of this method's
        // parameter order.
        viewModelScope.launch { obtainWalletIsExist(false, password, mnemonic) }
    }

    //更新钱包
    fun updateWallet(mWallet: Wallet) {
        // this@WalletViewModel is needed because, inside launch, this refers to the
        // CoroutineScope.
        viewModelScope.launch { updateWalletFlow(this@WalletViewModel, false, mWallet) }
    }

    //批量更新钱包
    fun updateWalletList(
        mWalletList: List<Wallet>
    ) {
        viewModelScope.launch {
            // toMutableList hands the callee a new mutable list, so changes it makes do not reach
            // the caller's list.
            updateWalletListFlow(this@WalletViewModel, false, mWalletList.toMutableList())
        }
    }

    //获取钱包列表
    fun obtainWalletList() {
        viewModelScope.launch { obtainWalletList(false) }
    }

    //获取全部钱包列表
    fun obtainSumWalletList() {
        viewModelScope.launch { collectSumWalletList(false) }
    }


    //删除钱包
    fun deleteWallet(
        wallet: Wallet
    ) {
        // The parameter wallet shadows the wallet LiveData property within this method.
        viewModelScope.launch { deleteWalletAndCollect(false, wallet) }
    }

    //重置钱包
    fun resetWallet() {
        viewModelScope.launch { resetWalletCollect(false) }
    }

    //获取钱包名称
    fun obtainWalletName() {
        viewModelScope.launch { obtainWalletNameCollect(false) }
    }


    //修改钱包名称
    fun updateWalletName(
        password: String,
        wallet: Wallet,
        newWalletName: String
    ) {
        viewModelScope.launch {
            // The object is built with the arguments and then invoked as a function with
            // viewModelScope, from inside a coroutine already launched in that scope.
            WalletViewModelUpdateWalletNameLaunch(false, password, wallet, newWalletName, this@WalletViewModel)(
                viewModelScope
            )
        }
    }

    //同步钱包名称
    fun syncWalletName() {
        // The object is built and its run is called inside the launched coroutine.
        viewModelScope.launch { SyncWalletNameCollect(false, this@WalletViewModel).run() }
    }
}
