/*
 * Shows approval addresses grouped by chain, where each outer row names a chain and holds its own
 * nested list of addresses. Loading runs through the refresh layout's refresh callback, which asks
 * ApprovalViewModel for the groups, and results come back through its approvalAddressList LiveData
 * observed in lazyInit. A success fills the page as one final page, while an error ends the
 * refresh and shows the error state. onResume starts a refresh each time, and tapping an address
 * opens the detail screen with that address model.
 */
package com.zennerio.wallet.ui.assets.more

import android.os.Parcelable
import androidx.fragment.app.viewModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.navigationWithModel
import com.zennerio.core.ext.setVisible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.repsonse.ApprovalAddressModel
import com.zennerio.model.repsonse.GroupApprovalAddressModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterAccountApprovalChildItemBinding
import com.zennerio.wallet.databinding.AdapterAccountApprovalGroupItemBinding
import com.zennerio.wallet.databinding.FragmentAccountApprovalListBinding
import com.zennerio.wallet.viewmodel.ApprovalViewModel

/**
 * 账户授权列表Fragment
 */
class AccountApprovalListFragment : BaseFragment<FragmentAccountApprovalListBinding>() {

    private val mApprovalViewModel: ApprovalViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): AccountApprovalListFragment {
            return AccountApprovalListFragment()
        }
    }

    override fun setupUI() {
        // Groups are spaced by a 12 dp divider, with one also drawn after the last group.
        mBinding.recyclerView.linear().divider {
            setDivider(12, true)
            endVisible = true
        }.setup {
            addType<GroupApprovalAddressModel> { R.layout.adapter_account_approval_group_item }
            onBind {
                val bind = getBinding<AdapterAccountApprovalGroupItemBinding>()
                val model = getModel<GroupApprovalAddressModel>()
                val chain = WalletConfigHelper.obtainChainInfoByChainChainIndex(model.chainIndex)
                bind.tvChainName.text = chain!!.name
                // A new inner adapter is set up on every group bind, so a recycled row gets this
                // group's addresses.
                bind.rvAccount.linear().setup {
                    addType<ApprovalAddressModel> { R.layout.adapter_account_approval_child_item }
                    onClick(R.id.itemView) {
                        requireActivity().navigationWithModel(
                            "/home/AccountApprovalDetailActivity",
                            getModel<Parcelable>()
                        )
                    }
                    // With three addresses, positions 0 and 1 keep the separator and position 2
                    // hides it.
                    onBind {
                        // hide the separator below the last address
                        getBinding<AdapterAccountApprovalChildItemBinding>().view.setVisible(
                            modelPosition != mutable.size - 1
                        )
                    }
                }.models = model.addressList
            }
        }
    }


    override fun addListener() {
    }


    override fun lazyInit() {
        mApprovalViewModel.approvalAddressList.observe(this) {
            when (it) {
                is ResultResponse.Error -> {
                    mBinding.page.finishRefresh()
                    mBinding.page.showError()
                }
                is ResultResponse.Success -> {
                    // hasMore returns false, so no further page is requested after this response.
                    mBinding.page.addData(it.data, hasMore = { false })
                }
                else -> {}
            }

        }
        mBinding.page.onRefresh {
            mApprovalViewModel.obtainApprovalAddressGroupList()
        }
        mBinding.page.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Fetches the list again on every resume, such as after returning from the detail screen.
        mBinding.page.refresh()
    }
}
