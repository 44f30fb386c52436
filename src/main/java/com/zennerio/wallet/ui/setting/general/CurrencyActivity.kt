/*
 * Shows the currencies from WalletConfigHelper and lets the user pick one. Entries with ids 0, 1
 * and 2 get a local icon and a localized name. Tapping a row stores that id, posts a CurrencyEvent
 * and closes the screen. Each row's check mark comes from comparing its id with
 * WalletConfigHelper.obtainCurrency().
 */
package com.zennerio.wallet.ui.setting.general

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.setSelectIcon
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.event.CurrencyEvent
import com.zennerio.model.repsonse.CurrencyConfigModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityCurrencyBinding
import com.zennerio.wallet.databinding.AdapterCurrencyItemBinding

class CurrencyActivity : BaseActivity<ActivityCurrencyBinding>() {

    /**
     * The array needs at least three entries, because ids 0 to 2 index into it when the currency
     * list is built.
     */
    private val names: List<String> by lazy { resources.getStringArray(R.array.setting_currency_name_list).toMutableList() }

    private val icons: List<Int> by lazy {
        listOf(R.mipmap.icon_us, R.mipmap.icon_zh, R.mipmap.icon_ja)
    }
    /**
     * Built once, on first access. Ids outside 0..2 pass through unchanged and keep their own icon
     * and name.
     */
    private val mCurrencyList: ArrayList<CurrencyConfigModel> by lazy {
        ArrayList<CurrencyConfigModel>().also {
            WalletConfigHelper.obtainCurrencyConfigList().forEach { currency ->
                it.add(
                    when (currency.id) {
                        // For example, id 1 takes icons[1] and names[1], so the id order must
                        // match the order of both lists.
                        0 -> currency.copy(icon = icons[0], name = names[0])
                        1 -> currency.copy(icon = icons[1], name = names[1])
                        2 -> currency.copy(icon = icons[2], name = names[2])
                        else -> currency
                    }
                )
            }
        }
    }

    override fun setupUI() {
        initToolbar(string(R.string.setting_currency))
        initRv()
    }

    private fun initRv() {
        mBinding.recyclerView.linear().setup {
            addType<CurrencyConfigModel>(R.layout.adapter_currency_item)
            R.id.itemView.onClick {
                //切换法币
                WalletConfigHelper.setCurrency(getModel<CurrencyConfigModel>().id)
                eventPost(CurrencyEvent())
                // Closing returns to the previous screen, where GeneralSettingActivity refreshes
                // the symbol in onResume.
                finish()
            }

            onBind {
                val binding = getBinding<AdapterCurrencyItemBinding>()
                binding.ivSelect.setSelectIcon(getModel<CurrencyConfigModel>().id == WalletConfigHelper.obtainCurrency())
            }
        }.models = mCurrencyList
    }

    override fun loadData() {
    }

    override fun addListener() {
    }
}
