/*
 * Lists eight fixed languages, each pairing a flag icon, a country name from the core string
 * array, a short label and a language code. A row shows a check mark when its code matches
 * LanguageHelper's current language code, ignoring case. Tapping a row asks LanguageHelper to
 * switch to that code. Only when the switch returns true does the app navigate to the main screen
 * with the finish-all route.
 */
package com.zennerio.wallet.ui.setting.general

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.setImageResId
import com.zennerio.core.adapter.setSelectIcon
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.navigationWithFinishAll
import com.zennerio.core.ext.string
import com.zennerio.core.helper.LanguageHelper
import com.zennerio.model.LangModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityLanguageBinding
import com.zennerio.wallet.databinding.AdapterLanguageItemBinding
import com.zennerio.core.R as core_R

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    /**
     * The array needs at least eight entries in the order used below. Index 0 pairs with en and
     * index 7 with ko; fewer entries throw when the list is first built.
     */
    private val mCountryList: MutableList<String> by lazy {
        resources.getStringArray(core_R.array.country_array).toMutableList()
    }

    /**
     * The last LangModel argument is the code passed to updateLanguage and compared in onBind. For
     * Hong Kong it is zh-rHK rather than a plain language tag.
     */
    private val mLangList: MutableList<LangModel> by lazy {
        arrayListOf(
            LangModel(
                R.mipmap.icon_us,
                mCountryList[0],
                "US",
                "en"
            ),
            LangModel(
                R.mipmap.icon_ja,
                mCountryList[1],
                "JA",
                "ja"
            ),
            LangModel(
                R.mipmap.icon_esp,
                mCountryList[2],
                "Esp",
                "es"
            ),
            LangModel(
                R.mipmap.icon_zh,
                mCountryList[3],
                "ZH",
                "zh"
            ),
            LangModel(
                R.mipmap.icon_hk,
                mCountryList[4],
                "HK",
                "zh-rHK"
            ),
            LangModel(
                R.mipmap.icon_vi,
                mCountryList[5],
                "VND",
                "vi"
            ),
            LangModel(
                R.mipmap.icon_hi,
                mCountryList[6],
                "INR",
                "hi"
            ),
            LangModel(
                R.mipmap.icon_ko,
                mCountryList[7],
                "KRW",
                "ko"
            )
        )
    }

    override fun setupUI() {
        initToolbar(string(R.string.setting_multilingual))
        initRv()
    }

    private fun initRv() {
        mBinding.recyclerView.linear().setup {
            addType<LangModel>(R.layout.adapter_language_item)
            R.id.itemView.onClick {
                // On a false result nothing happens and the user stays on this screen.
                if (LanguageHelper.updateLanguage(
                        this@LanguageActivity,
                        getModel<LangModel>().lang
                    )
                ) {
                    //跳转主页
                    navigationWithFinishAll("/main/WalletMainActivity")
                }
            }
            onBind {
                val model = getModel<LangModel>()
                val binding = getBinding<AdapterLanguageItemBinding>()
                // Read on every bind, so rebinding shows the code current at that moment.
                val locale = LanguageHelper.obtainLanguageCode(this@LanguageActivity)
                // The case-insensitive match means a current code of zh-rhk still marks the zh-rHK
                // row.
                binding.ivSelect.setSelectIcon(locale.equals(model.lang, ignoreCase = true))
                // The icon is set per bind from the model rather than through the layout.
                binding.icon.setImageResId(model.icon)
            }
        }.models = mLangList
    }

    override fun loadData() {
    }

    override fun addListener() {

    }
}
