/*
 * Builds a dialog for cancelling a token approval. It shows the approval's owner address,
 * estimates the fee of an approve call for a zero amount to the spender, and hands that estimate
 * to the callback once the user confirms. loadData registers observers on three view models,
 * requests the owner's native token, and starts the fee estimate through the state layout's
 * refresh action. That action picks the Tron or EVM view model by chain index. Either fee observer
 * fills the shared fee fields and calls setApproveInfo, and the confirm listener checks the native
 * balance against transactionGasFee before it dismisses and invokes the callback.
 */
package com.zennerio.wallet.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.BindingAdapter.setChainLogo
import com.zennerio.core.adapter.BindingAdapter.setRoundImage
import com.zennerio.core.adapter.BindingAdapter.setTokenLogo
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.isUnlimited
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.visible
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.ApprovalDappInfoModel
import com.zennerio.model.repsonse.Fee
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterAppApprovalDialogItemBinding
import com.zennerio.wallet.databinding.DialogCancelAppApprovalBinding
import com.zennerio.wallet.viewmodel.EvmViewModel
import com.zennerio.wallet.viewmodel.TokenViewModel
import com.zennerio.wallet.viewmodel.TronViewModel
import java.math.BigInteger

/**
 * The callback gets the fee figures only after a confirm that the balance covers. When it is null,
 * a confirm just dismisses the dialog.
 */
class CancelAppApprovalDialog(context: Context,
                              private val chain: SupportedChain,
                              private val model: ApprovalDappInfoModel,
                              private val dappIcon: String = "",
                              private val callback: ((gasLimit: BigInteger, gasPrice: BigInteger, rentEnergyNum: BigInteger, transactionGasFee: BigInteger, needEnergyNum: BigInteger) -> Unit)? = null) :
    BaseDialog<DialogCancelAppApprovalBinding>(context) {

    /**
     * Each view model is scoped to the context, which must implement ViewModelStoreOwner or the
     * cast throws on first access.
     */
    private val mEvmViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[EvmViewModel::class.java]
    }

    private val mTokenViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[TokenViewModel::class.java]
    }

    private val mTronViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[TronViewModel::class.java]
    }

    /**
     * Fee state is shared by both fee observers, setApproveInfo and the confirm listener. It stays
     * zero until an estimate arrives, and the EVM path never touches the two energy counts.
     */
    private var rentEnergyNum = 0L
    private var needEnergyNum = 0L
    private var transactionGasFee = BigInteger.ZERO
    private var gasLimit = BigInteger.ZERO
    private var gasPrice = BigInteger.ZERO

    private lateinit var mNativeToken: Token

    override fun setupUI() {
        initToolbar(string(R.string.home_cancel_approval))
        initRv()
    }

    /**
     * The list holds a single row, the owner address, and tapping that row copies it.
     */
    private fun initRv() {
        mBinding.recyclerView.linear().divider {
            setDivider(12, true)
        }.setup {
            addType<String>(R.layout.adapter_app_approval_dialog_item)
            onClick(R.id.itemView) {
                getModel<String>().copy()
            }
            onBind {
                val binding = getBinding<AdapterAppApprovalDialogItemBinding>()
                binding.tvAccountAddress.text = getModel<String>()
            }
        }.models = listOf(model.approval.owner_address)
    }

    override fun loadData() {
        // The EVM path uses element 1 of the gas list. A limit of 50000 at price 2000000000 with
        // l1DataFee 0 gives a fee of 100000000000000 smallest units. Any non-success result shows
        // the error state, whose retry runs the refresh action again.
        mEvmViewModel.gasList.observe(this) { resultResponse ->
            if (resultResponse is ResultResponse.Success) {
                mBinding.stateLayout.showContent()
                gasLimit = resultResponse.data[1].gasLimit
                gasPrice = resultResponse.data[1].gasPrice
                transactionGasFee = gasLimit * gasPrice + resultResponse.data[1].l1DataFee
                setApproveInfo()
            } else {
                mBinding.stateLayout.showError()
            }
        }

        mTronViewModel.approveGasFee.observe(this) { resultResponse ->
            if (resultResponse is ResultResponse.Success) {
                mBinding.stateLayout.showContent()
                // Missing account info or fee entries default to zero, so an absent entry adds
                // nothing to the total.
                val stakedBandwidth = resultResponse.data.accountInfo?.stakedBandwidth ?: 0L
                val availableBandwidth = resultResponse.data.accountInfo?.availableBandwidth ?: 0L
                val availableEnergy = resultResponse.data.accountInfo?.availableEnergy ?: 0L
                val bandwidthFee = resultResponse.data.fees?.find { it is Fee.Bandwidth } as? Fee.Bandwidth
                val energyFee = resultResponse.data.fees?.find { it is Fee.Energy } as? Fee.Energy
                val accountActivationFee = resultResponse.data.fees?.find { it is Fee.AccountActivation } as? Fee.AccountActivation
                val needEnergy = energyFee?.required ?: 0L
                needEnergyNum = needEnergy
                val usedBandwidth = bandwidthFee?.points ?: 0L
                val usedAccountActivationFee = accountActivationFee?.amount ?: 0L
                // Bandwidth is charged in full, not as a shortfall, when staked bandwidth cannot
                // cover it. With no activation fee, available bandwidth may cover it instead. For
                // example, used 300 with staked 0 and available 600 and no activation fee gives 0.
                val bandwidthStaked = if (usedAccountActivationFee > 0) {
                    if (usedBandwidth <= stakedBandwidth) {
                        0L
                    } else {
                        usedBandwidth
                    }
                } else {
                    if (usedBandwidth <= stakedBandwidth || usedBandwidth <= availableBandwidth) {
                        0L
                    } else {
                        usedBandwidth
                    }
                }
                // Each point is priced at the fee's price, or at 1000 when none is given.
                val bandwidthFeeAmount = bandwidthStaked * (bandwidthFee?.price ?: 1000L)
                val rentEnergyFeeAmount: Long
                if (needEnergy > availableEnergy) {
                    // Rent at least 32000 energy when the available energy falls short
                    rentEnergyNum = needEnergy - availableEnergy
                    if (rentEnergyNum < 32000L) {
                        rentEnergyNum = 32000L
                    }
                    rentEnergyFeeAmount = rentEnergyNum * (resultResponse.data.rentPrice ?: 100L)
                } else {
                    rentEnergyFeeAmount = 0L
                }
                // The total is the bandwidth charge, plus rent, plus the activation fee, plus the
                // full bandwidth cost again whenever rentEnergyNum is above zero. For example, 300
                // uncovered points at 1000 and a 32000 rent at 100 with no activation give 300000
                // + 3200000 + 0 + 300000 = 3800000.
                val fullBandwidthFeeAmount = usedBandwidth * (bandwidthFee?.price ?: 1000L)
                transactionGasFee = BigInteger.valueOf(
                    bandwidthFeeAmount + rentEnergyFeeAmount + usedAccountActivationFee + if (rentEnergyNum > 0L) fullBandwidthFeeAmount else 0L)
                setApproveInfo()
            } else {
                mBinding.stateLayout.showError()
            }
        }

        // This stores the token whose balance the confirm listener compares against the fee.
        mTokenViewModel.nativeToken.observe(this) { token ->
            mNativeToken = token
        }

        // mNativeToken is lateinit. Pressing confirm before this request delivers a token does nothing.
        mTokenViewModel.obtainNativeToken(chain.chainId, model.approval.owner_address)

        // Showing the loading state runs this refresh action for the first estimate, and the error
        // state's retry runs it again.
        mBinding.stateLayout.onRefresh {
            // Chain index 195 routes to the Tron estimate and every other index goes to the EVM
            // estimate. Both estimate an approve of zero for the same token, owner and spender.
            if (chain.chainIndex == 195) {
                mTronViewModel.obtainApproveEstimateFee(chain.chainId, model.approval.owner_address, model.token?.address, model.approval.spender_address, BigInteger.ZERO)
            } else {
                // Decimals come from the token when present, otherwise 18.
                val decimals = if (model.token != null && model.token?.decimals != null) {
                    Integer.parseInt(model.token!!.decimals)
                } else {
                    18
                }
                mEvmViewModel.obtainEstimateGas(BigInteger.ZERO, decimals, model.token?.address, model.approval.owner_address, chain.chainId, model.approval.spender_address, "0", true, "approve")
            }
        }.showLoading()
    }

    @SuppressLint("SetTextI18n")
    private fun setApproveInfo() {
        mBinding.tvContractAddress.text = model.token?.address
        mBinding.tvSpenderAddress.text = model.approval.spender_address
        setChainLogo(mBinding.ivChainLogo, chain.chainIndex, chain.chainLogoUrl)
        setChainLogo(mBinding.ivDappChainLogo, chain.chainIndex, chain.chainLogoUrl)
        setTokenLogo(mBinding.ivTokenLogo, model.token?.logo_url, model.token?.name ?: string(R.string.unknown_token))
        setRoundImage(mBinding.ivDappLogo, dappIcon)

        // Decimals that are missing, empty or 0 show the unknown-token label, and an unlimited
        // value shows the unlimited label. Otherwise the raw value is scaled by the decimals, so
        // 1500000 with decimals 6 shows 1.5 next to the uppercased symbol.
        if (!model.token?.decimals.isNullOrEmpty()) {
            if (model.token?.decimals != null && Integer.parseInt(model.token!!.decimals) == 0) {
                mBinding.tvAmount.text = string(R.string.unknown_token)
                mBinding.tvTokenName.gone()
            } else if (model.approval.value.isUnlimited()) {
                mBinding.tvAmount.setText(R.string.unlimited)
                mBinding.tvTokenName.gone()
            } else {
                mBinding.tvTokenName.visible()
                mBinding.tvAmount.text = model.approval.value.fromTokenSmallestUnit(model.token?.decimals!!.toInt()).toPlainString()
                mBinding.tvTokenName.text = model.token?.symbol!!.uppercase()
            }
        } else {
            mBinding.tvAmount.text = string(R.string.unknown_token)
            mBinding.tvTokenName.gone()
        }
        // The fee is shown in the chain's native unit with its symbol, followed in parentheses by
        // the value from toFormatCoinGasTotalValue for the same smallest-unit fee.
        mBinding.tvGasFee.text = "${transactionGasFee.fromTokenSmallestUnit(chain.decimals).toPlainString()} ${chain.symbol}(${toFormatCoinGasTotalValue(true, chain.chainIndex, "", transactionGasFee, chain.decimals)})"
    }

    override fun addListener() {
        mBinding.tvConfirm.onClick {
            if (!::mNativeToken.isInitialized) return@onClick
            // The callback runs only after dismissal finishes, with both energy counts converted
            // to BigInteger. When the balance is short, a toast is shown and the dialog stays
            // open.
            if (mNativeToken.balance >= transactionGasFee) {
                dismissWith {
                    callback?.invoke(gasLimit, gasPrice, rentEnergyNum.toBigInteger(), transactionGasFee, needEnergyNum.toBigInteger())
                }
            } else {
                toast(string(R.string.insufficient_gas_fee))
            }
        }
        // The contract and spender rows copy their address on tap.
        mBinding.llContractAddress.onClick {
            model.token?.address.copy()
        }
        mBinding.llSpenderAddress.onClick {
            model.approval.spender_address.copy()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_cancel_app_approval

}
