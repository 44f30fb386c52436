/*
 * Lists the token approvals that one wallet address has granted to dapps and lets the user revoke
 * any of them. setupUI injects the route model and builds the list, and loadData connects the view
 * models to the screen. Each page refresh asks ApprovalViewModel for the dapp approval list and
 * for pending approve transactions, and rows that match a pending record show a disabled
 * cancelling state. A revoke goes through a fee dialog and then a password dialog, and sends an
 * approval of zero through the Tron or EVM view model. After a successful send, a repeating
 * interval keeps refreshing the page until no pending records remain.
 */
package com.zennerio.wallet.ui.assets.more

import androidx.activity.viewModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.BindingAdapter
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.color
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.dismissLoading
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.isUnlimited
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.showLoading
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.IntervalHelper
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.repsonse.ApprovalAddressModel
import com.zennerio.model.repsonse.ApprovalDappInfoModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.ActivityAccountApprovalDetailBinding
import com.zennerio.wallet.databinding.AdapterAccountApprovalDetailItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.ApprovalViewModel
import com.zennerio.wallet.viewmodel.EvmViewModel
import com.zennerio.wallet.viewmodel.TronViewModel
import java.math.BigInteger
import java.util.concurrent.TimeUnit

class AccountApprovalDetailActivity : BaseActivity<ActivityAccountApprovalDetailBinding>() {

    /**
     * Set by routerInject from the PARAMETER_MODEL extra; reading it before injection, or after an
     * injection that found no extra, throws UninitializedPropertyAccessException.
     */
    lateinit var mAddressModel: ApprovalAddressModel

    /**
     * Chain id that came with the last successful approval list, or the configured chain for the
     * address's chain_index; it is passed to the cancel dialog and stays empty until the first
     * load succeeds.
     */
    private var mChainId = ""
    /**
     * Pending approve transactions; onBind checks each row against this list, and each update
     * replaces the whole list.
     */
    private var transacionList: MutableList<TransactionRecord> = mutableListOf()
    /**
     * Its ticks refresh the page through the subscribe in loadData; it is restarted after each
     * successful revoke and stopped once the pending list comes back empty.
     */
    private val interval = IntervalHelper(-1, 5, TimeUnit.SECONDS, 5)

    private val mApprovalViewModel by viewModels<ApprovalViewModel>()
    private val mEvmViewModel by viewModels<EvmViewModel>()
    private val mTronViewModel by viewModels<TronViewModel>()

    override fun setupUI() {
        // Must run before the line below, which reads mAddressModel.
        routerInject()
        initToolbar("")
        initRv()

        mBinding.tvAccountAddress.text = mAddressModel.address
    }

    private fun initRv() {
        mBinding.recyclerView.linear().divider {
            setDivider(10, true)
            setEndVisible(true)
        }.setup {
            addType<ApprovalDappInfoModel>(R.layout.adapter_account_approval_detail_item)

            // One handler serves both views, and getModel returns the ApprovalDappInfoModel of the
            // row that was tapped.
            onClick(R.id.tv_cancel, R.id.iv_copy) {
                val model = getModel<ApprovalDappInfoModel>()
                when (it) {
                    R.id.tv_cancel -> {
                        // The dialog callback supplies the fee values for the revoke; only then
                        // does the password dialog open, and only after a password is entered is
                        // the transaction sent.
                        DialogUtils.showCancelAccountApprovalDialog(
                            this@AccountApprovalDetailActivity,
                            mAddressModel,
                            model,
                            mChainId
                        ) { gasLimit, gasPrice, rentEnergyNum, gasFee, needEnergy ->
                            DialogUtils.showWalletPwdDialog(this@AccountApprovalDetailActivity, { pwd ->
                                val chainId = WalletConfigHelper.obtainChainInfoByChainChainIndex(mAddressModel.chain_index)!!.chainId

                                // 195 is the Tron chain index
                                if (model.token?.chain_index == 195) {
                                    // A revoke is a new approval of BigInteger.ZERO to the same
                                    // spender; the Tron call also carries the energy rental values
                                    // from the dialog, and a null token address becomes an empty
                                    // string.
                                    mTronViewModel.approveTrc20(
                                        chainId,
                                        mAddressModel.address,
                                        model.token?.address ?: "",
                                        model.approval.spender_address,
                                        BigInteger.ZERO,
                                        rentEnergyNum,
                                        needEnergy,
                                        gasFee,
                                        pwd
                                    )
                                } else {
                                    // The EVM call uses the gas price and gas limit from the
                                    // dialog in place of energy values; chainId here comes from
                                    // the wallet config, not from mChainId.
                                    mEvmViewModel.approveERC20(
                                        gasPrice,
                                        gasLimit,
                                        mAddressModel.address,
                                        model.token?.address ?: "",
                                        BigInteger.ZERO,
                                        model.approval.spender_address,
                                        chainId,
                                        gasFee,
                                        pwd
                                    )
                                }
                            })
                        }
                    }
                    R.id.iv_copy -> {
                        model.approval.spender_address.copy()
                    }
                }
            }

            onBind {
                val model = getModel<ApprovalDappInfoModel>()
                val binding = getBinding<AdapterAccountApprovalDetailItemBinding>()
                BindingAdapter.setRoundImage(binding.ivDappLogo, model.dapp?.logo)
                binding.tvSpenderAddress.text = getString(
                    R.string.dapp_approve_to_address,
                    model.approval.spender_address.formatAddress()
                )
                // Only the first localized name is used, so a missing dapp, an empty i18ns list or
                // a null name all show the unknown-dapp text.
                binding.tvDappName.text = model.dapp?.i18ns?.firstOrNull()?.name
                    ?: string(R.string.unknown_dapp)

                // Both chain logos come from the address's chain_index, not from the token's.
                BindingAdapter.setChainLogo(binding.ivDappChainLogo, mAddressModel.chain_index)
                BindingAdapter.setChainLogo(binding.ivChainLogo, mAddressModel.chain_index)
                BindingAdapter.setTokenLogo(
                    binding.ivTokenLogo,
                    model.token?.logo_url,
                    model.token?.name ?: string(R.string.unknown_token)
                )

                // A row counts as pending when a record matches the token contract as program_id,
                // the owner as from, the spender as to, and the chain index. The address checks
                // ignore case, so a record with program_id "0xABC" matches a token address
                // "0xabc".
                val txRecord = transacionList.filter {
                    it.program_id.equals(model.token?.address, true) &&
                            it.from_address.equals(model.approval.owner_address, true) &&
                            it.to_address.equals(model.approval.spender_address, true) &&
                            it.chain_index == model.token?.chain_index
                }.firstOrNull()

                // Pending rows are disabled and tinted orange, so a second revoke cannot start
                // while one is outstanding.
                if (txRecord != null) {
                    binding.tvCancel.text = string(R.string.cancelling)
                    binding.tvCancel.setTextColor(color(R.color.orange_color))
                    binding.tvCancel.getHelper().setBorderColorNormal(color(R.color.orange_color_66))
                    binding.tvCancel.isEnabled = false
                } else {
                    binding.tvCancel.text = string(R.string.cancel)
                    binding.tvCancel.setTextColor(color(com.zennerio.core.R.color.red_color))
                    binding.tvCancel.getHelper().setBorderColorNormal(color(com.zennerio.core.R.color.red_color_66))
                    binding.tvCancel.isEnabled = true
                }


                // An amount is shown only when decimals is present and not zero; null, empty or
                // "0" decimals all show the unknown-token text and hide the symbol.
                if (model.token?.decimals.isNullOrEmpty()) {
                    binding.tvAmount.text = string(R.string.unknown_token)
                    binding.tvTokenName.gone()
                } else if (model.token?.decimals!!.toInt() == 0) {
                    binding.tvAmount.text = string(R.string.unknown_token)
                    binding.tvTokenName.gone()
                } else {
                    // Unlimited approvals show only the label, without a token symbol.
                    if (model.approval.value.isUnlimited()) {
                        binding.tvAmount.setText(R.string.unlimited)
                        binding.tvTokenName.gone()
                    } else {
                        binding.tvTokenName.visible()
                        // Otherwise the raw value is scaled with the token's decimals and shown
                        // next to the symbol in upper case.
                        binding.tvAmount.text = model.approval.value.fromTokenSmallestUnit(
                            model.token?.decimals!!.toInt()
                        ).toPlainString()

                        binding.tvTokenName.text = model.token?.symbol!!.uppercase()
                    }
                }
            }
        }
    }

    override fun loadData() {
        // Both view models drive the same loading overlay, so the one that changes last decides
        // whether it shows.
        mTronViewModel.loadState.observe(this) {
            if (it == AppConstants.LoadingStatus.LOADING) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        mEvmViewModel.loadState.observe(this) {
            if (it == AppConstants.LoadingStatus.LOADING) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        // A success refreshes balances and restarts polling so the row picks up its pending
        // record; an error shows the exception message as a toast only when it is not empty.
        mEvmViewModel.transactionResult.observe(this) {
            when (it) {
                is ResultResponse.Success -> {
                    WalletApp.getInstance(this).refreshTokenBalance()
                    startInterval()
                }

                is ResultResponse.Error -> {
                    if (!it.exception.message.isNullOrEmpty()) {
                        it.exception.message?.let {
                            toast(it)
                        }
                    }
                }
                else -> {}
            }
        }


        // Same handling as the EVM result above, for Tron sends.
        mTronViewModel.transactionResult.observe(this) {
            when (it) {
                is ResultResponse.Success -> {
                    WalletApp.getInstance(this).refreshTokenBalance()
                    startInterval()
                }

                is ResultResponse.Error -> {
                    if (!it.exception.message.isNullOrEmpty()) {
                        it.exception.message?.let {
                            toast(it)
                        }
                    }
                }
                else -> {}
            }
        }

        mApprovalViewModel.approvalWalletAddresDappList.observe(this) { result ->
            when (result) {
                is ResultResponse.Success -> {
                    // The network's chain id is preferred; the fallback's !! throws if the config
                    // has no entry for this chain_index.
                    mChainId = result.data.network?.chain_id
                        ?: WalletConfigHelper.obtainChainInfoByChainChainIndex(mAddressModel.chain_index)!!.chainId
                    // hasMore returns false, so the whole list arrives as one page and load-more
                    // is never offered.
                    mBinding.page.addData(result.data.list, hasMore = { false })
                }

                is ResultResponse.Error -> {
                    // Both refresh and load-more states are closed before the error view shows, so
                    // the layout is not left in a loading state.
                    mBinding.page.finishRefresh()
                    mBinding.page.finishLoadMore()
                    mBinding.page.showError()
                }
                else -> {}
            }
        }

        // An empty list means nothing is pending, so polling stops; the list is still replaced and
        // every row rebound, so cancel buttons re-enable.
        mApprovalViewModel.approveTransactionRecordList.observe(this) { list ->
            if (list.isEmpty()) {
                stopInterval()
            }
            transacionList.clear()
            transacionList.addAll(list)
            mBinding.recyclerView.bindingAdapter.notifyDataSetChanged()
        }

        // Each refresh reloads both the approval list and the pending records; showLoading shows
        // the loading state for the first load.
        mBinding.page.onRefresh {
            mApprovalViewModel.obtainApprovalDappListByAddress(
                mAddressModel.address,
                mAddressModel.chain_index
            )

            mApprovalViewModel.obtainApproveTransactionDetail()
        }.showLoading()

        // Each tick calls page.refresh, which runs the onRefresh block above again.
        interval.subscribe {
            mBinding.page.refresh()
        }
        // Polling starts as soon as the screen opens, not only after a revoke.
        startInterval()
    }

    private fun startInterval() {
        // reset runs before start, so each restart, such as the one after a successful send,
        // begins from the helper's initial state.
        interval.reset()
        interval.start()
    }

    private fun stopInterval() {
        interval.stop()
    }

    override fun addListener() {
        mBinding.llAddressCopy.onClick {
            mAddressModel.address.copy()
        }
    }

    /**
     * The interval is stopped and cancelled, so no tick refreshes the page of a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        interval.stop()
        interval.cancel()
    }
}
