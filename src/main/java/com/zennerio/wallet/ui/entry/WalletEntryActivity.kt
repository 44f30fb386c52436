/*
 * Shows the wallet landing screen, with buttons to create or import a wallet and an agreement
 * checkbox whose label holds tappable privacy and service-agreement links. When the box is
 * checked, either button goes straight to the set-password route with its wallet type. Otherwise a
 * bottom dialog asks for consent, and confirming it ticks the box and continues the same way.
 * Config loading is started in loadData, and its results are not read on this screen.
 */
package com.zennerio.wallet.ui.entry

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.viewModels

import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.navigationWithType
import com.zennerio.core.ext.navigationWithWeb
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.color
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityWalletEntryBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.ConfigViewModel

/**
 * 钱包入口
 */
class WalletEntryActivity : BaseActivity<ActivityWalletEntryBinding>() {

    // 配置模块 viewModel
    private val mConfigViewModel by viewModels<ConfigViewModel>()

    /**
     * Set while the label is built and read later by both link handlers; "zhCN" or "en" fills the
     * language part of each web page address.
     */
    private var language = ""

    /**
     * Together with the transparent status bar and the disabled toolbar, this lets the layout draw
     * up to the top edge of the screen.
     */
    override fun isUseImmersionBar(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return android.R.color.transparent
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun setupUI() {
        val agreeStr = getString(R.string.wallet_entry_protocol)
        val spanStr = SpannableStringBuilder().apply {
            // Both spans lie inside agreeStr, so the appended zero-width character always leaves
            // one position after every span.
            append(agreeStr).append("\u200B") // 末尾追加零宽字符
            // Both link names must appear in agreeStr; otherwise indexOf returns -1 and setSpan
            // throws for that negative start.
            val startIndex1 = agreeStr.indexOf(string(R.string.wallet_privacy_policy))
            // The end uses the trimmed length: a 14-letter name with a trailing space, found at
            // index 20, gives a span from 20 to 34 and leaves the space outside it.
            val endIndex1 = startIndex1 + string(R.string.wallet_privacy_policy).trim().length
            val startIndex2 = agreeStr.indexOf(string(R.string.wallet_service_agreement))
            val endIndex2 = startIndex2 + string(R.string.wallet_service_agreement).trim().length

            val currentLanguage = WalletConfigHelper.obtainAppLanguage()
            // Only "zh" and "zh-rHK" map to "zhCN"; any other value, including other Chinese
            // variants such as "zh-rTW", gets "en".
            language = if (currentLanguage.equals("zh") || currentLanguage.equals("zh-rHK")) "zhCN" else "en"

            // 隐私协议
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 隐私政策页面
                    val title = string(R.string.wallet_privacy_policy)
                    // language is read when the link is tapped, so it holds whatever setupUI
                    // assigned.
                    val url = "https://www.app-site.example/h5/%s/privacy".format(language)
                    navigationWithWeb("/main/AppWebViewActivity", title, url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // super keeps the default link drawing, and only the underline is switched
                    // off.
                    ds.isUnderlineText = false
                }
            }, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 用户服务协议
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 用户服务协议页面
                    val title = string(R.string.wallet_service_agreement)
                    val url = "https://www.app-site.example/h5/%s/agreement".format(language)
                    navigationWithWeb("/main/AppWebViewActivity", title, url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 设置字体颜色
            setSpan(
                ForegroundColorSpan(color(com.zennerio.core.R.color.blue_color)),
                startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(color(com.zennerio.core.R.color.blue_color)),
                startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mBinding.checkbox.setText(spanStr)
        // LinkMovementMethod routes taps on the label to the ClickableSpans; without it, the links
        // would not respond.
        mBinding.checkbox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    override fun loadData() {
        // Both config requests start when this screen loads its data; neither button waits for
        // them to finish.
        mConfigViewModel.obtainChainConfigList()
        mConfigViewModel.obtainRpcConfig()
    }

    override fun addListener() {
        // 创建钱包
        mBinding.llWalletCreate.onClick {
            // The checkbox state is the only check made before entering the password flow.
            if (mBinding.checkbox.isChecked) {
                navigationWithType("/entry/ActivitySetWalletPwdBinding", "CREATE_WALLET")
            } else {
                showCommBottomDialog("CREATE_WALLET")
            }
        }
        // 导入钱包
        mBinding.llWalletImport.onClick {
            if (mBinding.checkbox.isChecked) {
                navigationWithType("/entry/ActivitySetWalletPwdBinding", "IMPORT_WALLET")
            } else {
                showCommBottomDialog("IMPORT_WALLET")
            }
        }
    }

    private fun showCommBottomDialog(walletType: String) {
        DialogUtils.showCommBottomDialog(
            this@WalletEntryActivity,
            R.mipmap.icon_cir_tips1,
            string(R.string.wallet_user_and_service_agreement),
            string(R.string.wallet_privacy_agreement_notice),
            string(R.string.wallet_agreement_confirm),
        ) {
            // Once the box is ticked here, later taps on either button skip the dialog.
            mBinding.checkbox.setChecked(true)
            navigationWithType("/entry/ActivitySetWalletPwdBinding", walletType)
        }
    }

}
