/*
 * Shows a dapp's request to sign a message and lets the user confirm or refuse it. loadData fills
 * the view with the message text, the dapp's icon and name, the current wallet's name and the
 * signing account. Each button closes the dialog first and only then passes a result string to the
 * optional callback: "cancel" from either the cancel button or the close icon, and "confrim",
 * spelled as written, from confirm.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import android.text.Html
import com.zennerio.core.adapter.setRoundImage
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
import com.zennerio.model.repsonse.DappMethodModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogDappSignMessageBinding

class DappSignMessageDialog @JvmOverloads constructor(
    private val context: Context,
    private val callback: ((String) -> Unit)? = null,
    private val dappMethodModel: DappMethodModel,
    private val dappIcon: String,
    private val dappName: String,
    private val account: Account?,
) :
    BaseDialog<DialogDappSignMessageBinding>(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_dapp_sign_message
    }

    override fun setupUI() {
        initToolbar(string(R.string.dapp_sign_confirm))
        // Capping the scroll view at 150dp keeps a long message from pushing the buttons off
        // screen; the text scrolls inside it instead.
        mBinding.nestedScrollView.setMaxHeight(dp2px(150))
    }

    override fun loadData() {
        // The raw text is preferred; only when it is null is the hex data field decoded, and
        // either result is run through the JSON formatter before display.
        mBinding.tvMsgContent.text =
            JsonHelper.formatJson(dappMethodModel.obj.raw ?: dappMethodModel.obj.data.decodeHexString())
        mBinding.ivDappLogo.setRoundImage(dappIcon, 12)
        // The dapp name is HTML-escaped before it goes into the HTML string, so any markup in the
        // name shows as plain text.
        mBinding.tvDappName.text = Html.fromHtml(context.getString(R.string.dapp_request, Html.escapeHtml(dappName)))
        val wallet = AppDatabase.db?.mWalletDao()!!.getWalletById()
        mBinding.tvWalletName.text = wallet?.let { item ->
            item.name?.formatWalletName(walletType = item.walletType, privateKeyIndex = item.privateKeyIndex)
        }
        mBinding.tvAccountAddress.text =
            account?.ownerAddress?.formatAddress() + "(" + account?.accountName + ")"
    }

    override fun addListener() {
        mBinding.tvCancel.onClick {
            dismissWith {
                callback?.invoke("cancel")
            }
        }
        mBinding.includeLayout.ivClose.onClick {
            dismissWith {
                callback?.invoke("cancel")
            }
        }
        // Tapping copies the full owner address, not the shortened text shown in the view.
        mBinding.tvAccountAddress.onClick {
            account?.ownerAddress?.copy()
        }

        mBinding.tvConfirm.onClick {
            dismissWith {
                callback?.invoke("confrim")
            }
        }

    }

}
