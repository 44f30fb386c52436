/*
 * Runs a mnemonic backup check: the user taps words from a shuffled grid to rebuild the phrase in
 * a second grid, and confirm is enabled only when the order matches. Both grids share mVerKeys and
 * the Mnemonic isSelect flags, so each tap handler refreshes both adapters. On confirm, a known
 * wallet is marked backed up and saved, and any final load state then leads to the main screen;
 * otherwise the bundle goes on to wallet setup with a backup flag.
 */
package com.zennerio.wallet.ui.entry

import android.os.Bundle
import androidx.activity.viewModels
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.getBinding
import com.drake.brv.utils.grid
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.color
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.navigationWithFinishAll
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.visible
import com.zennerio.model.Mnemonic
import com.zennerio.model.db.Wallet
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityMneonicVerifyBinding
import com.zennerio.wallet.databinding.AdapterMnemonicRawDataItemBinding
import com.zennerio.wallet.databinding.AdapterMnemonicVerifyItemBinding
import com.zennerio.wallet.viewmodel.WalletViewModel
import com.zennerio.core.R as CoreR

class MnemonicVerifyActivity : BaseActivity<ActivityMneonicVerifyBinding>() {

    /**
     * Filled by the generated injector from the intent's "PARAMETER_BUNDLE" extra; the lazy fields
     * and loadData read it, so routerInject must run before them.
     */
    lateinit var mBundle: Bundle
    /**
     * Holds the last value the view model's wallet LiveData emitted; while null, confirm takes the
     * wallet-setup branch.
     */
    private var mWallet: Wallet? = null
    private val mOriginalMnemonics: MutableList<String> by lazy {
        // Words are split on single spaces, so "a b c" gives [a, b, c]; a missing phrase throws
        // here.
        mBundle.getString("PARAMETER_MNEMONIC")!!.split(" ").toMutableList()
    }
    private val mPassword: String by lazy {
        mBundle.getString(
            "PARAMETER_PASSWORD", ""
        )!!
    }
    /**
     * Words picked so far, in tap order; these are the models of the top grid.
     */
    private var mVerKeys: MutableList<String> = mutableListOf<String>()

    private val mWalletViewModel: WalletViewModel by viewModels()

    override fun setupUI() {
        routerInject()
        initToolbar("")
        initRv()
    }

    private fun initRv() {
        mBinding.rvWords.grid(3).divider {
            setDivider(4, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<String>(R.layout.adapter_mnemonic_verify_item)
            // A tap removes the first matching word from the picked list. It also frees the first
            // selected match in the shuffled grid so it can be picked again.
            onClick(R.id.itemView, R.id.iv_del) {
                val model = getModel<String>()
                mutable.remove(model)
                val mnemonic = mBinding.rvMneonic.mutable.filterIsInstance<Mnemonic>().find { it.key == model && it.isSelect }
                mnemonic?.isSelect = false
                // Enabled only on a full, same-order match: with original [a, b, c], the picks [a,
                // c] or [a, c, b] leave it disabled.
                mBinding.tvConfirm.isEnabled =
                    mVerKeys.size == mOriginalMnemonics.size && mVerKeys.joinToString(" ") == mOriginalMnemonics.joinToString(" ")
                notifyDataSetChanged()
                mBinding.rvMneonic.bindingAdapter.notifyDataSetChanged()
            }
            onBind {
                val binding = getBinding<AdapterMnemonicVerifyItemBinding>()
                binding.tvPosition.text = (modelPosition + 1).toString()
                binding.tvValue.text = getModel<String>()
                // A word that differs from the original word at the same position is drawn red
                // with a delete icon. The index stays in range because each tile can be picked
                // only once until it is deleted, so the list never outgrows the phrase.
                if (mOriginalMnemonics[modelPosition] != getModel<String>()) {
                    binding.ivDel.visible()
                    binding.itemView.helper.setBorderColorNormal(color(CoreR.color.red_color))
                    binding.itemView.helper.setBackgroundColorNormal(color(CoreR.color.red_color_62))
                } else {
                    binding.ivDel.gone()
                    binding.itemView.helper.setBorderColorNormal(color(CoreR.color.border_color_2))
                    binding.itemView.helper.setBackgroundColorNormal(color(CoreR.color.bg_color5))
                }
            }
        }.models = mVerKeys

        mBinding.rvMneonic.grid(3).divider {
            setDivider(10, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<Mnemonic>(R.layout.adapter_mnemonic_raw_data_item)
            onClick(R.id.tv_value) {
                val model = getModel<Mnemonic>()
                // Only unselected tiles are taken, so a tile adds its word once until that word is
                // deleted from the top grid.
                if (!model.isSelect) {
                    model.isSelect = true
                    mVerKeys.add(model.key)
                    notifyItemChanged(modelPosition)
                    // The top grid is redrawn in full so the new last word gets its position and
                    // match coloring.
                    mBinding.rvWords.bindingAdapter.notifyDataSetChanged()
                    mBinding.tvConfirm.isEnabled =
                        mVerKeys.size == mOriginalMnemonics.size && mVerKeys.joinToString(" ") == mOriginalMnemonics.joinToString(
                            " "
                        )
                }
            }
            onBind {
                val binding = getBinding<AdapterMnemonicRawDataItemBinding>()
                // Picked tiles are recolored rather than removed, which keeps the shuffled layout
                // fixed.
                if (getModel<Mnemonic>().isSelect) {
                    binding.tvValue.setTextColor(color(CoreR.color.help_color_4))
                } else {
                    binding.tvValue.setTextColor(color(CoreR.color.app_bg_color))
                }
            }
        }.models = mOriginalMnemonics.shuffled().map { Mnemonic(it) }
    }

    override fun loadData() {
        mWalletViewModel.wallet.observe(this) {
            mWallet = it
        }
        mWalletViewModel.loadState.observe(this) {
            // Success and failure both end at the main screen and clear the back stack; other
            // states are ignored.
            when (it) {
                AppConstants.LoadingStatus.SUCCESS -> {
                    navigationWithFinishAll("/main/WalletMainActivity")
                }

                AppConstants.LoadingStatus.FAILURE -> {
                    navigationWithFinishAll("/main/WalletMainActivity")
                }

                else -> {}
            }
        }
        // Asks the view model to check for an existing wallet, using the raw phrase and the
        // password.
        mWalletViewModel.obtainWalletIsExist(
            mBundle.getString("PARAMETER_MNEMONIC")!!, mPassword
        )
    }

    override fun addListener() {
        mBinding.tvConfirm.onClick {
            mWallet?.let {
                it.backUpState = true
                mWalletViewModel.updateWallet(it)
            } ?: also {
                mBundle.putBoolean("PARAMETER_BACKUP_STATE", true)
                navigationWithBundle("/entry/WalletInitActivity", mBundle)
                finish()
            }
        }
    }
}
