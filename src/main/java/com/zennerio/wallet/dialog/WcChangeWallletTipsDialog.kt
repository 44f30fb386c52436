/*
 * Shows a tip that offers to switch a dapp session to a wallet that owns the session's address on
 * the given chain. loadData registers three observers and then requests the accounts matching
 * chainId and ownerAddress. The account result either collects wallet ids and loads the full
 * wallet list, or loads one wallet by id. Either wallet observer stores mWallet and fills the
 * texts. If no account matches, the dialog disconnects the session topic and sets type to 1. The
 * buttons dismiss the dialog and then hand mWallet or type back to the caller.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.color
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.model.db.Account
import com.zennerio.model.db.Wallet
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogWcChangeWalletTipsBinding
import com.zennerio.wallet.viewmodel.AccountViewModel
import com.zennerio.wallet.viewmodel.WalletConnectViewModel
import com.zennerio.wallet.viewmodel.WalletViewModel

class WcChangeWallletTipsDialog @JvmOverloads constructor(
    context: Context,
    private var dappName: String,
    private var chainId: String,
    private var ownerAddress: String,
    private var topic: String,
    private var onConfirm: ((Wallet) -> Unit)? = null,
    private var onCancel: ((Int) -> Unit)? = null
) : BaseDialog<DialogWcChangeWalletTipsBinding>(context) {
    /**
     * Wallet ids of the matching accounts, filled only when more than one account matches; later
     * account emissions append to it rather than replace it.
     */
    private var walletIds = mutableListOf<String>()
    /**
     * Stays null until a wallet observer resolves one, and while it is null the confirm button
     * skips onConfirm.
     */
    private var mWallet: Wallet? = null
    /**
     * Passed to onCancel and set to 1 only in the no-account branch.
     */
    private var type = 0 //0:change wallet  1:close

    /**
     * All three view models assume context is a ViewModelStoreOwner, so the cast fails on first
     * use otherwise.
     */
    private val mValletViewModel: WalletViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(WalletViewModel::class.java)
    }
    private val mAccountViewModel: AccountViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(AccountViewModel::class.java)
    }

    private val mWalletConnectViewModel: WalletConnectViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(WalletConnectViewModel::class.java)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wc_change_wallet_tips
    }

    override fun setupUI() {
        initToolbar(string(R.string.dapp_change_wallet))

        mBinding.tvDappName.text = dappName
    }

    override fun loadData() {
        // Takes the first wallet whose id is in walletIds and whose walletType is 0; if none
        // matches, the non-null assertion throws, the catch logs it and the texts stay unchanged.
        mValletViewModel.walletList.observe(this) {
            try {
                mWallet = it?.find { wallet -> wallet.id in walletIds && wallet.walletType == 0 }
                mBinding.tvWalletName.text =
                    mWallet!!.name.formatWalletName(walletType = mWallet!!.walletType, privateKeyIndex = mWallet!!.privateKeyIndex)
                mBinding.tvContent.text = context.getString(R.string.wc_change_wallet_content_tips, dappName, mBinding.tvWalletName.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mValletViewModel.wallet.observe(this) {
            try {
                mWallet = it
                mBinding.tvWalletName.text =
                    mWallet!!.name.formatWalletName(walletType = mWallet!!.walletType, privateKeyIndex = mWallet!!.privateKeyIndex)
                mBinding.tvContent.text = context.getString(R.string.wc_change_wallet_content_tips, dappName, mBinding.tvWalletName.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mAccountViewModel.accountList.observe(this) {
            // Two accounts take the list path, one takes the by-id path, and zero shows the
            // missing-account state.
            if (it.size > 1) {
                walletIds.addAll(it.map { it.walletId })
                mValletViewModel.obtainWalletList()
            } else if (it.size == 1) {
                mValletViewModel.obtainWalletById(it[0].walletId)
            } else {
                mBinding.tvWalletTitle.text = string(R.string.account)
                mBinding.tvWalletName.text = ownerAddress.formatAddress()
                mBinding.tvContent.setTextColor(color(com.zennerio.core.R.color.red_color))
                mBinding.tvContent.text = string(R.string.wc_account_not_exist)
                // With the button row hidden, the close icon is left, and it reports type 1.
                mBinding.llBntView.gone()

                type = 1
                mWalletConnectViewModel.disconnectSingleDapp(topic)
            }
        }

        // Starts the chain that the observers above react to.
        mAccountViewModel.obtainAccountByChainIdAndAddressAll(chainId, ownerAddress)
    }

    override fun addListener() {
        // onConfirm runs inside dismissWith, after the dialog is dismissed.
        mBinding.tvChangeWallet.onClick {
            dismissWith {
                mWallet?.let { onConfirm?.invoke(it) }
            }
        }

        mBinding.tvCancel.onClick {
            dismissWith {
                onCancel?.invoke(type)
            }
        }

        mBinding.includeLayout.ivClose.onClick {
            dismissWith {
                onCancel?.invoke(type)
            }
        }

    }
}
