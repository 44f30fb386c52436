/*
 * Shows a ranked list of dapps for one category id, loaded through DappViewModel into a paging
 * layout that treats every load as the last page. newInstance stores the category id in the
 * arguments, and onAttach reads it back. The chain id and index start at "-1" and -1, and the
 * chain dialog replaces them before triggering a reload. Tapping the collect icon flips the item's
 * collected flag, redraws it and posts RefreshDappList. This fragment receives that event too and
 * reloads. Tapping a row either opens the browser route or shows a confirm dialog first.
 */
package com.zennerio.wallet.ui.dapp

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.invisible
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.event.MessageEvent
import com.zennerio.model.event.RefreshDappList
import com.zennerio.model.repsonse.DappModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterDappCommItemBinding
import com.zennerio.wallet.databinding.FragmentDappCommBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.DappViewModel

/**
 * Describe: Dapp列表
 */
class DappComFragment : BaseFragment<FragmentDappCommBinding>() {

    private val mDappViewModel by viewModels<DappViewModel>()
    private var mId: String = ""
    /**
     * Sent to obtainCategoryList as-is until the user picks a chain in the switch dialog.
     */
    private var mChainId: String = "-1"
    private var mChainIndex: Int = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the fragment has no arguments, so it must be created through newInstance or
        // given an arguments bundle.
        mId = arguments?.getString("PARAMETER_ID", "")!!
    }

    override fun setupUI() {
        initRv()
    }

    private fun initRv() {
        mBinding.rvList.linear().setup {
            addType<DappModel>(R.layout.adapter_dapp_comm_item)
            onClick(R.id.iv_collect, R.id.itemView) {
                val model = getModel<DappModel>()
                when (it) {
                    R.id.iv_collect -> {
                        val link = model.link
                        // Throws if the model has no logo.
                        val logo = model.logo!!
                        // For example, networks with chain ids "1" and "56" produce "1,56".
                        val ids =
                            model.networks.joinToString(separator = ",") { it.chain_id }
                        val name = model.i18ns.firstOrNull()?.name.orEmpty()
                        val desc = model.i18ns.firstOrNull()?.summary.orEmpty()
                        // Sends the flag as it was before the toggle, then flips it locally so the
                        // icon changes without waiting for a reload.
                        mDappViewModel.updateDappCollectStatus(link, logo, ids, name, desc, model.isCollect)
                        model.isCollect = !model.isCollect
                        notifyItemChanged(modelPosition)
                        // This fragment is registered for events, so it also refreshes its own
                        // list in onMessageEvent.
                        eventPost(RefreshDappList())
                    }

                    R.id.itemView -> {
                        val bundle = Bundle()
                        bundle.putString("PARAMETER_NAME", model.i18ns.firstOrNull()?.name)
                        bundle.putString("PARAMETER_URL", model.link)
                        // Falls back to "56" when the dapp lists no networks.
                        val chainId = model.networks.firstOrNull()?.chain_id ?: "56"
                        bundle.putString("PARAMETER_CHAINID", chainId)
                        bundle.putString("PARAMETER_ICON", model.logo)
                        bundle.putString("PARAMETER_DESC", model.i18ns.firstOrNull()?.summary)
                        bundle.putString("PARAMETER_SUPPORT_CHAINID", model.networks.map { it.chain_id }.joinToString(","))

                        // Links already in the connect-tips list open directly; any other link
                        // goes through the confirm dialog, which receives the same bundle.
                        if (WalletConfigHelper.obtainDappConnectTips().contains(model.link)) {
                            activity?.navigationWithBundle("/dapp/DappBrowserActivity", bundle)
                        } else {
                            DialogUtils.showDappConnectConfirmDialog(requireActivity(), bundle)
                        }
                    }
                }
            }
            onBind {
                val model = getModel<DappModel>()
                val binding = getBinding<AdapterDappCommItemBinding>()
                // Visibility is reset on every bind because item views are reused between
                // positions.
                binding.tvPosition.invisible()
                binding.ivRank.visible()
                // The visible number is one-based: for example, modelPosition 3 shows "4".
                binding.tvPosition.text = (modelPosition + 1).toString()
                binding.ivCollect.setImageResource(if (model.isCollect) R.mipmap.icon_collect_select else R.mipmap.icon_collect_unselect)
                // The first three rows show a rank image. Every later row hides the image and
                // shows its number instead.
                when (modelPosition) {
                    0 -> binding.ivRank.setImageResource(R.mipmap.icon_rank_1)
                    1 -> binding.ivRank.setImageResource(R.mipmap.icon_rank_2)
                    2 -> binding.ivRank.setImageResource(R.mipmap.icon_rank_3)
                    else -> {
                        binding.tvPosition.visible()
                        binding.ivRank.invisible()
                    }
                }
            }
        }
    }

    override fun lazyInit() {
        mDappViewModel.dappList.observe(this) {
            when (it) {
                is ResultResponse.Success -> {
                    // hasMore always returns false, so each successful load is treated as the
                    // final page.
                    mBinding.page.addData(it.data, mBinding.rvList.bindingAdapter, hasMore = { false })
                }

                else -> {
                    // Any non-success result ends the refresh and switches the page to its error
                    // state.
                    mBinding.page.finishRefresh()
                    mBinding.page.showError()
                }
            }
        }

        mBinding.page.onRefresh {
            // Reads the chain fields at call time, so a refresh after a chain change loads that
            // chain's list.
            mDappViewModel.obtainCategoryList(mId, mChainId, mChainIndex)
        }.showLoading()
    }

    override fun addListener() {
        mBinding.llSelectChain.onClick {
            DialogUtils.showSwitchChainDialog(
                requireContext(),
                selectChainId = mChainId
            ) {
                mChainId = it.chainId
                mChainIndex = it.chainIndex
                // Updates the header to the chosen chain, then reloads the list with it.
                mBinding.ivChainLogo.loadChainLogo(chainIndex = it.chainIndex)
                mBinding.tvChainName.text = it.name
                mBinding.page.refresh()
            }
        }
    }

    override fun isRegisterEvent(): Boolean {
        // Returning true lets onMessageEvent receive RefreshDappList.
        return true
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event) {
            is RefreshDappList -> {
                mBinding.page.refresh()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String): DappComFragment {
            val fragment = DappComFragment()
            val bundle = Bundle()
            // Stored under the same key that onAttach reads.
            bundle.putString("PARAMETER_ID", id)
            fragment.arguments = bundle
            return fragment
        }
    }

}
