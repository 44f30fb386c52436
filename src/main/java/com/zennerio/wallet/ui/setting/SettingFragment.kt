/*
 * A settings screen that shows the current wallet's name and logo and opens other screens when its
 * rows are tapped. lazyInit subscribes to the view model's wallet LiveData and then asks for the
 * wallet, and onResume asks again each time the screen returns to the foreground. Each wallet that
 * arrives is cached in mWallet, and the wallet-detail row passes that cached value along as the
 * navigation model.
 */
package com.zennerio.wallet.ui.setting

import androidx.fragment.app.viewModels
import com.zennerio.core.R
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.loadWalletLogo
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.navigationWithModel
import com.zennerio.core.ext.onClick
import com.zennerio.model.db.Wallet
import com.zennerio.wallet.databinding.FragmentSettingBinding
import com.zennerio.wallet.viewmodel.WalletViewModel

/**
 * @description 设置Fragment
 */
class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    /**
     * Stays null until the observer first delivers a wallet, so a wallet-detail tap before then
     * hands null to navigationWithModel.
     */
    private var mWallet: Wallet? = null

    override fun getNavigationBarColor(): Int {
        return R.color.bg_color1
    }

    private val mWalletViewModel: WalletViewModel by viewModels()

    override fun lazyInit() {
        // The fragment is the lifecycle owner, and each emission redraws the name and avatar.
        mWalletViewModel.wallet.observe(this) {
            setWalletInfo(it!!)
        }
        mWalletViewModel.obtainWalletById()
    }

    private fun setWalletInfo(wallet: Wallet) {
        mWallet = wallet
        // Besides the raw name, the displayed text also depends on the wallet type and the private
        // key index.
        mBinding.tvWalletName.text = mWallet?.name?.formatWalletName(walletType = mWallet?.walletType, privateKeyIndex = wallet.privateKeyIndex)
        mBinding.ivWalletAvatar.loadWalletLogo(wallet.logo)
    }

    override fun setupUI() = Unit

    override fun addListener() {
        mBinding.ivSetting.onClick {
            // Destinations are route strings, and every row except wallet detail navigates without
            // passing data.
            requireActivity().navigation("/setting/GeneralSettingActivity")
        }
        mBinding.llWalletDetail.onClick {
            requireActivity().navigationWithModel("/home/WalletInfoActivity", mWallet)
        }
        mBinding.llSecuritySettings.onClick {
            requireActivity().navigation("/setting/SecuritySettingActivity")
        }
        mBinding.llAddressManager.onClick {
            requireActivity().navigation("/setting/AddressManagerActivity")
        }
        mBinding.llGasPool.onClick {
            requireActivity().navigation("/setting/GasPoolHomeActivity")
        }
        mBinding.llAboutUs.onClick {
            requireActivity().navigation("/setting/AboutUsActivity")
        }
        mBinding.llGuide.onClick {
            requireActivity().navigation("/setting/UserGuideActivity")
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching again on every resume lets the name and logo update after the wallet is changed
        // elsewhere.
        mWalletViewModel.obtainWalletById()
    }

    override fun getStatusBarColor(): Int {
        return android.R.color.transparent
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun isUseImmersionBar(): Boolean {
        return true
    }
}
