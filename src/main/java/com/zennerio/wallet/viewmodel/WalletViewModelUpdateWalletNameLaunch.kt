/*
 * Renames a wallet on the server and then in the local database, with a signature showing the
 * caller holds the wallet's keys. The work runs in a flow on the IO dispatcher. It rebuilds the HD
 * wallet from the password and the stored keys, derives a key pair at index 0, and signs a JSON of
 * the old and new names. It then calls the API, updates the Wallet row and emits it. The view
 * model's loading state is set when the flow starts and again when it finishes, and a success or
 * error result is posted to its shared _response.
 */
package com.zennerio.wallet.viewmodel

import com.google.gson.Gson
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.hexStringToByteArray
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.core.signer.MessageSigner
import com.zennerio.model.db.Wallet
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet
import wallet.core.jni.PrivateKey

/**
 * 修改钱包名称
 */
class WalletViewModelUpdateWalletNameLaunch(private val toastShow : Boolean,
                                                       private val password : String,
                                                       private val wallet : Wallet,
                                                       private val newWalletName : String,
                                                       private val viewModel: WalletViewModel){
    /**
     * Nothing runs until collect at the end, and the call suspends until the flow has finished.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        flow {
            // The same Ethereum coin type is used for key derivation, signing and the API call.
            val coinType = CoinType.ETHEREUM.value()
            //生成以太坊钱包信息
            val derivationAddress = WalletManagerHelper.generateDerivationAddress(
                coinType,
                0,
                HDWallet(WalletManagerHelper.obtainHdWallet(password, wallet.keys, wallet.walletType), "")
            )

            // The server gets this exact JSON string along with its signature, so the signed text
            // and the sent body match.
            val jsonObject: MutableMap<String, String> = mutableMapOf()
            jsonObject["oldWalletId"] = wallet.name
            jsonObject["newWalletId"] = newWalletName
            val jsonString = Gson().toJson(jsonObject)

            //数据签名
            val signatureStr = MessageSigner.obtainSignMessageData(
                jsonString,
                PrivateKey(derivationAddress.first.hexStringToByteArray()), coinType
            )

            //上传数据
            ApiService.updateWalletName(
                signatureStr,
                derivationAddress.second,
                jsonString,
                coinType
            )

            // The local rename happens only after updateWalletName returns without throwing; if it
            // throws, the database write is skipped and catch runs instead.
            wallet.name = newWalletName
            // If the database or its DAO is null, the non-null assertion throws, and that error
            // also goes to catch.
            AppDatabase.db?.mWalletDao()!!.update(wallet)
            emit(wallet)
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart {
                Timber.d("onStart:::---------------")
                viewModel.setLoadingState(AppConstants.LoadingStatus.LOADING)
            }
            .catch { exception ->
                Timber.d("catch-----------" + exception.msg() + "----" + exception.cause?.message+"" )
                // toastShow only controls the toast; the error result is posted either way.
                if (toastShow) {
                    toast(exception.msg())
                }
                viewModel._response.postValue(
                    if (exception is ParseException) {
                        // ParseException carries the server's error code, so that code is passed
                        // on; any other exception gets an empty code.
                        ResultResponse.Error(HttpResponseException(exception.errorCode, exception.msg()))
                    }else {
                        ResultResponse.Error(HttpResponseException("", exception.msg()))
                    }
                )
            }
            .onCompletion {
                Timber.d("onCompletion:::---------------")
                // onCompletion runs after success, after a caught error and on cancellation, so
                // the loading state is reset in each case.
                viewModel.setLoadingState(AppConstants.LoadingStatus.COMPLETE)
            }
            .collect {
                Timber.d("collect:::${it}---------------")
                viewModel._response.postValue(ResultResponse.Success(it))
            }
    }
}
