/*
 * Shows a WalletConnect message-signing request and reports the user's choice through callbacks.
 * loadData parses the request into chainId, the signer address and the raw message. It then shows
 * a readable form of that message with the dApp's logo and name, the wallet and the account.
 * addListener wires the buttons: confirm passes chainId and the unformatted message to onConfrim
 * once the dialog is dismissed, while cancel and close call onCancel.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.Patterns
import com.reown.walletkit.client.Wallet
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.decodeHexString
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.helper.JsonHelper
import com.zennerio.model.db.Account
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogDappSignMessageBinding
import com.zennerio.wallet.ext.loadRoundImageOrSVG
import org.json.JSONArray
import org.json.JSONObject

/**
 * Description: 消息签名
 */
class WcSignMessageDialog @JvmOverloads constructor(
    private val context: Context,
    private val sessionRequest: Wallet.Model.SessionRequest,//会话请求
    private val mAccount: Account,
    private val onConfrim: ((String, String) -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null
) : BaseDialog<DialogDappSignMessageBinding>(context) {

    /**
     * These are set in loadData; confirm and copy read them, so they hold request values only
     * after loadData has run.
     */
    private var chainId = "1"
    private var ownerAddress: String = ""
    private var message: String = ""

    override fun setupUI() {
        initToolbar("Wallet Connect" + string(R.string.dapp_sign_confirm))
        mBinding.nestedScrollView.setMaxHeight(150.dp2px())
    }

    override fun loadData() {
        //evm sol
        chainId =
            sessionRequest.chainId?.takeIf { it.startsWith("eip155:") }?.removePrefix("eip155:")
                ?: "501"
        if (chainId == "501") {
            // Here params is a JSON object, and optString yields "" for a missing key.
            val params = JSONObject(sessionRequest.request.params)
            message = params.optString("message")
            ownerAddress = params.optString("pubkey")
            mBinding.tvMsgContent.setText(message)
        } else {
            val params = JSONArray(sessionRequest.request.params)
            // Typed data has the address first and the data second, as an object or a JSON string,
            // and is shown pretty-printed.
            if (sessionRequest.request.method == "eth_signTypedData_v4") {
                ownerAddress = params.optString(0)
                message = params.optJSONObject(1)?.toString() ?: params.optString(1)
                mBinding.tvMsgContent.setText(JsonHelper.formatJson(message))
            } else {
                // Other methods have the hex-encoded message first and the address second; only
                // the displayed text is decoded, so message stays hex.
                ownerAddress = params.optString(1)
                message = params.optString(0)
                mBinding.tvMsgContent.setText(message.decodeHexString())
            }
        }

        // A first icon that is not a full URL is treated as relative and prefixed with the dApp's
        // url.
        val dappLogo =
            if (Patterns.WEB_URL.matcher(sessionRequest.peerMetaData?.icons?.firstOrNull()
                    .toString()).matches()
            ) {
                sessionRequest.peerMetaData?.icons?.firstOrNull()
            } else {
                "${sessionRequest.peerMetaData?.url}${sessionRequest.peerMetaData?.icons?.firstOrNull()}"
            }
        mBinding.ivDappLogo.loadRoundImageOrSVG(dappLogo, 12)
        // The name is HTML-escaped before it goes into the HTML string, so any markup in it shows
        // as text.
        mBinding.tvDappName.text = Html.fromHtml(
            context.getString(
                R.string.dapp_request,
                sessionRequest.peerMetaData?.name?.let { TextUtils.htmlEncode(it) }
            )
        )
        val wallet = AppDatabase.getDb()?.mWalletDao()!!.getWalletById()
        mBinding.tvWalletName.text =
            wallet?.name?.formatWalletName(
                walletType = wallet.walletType,
                privateKeyIndex = wallet.privateKeyIndex
            )
        mBinding.tvAccountAddress.text =
            "${mAccount.ownerAddress?.formatAddress()}(${mAccount.accountName})"
    }

    override fun addListener() {
        mBinding.tvCancel.onClick {
            dismissWith {
                onCancel?.invoke()
            }
        }

        mBinding.includeLayout.ivClose.onClick {
            dismissWith {
                onCancel?.invoke()
            }
        }

        mBinding.tvAccountAddress.onClick {
            // Copies the address from the request, not the account address shown in this view.
            ownerAddress.copy()
        }

        mBinding.tvConfirm.onClick {
            dismissWith {
                onConfrim?.invoke(chainId, message)
            }

        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_dapp_sign_message

}
