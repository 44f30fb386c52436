/*
 * Settings hub that opens the language, currency and notification screens by route string, clears
 * the cache and switches the API host. Cache size and language text are filled in loadData. The
 * currency symbol is filled in onResume, so it updates after CurrencyActivity finishes.
 */
package com.zennerio.wallet.ui.setting.general

import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.navigationWithFinishAll
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.helper.AppCacheHelper
import com.zennerio.core.helper.LanguageHelper
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiUrlConstants
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityGeneralSettingBinding
import com.zennerio.wallet.utils.DialogUtils

class GeneralSettingActivity : BaseActivity<ActivityGeneralSettingBinding>() {
    override fun setupUI() {
        initToolbar(string(R.string.setting_general))
    }

    override fun loadData() {
        mBinding.tvCacheSize.text = AppCacheHelper.getCacheSize(this)
        mBinding.tvLang.text = LanguageHelper.obtainLanguageCountry(this)
    }

    /**
     * The symbol is set here rather than in loadData because returning from the currency screen
     * resumes this activity without reloading it.
     */
    override fun onResume() {
        super.onResume()
        mBinding.tvCurrency.text = WalletConfigHelper.obtainCurrencySymbolById()
    }

    override fun addListener() {
        //语言设置
        mBinding.rlSetLanguage.onClick {
            navigation("/setting/LanguageActivity")
        }

        //设置货币
        mBinding.rlSetCurrency.onClick {
            navigation("/setting/CurrencyActivity")
        }

        //通知设置
        mBinding.rlSetNotification.onClick {
            navigation("/setting/NotificationActivity")
        }

        //清除缓存
        mBinding.rlClearCache.onClick {
            AppCacheHelper.clearAppCache(this)
            // Rerunning loadData after clearing updates the cache size text before the dialog
            // appears.
            loadData()
            DialogUtils.showCacheClearDialog(this)
        }

        //切换环境
        mBinding.rlChangeEnvironment.onClick {
            DialogUtils.showChangeEnvironmentDialog(this) {
                // A choice of 0 selects the first base URL, and any other value selects the
                // second.
                if (it == 0) {
                    ApiUrlConstants.BASE_URL = "https://api-new.test.service.example/"
                } else {
                    ApiUrlConstants.BASE_URL = "https://api.service.example/"
                }
                // The new URL is set on ApiUrlConstants and also handed to WalletConfigHelper.
                WalletConfigHelper.setAppRequestUrl(ApiUrlConstants.BASE_URL)
                // The main screen is reopened through the finish-all navigation, the same route
                // used after a language change.
                navigationWithFinishAll("/main/WalletMainActivity")
            }
        }
    }
}
