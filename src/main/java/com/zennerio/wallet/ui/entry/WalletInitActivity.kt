/*
 * Shows a progress screen while a wallet is created or imported from the forwarded bundle, then
 * opens the main screen. loadData observes the view model's load state and then calls
 * createWallet. On success it saves the password, starts loading balances and the wallet name, and
 * navigates after five seconds. On failure the screen closes. Back presses are ignored throughout,
 * so the user cannot leave the process halfway.
 */
package com.zennerio.wallet.ui.entry

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.navigationWithFinishAll
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.SupportedChain
import com.zennerio.wallet.R
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.ActivityWalletInitBinding
import com.zennerio.wallet.viewmodel.WalletViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/entry/WalletInitActivity")
class WalletInitActivity : BaseActivity<ActivityWalletInitBinding>() {

    // Injected from the "PARAMETER_BUNDLE" extra by WalletInitActivity$$ARouter$$Autowired
    lateinit var mBundle: Bundle
    /**
     * The !! throws if the bundle has no PARAMETER_MNEMONIC.
     */
    private val mMnemonic: String by lazy { mBundle.getString("PARAMETER_MNEMONIC")!! }
    private val mPassword: String by lazy { mBundle.getString("PARAMETER_PASSWORD", "") }
    /**
     * An absent type means creation; any other value selects the importing text in setupUI.
     */
    private val mWalletType: String by lazy { mBundle.getString("PARAMETER_TYPE", "CREATE_WALLET") }
    private val mBackUpState: Boolean by lazy { mBundle.getBoolean("PARAMETER_BACKUP_STATE", false) }
    /**
     * Null when the bundle has no PARAMETER_MODEL, as on the phrase-import path.
     */
    private val mChain: SupportedChain? by lazy { mBundle.getParcelable("PARAMETER_MODEL") }
    private val mWalletViewModel: WalletViewModel by viewModels()

    override fun setupUI() {
        // Must run before any lazy property above is first read, since they all read mBundle.
        routerInject()
        if (mWalletType == "CREATE_WALLET") {
            mBinding.tvInitTips.text = string(R.string.wallet_creating)
        } else {
            mBinding.tvInitTips.text = string(R.string.wallet_imorting)
        }
    }

    override fun loadData() {
        mWalletViewModel.loadState.observe(this) { loadingStatus ->
            when (loadingStatus) {
                AppConstants.LoadingStatus.SUCCESS -> {
                    // The password is saved only after the wallet has been created successfully.
                    WalletConfigHelper.setWalletPassword(mPassword)
                    initConfigData()
                }
                // The screen closes with no message shown.
                AppConstants.LoadingStatus.FAILURE -> finish()
                else -> {}
            }
        }
        mWalletViewModel.createWallet(mMnemonic, mBackUpState, mChain, mWalletType, mPassword)
    }

    private fun initConfigData() {
        // 加载钱包基本数据
        WalletApp.getInstance(this).globalViewModel.fetchAllTokenBalances()
        mWalletViewModel.obtainWalletName()
        // 添加延迟跳转
        lifecycleScope.launch {
            delay(5000) // 延迟5秒
            // The wallet type is passed on to the main screen; lifecycleScope cancels the delay if
            // the activity is destroyed first, and then no navigation happens.
            navigationWithFinishAll("/main/WalletMainActivity", mWalletType)
        }

    }

    override fun addListener() {
        // This enabled callback consumes every back press, so system back does nothing on this
        // screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 不执行任何操作，屏蔽返回键
            }
        })
    }

    override fun getStatusBarColor() = android.R.color.transparent

    override fun isToolbarEnabled() = false

    override fun isUseImmersionBar(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
    }
}
