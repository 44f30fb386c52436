/*
 * Bridges WalletConnect traffic to the wallet's screens: init binds the application and its
 * WalletConnectViewModel, then starts four collectors on a main-thread scope for transaction
 * results, loading state, messages and wallet events. A session proposal opens an account choice;
 * a session request is routed by chain and method to checkSignWallet or checkTransactionWallet.
 * Those look up the local account, offer a wallet switch when none matches, and then open the sign
 * or transaction dialog. After the password is entered, each dialog answers the dApp through
 * respondSessionRequest, either directly or, for EVM sends, through sendDappTransaction, whose
 * outcome returns later on wcTransactionResult. init must run before connect or any event, and
 * mSessionRequest tracks only one pending EVM transaction at a time.
 */
package com.zennerio.wallet.wc

import android.app.Application
import android.util.Patterns
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.reown.walletkit.client.Wallet
import com.solana.transaction.Transaction
import com.zennerio.core.abi.AbiMethod
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.dismissLoading
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.hexStringToByteArray
import com.zennerio.core.ext.showLoading
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toHex
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.core.http.api.SolanaApiService
import com.zennerio.core.manager.ActivityStackManager
import com.zennerio.core.signer.MessageSigner
import com.zennerio.core.signer.SolanaSigner
import com.zennerio.model.db.Account
import com.zennerio.model.event.ChangeWalletEvent
import com.zennerio.model.repsonse.DappParamsModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.WalletConnectViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import wallet.core.jni.Base64
import wallet.core.jni.CoinType
import wallet.core.jni.EthereumAbi

/**
 * WalletConnect（WC）交互中心
 * 统一管理 WC 连接、交易/签名流程及账户切换
 */
object WcInteractionCenter {

    /**
     * Set only by init. It is cast to WalletApp to refresh token balances, so reading it before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    private lateinit var mWalletConnectViewModel: WalletConnectViewModel

    /**
     * connect sets it to 1 so that the next LOADING state shows the connecting text. Any wallet
     * event resets it to 0, so later loading overlays show an empty message.
     */
    private var loadingType = 0
    /**
     * The account passed to connect is handed to the session confirm dialog as its preselection.
     * It is kept until the next connect call replaces it, which may be with null.
     */
    private var defaultConnectAccount: Account? = null
    /**
     * The request whose EVM transaction was handed to sendDappTransaction. Both result branches
     * dereference it with !!, so a result that arrives before any assignment throws. Each new
     * submission overwrites it, and a result is always answered to the latest one.
     */
    private var mSessionRequest: Wallet.Model.SessionRequest? = null
    /**
     * The SupervisorJob keeps one failing child from cancelling its siblings through the job. Main
     * dispatching lets collectors and callbacks show dialogs and toasts directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** 初始化并绑定 WalletApp 及事件监听 */
    fun init(app: WalletApp) {
        // Both fields must be assigned before observeWcEvents, because every collector reads
        // mWalletConnectViewModel.
        this.application = app
        this.mWalletConnectViewModel = app.walletConnectViewModel

        // Each call launches a new set of collectors on the same scope. Calling init twice would
        // therefore handle every event twice.
        observeWcEvents()
    }

    /** 发起 WC 连接（可指定默认连接账户） */
    fun connect(wcUrl: String, account: Account? = null) {
        // This is set before pair so that the LOADING state emitted while pairing is labelled as
        // connecting.
        loadingType = 1
        defaultConnectAccount = account

        // The outcome of pairing comes back asynchronously as a SessionProposal on walletEvents,
        // and is handled in the collector below.
        mWalletConnectViewModel.pair(wcUrl)
    }

    /** 监听并分发 WalletConnect 核心事件 */
    private fun observeWcEvents() {
        scope.launch {
            // Emissions are handled one at a time, so the two-second delay in the success branch
            // also holds back the next result.
            mWalletConnectViewModel.wcTransactionResult.collect {
                when (it) {
                    is ResultResponse.Success -> {
                        // The hash is answered to the request stored in mSessionRequest when
                        // its transaction was submitted.
                        it.data.txHash.let { hash ->
                            mWalletConnectViewModel.respondSessionRequest(
                                hash,
                                mSessionRequest!!
                            )
                            // This waits before refreshing balances, presumably so that the
                            // submitted transaction can take effect. The refresh is fired
                            // regardless of what the dApp does with the hash.
                            delay(2000)
                            (application as WalletApp).refreshTokenBalance()
                        }
                    }

                    is ResultResponse.Error -> {
                        // A failed send is shown to the user when it has a message. The stored
                        // request is then answered with an empty result and the error text, which
                        // falls back to "Transaction failed".
                        val exception = it.exception
                        exception.message?.let { msg ->
                            toast(msg)
                        }
                        mWalletConnectViewModel.respondSessionRequest(
                            "",
                            mSessionRequest!!,
                            it.exception.message ?: "Transaction failed"
                        )
                    }

                    else -> {}
                }
            }
        }

        scope.launch {
            // LOADING shows an overlay on the top activity, and every other status dismisses it.
            // With no top activity, nothing is shown or dismissed.
            mWalletConnectViewModel.wcLoadState.collect {
                when (it) {
                    AppConstants.LoadingStatus.LOADING -> {
                        // The text depends on loadingType. Only a pairing started by connect gets
                        // the wc_connecting string.
                        ActivityStackManager.topActivity?.let { act ->
                            act.showLoading(
                                if (loadingType == 1) string(R.string.wc_connecting) else ""
                            )
                        }
                    }

                    else -> ActivityStackManager.topActivity?.dismissLoading()
                }
            }
        }

        scope.launch {
            mWalletConnectViewModel.events.collect {
                // Each string emitted by the view model is shown as a toast, with no filtering.
                toast(it)
            }
        }

        scope.launch {
            mWalletConnectViewModel.walletEvents.collect {
                // Any wallet event ends the connect phase, so later loading overlays use an empty
                // label.
                loadingType = 0

                // The session proposal dialog casts the top activity to FragmentActivity, so the
                // top activity is required to be one. Approving passes the chosen account's
                // address, chainId and accountIndex, then notifies the listener.
                when (it) {

                    is Wallet.Model.SessionProposal -> {
                        // Called when a dApp sends a session proposal for connection.
                        DialogUtils.showWcSessionConfirmDialog(
                            ActivityStackManager.topActivity as FragmentActivity,
                            defaultConnectAccount,
                            onApprove = { selectAccount ->
                                mWalletConnectViewModel.approveSession(
                                    selectAccount.ownerAddress,
                                    selectAccount.chainId,
                                    selectAccount.accountIndex
                                )
                                onWalletConnectListener?.onSwithAccount(selectAccount)
                            },
                            onReject = {
                                mWalletConnectViewModel.rejectSession()
                            }
                        )
                    }

                    is Wallet.Model.SessionRequest -> {
                        // Called when a dApp sends a session request for operations (sign, transaction, etc).
                        val request = it.chainId
                        // The branches are checked in order. Any chainId containing "solana", in
                        // any case, goes first. Next comes eth_sendTransaction on any other chain.
                        // Every remaining method is treated as an EVM signing request.
                        when {
                            // Solana
                            it.chainId?.contains("solana", true) == true -> {
                                // Only the three listed Solana methods have a branch. Other Solana
                                // methods produce no dialog here.
                                when (it.request.method) {
                                    "solana_signAndSendTransaction", "solana_signTransaction" -> {
                                        try {
                                            // Params are a JSON object. optString yields the
                                            // Base64 transaction, or an empty string when the key
                                            // is missing.
                                            val rawMsg = JSONObject(
                                                it.request.params
                                            ).optString("transaction")
                                            // optString returns "" rather than null for an absent
                                            // key, so the check below effectively tests for an
                                            // empty pubkey.
                                            var ownerAddress = JSONObject(
                                                it.request.params
                                            ).optString("pubkey")
                                            // This decodes the Base64 payload into a Solana
                                            // transaction. Malformed input throws, and the catch
                                            // block answers the dApp with the error.
                                            val transfer = Transaction.from(Base64.decode(rawMsg))

                                            // Without a pubkey, the signer is inferred from the
                                            // message. Its first signatureCount account keys are
                                            // the required signers. For example, with
                                            // signatureCount 2, accounts[0] and accounts[1] are
                                            // taken and base58-encoded.
                                            if (ownerAddress == null || ownerAddress.isEmpty()) {
                                                val address =
                                                    transfer.message.accounts.take(transfer.message.signatureCount.toInt()).map {
                                                        it.base58()
                                                    }

                                                // This takes the first stored account on chain "501"
                                                // whose owner address is among those signers. If
                                                // none matches, the result is an empty string.
                                                ownerAddress =
                                                    AppDatabase.getDb()?.mAccountDao()!!
                                                        .getAccountByChainIdAll("501")
                                                        .find { address.contains(it.ownerAddress) }?.ownerAddress
                                                        ?: ""
                                            }
                                            // "501" is used as the Solana chain id throughout.
                                            // Both the raw Base64 text and the decoded transaction
                                            // are passed on for the dialog and for signing.
                                            checkTransactionWallet(
                                                "501",
                                                ownerAddress,
                                                it,
                                                rawMsg,
                                                transfer
                                            )
                                        } catch (e: Exception) {
                                            // Any parse or lookup failure is logged and answered
                                            // to the dApp with an error.
                                            e.printStackTrace()
                                            mWalletConnectViewModel.respondSessionRequest(
                                                "", it, e.message ?: "Transaction failed"
                                            )
                                        }
                                    }

                                    "solana_signMessage" -> {
                                        // The pubkey from the params object is used directly as
                                        // the signer address for the lookup.
                                        val ownerAddress = JSONObject(
                                            it.request.params
                                        ).optString("pubkey")
                                        checkSignWallet("501", ownerAddress, it)
                                    }
                                }
                            }

                            // Params are a JSON array of transaction objects that Gson maps onto
                            // DappParamsModel. Only the first entry is used.
                            it.request.method == "eth_sendTransaction" -> {
                                try {
                                    val typeToken =
                                        object : TypeToken<List<DappParamsModel>>() {}.type
                                    val jsonParams = Gson().fromJson<List<DappParamsModel>>(
                                        it.request.params,
                                        typeToken
                                    )
                                    // An empty array opens no dialog and sends no response.
                                    if (jsonParams.isNotEmpty()) {
                                        val ownerAddress = jsonParams[0].from
                                        // The CAIP-2 prefix is stripped: for example, "eip155:137"
                                        // becomes "137". A null chainId defaults to "1".
                                        checkTransactionWallet(
                                            request?.removePrefix("eip155:") ?: "1",
                                            ownerAddress,
                                            it,
                                            dappParamsModel = jsonParams[0]
                                        )
                                    }
                                } catch (e: Exception) {

                                    e.printStackTrace()
                                    mWalletConnectViewModel.respondSessionRequest(
                                        "", it, e.message ?: "Transaction failed"
                                    )
                                }
                            }

                            else -> {
                                // Signing params are a JSON array, and the value picked here is
                                // the signer address passed as ownerAddress. eth_signTypedData_v4
                                // lists the address first. personal_sign, shaped as [message,
                                // address], lists it second.
                                val jsonParams = JSONArray(it.request.params)
                                val data = if (it.request.method == "eth_signTypedData_v4") {
                                    jsonParams.optString(0)
                                } else {
                                    jsonParams.optString(1)
                                }
                                // The message itself is not taken here; the sign dialog later
                                // supplies the chainId and data it signs.
                                checkSignWallet(
                                    request?.removePrefix("eip155:") ?: "1",
                                    data,
                                    it
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /** 检查签名请求的签名钱包 */
    private fun checkSignWallet(
        chainId: String,
        ownerAddress: String,
        sessionRequest: Wallet.Model.SessionRequest
    ) {
        // This looks up the local account for the chain and address. When none exists, a dialog
        // offers to switch wallets. On confirm, it stores the wallet id, posts ChangeWalletEvent
        // and notifies the listener, then queries the account again before continuing.
        var account: Account? = AppDatabase.getDb()?.mAccountDao()!!
            .getAccountByChainIdAndAddress(chainId, ownerAddress)
        if (account == null) {
            DialogUtils.showWcChangeWalletTipsDialog(
                ActivityStackManager.topActivity!!,
                sessionRequest.peerMetaData?.name.toString(),
                chainId,
                ownerAddress,
                sessionRequest.topic,
                onConfirm = { wallet ->
                    WalletConfigHelper.setWalletId(wallet.id)
                    eventPost(ChangeWalletEvent(wallet))
                    onWalletConnectListener?.onSwithWallet(wallet, chainId, ownerAddress)
                    account =
                        AppDatabase.getDb()?.mAccountDao()!!
                            .getAccountByChainIdAndAddress(chainId, ownerAddress)
                    showSignMessageDialog(account!!, sessionRequest)
                    onWalletConnectListener?.onSwithAccount(account!!)
                },
                onCancel = { from ->
                    if (from == 0) {
                        // Only a cancel reported with from == 0 answers the dApp with "Cancel".
                        // Other values send no response from here.
                        mWalletConnectViewModel.respondSessionRequest("", sessionRequest, "Cancel")
                    }
                }
            )
        } else {
            // The account already exists, so signing proceeds at once and the listener is told
            // which account is in use.
            showSignMessageDialog(account!!, sessionRequest)
            onWalletConnectListener?.onSwithAccount(account!!)
        }
    }

    /** 检查交易请求的签名钱包 */
    private fun checkTransactionWallet(
        chainId: String,
        ownerAddress: String,
        sessionRequest: Wallet.Model.SessionRequest,
        rawMessage: String = "",
        transaction: Transaction? = null,
        dappParamsModel: DappParamsModel? = null
    ) {
        // This mirrors checkSignWallet but continues into showTransactionDialog. It carries the
        // raw Solana message, the decoded transaction or the EVM params unchanged.
        var account: Account? =
            AppDatabase.getDb()?.mAccountDao()!!
                .getAccountByChainIdAndAddress(chainId, ownerAddress)
        if (account == null) {
            DialogUtils.showWcChangeWalletTipsDialog(
                ActivityStackManager.topActivity!!,
                sessionRequest.peerMetaData?.name.toString(),
                chainId,
                ownerAddress,
                sessionRequest.topic,
                onConfirm = { wallet ->
                    WalletConfigHelper.setWalletId(wallet.id)
                    eventPost(ChangeWalletEvent(wallet))
                    onWalletConnectListener?.onSwithWallet(wallet, chainId, ownerAddress)
                    account =
                        AppDatabase.getDb()?.mAccountDao()!!
                            .getAccountByChainIdAndAddress(chainId, ownerAddress)
                    showTransactionDialog(
                        account!!,
                        sessionRequest,
                        rawMessage,
                        transaction,
                        dappParamsModel
                    )
                    onWalletConnectListener?.onSwithAccount(account!!)
                },
                onCancel = { from ->
                    if (from == 0) {
                        // As in checkSignWallet, only from == 0 sends a "Cancel" response.
                        mWalletConnectViewModel.respondSessionRequest("", sessionRequest, "Cancel")
                    }
                }
            )
        } else {
            // The dialog opens before the listener hears about the account, the same order used
            // after a wallet switch.
            showTransactionDialog(account!!, sessionRequest, rawMessage, transaction, dappParamsModel)
            onWalletConnectListener?.onSwithAccount(account!!)
        }
    }

    /** 展示签名确认弹窗并发送签名结果 */
    private fun showSignMessageDialog(
        account: Account,
        sessionRequest: Wallet.Model.SessionRequest
    ) {
        // The dialog reports the chain id and the payload to sign. A password dialog then derives
        // the private key for this account. Cancelling at either step answers "Cancel".
        DialogUtils.showWcSignMessageDialog(ActivityStackManager.topActivity!!,
            sessionRequest, account,
            onConfirm = { chainId, data ->
                DialogUtils.showWalletPwdDialog(ActivityStackManager.topActivity!!, onConfirm = { pwd ->
                    val privateKey = WalletManagerHelper.obtainPrivateKey(account.id, pwd)
                    val signedMessage =
                        if (chainId != "501") {
                            // Typed data is hashed as structured typed data and signed
                            // with the flag false. Other EVM messages are expected as hex and
                            // signed with the flag true.
                            if (sessionRequest.request.method == "eth_signTypedData_v4") {
                                // The typed-data JSON goes through EthereumAbi.encodeTyped before
                                // signing.
                                MessageSigner.obtainSignDappEthereumMessage(
                                    EthereumAbi.encodeTyped(data), privateKey, false
                                )
                            } else {
                                MessageSigner.obtainSignDappEthereumMessage(
                                    data.hexStringToByteArray(), privateKey, true
                                )
                            }
                        } else {
                            // Any request on chain "501" is signed as a Solana message, with the
                            // data passed unchanged.
                            MessageSigner.obtainSignWcSolanaMessage(
                                data, privateKey
                            )
                        }
                    mWalletConnectViewModel.respondSessionRequest(signedMessage, sessionRequest)
                }, onCancel = {
                    mWalletConnectViewModel.respondSessionRequest("", sessionRequest, "Cancel")
                })
            },
            onCancel = {
                mWalletConnectViewModel.respondSessionRequest("", sessionRequest, "Cancel")
            })
    }

    /** 展示交易确认弹窗（含授权/合约交互），处理结果并提交 */
    private fun showTransactionDialog(
        account: Account,
        sessionRequest: Wallet.Model.SessionRequest,
        rawMessage: String = "",
        transaction: Transaction? = null,
        dappParamsModel: DappParamsModel? = null
    ){
        // An EVM call whose data begins with the approve selector from AbiMethod gets the
        // dedicated approval dialog. Everything else, including every Solana request, uses the
        // contract interaction dialog.
        if (dappParamsModel != null && dappParamsModel.data.startsWith(AbiMethod.approve.method)) {
            // 图标不是完整地址时拼接 dApp 地址
            val icon = sessionRequest.peerMetaData?.icons?.getOrNull(0) ?: ""
            // A first icon that matches Patterns.WEB_URL is used as is. Otherwise, the peer's url
            // is followed by that icon path, which suits relative paths.
            val iconUrl = if (Patterns.WEB_URL.matcher(icon).matches()) {
                icon
            } else {
                "${sessionRequest.peerMetaData?.url}${sessionRequest.peerMetaData?.icons?.getOrNull(0)}"
            }
            // The dialog returns the string "cancel" on rejection. Any other value proceeds to the
            // password prompt.
            DialogUtils.showDappApprovalConfirmDialog(ActivityStackManager.topActivity!!,
                dappParamsModel, iconUrl, sessionRequest.peerMetaData?.name ?: "", account,
                onConfirm = { str ->
                    if (str == "cancel") {
                        // The literal "cancel" is sent as the error message.
                        mWalletConnectViewModel.respondSessionRequest("", sessionRequest, str)
                        return@showDappApprovalConfirmDialog
                    }
                    DialogUtils.showWalletPwdDialog(ActivityStackManager.topActivity!!, onConfirm = { pwd ->
                        val privateKey =
                            WalletManagerHelper.obtainPrivateKey(account.id, pwd).data()
                                .toHex()
                        mSessionRequest = sessionRequest
                        mWalletConnectViewModel.sendDappTransaction(
                            dappParamsModel, account, privateKey
                        )
                    }, onCancel = {
                        mWalletConnectViewModel.respondSessionRequest("", sessionRequest, str)
                    })
                })
        } else {
            // 图标不是完整地址时拼接 dApp 地址
            val icon = sessionRequest.peerMetaData?.icons?.getOrNull(0) ?: ""
            val iconUrl = if (Patterns.WEB_URL.matcher(icon).matches()) {
                icon
            } else {
                "${sessionRequest.peerMetaData?.url}${sessionRequest.peerMetaData?.icons?.getOrNull(0)}"
            }
            // This gives a lowercase blockchain name for the dialog, derived from the account's
            // CoinType by chainIndex.
            val chainName =
                CoinType.createFromValue(account.chainIndex).blockchain().name.lowercase()
            // Solana accounts, with chainIndex 501, get no EVM params and are shown the raw
            // message instead.
            DialogUtils.showDappContractInteractionDialog(ActivityStackManager.topActivity!!,
                if (account.chainIndex == 501) null else dappParamsModel,
                iconUrl,
                sessionRequest.peerMetaData?.name ?: "",
                account,
                chainName,
                rawMessage,
                onConfirm = { str ->
                    if (str == "cancel") {
                        mWalletConnectViewModel.respondSessionRequest("", sessionRequest, str)
                        return@showDappContractInteractionDialog
                    }
                    DialogUtils.showWalletPwdDialog(ActivityStackManager.topActivity!!, onConfirm = { pwd ->
                        val privateKey =
                            WalletManagerHelper.obtainPrivateKey(account.id, pwd).data()
                                .toHex()
                        if (account.chainIndex == 501) {
                            // The blockhash is fetched and the transaction is sent on IO.
                            // SolanaSigner signs the raw message against that fresh blockhash.
                            // runCatching turns any failure into an error response, and success
                            // answers with the value from sendRawTransaction.
                            if (sessionRequest.request.method == "solana_signAndSendTransaction") {
                                // Signed with a fresh blockhash and broadcast, as the dApp browser
                                // does; the dApp gets its signature, or the error.
                                scope.launch {
                                    runCatching {
                                        withContext(Dispatchers.IO) {
                                            val blockhash = SolanaApiService.obtainBlockHash(account.chainId).value.blockhash
                                            SolanaApiService.sendRawTransaction(account.chainId, SolanaSigner.obtainBase64TxSignData(blockhash, privateKey, rawMessage))
                                        }
                                    }.onSuccess { mWalletConnectViewModel.respondSessionRequest(it, sessionRequest) }
                                        .onFailure { mWalletConnectViewModel.respondSessionRequest("", sessionRequest, it.message ?: "Transaction failed") }
                                    // Balances are refreshed after two seconds whether the
                                    // broadcast succeeded or not.
                                    delay(2000)
                                    (application as WalletApp).refreshTokenBalance()
                                }
                                // Returning here keeps the solana_signTransaction path below from
                                // also answering this request.
                                return@showWalletPwdDialog
                            }
                            // For solana_signTransaction, the decoded message is re-serialized and
                            // Base64-encoded before signing. The signature goes back in base58,
                            // together with the owner address, and nothing is broadcast.
                            val sign = MessageSigner.obtainSignDappSolanaMessageToBase58(
                                Base64.encode(transaction?.message?.serialize()),
                                privateKey
                            )
                            mWalletConnectViewModel.respondSessionRequest(
                                sign,
                                sessionRequest,
                                "",
                                account.ownerAddress
                            )
                            // The refresh runs in its own coroutine so that the password callback
                            // returns immediately.
                            scope.launch {
                                delay(2000)
                                (application as WalletApp).refreshTokenBalance()
                            }
                        } else {
                            // EVM requests reach this point from the eth_sendTransaction branch,
                            // which supplies dappParamsModel. The request is stored first for the
                            // later answer on wcTransactionResult.
                            mSessionRequest = sessionRequest
                            mWalletConnectViewModel.sendDappTransaction(
                                dappParamsModel!!,
                                account,
                                privateKey
                            )
                        }
                    }, onCancel = {
                        mWalletConnectViewModel.respondSessionRequest("", sessionRequest, str)
                    })
                })
        }
    }

    /**
     * Only one listener is held. Setting a new one replaces it, and null stops all callbacks.
     */
    private var onWalletConnectListener: OnWalletConnectListener? = null

    /** 设置钱包/账户切换回调监听 */
    fun setOnWalletConnectListener(listener: OnWalletConnectListener?) {
        this.onWalletConnectListener = listener
    }

    /**
     * onSwithWallet fires after the new wallet id is stored and ChangeWalletEvent is posted.
     * onSwithAccount fires after a sign or transaction dialog is opened, or after a session is
     * approved.
     */
    interface OnWalletConnectListener {
        /** 钱包发生切换时回调 */
        fun onSwithWallet(wallet: com.zennerio.model.db.Wallet, chainId: String, ownerAddress: String)
        /** 账户发生切换时回调 */
        fun onSwithAccount(account: Account)
    }
}
