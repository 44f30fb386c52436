/*
 * Shows the token approvals that one or more wallet addresses have granted to a single spender
 * contract, and lets the user cancel each approval by approving a zero amount. The group model is
 * injected from the router. Its chain id resolves the chain used for every row, logo and cancel
 * transaction. A refresh loads the approval list and the pending approval transactions together. A
 * timer repeats that refresh while pending transactions exist, so rows whose cancel is in flight
 * show a disabled "cancelling" state until the records clear.
 */
package com.zennerio.wallet.ui.assets.more

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.setChainLogo
import com.zennerio.core.adapter.setRoundImage
import com.zennerio.core.adapter.setTokenLogo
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
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.repsonse.ApprovalDappGroupModel
import com.zennerio.model.repsonse.ApprovalDappInfoModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.ActivityAppApprovalDetailBinding
import com.zennerio.wallet.databinding.AdapterAppApprovalDetailItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.ApprovalViewModel
import com.zennerio.wallet.viewmodel.EvmViewModel
import com.zennerio.wallet.viewmodel.TronViewModel
import java.math.BigInteger
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

class AppApprovalDetailActivity: BaseActivity<ActivityAppApprovalDetailBinding>() {

    /**
     * Filled by routerInject() in setupUI; reading it before that call throws because the property
     * is lateinit.
     */
    @Autowired(name = "PARAMETER_MODEL")
    lateinit var mApprovalDappGroupModel: ApprovalDappGroupModel

    /**
     * Resolved from the group's chain id in setupUI and read by every row binding and cancel
     * dialog; rows are bound only after data loads, which is later.
     */
    private lateinit var mChain:SupportedChain
    private val mApprovalViewModel: ApprovalViewModel by viewModels()
    private val mEvmViewModel: EvmViewModel by viewModels()
    private val mTronViewModel: TronViewModel by viewModels()
    /**
     * Each tick triggers a full page refresh; it is restarted after each successful transaction
     * and stopped once no pending approval records remain.
     */
    private val interval = IntervalHelper(-1L,5L, TimeUnit.SECONDS,5L)
    /**
     * Pending approval transaction records; onBind matches rows against them to decide whether a
     * cancel is already in progress.
     */
    private var transacionList: MutableList<TransactionRecord> = ArrayList()
    override fun setupUI() {
        routerInject()
        initToolbar("")
        initRv()
        mBinding.tvContractAddress.text = mApprovalDappGroupModel.spender
        mBinding.ivDappLogo.setRoundImage(mApprovalDappGroupModel.dapp?.logo)
        // The non-null assertion throws if the chain id is not among the configured chains, so the
        // screen cannot open for an unknown chain.
        mChain = WalletConfigHelper.obtainChainInfoByChainId(mApprovalDappGroupModel.network.chain_id)!!
        mBinding.ivChainLogo.setChainLogo(mChain.chainIndex)
        mBinding.tvDappName.text = mApprovalDappGroupModel.dapp?.i18ns?.firstOrNull()?.name?:string(R.string.unknown_dapp)
    }

    private fun initRv() {
        mBinding.recyclerView.linear().divider {
            setDivider(10, true)
            setEndVisible(true)
        }.setup {
            addType<ApprovalDappInfoModel>(R.layout.adapter_app_approval_detail_item)
            onClick(R.id.iv_copy, R.id.tv_cancel) {
                val model = getModel<ApprovalDappInfoModel>()
                if (it == R.id.iv_copy) {
                    copy(model.approval.owner_address)
                } else if (it == R.id.tv_cancel) {
                    // The dialog's callback hands back the fee values it computed; these go
                    // straight into the transaction call after the password is entered.
                    DialogUtils.showCancelAppApprovalDialog(this@AppApprovalDetailActivity, mChain, model, mApprovalDappGroupModel.dapp?.logo ?: "") { gasGasLimit, gasPrice, rentEnergyNum, gasFee, needEnergy ->
                        DialogUtils.showWalletPwdDialog(
                            this@AppApprovalDetailActivity,
                            { payPwd ->
                                // 195 is the TRON chain index
                                if (model.token?.chain_index == 195) {
                                    //取消授权tron
                                    val programId = model.token?.address ?: ""
                                    // The amount is BigInteger.ZERO, so the cancel is an approval
                                    // of zero to the same spender. The TRON path also passes the
                                    // rent-energy and needed-energy values from the dialog.
                                    mTronViewModel.approveTrc20(mChain.chainId,model.approval.owner_address,programId,model.approval.spender_address,BigInteger.ZERO,rentEnergyNum, needEnergy,gasFee,payPwd)
                                } else {
                                    //取消授权erc20
                                    mEvmViewModel.approveERC20(gasPrice, gasGasLimit, model.approval.owner_address,model.token?.address?:"",BigInteger.ZERO,model.approval.spender_address,mChain.chainId,gasFee, payPwd)
                                }
                            }
                        )
                    }
                }
            }
            onBind {
                val model = getModel<ApprovalDappInfoModel>()
                val binding = getBinding<AdapterAppApprovalDetailItemBinding>()
                // The account label joins the chain name with the formatted owner address, for
                // example "ChainName:" followed by the shortened address.
                binding.tvApprovalAccount.text = "${mChain.name}:${model.approval.owner_address.formatAddress()}"

                binding.ivChainLogo.setChainLogo(mChain.chainIndex)
                binding.ivTokenLogo.setTokenLogo(model.token?.logo_url,model.token?.name  ?: string(R.string.unknown_token))

                // A row counts as cancelling when a pending record matches its token contract,
                // owner and spender (compared ignoring case) on the same chain index. A row with
                // no token never matches.
                if (transacionList.firstOrNull {
                        it.program_id.equals(model.token?.address, true)
                                && it.from_address.equals(model.approval.owner_address, true)
                                && it.to_address.equals(model.approval.spender_address, true)
                                && model.token != null
                                && it.chain_index == model.token?.chain_index
                    } != null) {
                    //取消授权详情中
                    binding.tvCancel.text = string(R.string.cancelling)
                    binding.tvCancel.setTextColor(color(R.color.orange_color))
                    binding.tvCancel.helper.setBorderColorNormal(color(R.color.orange_color_66))
                    // Disabling the button blocks a second cancel while the first is pending.
                    binding.tvCancel.isEnabled = false
                } else {
                    binding.tvCancel.text = string(R.string.cancel)
                    binding.tvCancel.setTextColor(color(com.zennerio.core.R.color.red_color))
                    binding.tvCancel.helper.setBorderColorNormal(color(com.zennerio.core.R.color.red_color_66))
                    binding.tvCancel.isEnabled = true
                }

                // Decimals is a string; toInt() throws if it holds non-numeric text. Null or empty
                // decimals and decimals of "0" both show the unknown-token text.
                val decimals = model.token?.decimals
                if (!decimals.isNullOrEmpty()) {
                    if (decimals.toInt() == 0) {
                        binding.tvAmount.text = string(R.string.unknown_token)
                        binding.tvTokenName.gone()
                    } else if (model.approval.value.isUnlimited()) {
                        //无限
                        binding.tvAmount.setText(R.string.unlimited)
                        binding.tvTokenName.gone()
                    } else {
                        binding.tvTokenName.visible()
                        binding.tvAmount.text = model.approval.value.fromTokenSmallestUnit(decimals.toInt()).toPlainString()
                        // The non-null assertion throws if the token has decimals but no symbol.
                        binding.tvTokenName.text = model.token?.symbol!!.uppercase(Locale.ROOT)
                    }
                } else {
                    binding.tvAmount.text = string(R.string.unknown_token)
                    binding.tvTokenName.gone()
                }
            }
        }
    }

    override fun loadData() {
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
        // Errors toast only when they carry a non-empty message. On success, balances refresh and
        // polling restarts from a reset state, so the new pending record gets picked up.
        mEvmViewModel.transactionResult.observe(this) {
            if (it is ResultResponse.Error) {
                if (!it.exception.message.isNullOrEmpty()) {
                    it.exception.message?.let { message -> toast(message) }
                }
            } else if (it is ResultResponse.Success) {
                WalletApp.getInstance(this).refreshTokenBalance()
                startInterval()
            }
        }
        // The TRON path handles results the same way as the EVM observer above.
        mTronViewModel.transactionResult.observe(this) {
            if (it is ResultResponse.Error) {
                if (!it.exception.message.isNullOrEmpty()) {
                    it.exception.message?.let { message -> toast(message) }
                }
            } else if (it is ResultResponse.Success) {
                WalletApp.getInstance(this).refreshTokenBalance()
                startInterval()
            }
        }

        mApprovalViewModel.approvalSpenderAddressDappList.observe(this) {
            if (it is ResultResponse.Error) {
                mBinding.page.finishRefresh()
                mBinding.page.showError()
            } else if (it is ResultResponse.Success) {
                // hasMore returns false, so the page never asks for more and the whole list
                // arrives in one load.
                mBinding.page.addData(it.data, hasMore = { false })
            }
        }
        // An empty record list stops polling. The list is still replaced and every row rebound, so
        // rows drop their cancelling state once records clear.
        mApprovalViewModel.approveTransactionRecordList.observe(this) {
            if (it.isEmpty()) {
                stopInterval()
            }
            transacionList.clear()
            transacionList.addAll(it)
            mBinding.recyclerView.bindingAdapter.notifyDataSetChanged()
        }

        // Each refresh, whether manual or from the timer, requests both the approval rows and the
        // pending transactions. The rows depend on both.
        mBinding.page.onRefresh {
            mApprovalViewModel.obtainApprovalDappDetailBySpenderAddress(mApprovalDappGroupModel.addresses,mApprovalDappGroupModel.spender,mChain.chainIndex)
            mApprovalViewModel.obtainApproveTransactionDetail()
        }.showLoading()
        // Subscribing before startInterval ensures the first tick already has a handler.
        interval.subscribe {
            mBinding.page.refresh()
        }
        startInterval()
    }

    private fun startInterval() {
        // reset before start makes a restart after stop begin a fresh run instead of resuming the
        // old one.
        interval.reset()
        interval.start()
    }

    private fun stopInterval() {
        interval.stop()
    }

    override fun addListener() {
        mBinding.llAddressCopy.onClick{
            copy(mApprovalDappGroupModel.spender)
        }
    }

    /**
     * Stopping and cancelling the timer prevents later ticks from refreshing the page of a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        interval.stop()
        interval.cancel()
    }
}
