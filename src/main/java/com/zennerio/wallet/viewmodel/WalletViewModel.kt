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
 * Exposes read-only LiveData backed by private mutable holders. Most calls hand a holder to
 * WalletManagerHelper through launchFlowAnyWithCollect with toasts turned off.
 */
class WalletViewModel : BaseViewModel() {

    /**
     * Passed as the result holder to obtainWalletById, obtainWalletIsExist and updateWallet, so an
     * observer cannot tell which call a value came from.
     */
    private val _wallet = MutableLiveData<Wallet?>()
    val wallet: LiveData<Wallet?> get() = _wallet

    /**
     * Shared by obtainWalletList and obtainSumWalletList. The last call to finish decides which
     * list is shown.
     */
    private val _walletList = MutableLiveData<List<Wallet>?>()
    val walletList: LiveData<List<Wallet>?> get() = _walletList


    /**
     * Shared by updateWalletName and syncWalletName as their result holder.
     */
    private val _response = MutableLiveData<ResultResponse<Wallet>>()
    val response: LiveData<ResultResponse<Wallet>> get() = _response

    private val _walletName = MutableLiveData<String?>()
    val walletName: LiveData<String?> get() = _walletName

    fun generateMnemonic() = WalletManagerHelper.generateMnemonic()


    //创建钱包，结果通过加载状态通知
    fun createWallet(
        mnemonic: String,
        backupState: Boolean,
        chain: SupportedChain? = null,
        walletType: String = "CREATE_WALLET",
        password: String
    ) {
        // Always false, so the toast in the catch block never runs and errors only reach the log.
        val toastShow = false
        viewModelScope.launch {
            // Because of flowOn below, only this helper call runs on Dispatchers.IO. The catch and
            // collect steps run in the context of viewModelScope.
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
                    Timber.d("onCompletion:::---------------")
                }
                .collect {
                    Timber.d("collect:::$it---------------")
                    // Runs only when the helper returns normally. If it throws, catch handles the
                    // error and no loading state is set, so observers see neither SUCCESS nor
                    // FAILURE.
                    if (it) {
                        setLoadingState(AppConstants.LoadingStatus.SUCCESS)
                    } else {
                        setLoadingState(AppConstants.LoadingStatus.FAILURE)
                    }
                }

        }
    }


    //根据Id获取钱包
    fun obtainWalletById(
        walletId: String = WalletConfigHelper.obtainWalletId()!!
    ) {
        // If walletId is omitted and WalletConfigHelper.obtainWalletId() returns null, the
        // default's !! throws at the call site before anything is launched.
        launchFlowAnyWithCollect(toastShow = false) {
            WalletManagerHelper.obtainWalletById(_wallet, walletId)
        }
    }

    //判断助记词是否存在
    fun obtainWalletIsExist(
        mnemonic: String,
        password: String
    ) {
        launchFlowAnyWithCollect(toastShow = false) {
            WalletManagerHelper.obtainWalletIsExist(
                _wallet, mnemonic, password
            )
        }
    }

    //更新钱包
    fun updateWallet(mWallet: Wallet) {
        launchFlowAnyWithCollect(toastShow = false) {
            WalletManagerHelper.updateWallet(
                _wallet,
                mWallet
            )
        }
    }

    //批量更新钱包
    fun updateWalletList(
        mWalletList: List<Wallet>
    ) {
        launchFlowAnyWithCollect(toastShow = false) {
            WalletManagerHelper.updateWalletList(
                mWalletList
            )
        }
    }

    //获取钱包列表
    fun obtainWalletList() {
        launchFlowAnyWithCollect(toastShow = false) {
            WalletManagerHelper.obtainWalletList(_walletList)
        }
    }

    //获取全部钱包列表
    fun obtainSumWalletList() {
        launchFlowAnyWithCollect(toastShow = false) {
            WalletManagerHelper.obtainSumWalletList(_walletList)
        }
    }


    //删除钱包
    fun deleteWallet(
        wallet: Wallet
    ) {
        launchFlowAnyWithCollect(
            toastShow = false,
            block = { WalletManagerHelper.deleteWallet(wallet) })
    }

    //重置钱包
    fun resetWallet() {
        launchFlowAnyWithCollect(
            toastShow = false,
            block = { WalletManagerHelper.resetWalletList() })
    }

    //获取钱包名称
    fun obtainWalletName() {
        launchFlowAnyWithCollect(
            toastShow = false,
            block = { WalletManagerHelper.obtainWalletName(_walletName) })
    }


    //修改钱包名称
    fun updateWalletName(
        password: String,
        wallet: Wallet,
        newWalletName: String
    ) {
        launchFlowAnyWithCollect(toastShow = false) {
            WalletManagerHelper.updateWalletName(
                _response,
                password,
                wallet,
                newWalletName,
                viewModelScope
            )
        }
    }

    //同步钱包名称
    fun syncWalletName() {
        launchFlowAnyWithCollect(toastShow = false) {
            WalletManagerHelper.syncWalletName(
                _response,
                viewModelScope
            )
        }
    }
}
