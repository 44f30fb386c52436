/*
 * Lets the user pick a token from the gas pool recharge list, type an amount, see the estimated
 * network fee and send a deposit into the gas pool. loadData collects three view model flows (fee
 * payer, gas estimate, recharge token list) and then requests the token list. The first token is
 * selected and shown by setRechargeTokenInfo, which puts the state layout into loading; the
 * layout's refresh callback asks the view model for an estimate and a fee payer. Each estimate
 * recomputes totalGasFee for the token's chain, and setToAmount turns the typed amount into
 * actualAmount and transferType. The confirm button passes those to sendGasPoolTransaction after
 * confirm and password dialogs.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zennerio.core.adapter.BindingAdapter
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.isNonZeroDecimal
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toCoinTotalValue
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.toFormatCoinTotalValue
import com.zennerio.core.ext.toFormatTotalValue
import com.zennerio.core.ext.toFormatUSDTTotalValue
import com.zennerio.core.ext.toHex
import com.zennerio.core.ext.toTokenSmallestUnit
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.Fee
import com.zennerio.model.repsonse.GasPoolEstimateGasModel
import com.zennerio.model.repsonse.RechargeTokenModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogGasPoolRechargeBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.GasPoolViewModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import wallet.core.jni.CoinType

/**
 * gasPoolBalance is only displayed; the view model supplies every data flow and performs the send.
 */
class GasPoolRechargeDialog(
    context: Context,
    private val gasPoolBalance: BigInteger,
    private val mGasPoolViewModel: GasPoolViewModel,
    private val callback: (() -> Unit)? = null
) : BaseDialog<DialogGasPoolRechargeBinding>(context) {

    /**
     * Currently selected token, set from the first list entry or from the selector dialog; most
     * methods dereference it with !!, so they must run only after a token is chosen.
     */
    var rechargeTokenModel: RechargeTokenModel? = null
    /**
     * Latest estimate for the selected token; it is passed to the send call, and on Tron its
     * rentEnergyNum is written in place before that.
     */
    var gasPoolEstimateGasModel: GasPoolEstimateGasModel? = null
    /**
     * Native token of the selected chain for the selected wallet, loaded in setRechargeTokenInfo;
     * the fee label and setToAmount read it, so they need that method to have run first.
     */
    lateinit var nativeToken: Token
    /**
     * True once an estimate has arrived for the current token; setRechargeTokenInfo clears it so
     * setToAmount keeps confirm disabled until a fresh estimate lands.
     */
    var isGetGas: Boolean = false
    /**
     * Fee in the smallest unit of the native token, rebuilt on each estimate for a known chain and
     * kept unchanged for any other chain.
     */
    private var totalGasFee: BigInteger = BigInteger.ZERO
    /**
     * Last value emitted by the view model, forwarded unchanged to the send call.
     */
    private var feePayer = ""
    /**
     * Smallest-unit amount that is actually sent, written only by setToAmount.
     */
    private var actualAmount: BigInteger = BigInteger.ZERO
    /**
     * Either "deposit" or "deposit_pre_reduce_gas"; reset to "deposit" at the start of every
     * setToAmount call.
     */
    private var transferType: String = "deposit"
    /**
     * Backing list for the token selector, replaced wholesale on each non-empty successful
     * response.
     */
    private var rechargeTokenList: MutableList<RechargeTokenModel> = mutableListOf()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gas_pool_recharge
    }

    override fun setupUI() {
        initToolbar(string(R.string.gas_pool_recharge))
        // Gas pool balance is formatted with six decimals.
        mBinding.tvGasPoolBalance.text = toFormatUSDTTotalValue(false, gasPoolBalance, 6)
    }

    /**
     * Each collector restarts whenever the dialog reaches STARTED and is cancelled when it drops
     * below that state.
     */
    override fun loadData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mGasPoolViewModel.feePayer.collect {
                    feePayer = it
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are skipped, so only real estimates reach the fee logic.
                mGasPoolViewModel.estimateGas.filterNotNull().collect {
                    // Any exception here, such as a missing token, an unset nativeToken or an
                    // unknown chain value, is printed and that estimate is dropped while
                    // collection continues.
                    try {
                        isGetGas = true
                        gasPoolEstimateGasModel = it
                        // The chain is chosen by the lowercase name of the CoinType blockchain for
                        // the token's chain index.
                        val chainName =
                            CoinType.createFromValue(rechargeTokenModel!!.chain_index).blockchain().name
                        mBinding.stateLayout.showContent()
                        when (chainName.lowercase()) {
                            "solana" -> {
                                // Solana fee is a fixed base of 5000 plus gasPrice × gasLimit /
                                // 1,000,000 rounded up; for example price 200,000 and limit 1,000
                                // give 200 + 5000 = 5200.
                                val baseGasFee = BigInteger("5000")
                                val priorityGasFee =
                                    BigDecimal(it.gasPrice).multiply(BigDecimal(it.gasLimit))
                                            .divide(
                                                BigDecimal("1000000"),
                                                0,
                                                RoundingMode.UP
                                            ).toBigInteger()
                                totalGasFee = baseGasFee.add(priorityGasFee)
                            }

                            "ethereum" -> {
                                // Ethereum-style fee is gasPrice × gasLimit plus the L1 fee, e.g.
                                // 2 × 21,000 + 0 = 42,000.
                                totalGasFee = it.gasPrice.multiply(it.gasLimit).add(it.l1GasFee)
                            }

                            "tron" -> {
                                // The value named availableBandwidth comes from stakedBandwidth
                                // and publicAvailableBandwidth from availableBandwidth; missing
                                // account info counts as zero.
                                val availableBandwidth = it.accountInfo?.stakedBandwidth ?: 0L
                                val publicAvailableBandwidth =
                                    it.accountInfo?.availableBandwidth ?: 0L
                                val availableEnergy = it.accountInfo?.availableEnergy ?: 0L
                                // Only the first fee of each kind is used; an absent kind stays
                                // null and counts as zero.
                                val bandwidth =
                                    it.fees?.firstOrNull { fee -> fee is Fee.Bandwidth } as? Fee.Bandwidth
                                val energy = it.fees?.firstOrNull { fee -> fee is Fee.Energy } as? Fee.Energy
                                val activation = it.fees?.firstOrNull { fee -> fee is Fee.AccountActivation } as? Fee.AccountActivation

                                val energyRequired = energy?.required ?: 0L
                                val bandwidthRequired = bandwidth?.points ?: 0L
                                // With an activation fee, bandwidth is charged whenever the
                                // requirement exceeds the staked amount; without one it is charged
                                // only if it exceeds both amounts. Required 300, staked 0, public
                                // 600 gives 300 with activation and 0 without.
                                val bandwidthPointsNeedToTransfer: Long =
                                    if ((activation?.amount ?: 0L) > 0) {
                                        if (bandwidthRequired > availableBandwidth) {
                                            bandwidthRequired
                                        } else {
                                            0L
                                        }
                                    } else {
                                        if (bandwidthRequired > availableBandwidth && bandwidthRequired > publicAvailableBandwidth) {
                                            bandwidthRequired
                                        } else {
                                            0L
                                        }
                                    }
                                // Points are priced at 1000 each when no price is supplied, so 300
                                // points cost 300,000.
                                val bandwidthFee = bandwidthPointsNeedToTransfer * (bandwidth?.price
                                    ?: 1000L)
                                var energyFee: Long = 0
                                var numOfEnergyToRent: Long = 0
                                //所需能量超过可用能量时租赁能量（至少32000）
                                if (energyRequired > availableEnergy) {
                                    val energyNeedToTransferBeforeRent = energyRequired - availableEnergy
                                    numOfEnergyToRent =
                                        if (energyNeedToTransferBeforeRent < 32000) {
                                            32000
                                        } else {
                                            energyNeedToTransferBeforeRent
                                        }
                                    // Stored on the estimate model so the send call knows how much
                                    // energy to rent.
                                    gasPoolEstimateGasModel!!.rentEnergyNum = numOfEnergyToRent
                                    val rentTRXNeedToPay =
                                        (it.rentPrice ?: 100L) * numOfEnergyToRent
                                    energyFee = rentTRXNeedToPay
                                }

                                val accountActivationFee = activation?.amount ?: 0L
                                // Whenever energy is rented, the full bandwidth requirement is
                                // charged again at the bandwidth price, independent of
                                // bandwidthPointsNeedToTransfer.
                                val accountInfoQueryFee = if (numOfEnergyToRent > 0) bandwidthRequired * (bandwidth?.price ?: 1000L) else 0L
                                // All Tron parts are summed as Long before conversion to
                                // BigInteger.
                                totalGasFee =
                                    BigInteger.valueOf(bandwidthFee + energyFee + accountActivationFee + accountInfoQueryFee)
                            }
                        }
                        // Fee label shows the native amount, its symbol and the formatted fiat
                        // value in parentheses.
                        mBinding.tvGasFee.text = buildString {
                            append(
                                totalGasFee.fromTokenSmallestUnit(nativeToken.decimals)
                                    .toPlainString()
                            )
                            append(" ")
                            append(nativeToken.symbol)
                            append(" (")
                            append(
                                toFormatCoinGasTotalValue(
                                    false,
                                    nativeToken.chainIndex,
                                    nativeToken.contractAddress.orEmpty(),
                                    totalGasFee,
                                    nativeToken.decimals
                                )
                            )
                            append(")")
                        }
                        // Re-evaluates the typed amount now that isGetGas is true and the fee is
                        // known.
                        setToAmount()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mGasPoolViewModel.rechargeTokenList.filterNotNull().collect {
                    when (it) {
                        is ResultResponse.Success -> {
                            // Non-list data and empty lists leave the current selection untouched.
                            if (it.data is List<*>) {
                                val list =
                                    (it.data as List<RechargeTokenModel>)
                                if (list.isNotEmpty()) {
                                    rechargeTokenList.clear()
                                    rechargeTokenList.addAll(list)
                                    // The first token becomes selected and takes its balance,
                                    // owner address and account id from its first account, so that
                                    // entry must have at least one account.
                                    rechargeTokenModel = list[0].apply {
                                        tokenBalance = accounts!![0].balance
                                        wallet_address = accounts!![0].account.ownerAddress
                                        accountId = accounts!![0].account.id
                                    }
                                    setRechargeTokenInfo()
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
        // Requested after the collectors are launched so the response is handled by the list
        // collector above.
        mGasPoolViewModel.obtainRechargeTokenList()

        // The estimate is requested with the selected token's full balance as amount, together
        // with the fee payer for its chain; both need a selected token.
        mBinding.stateLayout.onRefresh {
            mGasPoolViewModel.estimateGas(
                rechargeTokenModel!!.chain_id,
                rechargeTokenModel!!.chain_index,
                rechargeTokenModel!!.wallet_address,
                rechargeTokenModel!!.address.toString(),
                rechargeTokenModel!!.deposit_address,
                rechargeTokenModel!!.tokenBalance
            )
            mGasPoolViewModel.obtainFeePayer(rechargeTokenModel!!.chain_index)
        }
    }

    override fun addListener() {
        // The typed text is shown in the confirm dialog, but the value sent is actualAmount as
        // computed by setToAmount.
        mBinding.tvConfirm.onClick {
            val amount = mBinding.etAmount.text.toString()
            val logoUrl = rechargeTokenModel!!.logo_url.toString()
            val symbol = rechargeTokenModel!!.symbol.uppercase()
            val walletAddress = rechargeTokenModel!!.wallet_address
            val depositAddress = rechargeTokenModel!!.deposit_address
            val contractAddress = rechargeTokenModel!!.address ?: ""
            DialogUtils.showConfirmSendDialog(
                context,
                amount,
                logoUrl,
                symbol,
                walletAddress,
                nativeToken,
                depositAddress,
                contractAddress,
                transferType,
                totalGasFee
            ) {
                // The password unlocks the private key of the selected account, hex encoded before
                // it reaches the view model.
                DialogUtils.showWalletPwdDialog(context, {
                    val privateKey = WalletManagerHelper.obtainPrivateKey(
                        rechargeTokenModel!!.accountId,
                        it
                    ).data().toHex()
                    mGasPoolViewModel.sendGasPoolTransaction(
                        rechargeTokenModel!!,
                        gasPoolEstimateGasModel!!,
                        actualAmount,
                        privateKey,
                        feePayer,
                        transferType
                    )
                    // The dialog closes right after the send is dispatched; the send result is not
                    // awaited here.
                    dismiss()
                })
            }
        }
        mBinding.llSelectToken.onClick {
            // A picked token replaces the selection and the whole token section is rebuilt for it.
            DialogUtils.showSelectRechargeTokenDialog(
                context,
                rechargeTokenList,
                mGasPoolViewModel
            ) {
                rechargeTokenModel = it
                setRechargeTokenInfo()
            }
        }
        mBinding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit recomputes the received amount and the confirm button state.
            override fun afterTextChanged(s: Editable?) {
                setToAmount()
            }
        })
        // Fills in the full balance in decimal units; the text watcher then runs setToAmount.
        mBinding.tvTokenBalance.onClick {
            if (rechargeTokenModel != null) {
                mBinding.etAmount.setText(
                    rechargeTokenModel!!.tokenBalance.fromTokenSmallestUnit(rechargeTokenModel!!.decimals.toInt())
                        .toPlainString()
                )
            }
        }
    }

    /**
     * Clearing the amount fires the text watcher before nativeToken is reloaded; setToAmount
     * returns early there because isGetGas was just set to false.
     */
    fun setRechargeTokenInfo() {
        isGetGas = false
        mBinding.llGasFee.visible()
        mBinding.llTokenInfo.visible()
        mBinding.tvTokenBalance.visible()
        mBinding.tvSelectToken.gone()
        mBinding.etAmount.setText("")
        BindingAdapter.setTokenLogo(
            mBinding.ivTokenLogo,
            rechargeTokenModel!!.logo_url,
            rechargeTokenModel!!.symbol.uppercase()
        )
        BindingAdapter.setChainLogo(mBinding.ivChainLogo, rechargeTokenModel!!.chain_index)
        mBinding.tvTokenName.text = rechargeTokenModel!!.symbol.uppercase()
        mBinding.tvRechargeTokenName.text = rechargeTokenModel!!.symbol.uppercase()
        val chainInfo = WalletConfigHelper.obtainChainInfoByChainId(rechargeTokenModel!!.chain_id)
        // A native coin (no contract address) shows the chain name; other tokens show their
        // shortened contract address.
        mBinding.tvContractAddress.text =
            if (rechargeTokenModel!!.address.isNullOrEmpty()) chainInfo?.name else rechargeTokenModel!!.address?.formatAddress()
        mBinding.tvTokenBalance.text =
            rechargeTokenModel!!.tokenBalance.fromTokenSmallestUnit(rechargeTokenModel!!.decimals.toInt())
                .stripTrailingZeros().toPlainString() + " " + rechargeTokenModel!!.symbol.uppercase()
        // Throws if the database has no native token for this chain and wallet.
        nativeToken = AppDatabase.db!!.mTokenDao().getNativeToken(
            rechargeTokenModel!!.chain_id,
            rechargeTokenModel!!.wallet_address
        )!!
        // Loading stays visible until the estimate collector calls showContent.
        mBinding.stateLayout.showLoading()
    }

    private fun setToAmount() {
        transferType = "deposit"
        val amount = mBinding.etAmount.text.toString()
        // Without an estimate or with an empty or zero amount, confirm stays disabled and the
        // received amount is hidden.
        if (!isGetGas || !amount.isNonZeroDecimal()) {
            mBinding.llToAmount.gone()
            mBinding.tvConfirm.isEnabled = false
            mBinding.tvConfirm.text = string(R.string.confirm)
            return
        }
        val decimal = rechargeTokenModel!!.decimals.toInt()
        // Decimal input scaled to smallest units, e.g. "1.5" with 6 decimals becomes 1,500,000.
        val rawAmount = amount.toTokenSmallestUnit(decimal).toBigInteger()
        val tokenBalance = rechargeTokenModel!!.tokenBalance
        //判断余额是否充足
        if (rawAmount > tokenBalance) {
            mBinding.llToAmount.gone()
            mBinding.tvConfirm.isEnabled = false
            mBinding.tvConfirm.text = string(R.string.insufficient_balance)
            return
        }
        mBinding.llToAmount.visible()
        // An empty address means the native coin itself, so the fee comes out of the same balance.
        val isSameToken = rechargeTokenModel!!.address.isNullOrEmpty()
        //检查Gas费是否充足
        val insufficientGas = if (!isSameToken) nativeToken.balance < totalGasFee else false
        //要转账的最小单位 = 要转账的原数 - Gas费（如果原数+Gas费超过用户总余额）
        when {
            isSameToken -> {
                //防止输入的数值太大，要转的数值在数字单位之前　+　Gas费超过账户余额，导致转账失败
                val amountTransferInSmallestUnit = if ((rawAmount + totalGasFee) > tokenBalance) {
                    (rawAmount - totalGasFee).coerceAtLeast(BigInteger.ZERO)
                } else {
                    rawAmount
                }
                actualAmount = amountTransferInSmallestUnit
                mBinding.tvToAmount.text = toFormatCoinTotalValue(
                    chainIndex = rechargeTokenModel!!.chain_index,
                    contractAddress = rechargeTokenModel!!.address ?: "",
                    balance = actualAmount,
                    decimals = decimal,
                    scale = 5
                )
            }

            // A token with enough native coin for the fee is sent in full and its fiat value is
            // shown.
            !insufficientGas -> {
                val transferAmountInSmallestUnit = rawAmount
                actualAmount = transferAmountInSmallestUnit
                mBinding.tvToAmount.text = toFormatCoinTotalValue(
                    price = rechargeTokenModel!!.price ?: "0",
                    amount = amount,
                    scale = 5
                )
            }

            else -> {
                // Without enough native coin, the full amount is still sent but marked pre-reduce;
                // the label shows fiat amount minus fiat fee, floored at zero, e.g. 10.00 − 0.30
                // shows 9.70.
                transferType = "deposit_pre_reduce_gas"
                val transferAmountInSmallestUnit = rawAmount
                actualAmount = transferAmountInSmallestUnit
                val amountTotalAmount =
                    toCoinTotalValue(rechargeTokenModel!!.price ?: "0", amount, 5)
                val gasCoinTotalAmount = totalGasFee.toCoinTotalValue(
                    rechargeTokenModel!!.chain_index,
                    nativeToken.contractAddress.orEmpty(),
                    nativeToken.decimals,
                    5
                )
                val amountMinusGasCoinTotalAmount = amountTotalAmount.subtract(gasCoinTotalAmount)
                if (amountMinusGasCoinTotalAmount >= BigDecimal.ZERO) {
                    mBinding.tvToAmount.text = amountMinusGasCoinTotalAmount.toFormatTotalValue()
                } else {
                    mBinding.tvToAmount.text = BigDecimal("0").toFormatTotalValue()
                }
            }
        }
        // Minimum deposit is parsed from a string in smallest units and compared against the
        // amount actually sent, not the typed amount.
        val minDepositAmount = BigInteger(rechargeTokenModel!!.min_deposit_amount)
        //检查是否不低于最小充值额
        if (actualAmount < minDepositAmount) {
            // Confirm is disabled and its text shows the required minimum, formatted in token
            // units.
            mBinding.tvConfirm.isEnabled = false
            mBinding.tvConfirm.text = context.getString(
                R.string.gas_pool_min_deposit_amount,
                toFormatCoinTotalValue(
                    chainIndex = rechargeTokenModel!!.chain_index,
                    contractAddress = rechargeTokenModel!!.address ?: "",
                    balance = minDepositAmount,
                    decimals = decimal,
                    scale = 5
                )
            )
        } else {
            // Reached only when balance, estimate and minimum all pass.
            mBinding.tvConfirm.isEnabled = true
            mBinding.tvConfirm.text = string(R.string.confirm)
        }
    }
}
