/*
 * Shows the user's wallets in a scrolling list so they can switch the active wallet, copy an
 * address or start a mnemonic backup. Wallets come from a WalletViewModel shared through the
 * host's ViewModelStore: loadData observes its walletList and then asks it to load, and each
 * update refreshes the rows, scrolls to the active wallet and recomputes the total. The type flag
 * limits the dialog: 1 hides the manage and add buttons, and the backup-status tap acts only when
 * type is 0. The observer is removed in onDismiss.
 */
package com.zennerio.wallet.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.formatWithTrailingZeros
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.loadWalletLogo
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.setVisible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.db.Wallet
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterSwitchWalletItemBinding
import com.zennerio.wallet.databinding.DialogSwitchWalletBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.WalletViewModel
import java.math.RoundingMode

/**
 * @description 切换钱包弹框
 */
class SwitchWalletDialog(
    context: Context,
    private var type: Int = 0,
    private var callback: ((wallet: Wallet) -> Unit)? = null
) : BaseDialog<DialogSwitchWalletBinding>(context) {

    /**
     * Lazy because context is only cast when first used; the cast requires the host to be a
     * ViewModelStoreOwner, and any other screen using the same owner gets this same ViewModel
     * instance.
     */
    private val mValletViewModel: WalletViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(WalletViewModel::class.java)
    }

    override fun setupUI() {
        initRv()
        if (type == 1) {
            mBinding.tvRight.gone()
            mBinding.tvAdd.gone()
        }
    }

    override fun loadData() {
        // Each emission replaces the rows, so the list always mirrors the latest walletList value.
        mValletViewModel.walletList.observe(this) {
            mBinding.rvWallet.setModels(it.map { wallet ->
                wallet.copy()
            })
            // Posted so the scroll runs after the new models have been handed to the RecyclerView.
            mBinding.rvWallet.post {
                val index = it.indexOfFirst { wallet ->
                    wallet.id == WalletConfigHelper.obtainWalletId()
                }
                // Moves the outer scroller to the list itself after the list has moved to the
                // active wallet's row.
                mBinding.rvWallet.scrollToPosition(index)
                mBinding.scrollerLayout.scrollToChild(mBinding.rvWallet)
            }
            sumWalletTotalValue(it)
        }
        mValletViewModel.obtainSumWalletList()
    }

    private fun sumWalletTotalValue(walletList: List<Wallet>) {
        // Each value is truncated to 2 decimals before being added, so 1.239 and 2.005 add up to
        // 1.23 + 2.00 = 3.23, not 3.24.
        mBinding.tvTotalAsset.text =
            walletList.fold(0L.toBigDecimal() /*初始值*/) { acc, item ->
                acc + item.walletTotalValue.setScale(2, RoundingMode.DOWN)
            }.formatWithTrailingZeros(false)
    }

    override fun addListener() {
        requestInterceptDragEvent(mBinding.scrollerLayout)
        mBinding.ivBack.onClick {
            dismiss()
        }
        mBinding.tvRight.onClick {
            dismissWith {
                (context as Activity).navigation("/home/WalletManagerActivity")
            }
        }
        mBinding.tvAdd.onClick {
            dismissWith {
                DialogUtils.showAddWalletDialog(context)
            }
        }
    }

    private fun initRv() = mBinding.rvWallet.linear().divider {
        setDivider(10, true)
        setEndVisible(false)
    }.setup {
        addType<Wallet>(R.layout.adapter_switch_wallet_item)
        // One handler serves three ids; the row tap switches wallets, while the two child views
        // open address or backup actions.
        onClick(R.id.tv_evm_address, R.id.tv_backup_status, R.id.itemView) {
            val wallet = getModel<Wallet>()
            when (it) {
                R.id.itemView -> {
                    dismissWith {
                        // Tapping the already active wallet only closes the dialog; the id is
                        // stored before the callback so the callback already sees the new active
                        // wallet.
                        if (wallet.id != WalletConfigHelper.obtainWalletId()) {
                            WalletConfigHelper.setWalletId(wallet.id)
                            callback?.invoke(wallet)
                        }
                    }
                }

                R.id.tv_evm_address -> {
                    // A backed-up wallet copies its address; otherwise the backup prompt is shown,
                    // then the password prompt, and the mnemonic derived from that password, keys
                    // and wallet type is passed to the backup tips screen together with the
                    // password.
                    if (wallet.backUpState) {
                        wallet.address.copy()
                    } else {
                        DialogUtils.showBackUpDialog(context) {
                            DialogUtils.showWalletPwdDialog(context, { pwd ->
                                (context as Activity).navigationWithBundle(
                                    "/entry/MnemonicBackupTipsActivity",
                                    Bundle().apply {
                                        putString(
                                            "PARAMETER_MNEMONIC",
                                            WalletManagerHelper.obtainHdWallet(
                                                pwd,
                                                wallet.keys,
                                                wallet.walletType
                                            )
                                        )
                                        putString("PARAMETER_PASSWORD", pwd)
                                    })
                            })
                        }
                    }
                }

                R.id.tv_backup_status -> {
                    // Unlike the address branch, this path closes the dialog before navigating,
                    // and does nothing when type is not 0.
                    if (type == 0) {
                        DialogUtils.showWalletPwdDialog(context, { pwd ->
                            dismissWith {
                                (context as Activity).navigationWithBundle(
                                    "/entry/MnemonicBackupTipsActivity",
                                    Bundle().apply {
                                        putString(
                                            "PARAMETER_MNEMONIC",
                                            WalletManagerHelper.obtainHdWallet(
                                                pwd,
                                                wallet.keys,
                                                wallet.walletType
                                            )
                                        )
                                        putString("PARAMETER_PASSWORD", pwd)
                                    })
                            }
                        })
                    }
                }
            }
        }
        onBind {
            val wallet = getModel<Wallet>()
            // Reuses the binding cached on the view holder, or binds itemView once and caches it.
            val binding = viewBinding as AdapterSwitchWalletItemBinding? ?: AdapterSwitchWalletItemBinding.bind(itemView).also { viewBinding = it }
            binding.ivWalletAvatar.loadWalletLogo(wallet.logo)
            binding.tvWalletName.text = wallet.name.formatWalletName(
                walletType = wallet.walletType,
                privateKeyIndex = wallet.privateKeyIndex
            )
            binding.tvEvmAddress.text = "${wallet.addressType}: ${wallet.address.formatAddress()}"
            // The backup label appears only while the wallet is not backed up, and the check icon
            // only on the wallet whose id matches the stored active id.
            binding.tvBackupStatus.setVisible(!wallet.backUpState)
            binding.ivSwitchStatus.setVisible(wallet.id == WalletConfigHelper.obtainWalletId())
            binding.tvWalletType.setVisible(wallet.walletType == 1)
            binding.tvWalletAssets.text = wallet.walletTotalValue.formatWithTrailingZeros()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_switch_wallet

    override fun onDismiss() {
        super.onDismiss()
        // Stops this dialog from receiving further walletList updates after it closes.
        mValletViewModel.walletList.removeObservers(this)
    }
}
