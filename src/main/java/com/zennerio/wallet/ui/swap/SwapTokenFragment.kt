/*
 * Shows the tokens of one chain that can be picked for a swap, and passes the chosen token to the
 * parent SwapSelectTokenDialog. newInstance stores the chain id in the arguments and the dialog in
 * a field, and onAttach reads the chain id back. lazyInit observes the view model's token list and
 * puts the fetch in the state layout's onRefresh block, so each showLoading call, here and in
 * setSearchContent, fetches again with the current chainId and keywords. A token row either
 * expands to list the accounts holding that token or, when it has no accounts, is sent straight to
 * the dialog.
 */
package com.zennerio.wallet.ui.swap

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.setVisible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.AccountSum
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterSelectTokenAccountItemBinding
import com.zennerio.wallet.databinding.AdapterSwapTokenItemBinding
import com.zennerio.wallet.databinding.FragmentSwapSelectTokenListBinding
import com.zennerio.wallet.dialog.SwapSelectTokenDialog
import com.zennerio.wallet.viewmodel.SwapViewModel
import java.math.BigInteger
import timber.log.Timber

class SwapTokenFragment : BaseFragment<FragmentSwapSelectTokenListBinding>() {

    private var keywords: String = ""
    /**
     * Stays "-1" until onAttach reads the argument.
     */
    private var chainId: String = "-1"

    private val mSwapViewModel by viewModels<SwapViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The "-1" default covers a missing key; the !! throws only when the fragment has no
        // arguments at all.
        chainId = arguments?.getString(PARAMETER_CHAINID, "-1")!!
    }

    override fun setupUI() {
        initRv()
        initData()
    }

    private fun initRv() {
        mBinding.rvSwapTokenList.linear().setup {
            addType<SwapTokenModel> { R.layout.adapter_swap_token_item }
            onClick(R.id.itemView) {
                val model = getModel<SwapTokenModel>()
                // Tokens held by several accounts expand; otherwise the token is picked directly
                if (!model.accounts.isNullOrEmpty()) {
                    model.isExpand = !model.isExpand
                    notifyItemChanged(modelPosition)
                } else {
                    // A token with no accounts is sent with a zero balance and an empty wallet
                    // address, so no account is tied to the pick.
                    model.tokenBalance = BigInteger.ZERO
                    model.wallet_address = ""
                    parentDialog?.onSelectSwapToken(model)
                }
            }
            onBind {
                val dataBinding = getBinding<AdapterSwapTokenItemBinding>()
                val model = getModel<SwapTokenModel>()
                // An empty contract address shows the chain name looked up by chain_id instead;
                // the !! throws if address is null.
                dataBinding.tvContractAddress.text =
                    if (model.address!!.isEmpty()) WalletConfigHelper.obtainChainInfoByChainId(
                        model.chain_id
                    )?.name
                    else
                        model.address?.formatAddress()
                // Shows "+null" when accounts is null, but the next line hides the count in that
                // case.
                dataBinding.tvCount.text =
                    "+${model.accounts?.size}"
                dataBinding.tvCount.setVisible(!model.accounts.isNullOrEmpty())
                dataBinding.downIv.setImageResource(if (model.isExpand) R.mipmap.icon_round_small_up else R.mipmap.icon_round_small_down)
                dataBinding.downIv.setVisible(!model.accounts.isNullOrEmpty())
                dataBinding.flAccount.setVisible(model.isExpand)
                // The nested account list is set up again on every bind of the outer row, and its
                // models are replaced below.
                val rvAccount = dataBinding.recyclerView.linear().setup {
                    addType<AccountSum> { R.layout.adapter_select_token_account_item }
                    onClick(R.id.itemView) {
                        val itemModel = getModel<AccountSum>()
                        // The outer token model is given the tapped account's balance, owner
                        // address and id before it goes to the dialog, so the dialog receives one
                        // object that holds both the token and the account.
                        model.tokenBalance = itemModel.balance
                        model.wallet_address = itemModel.account.ownerAddress
                        model.accountId = itemModel.account.id
                        parentDialog?.onSelectSwapToken(model)
                    }
                    onBind {
                        val adapterDataBinding =
                            getBinding<AdapterSelectTokenAccountItemBinding>()
                        // Hide the divider on the last account
                        adapterDataBinding.view.setVisible(modelPosition != mutable.size - 1)
                    }
                }
                rvAccount.models = model.accounts ?: listOf()
            }
        }
    }


    /**
     * Set only by newInstance and not kept in the arguments; while it is null, the ?. calls drop
     * any selection.
     */
    private var parentDialog: SwapSelectTokenDialog? = null


    private fun initData() {


    }

    override fun lazyInit() {
        mSwapViewModel.swapTokenLists.observe(this) { result ->
            when (result) {
                is ResultResponse.Success -> {
                    Log.d("TokenList", "Data size = ${result.data.size}")
                    mBinding.rvSwapTokenList.setModels(result.data)
                    // A successful empty list shows the empty state rather than an empty
                    // RecyclerView.
                    if (result.data.isEmpty()) mBinding.stateLayout.showEmpty() else mBinding.stateLayout.showContent()
                }
                else -> {
                    // Every result other than Success is shown as an error.
                    mBinding.stateLayout.showError()
                }
            }
        }

        mBinding.stateLayout.onRefresh {
            mSwapViewModel.obtainSwapTokenList(chainId, keywords)
        }.showLoading()
    }

    fun setSearchContent(keywords: String) {
        // Only stores the text; the fetch runs because showLoading triggers the onRefresh block
        // set in lazyInit.
        this.keywords = keywords
        mBinding.stateLayout.showLoading()
    }

    override fun addListener() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView")
    }

    companion object {
        private const val PARAMETER_CHAINID = "PARAMETER_CHAINID"

        @JvmStatic
        fun newInstance(chainId: String, parent: SwapSelectTokenDialog?) =
            SwapTokenFragment().apply {
                parentDialog = parent
                arguments = Bundle().apply {
                    putString(PARAMETER_CHAINID, chainId)
                }
            }

    }
}
