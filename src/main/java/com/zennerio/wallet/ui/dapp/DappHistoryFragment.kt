/*
 * Shows the user's dapp history as a single-page list and lets them reopen or remove entries.
 * Refreshing the page calls the view model's history load, and the resulting list arrives through
 * an observer that fills the page. Tapping an item builds a bundle of the dapp's details and opens
 * the browser, either directly or through a confirmation dialog. Deleting an item updates its
 * status, and the resulting load-state change triggers another refresh.
 */
package com.zennerio.wallet.ui.dapp

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.DappHistory
import com.zennerio.model.event.RefreshDappList
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.FragmentDappHistoryBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.DappViewModel

class DappHistoryFragment : BaseFragment<FragmentDappHistoryBinding>() {
    private val mDappViewModel: DappViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): DappHistoryFragment {
            return DappHistoryFragment()
        }
    }

    override fun setupUI() {
        this.initRv()
    }

    override fun addListener() {

    }

    private fun initRv() {
        mBinding.rvList.linear().setup {
            addType<DappHistory>(R.layout.adapter_dapp_history_item)

            onClick(R.id.itemView, R.id.iv_delete) {
                val model = getModel<DappHistory>()
                when (it) {
                    R.id.itemView -> {
                        val bundle = Bundle()
                        bundle.putString("PARAMETER_NAME", model.name)
                        bundle.putString("PARAMETER_URL", model.link)
                        // Uses the first non-blank entry of the comma-separated chainId: "1,,137"
                        // gives "1", while null or "," falls back to "56".
                        val first = model.chainId?.split(",")?.firstOrNull { it.isNotBlank() } ?: "56"
                        bundle.putString("PARAMETER_CHAINID", first)
                        bundle.putString("PARAMETER_ICON", model.icon)
                        bundle.putString("PARAMETER_DESC", model.desc)

                        // The full comma-separated list is passed on unchanged, next to the single
                        // chosen id.
                        bundle.putString("PARAMETER_SUPPORT_CHAINID", model.chainId)

                        //确认连接
                        if (WalletConfigHelper.obtainDappConnectTips().contains(model.link)) {
                            activity?.apply {
                                navigationWithBundle(
                                    "/dapp/DappBrowserActivity",
                                    bundle
                                )
                            }
                        } else {
                            DialogUtils.showDappConnectConfirmDialog(requireActivity(), bundle)
                        }
                    }

                    R.id.iv_delete -> {
                        // Passes status 1 and replaces null text fields with empty strings, while
                        // chainId may stay null.
                        mDappViewModel.updateDappHistoryStatus(
                            model.link, model.icon.orEmpty(),
                            model.chainId, model.name.orEmpty(), model.desc.orEmpty(), 1
                        )
                    }
                }
            }
        }
    }

    override fun lazyInit() {
        mDappViewModel.dappHistortList.observe(this) {
            // hasMore is always false, so the whole history loads as one page with no paging.
            mBinding.page.addData(it, hasMore = { false })
        }

        // Any load-state emission reloads this list and posts RefreshDappList.
        mDappViewModel.loadState.observe(this) {
            mBinding.page.refresh()
            eventPost(RefreshDappList())
        }

        // showLoading starts the first refresh, which calls obtainDappHistoryList.
        mBinding.page.onRefresh {
            //触发刷新
            mDappViewModel.obtainDappHistoryList()
        }.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the history each time the fragment resumes.
        mBinding.page.refresh()
    }

}
