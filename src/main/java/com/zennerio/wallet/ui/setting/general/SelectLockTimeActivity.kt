/*
 * Offers a fixed set of lock-time choices in a list and marks the one that matches the value read
 * from WalletConfigHelper. Tapping a row writes the chosen value back and closes the screen.
 * Because the screen finishes right after saving, no row ever needs rebinding.
 */
package com.zennerio.wallet.ui.setting.general

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.setSelectIcon
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivitySelectLockTimeBinding
import com.zennerio.wallet.databinding.AdapterLockTimeItemBinding

class SelectLockTimeActivity : BaseActivity<ActivitySelectLockTimeBinding>() {

    /**
     * Read once and then cached. If it matches no entry in lockTimeList, no row shows as selected.
     */
    private val mLockTime by lazy {
        WalletConfigHelper.obtainLockTime()
    }

    /**
     * Each pair holds the number that setLockTime saves, followed by its label. The values 0 and
     * -1 at the two ends are stored the same way as the rest.
     */
    private val lockTimeList by lazy {
        arrayListOf(
            Pair(0, string(R.string.setting_lock_time_type_1)),
            Pair(15000, string(R.string.setting_lock_time_type_2)),
            Pair(30000, string(R.string.setting_lock_time_type_3)),
            Pair(60000, string(R.string.setting_lock_time_type_4)),
            Pair(5 * 60000, string(R.string.setting_lock_time_type_5)),
            Pair(10 * 60000, string(R.string.setting_lock_time_type_6)),
            Pair(-1, string(R.string.setting_lock_time_type_7)),
        )
    }

    override fun setupUI() {
        initToolbar(string(R.string.setting_lock_time_title))
        initRv()
    }

    override fun addListener() {

    }

    override fun loadData() {

    }

    private fun initRv() {
        mBinding.recyclerView.linear().setup {
            addType<Pair<Int, String>>(R.layout.adapter_lock_time_item)

            onClick(R.id.itemView) {
                // Only the pair's first value is saved; the label is never stored.
                WalletConfigHelper.setLockTime(getModel<Pair<Int, String>>().first)
                finish()
            }

            onBind {
                val item = getModel<Pair<Int, String>>()
                getBinding<AdapterLockTimeItemBinding>().tvLockType.text = item.second
                getBinding<AdapterLockTimeItemBinding>().ivSelect.setSelectIcon(mLockTime == item.first)
            }
        }.models = lockTimeList
    }
}
