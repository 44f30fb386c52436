/*
 * Shows app version and support details, and routes taps to web pages, the store listing, the
 * clipboard and an update check. The update check is asynchronous: a tap asks the config view
 * model for the latest version, and its observer compares that with the installed version, then
 * either offers a download or reports that the app is current. The language code chosen in setup
 * is embedded in the policy and agreement page URLs.
 */
package com.zennerio.wallet.ui.setting

import androidx.activity.viewModels
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.getVersionName
import com.zennerio.core.ext.navigationWithWeb
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.openExternalBrowser
import com.zennerio.core.ext.openGooglePlay
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.versionNameToInt
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.utils.DownloadUtils
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityAboutUsBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.ConfigViewModel

/**
 * 描述：关于我们
 **/
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    private val mConfigViewModel: ConfigViewModel by viewModels()
    private var language = ""

    override fun setupUI() {
        initToolbar(string(R.string.setting_about_us))

        mBinding.tvVersion.text = getVersionName()
        mBinding.tvVersion2.text = getVersionName()
        mBinding.tvEmail.text = "support@wallet-mail.example"
        // Both Chinese app language codes map to the same zhCN page path, and any other value
        // falls back to en.
        language = when (WalletConfigHelper.obtainAppLanguage()) {
            "zh", "zh-rHK" -> "zhCN"
            else -> "en"
        }
    }

    override fun loadData() {
        mConfigViewModel.appVersion.observe(this) {
            val currentVer = getVersionName().versionNameToInt()
            // Versions are compared as integers from versionNameToInt. A newer remote version
            // opens the update dialog, whose confirm starts the APK download, while an equal or
            // older one just shows a toast.
            if (it.version.versionNameToInt() > currentVer)
                DialogUtils.showVersionUpdateDialog(this, it) {
                    DownloadUtils.downloadApk(this, it)
                }
            else
                toast(string(R.string.update_already_latest))
        }
    }

    override fun addListener() {
        mBinding.llWebsite.onClick {
            val title = string(R.string.setting_about_website)
            openExternalBrowser(title, "https://www.wallet-site.example/")
        }
        mBinding.llPrivacyPolicy.onClick {
            val title = string(R.string.wallet_privacy_policy)
            val url = "https://www.wallet-site.example/h5/${language}/privacy"
            navigationWithWeb("/main/AppWebViewActivity", title, url)
        }
        mBinding.llUserAgreement.onClick {
            val title = string(R.string.wallet_service_agreement)
            val url = "https://www.wallet-site.example/h5/${language}/agreement"
            navigationWithWeb("/main/AppWebViewActivity", title, url)
        }
        mBinding.tvEmail.onClick {
            "support@wallet-mail.example".copy()
        }
        mBinding.llAppScore.onClick {
            // Opens the store listing for this app's own package name.
            openGooglePlay("market://details?id=${packageName}", "")
        }
        mBinding.llVersionUpdate.onClick {
            mConfigViewModel.obtainAppVersion()
        }
    }
}
