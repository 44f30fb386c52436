/*
 * Shows the dapps the wallet has authorized as a list inside a refreshable page, and opens a
 * detail screen when a row is tapped. setupUI builds the recycler adapter that binds each
 * ApprovalDappGroupModel to one row. lazyInit subscribes to the view model's approvalDappList and
 * makes the page's refresh callback call obtainApprovalDappGroupList. onResume calls refresh,
 * which fires that callback, so the list is reloaded every time the fragment resumes. An error
 * result ends the refresh and switches the page to its error state.
 */
package com.zennerio.wallet.ui.assets.more

import android.os.Parcelable
import androidx.fragment.app.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.setChainLogo
import com.zennerio.core.adapter.setRoundImage
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.navigationWithModel
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.repsonse.ApprovalDappGroupModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterAppApprovalItemBinding
import com.zennerio.wallet.databinding.FragmentAppApprovalListBinding
import com.zennerio.wallet.viewmodel.ApprovalViewModel

/**
 * description：已授权dapp界面
 */
class AppApprovalListFragment : BaseFragment<FragmentAppApprovalListBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(): AppApprovalListFragment {
            return AppApprovalListFragment()
        }
    }

    /**
     * 获取viewModel
     */
    private val mApprovalViewModel: ApprovalViewModel by viewModels()

    override fun addListener() {
    }

    override fun setupUI() {
        mBinding.recyclerView.linear().setup {
            addType<ApprovalDappGroupModel>(R.layout.adapter_app_approval_item)
            // The whole row is the click target. The bound model is passed to the detail route as
            // a Parcelable, so ApprovalDappGroupModel has to be Parcelable for this cast to
            // succeed.
            R.id.itemView.onClick {
                //跳转页面
                requireActivity().navigationWithModel("/home/AppApprovalDetailActivity", getModel<Parcelable>())
            }

            onBind {
                //赋值
                val model = getModel<ApprovalDappGroupModel>()
                val itemBinding = getBinding<AdapterAppApprovalItemBinding>()
                itemBinding.ivDappLogo.setRoundImage(model.dapp?.logo)
                // Only the first i18n entry's name is shown. A missing dapp, an empty i18n list or
                // a null name falls back to the unknown-dapp string.
                itemBinding.tvDappName.text = model.dapp?.i18ns?.firstOrNull()?.name ?: string(R.string.unknown_dapp)
                itemBinding.tvAddress.text = model.spender.formatAddress()
                val chainMode = WalletConfigHelper.obtainChainInfoByChainId(model.network.chain_id)
                itemBinding.ivChainLogo.setChainLogo(chainMode!!.chainIndex)
            }
        }
    }

    override fun lazyInit() {
        //观察数据变化
        mApprovalViewModel.approvalDappList.observe(this) {
            when (it) {
                is ResultResponse.Error -> {
                    //刷新错误
                    mBinding.page.finishRefresh()
                    //页面显示错误
                    mBinding.page.showError()

                }

                is ResultResponse.Success -> mBinding.page.addData(it.data, hasMore = { false })
                else -> {}
            }
        }

        //页面刷新事件回调
        mBinding.page.onRefresh {
            mApprovalViewModel.obtainApprovalDappGroupList()
        }
        //页面加载中
        mBinding.page.showLoading()
    }

    override fun onResume() {
        super.onResume()
        //刷新页面
        mBinding.page.refresh()
    }


}
