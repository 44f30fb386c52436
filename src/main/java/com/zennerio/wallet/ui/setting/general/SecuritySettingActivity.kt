/*
 * A security settings screen with two rows that open the wallet password screen and the lock time
 * screen by route string. The lock time label is refreshed in onResume, so a choice made on the
 * lock time screen shows up when the user returns.
 */
package com.zennerio.wallet.ui.setting.general

import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivitySecuritySettingBinding

class SecuritySettingActivity : BaseActivity<ActivitySecuritySettingBinding>() {
    // lock delay in milliseconds paired with its label
    private val lockTimeList: List<Pair<Int, String>> by lazy {
        // The labels are resolved from string resources once, on first access of the lazy list.
        arrayListOf(
                Pair(0, string(R.string.setting_lock_time_type_1)),
                Pair(15000, string(R.string.setting_lock_time_type_2)),
                Pair(30000, string(R.string.setting_lock_time_type_3)),
                Pair(60000, string(R.string.setting_lock_time_type_4)),
                Pair(300000, string(R.string.setting_lock_time_type_5)),
                Pair(600000, string(R.string.setting_lock_time_type_6)),
                Pair(-1, string(R.string.setting_lock_time_type_7)),
        )
    }

    override fun setupUI() {
        initToolbar(string(R.string.setting_security))
    }

    override fun onResume() {
        super.onResume()
        // firstOrNull returns null when the stored lock time matches no entry, which sets the text
        // to null and leaves the label empty.
        mBinding.tvLockTime.text = lockTimeList.firstOrNull { it.first == WalletConfigHelper.obtainLockTime() }?.second
    }

    override fun addListener() {
        mBinding.rlWalletPwd.onClick {
            // Routes are plain strings passed to the navigation extension, so they must match the
            // targets' registered paths exactly.
            navigation("/setting/WalletPwdActivity")
        }

        mBinding.tvLockTime.onClick {
            navigation("/setting/SelectLockTimeActivity")
        }
    }

    override fun loadData() {
    }
}
