/*
 * Settings screen with a single switch that mirrors the gas pool flag kept by WalletConfigHelper.
 * loadData sets the switch from the stored value, and the listener writes every change straight
 * back.
 */
package com.zennerio.wallet.ui.setting.gaspool

import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityGasPoolSettingBinding

/**
 * gas池 设置
 * */
class GasPoolSettingActivity : BaseActivity<ActivityGasPoolSettingBinding>() {

    override fun setupUI() {
        initToolbar(string(R.string.gas_pool_setting))
    }

    override fun loadData() {
        mBinding.switchBt.isChecked = WalletConfigHelper.obtainGasPoolSwitch()
    }

    override fun addListener() {
        // Writes on every checked change, including changes made in code after this listener is
        // attached.
        mBinding.switchBt.setOnCheckedChangeListener { _, isChecked ->
            WalletConfigHelper.setGasPoolSwitch(isChecked)
        }
    }
}
