/*
 * Hosts a dapp page in a WebView and connects its provider requests to the wallet's accounts,
 * signers and transaction senders. Launch values are read from mBundle right after routerInject().
 * setupUI configures the WebView and its two JavaScript bridges, and loadData observes the view
 * models and loads the URL. The URL loads either at once or after an account lookup. Page requests
 * reach parseMessage, which replies with sendResult, sendError or sendNull, or opens confirm and
 * password dialogs first. mChainId, mOwnerAddress and mAccount hold the current account that chain
 * switches, the account picker and WalletConnect callbacks replace.
 */
package com.zennerio.wallet.ui.dapp

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels

import com.zennerio.core.abi.AbiMethod
import com.zennerio.core.adapter.BindingAdapter
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.navigationWithBundleForResult
import com.zennerio.core.ext.extractWcUri
import com.zennerio.core.ext.isValidWcLink
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.string
import com.zennerio.core.ext.showLoading
import com.zennerio.core.ext.dismissLoading
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.hexStringToByteArray
import com.zennerio.core.ext.toHex
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.visible
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.initProvder
import com.zennerio.core.ext.injectScript
import com.zennerio.core.ext.initFavicon
import com.zennerio.core.ext.sendError
import com.zennerio.core.ext.sendResult
import com.zennerio.core.ext.setAddress
import com.zennerio.core.ext.set
import com.zennerio.core.ext.emitChange
import com.zennerio.core.ext.sendNull
import com.zennerio.core.ext.emitAccountChange
import com.zennerio.core.helper.ResourceHelper
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.core.method.DAppMethod
import com.zennerio.core.signer.MessageSigner
import com.zennerio.model.db.Account
import com.zennerio.model.db.AccountSum
import com.zennerio.model.db.Wallet
import com.zennerio.model.event.ChangeWalletEvent
import com.zennerio.model.event.RefreshDappList
import com.zennerio.model.repsonse.DappMethodModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.ActivityDappBrowserBinding
import com.zennerio.wallet.databinding.LayoutLoadingDappBrowserBinding
import com.zennerio.wallet.jsinterface.FaviconInterface
import com.zennerio.wallet.jsinterface.WebAppInterface
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.AccountViewModel
import com.zennerio.wallet.viewmodel.DappViewModel
import com.zennerio.wallet.viewmodel.EvmViewModel
import com.zennerio.wallet.viewmodel.SolanaViewModel
import com.zennerio.wallet.wc.WcInteractionCenter

import java.math.BigInteger

import org.json.JSONObject

import timber.log.Timber

import wallet.core.jni.CoinType

/**
 * Replies to the page always carry model.network and model.id of the request being answered.
 */
class DappBrowserActivity : BaseActivity<ActivityDappBrowserBinding>() {

    /**
     * Assigned in setupUI before it is registered as "_tw_". It forwards every message from the
     * page to parseMessage.
     */
    private lateinit var mWebAppInterface: WebAppInterface

    /**
     * When empty, the first page title becomes the name and triggers a history save.
     */
    var mDappName = ""
    var mDappUrl = ""


    /**
     * Starts as the launch value, or "1" when the bundle has none. It is then replaced whenever
     * the current account changes.
     */
    var mChainId = ""
    var mOwnerAddress = ""
    var mDappIcon = ""
    var mDappDesc = ""

    /**
     * Set from dappCollectStatus and flipped locally on each UPDATE_DAPP_COLLECT_STATUS event.
     */
    private var isCollect = false

    /**
     * Loaded once in setupUI and injected again at every page start.
     */
    private var mProvderJs = ""


    @JvmField
    var mBundle: Bundle = Bundle()

    /**
     * Comma-separated chain ids; for example "1,501" permits solana account requests, while "1,56"
     * refuses them and an empty value allows all.
     */
    var mSupportChainId = ""

    private val mEvmViewModel by viewModels<EvmViewModel>()
    private val mSolanaViewModel by viewModels<SolanaViewModel>()
    private val mDappViewModel by viewModels<DappViewModel>()
    private val mAccountViewModel by viewModels<AccountViewModel>()

    /**
     * Null until it comes from the bundle or an account lookup. Signing and sending paths
     * dereference it with !!, so they throw while it is still null.
     */
    private var mAccount: Account? = null

    /**
     * Keeps only the first icon reported by the favicon bridge, so history is saved once from that
     * callback.
     */
    private var loadFaviconSuccess = false

    /**
     * Last request handed to parseMessage. The transaction result observers read its network and
     * id, so they answer whichever request was stored most recently.
     */
    private var mDappMethodModel: DappMethodModel? = null

    /**
     * Runs the setup order that loadData depends on: read the bundle, load the provider script,
     * configure the WebView, register the bridges, then show the loading state.
     */
    override fun setupUI() {
        routerInject()
        mDappName = mBundle.getString("PARAMETER_NAME", "")
        mDappUrl = mBundle.getString("PARAMETER_URL", "")
        mDappDesc = mBundle.getString("PARAMETER_DESC", "")
        mChainId = mBundle.getString("PARAMETER_CHAINID", "1")
        mOwnerAddress = mBundle.getString("PARAMETER_OWNER_ADDRESS", "")
        mDappIcon = mBundle.getString("PARAMETER_ICON", "")
        mSupportChainId = mBundle.getString("PARAMETER_SUPPORT_CHAINID", "")
        mAccount = mBundle.getParcelable("PARAMETER_ACCOUNT")

        mProvderJs = obtainProviderJs()

        // Remote WebView debugging is turned on only when the app is built with FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        initWebViewSettings()

        mWebAppInterface = WebAppInterface {
            parseMessage(it)
        }

        // The callback receives an icon value from the page. Only the first one replaces mDappIcon
        // and saves history.
        val fi = FaviconInterface {
            Timber.d("FaviconInterface:::$it")
            if (!loadFaviconSuccess) {
                loadFaviconSuccess = true
                mDappIcon = it
                saveBrowserHistory()
            }
        }
        // Page scripts reach the favicon callback through the object named "favicon".
        mBinding.webView.addJavascriptInterface(fi, "favicon")

        // Page scripts reach parseMessage through the object named "_tw_".
        mBinding.webView.addJavascriptInterface(mWebAppInterface, "_tw_")

        mBinding.webView.setWebViewClient(webviewClient)
        mBinding.webView.setWebChromeClient(webchromeClient)
        // The loading layout shows the dapp icon with corner value 12 and a "navigating to" line.
        // That line is hidden when no name is known.
        mBinding.stateLayout.onLoading {
            val binding = LayoutLoadingDappBrowserBinding.bind(this)
            BindingAdapter.setRoundImage(binding.ivDappLogo, mDappIcon, 12)
            if (mDappName.isEmpty()) {
                binding.tvDappName.gone()
            }
            binding.tvDappName.text =
                this@DappBrowserActivity.getString(R.string.dapp_navigating_to, mDappName)
        }
        // Stays visible until onProgressChanged reports 100.
        mBinding.stateLayout.showLoading()
    }

    /**
     * Dispatches on DAppMethod.fromValue(model.name). The model is stored first so that view model
     * results arriving later can be routed back to this request.
     */
    private fun parseMessage(model: DappMethodModel) {
        mDappMethodModel = model
        val method = DAppMethod.fromValue(model.name)
        when (method) {
            DAppMethod.REQUESTACCOUNTS -> {
                // Solana account requests are served only if mSupportChainId is empty or lists
                // "501"; otherwise a toast is shown and no reply is sent.
                if (model.network == "solana") {
                    if (mSupportChainId.isEmpty() || mSupportChainId.split(",")
                            .contains("501")
                    ) {
                        // If the current chain is already "501", the current address is returned
                        // unchanged.
                        if (mChainId == "501") {
                            mBinding.webView.setAddress(model.network, mOwnerAddress, model.id)
                            return
                        }
                        val params = model.params
                        val options = params?.getAsJsonObject("options")
                        // onlyIfTrusted comes from params.options and defaults to false when any
                        // part is missing.
                        val onlyIfTrusted = options?.get("onlyIfTrusted")?.asBoolean ?: false
                        // Takes the stored "501" account with the lowest accountIndex; for
                        // example, with indexes 2 and 0 it picks 0.
                        val account =
                            AppDatabase.getDb()!!.mAccountDao()
                                .getAccountByChainId("501")
                                .minByOrNull { it.accountIndex }
                        if (account != null) {
                            // Both branches reply with the same address, but only a request
                            // without onlyIfTrusted makes that account current through
                            // setAccountInfo.
                            val ownerAddress = if (!onlyIfTrusted) {
                                setAccountInfo(account)
                                account.ownerAddress
                            } else {
                                account.ownerAddress
                            }
                            mBinding.webView.setAddress(model.network, ownerAddress, model.id)
                        } else {
                            // With no account, no reply is sent; the toast appears only for
                            // requests that are not onlyIfTrusted.
                            if (!onlyIfTrusted) {
                                toast(string(R.string.dapp_no_support_chain_tips))
                            }
                        }
                    } else {
                        toast(string(R.string.dapp_no_support_chain_tips))
                        return
                    }
                } else if (model.network == "ethereum") {
                    // On any chain other than "501" the current address is returned. From "501",
                    // the lowest-index chain "1" account becomes current first.
                    if (mChainId != "501") {
                        mBinding.webView.setAddress(model.network, mOwnerAddress, model.id)
                    } else {
                        val account =
                            AppDatabase.getDb()!!.mAccountDao().getAccountByChainId("1")
                                .minByOrNull { it.accountIndex }
                        if (account != null) {
                            setAccountInfo(account)
                            // mOwnerAddress already holds the new account's address, because
                            // setAccountInfo updated it on the line before.
                            mBinding.webView.setAddress(model.network, mOwnerAddress, model.id)
                        } else {
                            toast(string(R.string.dapp_no_support_chain_tips))
                        }
                    }
                }
            }

            // All three signing methods share one flow: a confirm dialog, then a password dialog,
            // then the signature or an error is sent back.
            DAppMethod.SIGNMESSAGE,
            DAppMethod.SIGNPERSONALMESSAGE,
            DAppMethod.SIGNTYPEDMESSAGE -> {
                DialogUtils.showDappSignConfirmDialog(
                    this,
                    model,
                    mDappIcon,
                    mDappName,
                    mAccount
                ) { cmd ->
                    if (cmd == "cancel") {
                        // A "cancel" from the confirm dialog rejects the request; any other value
                        // moves on to the password prompt.
                        mBinding.webView.sendError(model.network, id = model.id)
                    } else {
                        DialogUtils.showWalletPwdDialog(this, {
                            // The key is derived from the current account id and the entered
                            // password; a null mAccount throws here.
                            val privateKey =
                                WalletManagerHelper.obtainPrivateKey(mAccount!!.id, it)
                            // Typed data and ethereum plain messages are signed with false,
                            // personal messages with true. Plain messages on other networks use
                            // the solana signer. In every case the data is decoded from hex first.
                            val signHex = when (DAppMethod.fromValue(model.name)) {
                                DAppMethod.SIGNTYPEDMESSAGE -> {
                                    MessageSigner.obtainSignDappEthereumMessage(
                                        model.obj.data.hexStringToByteArray(),
                                        privateKey,
                                        false
                                    )
                                }

                                DAppMethod.SIGNPERSONALMESSAGE -> {
                                    MessageSigner.obtainSignDappEthereumMessage(
                                        model.obj.data.hexStringToByteArray(),
                                        privateKey,
                                        true
                                    )
                                }

                                DAppMethod.SIGNMESSAGE -> {
                                    if (model.network == "ethereum") {
                                        MessageSigner.obtainSignDappEthereumMessage(
                                            model.obj.data.hexStringToByteArray(),
                                            privateKey,
                                            false
                                        )
                                    } else {
                                        MessageSigner.obtainSignDappSolanaMessage(
                                            model.obj.data.hexStringToByteArray(),
                                            privateKey
                                        )
                                    }
                                }

                                else -> {
                                    ""
                                }
                            }
                            mBinding.webView.sendResult(model.network, signHex, model.id)
                        }, {
                            // The second password-dialog callback answers the request with an
                            // error.
                            mBinding.webView.sendError(model.network, id = model.id)
                        })
                    }
                }
            }


            // Transaction requests end in sendDappTransaction. Their reply comes later through the
            // transactionResult observer in loadData, not from this block.
            DAppMethod.SIGNTRANSACTION -> {
                val data = model.obj.data
                // Data that begins with the approve method value gets the approval dialog; every
                // other call data gets the contract interaction dialog.
                if (data.startsWith(AbiMethod.approve.method)) {
                    DialogUtils.showDappApprovalConfirmDialog(
                        this,
                        model.obj,
                        mDappIcon,
                        mDappName,
                        mAccount
                    ) { cmd ->
                        if (cmd == "cancel") {
                            mBinding.webView.sendError(model.network, id = model.id)
                        } else {
                            DialogUtils.showWalletPwdDialog(this@DappBrowserActivity, {
                                val privateKey =
                                    WalletManagerHelper.obtainPrivateKey(mAccount!!.id, it)
                                // The view model takes the private key as hex text of its raw
                                // bytes.
                                val privateKeyData = privateKey.data()
                                val privateKeyHex = privateKeyData.toHex()
                                mEvmViewModel.sendDappTransaction(
                                    model.obj,
                                    mAccount!!,
                                    privateKeyHex
                                )
                            }, {
                                mBinding.webView.sendError(model.network, id = model.id)
                            })

                        }
                    }
                } else {
                    DialogUtils.showDappContractInteractionDialog(
                        this,
                        model.obj,
                        mDappIcon,
                        mDappName,
                        mAccount,
                        model.network
                    ) { cmd ->
                        if (cmd == "cancel") {
                            mBinding.webView.sendError(model.network, id = model.id)
                        } else {
                            DialogUtils.showWalletPwdDialog(this@DappBrowserActivity, {
                                val privateKey =
                                    WalletManagerHelper.obtainPrivateKey(mAccount!!.id, it)
                                val privateKeyData = privateKey.data()
                                val privateKeyHex = privateKeyData.toHex()
                                mEvmViewModel.sendDappTransaction(
                                    model.obj,
                                    mAccount!!,
                                    privateKeyHex
                                )
                            }, {
                                mBinding.webView.sendError(model.network, id = model.id)
                            })
                        }
                    }
                }
            }

            // Any failure here, such as a null chainId or text that is not hex, is caught and
            // answered with an error.
            DAppMethod.SWITCHETHEREUMCHAIN -> {
                try {
                    // Drops the first two characters and parses the rest as base 16; for example
                    // "0x38" becomes "38", then 56, then "56".
                    val chainId = model.obj.chainId!!.substring(2)
                    val bigIntegerValue = BigInteger(chainId, 16)
                    val chainIdString = bigIntegerValue.toString()
                    // Switching succeeds only if a stored account exists for that chain. The one
                    // with the lowest accountIndex is chosen.
                    val account =
                        AppDatabase.getDb()!!.mAccountDao().getAccountByChainId(chainIdString)
                            .minByOrNull { it.accountIndex }
                    if (account != null) {
                        mChainId = chainIdString
                        mAccount = account
                        mOwnerAddress = account.ownerAddress
                        // The page gets the new address and chain, then a change event, then a
                        // null reply that acknowledges the request.
                        mBinding.webView.set(mOwnerAddress, chainIdString)
                        mBinding.webView.emitChange(model.network, chainIdString)
                        mBinding.webView.sendNull(model.network, model.id)
                        loadChainInfo()
                    } else {
                        toast(string(R.string.dapp_no_support_chain_tips))
                        mBinding.webView.sendError(model.network, id = model.id)
                    }
                } catch (e: Exception) {
                    mBinding.webView.sendError(model.network, id = model.id)
                }
            }

            // Data is parsed as JSON; a parse failure here is not caught.
            DAppMethod.SIGNRAWTRANSACTION -> {
                val data = model.obj.data
                val message = JSONObject(data).optJSONObject("message")
                val header = message?.optJSONObject("header")
                // Falls back to 1 when there is no message or header; a header without the key
                // gives optInt's 0.
                val numRequiredSignatures = header?.optInt("numRequiredSignatures") ?: 1

                val staticAccountKeys = message?.optJSONArray("staticAccountKeys")
                // The first static account key is used as the address of the signing account.
                val solanaAddress = staticAccountKeys?.get(0).toString()
                // For solana, a stored "501" account with that address becomes current, so the
                // dialogs and the key use it.
                if (model.network == "solana") {
                    val account = AppDatabase.getDb()!!.mAccountDao()
                        .getAccountByChainIdAndAddress("501", solanaAddress)
                    if (account != null) {
                        setAccountInfo(account)
                    }
                }
                DialogUtils.showDappContractInteractionDialog(
                    this,
                    model.obj,
                    mDappIcon,
                    mDappName,
                    mAccount,
                    model.network
                ) { cmd ->
                    if (cmd == "cancel") {
                        mBinding.webView.sendError(model.network, id = model.id)
                    } else {
                        DialogUtils.showWalletPwdDialog(this@DappBrowserActivity, {
                            val privateKey =
                                WalletManagerHelper.obtainPrivateKey(mAccount?.id!!, it)
                            val privateKeyData = privateKey.data()
                            val privateKeyHex = privateKeyData.toHex()
                            // Only solana is accepted here; every other network gets an error
                            // after the password step.
                            if (model.network.equals("solana", ignoreCase = true)) {
                                // With more than one required signature, the message is only
                                // signed, and the result from obtainSignDappSolanaMessageToBase58
                                // is returned directly. With 1 or 0, the view model sends the
                                // transaction and the observer replies.
                                if (numRequiredSignatures > 1) {
                                    val hex = MessageSigner.obtainSignDappSolanaMessageToBase58(
                                        model.obj.rawMessage!!,
                                        privateKeyHex
                                    )
                                    mBinding.webView.sendResult(model.network, hex, model.id)
                                } else {
                                    mSolanaViewModel.sendDappRawTransaction(
                                        model,
                                        mAccount!!.chainId,
                                        privateKeyHex
                                    )
                                }
                            } else {
                                mBinding.webView.sendError(model.network, id = model.id)
                            }
                        }, {
                            mBinding.webView.sendError(model.network, id = model.id)
                        })

                    }
                }
            }

            else -> {
                // Any other method is rejected, and a toast shows the method value.
                mBinding.webView.sendError(model.network, id = model.id)
                toast("$method not implemented")
            }
        }
    }

    /**
     * Wires the observers before starting lookups, so results from
     * obtainAccountListBySupportChains and obtainDappCollectStatus always find a listener.
     */
    override fun loadData() {
        mBinding.tvUrl.text = if (mDappName.isEmpty()) mDappUrl else mDappName

        // Errors show their message, if any, and reject the stored request; success returns txHash
        // and refreshes token balances.
        mEvmViewModel.transactionResult.observe(this) {
            if (it is ResultResponse.Error) {
                it.exception.message?.let { toast(it) }
                mBinding.webView.sendError(
                    mDappMethodModel!!.network,
                    id = mDappMethodModel!!.id
                )
            } else if (it is ResultResponse.Success) {
                mBinding.webView.sendResult(
                    mDappMethodModel!!.network,
                    it.data.txHash,
                    mDappMethodModel!!.id
                )
                WalletApp.getInstance(this@DappBrowserActivity).refreshTokenBalance()
            }
        }

        mSolanaViewModel.transactionResult.observe(this) {
            if (it is ResultResponse.Error) {
                it.exception.message?.let { toast(it) }
                mBinding.webView.sendError(
                    mDappMethodModel!!.network,
                    id = mDappMethodModel!!.id
                )
            } else if (it is ResultResponse.Success) {
                mBinding.webView.sendResult(
                    mDappMethodModel!!.network,
                    it.data.txHash,
                    mDappMethodModel!!.id
                )
                WalletApp.getInstance(this@DappBrowserActivity).refreshTokenBalance()
            }
        }


        // Both chain view models drive the same loading overlay; any state other than LOADING
        // dismisses it.
        mSolanaViewModel.loadState.observe(this) {
            if (it == AppConstants.LoadingStatus.LOADING) {
                showLoading()
            } else {
                dismissLoading()
            }
        }


        mEvmViewModel.loadState.observe(this) {
            if (it == AppConstants.LoadingStatus.LOADING) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        // The collect flag flips only when the update event arrives. The toast then names the new
        // state and the dapp list is told to refresh.
        mDappViewModel.loadState.observe(this) {
            if (it == AppConstants.LoadingStatus.UPDATE_DAPP_COLLECT_STATUS) {
                isCollect = !isCollect
                if (isCollect) {
                    toast(string(R.string.dapp_collect_success))
                } else {
                    toast(string(R.string.dapp_uncollect_success))
                }
                eventPost(RefreshDappList())
            }
        }

        mDappViewModel.dappCollectStatus.observe(this) {
            isCollect = it
        }


        // With no launch account, the page loads only here. first is a matching account; otherwise
        // the first entry of second becomes current and the user is invited to switch wallets.
        mAccountViewModel.pairAccount.observe(this) {
            if (it.first != null) {
                mAccount = it.first
                mOwnerAddress = it.first!!.ownerAddress
                mChainId = it.first!!.chainId

            } else {
                mAccount = it.second.firstOrNull()
                // The !! throws if second is empty and first is null.
                mOwnerAddress = mAccount!!.ownerAddress
                mChainId = mAccount!!.chainId
                DialogUtils.showDappChangeWallletTipsDialog(this@DappBrowserActivity) {
                    showSwithWalletDialog()
                }
            }
            mBinding.webView.loadUrl(mDappUrl)
            loadChainInfo()
        }

        // A non-null account replaces the current one; null values are ignored.
        mAccountViewModel.account.observe(this) {
            if (it != null) {
                setAccountInfo(it)
            }
        }

        // Without a launch account, the URL load is deferred until pairAccount emits. With one,
        // its chain and address are applied and the page loads at once.
        if (mAccount == null) {
            mAccountViewModel.obtainAccountListBySupportChains(mSupportChainId)
        } else {
            mChainId = mAccount!!.chainId
            mOwnerAddress = mAccount!!.ownerAddress
            mBinding.webView.loadUrl(mDappUrl)
            loadChainInfo()
        }

        mDappViewModel.obtainDappCollectStatus(mDappUrl)

        // When the icon or name is missing, history is saved later from onReceivedTitle or the
        // favicon callback instead.
        if (mDappIcon.isNotEmpty() && mDappName.isNotEmpty()) {
            saveBrowserHistory()
        }
    }

    /**
     * Saves the current url, icon, supported chains, name and description, so each call overwrites
     * the record with the latest values.
     */
    private fun saveBrowserHistory() {
        mDappViewModel.updateDappHistoryStatus(
            mDappUrl,
            mDappIcon,
            mSupportChainId,
            mDappName,
            mDappDesc,
            0
        )
    }

    /**
     * Refreshes the header's chain logo and account number. Any exception, including a chain id
     * with no chain info, is printed instead of thrown.
     */
    private fun loadChainInfo() {
        try {
            val chain = WalletConfigHelper.obtainChainInfoByChainId(mChainId)
            runOnUiThread {
                mBinding.ivChainLogo.loadChainLogo(chainIndex = chain?.chainIndex!!)
                // Shows the index one-based: accountIndex 0 displays "1", and no account also
                // displays "1".
                mBinding.tvAccountIndex.text = "${(mAccount?.accountIndex ?: 0) + 1}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addListener() {
        // Registers the WalletConnect listener that onDestroy clears again.
        WcInteractionCenter.setOnWalletConnectListener(walletConnectListener)

        mBinding.ivClose.onClick {
            finish()
        }

        mBinding.ivBack.onClick {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
            } else {
                finish()
            }
        }

        // System back follows the same rule as the back icon: go back in page history first, then
        // close.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (mBinding.webView.canGoBack()) {
                        mBinding.webView.goBack()
                    } else {
                        finish()
                    }
                }
            },
        )

        mBinding.llAccount.onClick {
            val bundle = Bundle()
            bundle.putString(
                "PARAMETER_SUPPORT_CHAINID",
                mSupportChainId
            )
            bundle.putString(
                "PARAMETER_CHAINID",
                mChainId
            )
            // Opens the account picker for request code 4, which onActivityResult handles.
            navigationWithBundleForResult(
                "/dapp/DappSelectAccountActivity",
                bundle,
                4
            )
        }

        mBinding.ivMore.onClick {
            DialogUtils.showDappBrowserMoreDialog(
                this,
                mDappName,
                mDappIcon,
                mDappUrl,
                isCollect
            ) {
                // Menu positions 0 to 6 map to collect, copy URL, reload, switch wallet,
                // approvals, clear and reload, and settings.
                when (it) {
                    0 -> {
                        // Receives the flag from before the change; isCollect is flipped only by
                        // the later UPDATE_DAPP_COLLECT_STATUS event.
                        mDappViewModel.updateDappCollectStatus(
                            mDappUrl,
                            mDappIcon,
                            mSupportChainId,
                            mDappName,
                            mDappDesc,
                            isCollect
                        )
                    }

                    1 -> {
                        mBinding.webView.url.copy()
                    }

                    2 -> {
                        mBinding.webView.reload()
                    }

                    3 -> {
                        showSwithWalletDialog()
                    }

                    4 -> {
                        navigation("/home/ApprovalManagerActivity")
                    }

                    5 -> {
                        mBinding.webView.clearCache(true)
                        mBinding.webView.clearHistory()
                        mBinding.webView.clearFormData()
                        mBinding.webView.reload()
                    }

                    6 -> {
                        DialogUtils.showDappBrowserSettingDialog(this)
                    }
                }
            }
        }

    }

    private fun obtainProviderJs(): String {
        return ResourceHelper.loadProviderJs()
    }

    /**
     * Feeds the header title and the progress bar.
     */
    private val webchromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            mBinding.tvUrl.text = title
            if (mDappName.isEmpty()) {
                // Only the first title fills an empty name, because later titles find mDappName
                // already set.
                mDappName = title.toString()
                saveBrowserHistory()
            }

        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            mBinding.progress.progress = newProgress
            // Only a full 100 hides the loading layout and the bar; any lower value shows the bar
            // again.
            if (newProgress == 100) {
                mBinding.stateLayout.showContent()
                mBinding.progress.gone()
            } else {
                mBinding.progress.visible()
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }
    }

    private val webviewClient = object : WebViewClient() {

        // The provider script and account values are injected at every navigation start. The
        // account state is then emitted with isInit true, so solana pages are not reloaded.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            mBinding.webView.initProvder(mProvderJs)
            mBinding.webView.injectScript(mChainId, mOwnerAddress)
            requestEmitAccountChange()
        }


        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The page is asked for an icon only when none was supplied or found yet.
            if (mDappIcon.isNullOrEmpty()) {
                mBinding.webView.initFavicon()
            }
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Cancelling rejects the load of any page with a certificate error.
            handler?.cancel()
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(
            webView: WebView,
            webResourceRequest: WebResourceRequest?
        ): Boolean {
            // Any non-empty WalletConnect URI is consumed, so the WebView never navigates to it.
            // Only valid links connect, using the current account. All other URLs load normally.
            val value = extractWcUri("${webResourceRequest?.url}")
            if (!value.isNullOrEmpty()) {
                if (value.isValidWcLink()) {
                    WcInteractionCenter.connect(value, mAccount)
                }
                return true
            }
            return false
        }
    }

    private val walletConnectListener = object : WcInteractionCenter.OnWalletConnectListener {
        // Looks up the account for the given chain and address; the wallet argument is not used.
        override fun onSwithWallet(wallet: Wallet, chainId: String, ownerAddress: String) {
            mAccountViewModel.obtainAccountByChainIdAndAddress(chainId, ownerAddress)
        }

        override fun onSwithAccount(account: Account) {
            setAccountInfo(account)
        }
    }

    /**
     * After a wallet is picked, the account list is fetched again. That emits pairAccount, which
     * reloads the dapp URL, and the change is also broadcast as an event.
     */
    private fun showSwithWalletDialog() {
        DialogUtils.showSwitchWalletDialog(this, 1) {
            mAccountViewModel.obtainAccountListBySupportChains(mSupportChainId)
            eventPost(ChangeWalletEvent(it))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 4 with RESULT_OK switch accounts; the !! throws if no
        // PARAMETER_MODEL was returned.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            val accountSum = data?.getParcelableExtra<AccountSum>("PARAMETER_MODEL")
            setAccountInfo(accountSum!!.account)
            // Passes false so a solana page is reloaded with the new address.
            requestEmitAccountChange(false)
        }
    }

    /**
     * Pushes the current account to the page. It throws if mChainId has no chain info. Solana
     * chains get setAddress with the current time as id; other chains get set, then emitChange and
     * emitAccountChange.
     */
    fun requestEmitAccountChange(isInit: Boolean = true) {
        val chain = WalletConfigHelper.obtainChainInfoByChainId(mChainId)!!
        // The network name comes from the chain's coin type, lowercased, so it can be compared
        // with "solana".
        val chainName = CoinType.createFromValue(chain.chainIndex).blockchain().name.lowercase()
        if (chainName == "solana") {
            mBinding.webView.setAddress("solana", mOwnerAddress, System.currentTimeMillis())
            if (!isInit) {
                mBinding.webView.reload()
            }
        } else {
            mBinding.webView.set(mOwnerAddress, mChainId)
            mBinding.webView.emitChange(chainName, mChainId)
            mBinding.webView.emitAccountChange(chainName, mOwnerAddress)
        }
    }

    /**
     * Updates the shared account state and the header, but does not notify the page;
     * requestEmitAccountChange or the direct WebView calls do that.
     */
    fun setAccountInfo(account: Account) {
        mChainId = account.chainId
        mOwnerAddress = account.ownerAddress
        mAccount = account
        loadChainInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener so the WalletConnect center no longer calls back into this destroyed
        // activity.
        WcInteractionCenter.setOnWalletConnectListener(null)
    }

    private fun initWebViewSettings() {
        val webView = mBinding.webView
        val settings = webView.settings
        webView.setWebViewClient(webviewClient)
        webView.setWebChromeClient(webchromeClient)
        // JavaScript is required for the provider script and both bridge objects.
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        //仅允许加载被动混合内容（如图片），拦截脚本等主动混合内容
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 设置UA
        settings.userAgentString = WebSettings.getDefaultUserAgent(this)
        //开启DOM Storage API 功能
        settings.domStorageEnabled = true
        //开启database storage API功能
        settings.databaseEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    /**
     * The layout draws its own header with back, close, account and more controls.
     */
    override fun isToolbarEnabled() = false

}
