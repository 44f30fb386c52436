/*
 * Lists the user's saved dapp favorites in a refreshable page. Each tap on a row either opens the
 * dapp or removes it from favorites. Data flows from DappViewModel: a refresh calls
 * obtainDappFavoriteList, and the result arrives through dappFavoriteList into the page as a
 * single load. A collect toggle goes through updateDappCollectStatus, and the next loadState
 * emission triggers a refresh and broadcasts RefreshDappList. The refresh handler is wired in
 * lazyInit, and onResume requests a refresh each time the fragment comes back. isRegisterEvent
 * returning true opts the fragment into event registration.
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
import com.zennerio.model.db.DappFavorite
import com.zennerio.model.event.RefreshDappList
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.FragmentDappFavoriteBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.DappViewModel

class DappFavoriteFragment : BaseFragment<FragmentDappFavoriteBinding>() {

    private val mDappViewModel: DappViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): DappFavoriteFragment {
            return DappFavoriteFragment()
        }
    }

    override fun setupUI() {
        initRv()
    }

    private fun initRv() {
        mBinding.rvList.linear().setup {
            addType<DappFavorite> { R.layout.adapter_dapp_favorite_item }
            onClick(R.id.itemView, R.id.iv_collect) {
                val model = getModel<DappFavorite>()
                when (it) {
                    R.id.itemView -> {
                        val bundle = Bundle()
                        bundle.putString("PARAMETER_NAME", model.name)
                        bundle.putString("PARAMETER_URL", model.link)
                        // The first non-blank entry of the comma list becomes the starting chain.
                        // For example, " ,1,56" gives "1", while a null chainId or an all-blank
                        // one gives "56".
                        bundle.putString("PARAMETER_CHAINID", model.chainId?.split(",")?.firstOrNull { chain -> chain.isNotBlank() } ?: "56")
                        bundle.putString("PARAMETER_ICON", model.icon)
                        bundle.putString("PARAMETER_DESC", model.desc)
                        // The full comma-separated chain string is passed unchanged, next to the
                        // single starting chain chosen above.
                        bundle.putString("PARAMETER_SUPPORT_CHAINID", model.chainId)
                        // A link already in the connect-tips list opens the browser directly. Any
                        // other link first goes through the confirm dialog, which receives the
                        // same bundle.
                        if (WalletConfigHelper.obtainDappConnectTips().contains(model.link)) {
                            activity?.navigationWithBundle("/dapp/DappBrowserActivity", bundle)
                        } else {
                            DialogUtils.showDappConnectConfirmDialog(requireActivity(), bundle)
                        }
                    }
                    R.id.iv_collect -> {
                        // A null icon, name or desc is sent as an empty string, but chainId is
                        // passed on as it is, even when it is null.
                        mDappViewModel.updateDappCollectStatus(model.link, model.icon.orEmpty(), model.chainId, model.name.orEmpty(), model.desc.orEmpty(), true)
                    }
                }
            }
        }
    }

    override fun lazyInit() {
        mDappViewModel.dappFavoriteList.observe(this) { list ->
            mBinding.page.addData(list, hasMore = { false })
        }
        // Every loadState emission, whatever its value, reloads the list and notifies other
        // screens through RefreshDappList.
        mDappViewModel.loadState.observe(this) {
            mBinding.page.refresh()
            eventPost(RefreshDappList())
        }
        mBinding.page.onRefresh {
            mDappViewModel.obtainDappFavoriteList()
        }
        // onRefresh is registered before showLoading so that the first load has a handler to call.
        mBinding.page.showLoading()
    }

    override fun onResume() {
        super.onResume()
        mBinding.page.refresh()
    }

    override fun addListener() {

    }

    override fun isRegisterEvent(): Boolean {
        return true
    }
}
