/*
 * Estimates the network fee for revoking one token approval (an approve call with amount zero) and
 * returns the fee figures through the callback when the user confirms. loadData resolves the
 * chain, subscribes to EVM gas estimates, Tron fee estimates and the native token, then requests
 * the estimate. Both fee observers write into shared fields and call setApproveInfo to render the
 * result. Confirm goes through only once the native token has arrived and its balance covers
 * transactionGasFee.
 */
package com.zennerio.wallet.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.BindingAdapter.setChainLogo
import com.zennerio.core.adapter.BindingAdapter.setRoundImage
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.ApprovalAddressModel
import com.zennerio.model.repsonse.ApprovalDappInfoModel
import com.zennerio.model.repsonse.Fee
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterAccountApprovalDialogItemBinding
import com.zennerio.wallet.databinding.DialogCancelAccountApprovalBinding
import com.zennerio.wallet.viewmodel.EvmViewModel
import com.zennerio.wallet.viewmodel.TokenViewModel
import com.zennerio.wallet.viewmodel.TronViewModel
import java.math.BigInteger

@SuppressLint("SetTextI18n")
class CancelAccountApprovalDialog(
    context: Context,
    private val approvalAddressModel: ApprovalAddressModel,
    private val approvalDappInfoModel: ApprovalDappInfoModel,
    private val chainId: String,
    private val callback: ((
        gasLimit: BigInteger,
        gasPrice: BigInteger,
        rentEnergyNum: BigInteger,
        transactionFee: BigInteger,
        needEnergy: BigInteger
    ) -> Unit)? = null
) : BaseDialog<DialogCancelAccountApprovalBinding>(context) {

    /**
     * The view models come from the context cast to ViewModelStoreOwner, so the dialog must be
     * built with such a context or the cast throws on first use.
     */
    private val mEvmViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(EvmViewModel::class.java)
    }

    private val mTronViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(TronViewModel::class.java)
    }

    private val mTokenViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(TokenViewModel::class.java)
    }

    /**
     * This is set only by the nativeToken observer, so the confirm handler checks isInitialized
     * before reading it.
     */
    private lateinit var mNativeToken: Token

    override fun setupUI() {
        initToolbar(R.string.home_cancel_approval.string())
        initRv()
    }

    private fun initRv() {
        // The list always holds the single approval passed in, and its copy icon copies that
        // approval's spender address.
        mBinding.recyclerView.linear().setup {
            addType<ApprovalDappInfoModel>(R.layout.adapter_account_approval_dialog_item)
            onClick(R.id.iv_copy) {
                getModel<ApprovalDappInfoModel>().approval.spender_address.copy()
            }
            onBind {
                getBinding<AdapterAccountApprovalDialogItemBinding>().apply {
                    val dappBean = getModel<ApprovalDappInfoModel>()
                    setRoundImage(ivDappLogo, dappBean.dapp?.logo)
                    setChainLogo(ivDappChainLogo, approvalAddressModel.chain_index)
                    // This falls back to the unknown-dapp string when there is no dapp or it has
                    // no localized entries.
                    tvDappName.text =
                        dappBean.dapp?.i18ns?.firstOrNull()?.name ?: R.string.unknown_dapp.string()
                    tvSpenderAddress.text = context.getString(
                        R.string.dapp_approve_to_address,
                        dappBean.approval.spender_address.formatAddress()
                    )
                }
            }
        }.models = listOf(approvalDappInfoModel)
    }

    /**
     * gasLimit and gasPrice are filled only on the EVM path and stay zero when the callback runs
     * after a Tron estimate.
     */
    private var gasLimit: BigInteger = BigInteger.ZERO

    private var gasPrice: BigInteger = BigInteger.ZERO

    private var transactionGasFee = BigInteger.ZERO

    /**
     * Energy counts are filled only on the Tron path, and rentEnergyNum stays 0 when the available
     * energy covers the need.
     */
    private var rentEnergyNum: Long = 0L

    private var needEnergyNum: Long = 0L

    private var mChain: SupportedChain? = null

    override fun loadData() {
        // The !! throws if the chain id is not in the wallet config, and later code relies on
        // mChain being set here.
        mChain = WalletConfigHelper.obtainChainInfoByChainId(chainId)!!
        mEvmViewModel.gasList.observe(this) {
            when (it) {
                is ResultResponse.Success -> {
                    mBinding.stateLayout.showContent()
                    // This reads entry 1 of the gas list, so the list needs at least two entries.
                    // The fee is gasLimit times gasPrice plus l1DataFee, for example 60000 ×
                    // 2000000000 + 0 = 120000000000000 in the smallest unit.
                    gasLimit = it.data[1].gasLimit
                    gasPrice = it.data[1].gasPrice
                    transactionGasFee =
                        gasLimit.multiply(gasPrice).add(it.data[1].l1DataFee)
                    setApproveInfo()
                }

                else -> {
                    mBinding.stateLayout.showError()
                }
            }
        }

        mTronViewModel.approveGasFee.observe(this) {
            when (it) {
                is ResultResponse.Success -> {
                    mBinding.stateLayout.showContent()
                    val approveGasFeeModel = it.data
                    val stakedBandwidth =
                        approveGasFeeModel.accountInfo?.stakedBandwidth
                            ?: 0
                    val freeBandwidth =
                        approveGasFeeModel.accountInfo?.availableBandwidth
                            ?: 0
                    val availableEnergy =
                        approveGasFeeModel.accountInfo?.availableEnergy
                            ?: 0
                    val bandwidth =
                        approveGasFeeModel.fees?.find { it is Fee.Bandwidth } as Fee.Bandwidth?
                    val energy =
                        approveGasFeeModel.fees?.find { it is Fee.Energy } as Fee.Energy?
                    val activate =
                        approveGasFeeModel.fees?.find { it is Fee.AccountActivation } as Fee.AccountActivation?
                    val needEnergy = energy?.required ?: 0
                    needEnergyNum = needEnergy
                    var bandwidthFee = bandwidth?.points ?: 0
                    val activateFee = activate?.amount ?: 0
                    // Missing energy is rented, with a minimum rental of 32000
                    val energyRentalFee = if (needEnergy > availableEnergy) {
                        rentEnergyNum = needEnergy - availableEnergy
                        if (rentEnergyNum < 32000L) {
                            rentEnergyNum = 32000L
                        }
                        rentEnergyNum *
                                (approveGasFeeModel.rentPrice
                                    ?: 100)
                    } else {
                        0
                    }
                    // Bandwidth costs nothing when the account's own bandwidth covers it
                    if (activateFee > 0) {
                        if (bandwidthFee > stakedBandwidth) {
                        } else {
                            bandwidthFee = 0
                        }
                    } else {
                        if (bandwidthFee > stakedBandwidth && bandwidthFee > freeBandwidth) {
                        } else {
                            bandwidthFee = 0
                        }
                    }

                    // Points are converted to a fee at bandwidth.price, defaulting to 1000, so 345
                    // points become 345000.
                    bandwidthFee *= (bandwidth?.price ?: 1000)
                    // Whenever energy is rented, the raw bandwidth points × price are added again,
                    // on top of bandwidthFee, even when bandwidthFee was zeroed above.
                    transactionGasFee = BigInteger.valueOf(
                        bandwidthFee + energyRentalFee + activateFee + (if (rentEnergyNum > 0) (bandwidth?.points ?: 0) * (bandwidth?.price ?: 1000) else 0)

                    )
                    setApproveInfo()
                }

                else -> {
                    mBinding.stateLayout.showError()
                }

            }
        }

        // Only the last emitted native token is kept, and the confirm balance check reads it.
        mTokenViewModel.nativeToken.observe(this) {
            mNativeToken = it
        }

        mTokenViewModel.obtainNativeToken(
            chainId = mChain!!.chainId,
            address = approvalAddressModel.address
        )

        // chainIndex 195 selects the Tron fee request and any other index selects the EVM approve
        // estimate. Both requests use amount zero and the approval's spender and token. The same
        // block is the retry action of the state layout.
        mBinding.stateLayout.onRefresh {
            if (mChain!!.chainIndex == 195) {
                mTronViewModel.obtainApproveEstimateFee(
                    chainId = mChain!!.chainId,
                    ownerAddress = approvalAddressModel.address,
                    contractAddress = approvalDappInfoModel.token?.address,
                    spenderAddress = approvalDappInfoModel.approval.spender_address,
                    amount = BigInteger.ZERO
                )
            } else {
                mEvmViewModel.obtainEstimateGas(
                    tokenBalance = BigInteger.ZERO,
                    decimals = approvalDappInfoModel.token?.decimals?.toInt() ?: 18,
                    contractAddress = approvalDappInfoModel.token?.address,
                    ownerAddress = approvalAddressModel.address,
                    chainId = mChain!!.chainId,
                    toAddress = approvalDappInfoModel.approval.spender_address,
                    inputAmount = "0",
                    isGetBalance = true,
                    functionMethod = "approve"
                )
            }
        }.showLoading()
    }

    /**
     * The fee is shown as the amount converted from its smallest unit with the chain decimals,
     * then the chain symbol, then the formatted value of the same fee in parentheses.
     */
    fun setApproveInfo() {
        mBinding.tvAccountAddress.text = approvalAddressModel.address
        mBinding.tvGasFee.text = "${
            transactionGasFee.fromTokenSmallestUnit(mChain!!.decimals).toPlainString()
        } ${mChain!!.symbol}" + "(${
            toFormatCoinGasTotalValue(
                true,
                mChain!!.chainIndex,
                "",
                transactionGasFee,
                mChain!!.decimals
            )
        })"
    }

    override fun addListener() {

        mBinding.tvConfirm.onClick {
            // The callback runs only after the dismissal finishes. The rentEnergyNum and
            // needEnergyNum Longs are converted to BigInteger to match its signature.
            if (::mNativeToken.isInitialized && mNativeToken.balance >= transactionGasFee) {
                dismissWith {
                    callback?.invoke(
                        gasLimit,
                        gasPrice,
                        rentEnergyNum.toBigInteger(),
                        transactionGasFee,
                        needEnergyNum.toBigInteger()
                    )
                }
            } else {
                toast(R.string.insufficient_gas_fee.string())
            }
        }

        // Tapping the account row copies the owner address shown in tvAccountAddress.
        mBinding.llAccountAddress.onClick {
            approvalAddressModel.address.copy()
        }

    }

    /**
     * BaseDialog inflates this layout into DialogCancelAccountApprovalBinding.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cancel_account_approval
    }
}
