/*
 * Lets the user search dapps by keyword, or open an address that was typed or scanned. Typed text
 * is debounced and refreshes the state layout. That refresh asks DappViewModel for matches, and
 * observed results fill the list or show the empty or error state. Text split by dots into two or
 * more non-empty pieces also shows a website row. Tapping a result, the website row or a scanned
 * URL builds the same parameter bundle for the browser route or for the connect dialog.
 */
package com.zennerio.wallet.ui.dapp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.king.camera.scan.CameraScan
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.debounceTextChanged
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.isValidWcLink
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.navigationWithResultLauncher
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.string
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.repsonse.DappModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityDappSearchBinding
import com.zennerio.wallet.databinding.LayoutEmptyBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.DappViewModel
import com.zennerio.wallet.wc.WcInteractionCenter

class DappSearchActivity : BaseActivity<ActivityDappSearchBinding>() {

    /**
     * Kept as a plain field so the ARouter injector can assign it directly.
     */
    @JvmField
    var keyword: String = ""
    private val mDappViewModel: DappViewModel by viewModels()
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var mSearchDappUrl = ""
    override fun setupUI() {
        // Must run before the next lines so the injected keyword is already in place when it is
        // copied into the search box.
        routerInject()
        initRv()
        mBinding.includeToolBar.etKeyword.setText(keyword)
        // Registered during setup because AndroidX requires launchers to be registered before the
        // activity is started. The scan button in addListener launches it.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val url = result.data?.getStringExtra(CameraScan.SCAN_RESULT)?.trim()
                val isDappUrlPattern: Boolean = Patterns.WEB_URL.matcher(url!!).matches()
                // A web URL opens as a dapp, a WalletConnect link connects, and any other text
                // goes into the search box as a keyword.
                if (isDappUrlPattern) {
                    val bundle = Bundle()
                    bundle.putString("PARAMETER_NAME", "")
                    bundle.putString("PARAMETER_URL", url)
                    // Scanned or typed addresses carry no network data, so they default to chain
                    // "1" with an empty supported list.
                    bundle.putString("PARAMETER_CHAINID", "1")
                    bundle.putString("PARAMETER_ICON", "")
                    bundle.putString("PARAMETER_SUPPORT_CHAINID", "")
                    // URLs in the list from obtainDappConnectTips open the browser directly. Any
                    // other URL shows the confirmation dialog, which receives the same bundle.
                    if (WalletConfigHelper.obtainDappConnectTips().contains(url)) {
                        navigationWithBundle("/dapp/DappBrowserActivity", bundle)
                    } else {
                        DialogUtils.showDappConnectConfirmDialog(this, bundle)
                    }
                } else if (url.isValidWcLink()) {
                    WcInteractionCenter.connect(url)
                } else {
                    mBinding.includeToolBar.etKeyword.setText(url)
                }
            }
        }
    }

    /**
     * Each row is a DappModel. A tap reads the name and summary from its first i18n entry.
     */
    private fun initRv() {
        mBinding.rvList.linear().setup {
            addType<DappModel> { R.layout.adapter_dapp_search_item }
            onClick(R.id.itemView) {
                val model = getModel<DappModel>()
                val bundle = Bundle()
                bundle.putString("PARAMETER_NAME", model.i18ns.firstOrNull()?.name)
                bundle.putString("PARAMETER_URL", model.link)
                // Dapps with no networks fall back to "56". For networks [1, 56], CHAINID is "1"
                // and SUPPORT_CHAINID is "1,56".
                val chainId = model.networks.firstOrNull()?.chain_id ?: "56"
                bundle.putString("PARAMETER_CHAINID", chainId)
                bundle.putString("PARAMETER_ICON", model.logo)
                bundle.putString("PARAMETER_DESC", model.i18ns.firstOrNull()?.summary)
                bundle.putString("PARAMETER_SUPPORT_CHAINID", model.networks.map { it.chain_id }.joinToString(","))
                if (WalletConfigHelper.obtainDappConnectTips().contains(model.link)) {
                    navigationWithBundle("/dapp/DappBrowserActivity", bundle)
                } else {
                    DialogUtils.showDappConnectConfirmDialog(this@DappSearchActivity, bundle)
                }
            }
        }
    }

    override fun loadData() {
        mDappViewModel.dappList.observe(this) {
            // Any result other than Success shows the error layout.
            when (val data = it) {
                is ResultResponse.Success -> {
                    mBinding.rvList.setModels(data.data)
                    if (data.data.isEmpty()) {
                        mBinding.stateLayout.showEmpty()
                    } else {
                        mBinding.stateLayout.showContent()
                    }
                }

                else -> mBinding.stateLayout.showError()
            }
        }
        // Reads the box on each refresh. A blank query clears the list and shows the empty state
        // without calling the view model.
        mBinding.stateLayout.onRefresh {
            val name = mBinding.includeToolBar.etKeyword.text.toString().trim()
            if (name.isNotEmpty()) {
                mDappViewModel.searchDappList(name)
            } else {
                mBinding.rvList.setModels(emptyList())
                mBinding.stateLayout.showEmpty()
            }
        }.onEmpty {
            // This local binding shadows the activity's binding only inside the block, so the
            // empty layout can show the no-result text.
            val mBinding = LayoutEmptyBinding.bind(this)
            mBinding.tvNoData.text = string(R.string.no_search_result)
        }
        // The screen starts in the empty state until the first refresh.
        mBinding.stateLayout.showEmpty()
    }

    override fun addListener() {
        mBinding.includeToolBar.ivBack.onClick {
            finish()
        }
        mBinding.includeToolBar.ivRight.onClick {
            navigationWithResultLauncher("/home/ScanActivity", resultLauncher)
        }
        // Opens the address built from the typed text, with the same direct-or-dialog choice as a
        // result tap.
        mBinding.llWebsite.onClick {
            val bundle = Bundle()
            bundle.putString("PARAMETER_NAME", "")
            bundle.putString("PARAMETER_URL", mSearchDappUrl)
            bundle.putString("PARAMETER_CHAINID", "1")
            bundle.putString("PARAMETER_ICON", "")
            bundle.putString("PARAMETER_SUPPORT_CHAINID", "")
            if (WalletConfigHelper.obtainDappConnectTips().contains(mSearchDappUrl)) {
                navigationWithBundle("/dapp/DappBrowserActivity", bundle)
            } else {
                DialogUtils.showDappConnectConfirmDialog(this@DappSearchActivity, bundle)
            }
        }
        // Each debounced change refreshes the state layout, which triggers onRefresh and the
        // search, and then updates the website row.
        mBinding.includeToolBar.etKeyword.debounceTextChanged(lifecycleScope, onDebouncedTextChanged = {
            mBinding.stateLayout.refresh()
            //检测输入内容，动态展示访问网址，逻辑如下
            val str = it.trim()
            if (str.isNotEmpty()) {
                val list = str.split(".").filter {
                    it.trim().isNotEmpty()
                }
                if (list.size >= 2) {
                    mBinding.llWebsite.visible()
                    mBinding.tvDappUrl.text = str
                    mSearchDappUrl = if (str.startsWith("http://") || str.startsWith("https://")) str else "https://$str"
                } else {
                    mBinding.llWebsite.gone()
                }
            } else {
                mBinding.llWebsite.gone()
            }
        })
    }

    /**
     * The layout supplies its own toolbar with back, keyword and scan controls.
     */
    override fun isToolbarEnabled() = false
}
