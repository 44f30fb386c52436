/*
 * Shows a swap confirmation screen for a token swap and works out the network fee the swap will
 * cost. setSwapInfo fills the static from/to/route rows when data loads. It also loads the native
 * token of the source chain from the local database. A fee estimate is then requested through the
 * view model. Each successful estimate replaces swapInfoModel and runs setGasFeeInfo, which works
 * out the fee for the source chain, then checkGasPoolSwitch and finally checkGasFee, which decides
 * whether the swap button is enabled. The fee fields are shared by all of these steps.
 */
package com.zennerio.wallet.dialog

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zennerio.core.adapter.BindingAdapter
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.isUnlimited
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toBalance
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.toFormatCoinTotalValue
import com.zennerio.core.ext.toTokenSmallestUnit
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.toUsdGas
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.CoinPriceModel
import com.zennerio.model.repsonse.Fee.AccountActivation
import com.zennerio.model.repsonse.Fee.Bandwidth
import com.zennerio.model.repsonse.Fee.Energy
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapQuoteModel
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogSwapConfrimBinding
import com.zennerio.wallet.ext.loadCircleImageOrSVG
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.SwapViewModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlinx.coroutines.launch
import wallet.core.jni.CoinType

/**
 * The dialog keeps swapInfoModel up to date, including the gas fee, approve amount, rent count and
 * gas-pool flag. callback runs only after the dialog is dismissed through the swap button.
 * gasPooBalance is compared against a USD value in checkGasPoolSwitch.
 */
class SwapConfrimDialog @JvmOverloads constructor(
    context: Context, private val swapViewModel: SwapViewModel, private var swapInfoModel: SwapInfoModel,
    private val swapToToken: SwapTokenModel, private val swapFromToken: SwapTokenModel, private val swapQuoteList: List<SwapQuoteModel>,
    private val swapTokenPriceList: List<CoinPriceModel>, private val receiveAddress: String,
    private val fromAmount: String, private val gasPoolEnabled: Boolean, private val gasPooBalance: Double, private val callback: (() -> Unit)? = null
) : BaseDialog<DialogSwapConfrimBinding>(context) {

    /**
     * Price of the receiving token as a string, defaulting to "0" when no entry matches. It is
     * passed to the best-route dialog.
     */
    private var toTokenPrice: String = "0"
    /**
     * Native coin of the source chain, read from the database in setSwapInfo. Its decimals, symbol
     * and balance are used in every fee calculation and check.
     */
    private lateinit var nativeToken: Token
    private lateinit var swapQuoteModel: SwapQuoteModel
    private var totalGasFee: BigInteger = BigInteger.ZERO //花费Gas 总数量
    private var needGasPoolFee: BigInteger = BigInteger.ZERO //使用Gas Pool 所需Gas
    private var transactionGasFee: BigInteger = BigInteger.ZERO //交易费
    private var solUnitPrice: BigInteger = BigInteger.ZERO // Solana 优先费单价
    /**
     * True only when the gas pool is enabled and its balance covers needGasPoolFee converted to
     * USD. checkGasFee reads this value.
     */
    private var canUseGasPool: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_swap_confrim
    }

    override fun setupUI() {
        initToolbar(string(R.string.swap_confrim))
    }

    /**
     * setSwapInfo runs first so that nativeToken and swapQuoteModel are set before any estimate
     * result reaches setGasFeeInfo.
     */
    override fun loadData() {
        setSwapInfo()

        // The amount is converted once into smallest units for the estimate request. For example,
        // "1.5" with 6 decimals becomes 1500000.
        val fromAmountWei = fromAmount.toTokenSmallestUnit(swapFromToken.decimals.toInt()).toBigInteger()

        // Results are collected only while the dialog is at least STARTED. Collection restarts
        // when the dialog starts again, so a later result can rebuild the fee section.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                swapViewModel.swapInfoEstimateModel.collect {
                    if (it is ResultResponse.Success) {
                        swapInfoModel = it.data
                        setGasFeeInfo()
                    } else if (it is ResultResponse.Error) {
                        it.exception.message?.let { msg -> toast(msg) }
                    }
                }
            }
        }

        // The state layout starts in loading mode. setGasFeeInfo switches it to content on a
        // successful estimate, while an error only shows a toast and the layout keeps loading.
        mBinding.stateLayout.onRefresh {
            swapViewModel.obtainSwapEstimateFee(swapInfoModel, fromAmountWei, swapFromToken, swapToToken, receiveAddress)
        }.showLoading()
    }

    /**
     * The steps run in order inside one try block. If any step throws, for example first() on an
     * empty quote list, every step after it is skipped and only the stack trace is printed.
     */
    private fun setSwapInfo() {
        try {

            // Binding from token info
            BindingAdapter.setTokenLogo(mBinding.ivFromTokenLogo, swapFromToken.logo_url, swapFromToken.symbol.uppercase())
            BindingAdapter.setChainLogo(mBinding.ivFromChainLogo, swapFromToken.chain_index)
            mBinding.tvFromTokenName.text = swapFromToken.symbol.uppercase()
            // A token with an empty address is treated as the chain's native coin, so the chain
            // name is shown instead of a contract address.
            mBinding.tvFromContractAddress.text = if (!swapFromToken.address.isNullOrEmpty()) {
                swapFromToken.address?.formatAddress()
            } else {
                WalletConfigHelper.obtainChainInfoByChainId(swapFromToken.chain_id)?.name
            }

            mBinding.tvFromAmount.text = fromAmount
            // Prices are matched by address without regard to case, and also by chain_index. With
            // no match the USD value is computed from "0".
            val fromPrice = swapTokenPriceList.firstOrNull {
                (it.address.equals(swapFromToken.address, ignoreCase = true)) && it.chain_index == swapFromToken.chain_index
            }?.price ?: "0"
            mBinding.tvFromAmountUsd.text = toFormatCoinTotalValue(true, fromPrice, fromAmount)

            // Binding to token info
            BindingAdapter.setTokenLogo(mBinding.ivToTokenLogo, swapToToken.logo_url, swapToToken.symbol.uppercase())
            BindingAdapter.setChainLogo(mBinding.ivToChainLogo, swapToToken.chain_index)
            mBinding.tvToTokenName.text = swapToToken.symbol.uppercase()
            mBinding.tvToContractAddress.text = if (!swapToToken.address.isNullOrEmpty()) {
                swapToToken.address?.formatAddress()
            } else {
                WalletConfigHelper.obtainChainInfoByChainId(swapToToken.chain_id)?.name
            }

            // Binding best route info
            swapQuoteModel = swapQuoteList.first()
            // The first quote is taken as the best route. Its receive amount is converted from
            // smallest units, for example 2500000 with 6 decimals gives 2.5.
            val toAmount = BigInteger(swapQuoteModel.receive_token_amount).fromTokenSmallestUnit(swapToToken.decimals.toInt()).toPlainString()
            mBinding.tvToAmount.text = toAmount
            toTokenPrice = swapTokenPriceList.firstOrNull {
                (it.address.equals(swapToToken.address, ignoreCase = true)) && it.chain_index == swapToToken.chain_index
            }?.price ?: "0"
            mBinding.tvToAmountUsd.text = toFormatCoinTotalValue(true, toTokenPrice, toAmount)

            mBinding.ivBestRouteLogo.loadCircleImageOrSVG(swapQuoteModel.dex_logo)
            mBinding.tvBestRouteName.text = swapQuoteModel.dex

            // The extra percent compares the first quote with the lowest quote. For example, best
            // 105 and worst 100 give (105−100)×100/100 = 5.00, rounded down to two places, which
            // shows as 5. If the worst quote is zero or below, the percent is shown as 100.
            if (swapQuoteList.size >= 2) {

                val bestValue = swapQuoteList.first().receive_token_amount.fromTokenSmallestUnit(swapToToken.decimals.toInt())
                val worstValue = swapQuoteList.map { it.receive_token_amount }.minByOrNull { it.toBigInteger() }?.fromTokenSmallestUnit(swapToToken.decimals.toInt()) ?: BigDecimal.ZERO
                val extraPercent = if (worstValue > BigDecimal.ZERO) {
                    bestValue.subtract(worstValue).multiply(BigDecimal("100")).divide(worstValue, 2, RoundingMode.DOWN).stripTrailingZeros()
                } else {
                    BigDecimal("100")
                }

                // stripTrailingZeros turns 0.00 into plain 0, so this equals check against
                // BigDecimal.ZERO, which also compares scale, matches when all quotes are equal.
                if (extraPercent == BigDecimal.ZERO) {
                    gone(mBinding.tvBestRoutePercent)
                } else {
                    visible(mBinding.tvBestRoutePercent)
                    mBinding.tvBestRoutePercent.text = context.getString(R.string.swap_extra_rate, extraPercent)
                }

            } else {
                gone(mBinding.tvBestRoutePercent)
            }

            // Binding slippage info
            mBinding.tvSlippage.text = "${swapQuoteModel.slippage}%"

            // Binding send address
            mBinding.tvSendAddress.text = swapFromToken.wallet_address?.formatAddress()

            // Binding receive address
            mBinding.tvReceiveAddress.text = receiveAddress.formatAddress()

            // Binding fee rate
            mBinding.tvFee.text = "${swapQuoteModel.fee_rate.toDouble() * 100}%"

            // get from token gas base info
            nativeToken = AppDatabase.getDb()!!.mTokenDao().getNativeToken(swapFromToken.chain_id, swapFromToken.wallet_address!!)!!

        } catch (e: Exception) {
            // The exception is swallowed here, so the dialog still opens with whatever rows were
            // filled before the failure.
            e.printStackTrace()
        }
    }


    /**
     * Runs after each successful estimate. It sets transactionGasFee, totalGasFee and
     * needGasPoolFee for the chain family, then hands them to checkGasPoolSwitch. Chains outside
     * the three handled families leave these fields at their previous values.
     */
    fun setGasFeeInfo() {
        mBinding.stateLayout.showContent()
        // The chain family comes from the wallet core CoinType for chain_index, compared by
        // lowercase blockchain name.
        when (CoinType.createFromValue(swapFromToken.chain_index).blockchain().name.lowercase()) {
            "ethereum" -> {
                // Fee = gas_price × gas_limit + l1GasFee. For example, price 10 with limit 21000
                // and l1 fee 500 gives 210500 smallest units.
                transactionGasFee =
                    (BigInteger(swapInfoModel.gas_price).multiply(BigInteger(swapInfoModel.gas_limit))).add(swapInfoModel.l1GasFee)
                mBinding.tvSendGasFee.text =
                    "${transactionGasFee.fromTokenSmallestUnit(nativeToken.decimals).toPlainString()} ${nativeToken.symbol} (${
                        toFormatCoinGasTotalValue(
                            false,
                            nativeToken.chainIndex,
                            nativeToken.contractAddress.orEmpty(),
                            transactionGasFee,
                            nativeToken.decimals
                        )
                    })"
                // The approve fee uses the same price and L1 fee but approve_gas_limit. It is
                // always shown, but it is only added to the total when the allowance is too small.
                val approveGasFee =
                    (BigInteger(swapInfoModel.gas_price).multiply(BigInteger(swapInfoModel.approve_gas_limit))).add(swapInfoModel.l1GasFee)
                mBinding.tvApproveGasFee.text =
                    "${approveGasFee.fromTokenSmallestUnit(nativeToken.decimals).toPlainString()} ${nativeToken.symbol} (${
                        toFormatCoinGasTotalValue(
                            false,
                            nativeToken.chainIndex,
                            nativeToken.contractAddress.orEmpty(),
                            approveGasFee,
                            nativeToken.decimals
                        )
                    })"
                // An approval is considered only for a non-native source token whose to_type is
                // "2".
                if (!swapFromToken.address.isNullOrEmpty() && swapInfoModel.to_type == "2") {

                    val amountWei = fromAmount.toTokenSmallestUnit(swapFromToken.decimals.toInt()).toBigInteger()
                    val allowance = BigInteger(swapInfoModel.allowance)
                    // If the existing allowance covers the amount, the approve row is hidden and
                    // the total is just the swap fee.
                    if (allowance >= amountWei) {
                        gone(mBinding.llApproveInfo)
                        totalGasFee = transactionGasFee
                    } else {

                        totalGasFee = transactionGasFee.add(approveGasFee)

                        visible(mBinding.llApproveInfo)
                        // uint256 最大值
                        swapInfoModel.approveAmount = BigInteger.ONE.shiftLeft(256).subtract(BigInteger.ONE)
                    }

                } else {
                    gone(mBinding.llApproveInfo)
                    totalGasFee = transactionGasFee
                }

                // On this chain family the gas pool requires twice the total. For example, a total
                // of 210500 needs 421000.
                needGasPoolFee = totalGasFee.multiply(BigInteger("2"))
            }

            "solana" -> {
                // The estimate's unit price is stored once, so a later multiplier always scales
                // this base price rather than a price that was already multiplied.
                solUnitPrice = BigInteger(swapInfoModel.gas_price)
                culSolanaGasFee(BigInteger("2"))
                gone(mBinding.llApproveInfo)
                visible(mBinding.llPriorityFee)
            }

            "tron" -> {

                // Missing account info counts as zero staked or available resources, which leads
                // to the most resources being paid for.
                val stakedBandwidth = swapInfoModel.accountInfo?.stakedBandwidth ?: 0L
                val availableBandwidth = swapInfoModel.accountInfo?.availableBandwidth ?: 0L
                val availableEnergy = swapInfoModel.accountInfo?.availableEnergy ?: 0L

                // Each fee kind is taken from the fee lists by runtime type. A missing kind
                // becomes null, which culTronGasFee treats as zero or as a default price.
                val transactionBandwidth = swapInfoModel.transactionFees?.find { it is Bandwidth } as Bandwidth?
                val transactionEnergy = swapInfoModel.transactionFees?.find { it is Energy } as Energy?
                val transactionAccAct = swapInfoModel.transactionFees?.find { it is AccountActivation } as AccountActivation?

                val approveBandwidth = swapInfoModel.approveFees?.find { it is Bandwidth } as Bandwidth?
                val approveEnergy = swapInfoModel.approveFees?.find { it is Energy } as Energy?
                val approveAccAct = swapInfoModel.approveFees?.find { it is AccountActivation } as AccountActivation?

                val transactionCulGasFee =
                    culTronGasFee(stakedBandwidth, availableBandwidth, availableEnergy, transactionBandwidth, transactionEnergy, transactionAccAct, true)

                // The approve fee is called without isTransacion, so it takes the fee-in-suns
                // branch.
                val approveCulGasFee = culTronGasFee(stakedBandwidth, availableBandwidth, availableEnergy, approveBandwidth, approveEnergy, approveAccAct)

                // 交易所需Gas费
                transactionGasFee = transactionCulGasFee
                mBinding.tvSendGasFee.text =
                    "${transactionCulGasFee.fromTokenSmallestUnit(nativeToken.decimals).toPlainString()} ${nativeToken.symbol} (${
                        toFormatCoinGasTotalValue(
                            false,
                            nativeToken.chainIndex,
                            nativeToken.contractAddress.orEmpty(),
                            transactionCulGasFee,
                            nativeToken.decimals
                        )
                    })"
                mBinding.tvApproveGasFee.text =
                    "${approveCulGasFee.fromTokenSmallestUnit(nativeToken.decimals).toPlainString()} ${nativeToken.symbol} (${
                        toFormatCoinGasTotalValue(
                            false,
                            nativeToken.chainIndex,
                            nativeToken.contractAddress.orEmpty(),
                            approveCulGasFee,
                            nativeToken.decimals
                        )
                    })"

                // 需要授权 授权金额不足时 总Gas费计算加上授权Gas费
                if (!swapFromToken.address.isNullOrEmpty() && swapInfoModel.to_type == "2") {

                    val amountWei = fromAmount.toTokenSmallestUnit(swapFromToken.decimals.toInt()).toBigInteger()
                    val allowance = BigInteger(swapInfoModel.allowance)
                    if (allowance >= amountWei) {
                        gone(mBinding.llApproveInfo)
                        totalGasFee = transactionCulGasFee
                    } else {

                        totalGasFee = transactionCulGasFee.add(approveCulGasFee)

                        visible(mBinding.llApproveInfo)
                        // uint256 最大值
                        swapInfoModel.approveAmount = BigInteger.ONE.shiftLeft(256).subtract(BigInteger.ONE)
                    }

                } else {
                    gone(mBinding.llApproveInfo)
                    totalGasFee = transactionCulGasFee
                }

                // The gas pool needs the total plus one whole native coin, built from "1" at the
                // native token's decimals.
                needGasPoolFee = totalGasFee.add("1".toTokenSmallestUnit(nativeToken.decimals).toBigInteger())
            }

            else -> {

            }
        }

        // This must run last, because it reads the needGasPoolFee and totalGasFee values set
        // above.
        checkGasPoolSwitch()


    }

    /**
     * Converts needGasPoolFee to USD, decides whether the gas pool row and switch are shown, and
     * then re-evaluates the swap button through checkGasFee.
     */
    private fun checkGasPoolSwitch() {

        val needUsdGasPoolFee = needGasPoolFee.toUsdGas(nativeToken.chainIndex, nativeToken.decimals)
        // Both conditions must hold. A large balance with the pool disabled still hides the row
        // and clears the switch.
        canUseGasPool = gasPooBalance >= needUsdGasPoolFee.toDouble() && gasPoolEnabled
        mBinding.tvUseGasPoolTips.text = context.getString(R.string.gas_fee_use_tips, nativeToken.symbol, "${totalGasFee.fromTokenSmallestUnit(nativeToken.decimals).toPlainString()} ${nativeToken.symbol}")
        if (canUseGasPool) {
            visible(mBinding.llGasPool)
            mBinding.switchBt.setCheckedNoEvent(WalletConfigHelper.obtainGasPoolSwitch())
        } else {
            gone(mBinding.llGasPool)
            mBinding.switchBt.setCheckedNoEvent(false)
        }
        checkGasFee()
    }

    /**
     * Sets the button text and enabled state, and the visibility of the tip. It also runs from the
     * switch listener, so it uses the stored fee fields without computing them again.
     */
    private fun checkGasFee() {

        // The model always carries the swap fee itself, not the total that includes the approval.
        swapInfoModel.gasFee = transactionGasFee

        // A gas pool that is available and switched on enables the swap even when the wallet's
        // native balance cannot pay the fee.
        val openGasPool = canUseGasPool && mBinding.switchBt.isChecked
        val sufficientGasFee = hasSufficientGasFee()
        if (openGasPool) {

            gone(mBinding.tvUseGasPoolTips)

            mBinding.tvSwap.isEnabled = true
            mBinding.tvSwap.text = string(R.string.swap)

        } else if (sufficientGasFee) {
            mBinding.tvSwap.isEnabled = true
            mBinding.tvSwap.text = string(R.string.swap)

            gone(mBinding.tvUseGasPoolTips)
        } else {
            mBinding.tvSwap.isEnabled = false
            mBinding.tvSwap.text = string(R.string.insufficient_gas_fee)

            // 只有gas pool启用且当前币种支持时，才显示此提示，否则隐藏，省的迷惑用户
            if (canUseGasPool) {
                visible(mBinding.tvUseGasPoolTips)
            } else {
                gone(mBinding.tvUseGasPoolTips)
            }
        }
    }

    /**
     * Compares the fee with the native coin balance stored in the database, in smallest units.
     */
    private fun hasSufficientGasFee() : Boolean {
        if (!swapFromToken.address.isNullOrEmpty()) { // 非原生代币 转账交易花费没有加上转账金额
            if (totalGasFee <= nativeToken.balance) {
                return true
            }
        } else {
            // When the native coin itself is swapped, the amount must fit together with the fee.
            // For example, balance 1.00, amount 1.00 and fee 0.01 give 1.01, which is above the
            // balance, so the result is false.
            val needTotalAmount = totalGasFee + fromAmount.toTokenSmallestUnit(swapFromToken.decimals.toInt()).toBigInteger()
            if (needTotalAmount <= nativeToken.balance) {
                return true
            }
        }
        return false
    }

    /**
     * Works out the fee from the stored unit price and a multiplier. It sets the swap fee, total
     * and gas pool need to the same value and updates the fee text.
     */
    private fun culSolanaGasFee(buff: BigInteger) {
        val baseFee = BigInteger("5000")
        val priorityFee = solUnitPrice * buff
        // The multiplied price is written back to the model, so the chosen multiplier is carried
        // with swapInfoModel.
        swapInfoModel.gas_price = priorityFee.toString()
        // For example, unit price 1000 × multiplier 2 = 2000, and 2000 × gas_limit 200000 ÷
        // 1000000 = 400, rounded up. The fee is then 5000 + 400 = 5400.
        val priorityFeeGas = priorityFee.toBigDecimal().multiply(swapInfoModel.gas_limit.toBigDecimal()).divide(BigDecimal("1000000"), 0, RoundingMode.UP).toBigInteger()

        transactionGasFee = baseFee + priorityFeeGas
        totalGasFee = transactionGasFee
        needGasPoolFee = totalGasFee
        mBinding.tvSendGasFee.text = "${transactionGasFee.fromTokenSmallestUnit(nativeToken.decimals).toPlainString()} ${nativeToken.symbol} (${
            toFormatCoinGasTotalValue(
                false,
                nativeToken.chainIndex,
                nativeToken.contractAddress.orEmpty(),
                transactionGasFee,
                nativeToken.decimals
            )
        })"

    }

    /**
     * Returns the cost of either the swap (isTransacion true) or the approval, in smallest units
     * of the native coin, including any account activation amount.
     */
    private fun culTronGasFee(
        stakedBandwidth: Long,
        availableBandwidth: Long,
        availableEnergy: Long,
        bandwidth: Bandwidth?,
        energy: Energy?,
        accountActivation: AccountActivation?,
        isTransacion: Boolean = false,
    ): BigInteger {

        val accountBurnTRX = accountActivation?.amount ?: 0
        val requiredEnergy = energy?.required ?: 0
        val requiredPoints = bandwidth?.points ?: 0
        var transferBurnTrx = 0L
        var energyBurnTrx = 0L
        if (isTransacion) {

            val isBandwidthPurchased: Boolean // 带宽是否需要购买
            // When an activation amount is present, only staked bandwidth is counted. Otherwise
            // bandwidth is bought only if the required points exceed both staked and available
            // bandwidth.
            if (accountBurnTRX > 0) {
                isBandwidthPurchased = requiredPoints > stakedBandwidth
            } else {
                isBandwidthPurchased = requiredPoints > stakedBandwidth && requiredPoints > availableBandwidth
            }
            if (isBandwidthPurchased) {
                // Bought bandwidth costs price × points, with a price of 1000 when the bandwidth
                // entry has none.
                transferBurnTrx = (bandwidth?.price ?: 1000L) * requiredPoints
            }

            // The missing energy is rented. For example, required 50000 with 10000 available gives
            // 40000, which is stored in rentNum.
            val isEnergyPurchased = requiredEnergy > availableEnergy // 能量是否需要购买
            if (isEnergyPurchased) {
                energyBurnTrx = requiredEnergy - availableEnergy
                // Small shortfalls are raised to this floor. For example, a shortfall of 10000 is
                // rented as 32000.
                if (energyBurnTrx < 32000) energyBurnTrx = 32000
                swapInfoModel.rentNum = energyBurnTrx
                // The rent count is multiplied by the order price, defaulting to 100. The
                // bandwidth cost is then added again on top of the rent.
                energyBurnTrx *= swapInfoModel.transactionRentEnergy?.order_price?.toLong() ?: 100L // 租能量
                energyBurnTrx += (bandwidth?.price ?: 1000L) * requiredPoints // 租能量时的带宽费
            }

        } else {
            // For the approval, the rent cost is order_price × pledge_num. When that product is
            // zero, the energy entry's own feeInSuns is used instead.
            val feeInSuns = bandwidth?.feeInSuns
            var approveRentEnergyFee = (swapInfoModel.approveRentEnergy?.order_price?.toLong()
                ?: 0L) * (swapInfoModel.approveRentEnergy?.pledge_num?.toLong() ?: 0L)
            if (approveRentEnergyFee == 0L) {
                approveRentEnergyFee = energy?.feeInSuns ?: 0L
            }
            energyBurnTrx = approveRentEnergyFee + ((bandwidth?.price ?: 1000L) * requiredPoints) // 带宽费
            // Without a bandwidth feeInSuns the whole approval cost is returned as zero, even if
            // energy and activation costs were computed.
            transferBurnTrx = feeInSuns ?: return BigInteger.ZERO
        }
        return (transferBurnTrx + energyBurnTrx + accountBurnTRX).toBigInteger()
    }

    /**
     * The switch only re-evaluates the button. The radio group works out the fee again and so runs
     * the full gas-pool check.
     */
    override fun addListener() {
        mBinding.switchBt.setOnCheckedChangeListener { compoundButton, b ->
            checkGasFee()
        }

        // Each option works out the fee again from the stored unit price, using a multiplier of 1,
        // 2, 5 or 10.
        mBinding.radioGroup.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rb_x1 -> {
                    culSolanaGasFee(BigInteger("1"))
                }

                R.id.rb_x2 -> {
                    culSolanaGasFee(BigInteger("2"))
                }

                R.id.rb_x5 -> {
                    culSolanaGasFee(BigInteger("5"))
                }

                R.id.rb_x10 -> {
                    culSolanaGasFee(BigInteger("10"))
                }
            }

            // The new total changes the gas pool need, so visibility and the button state are
            // checked again.
            checkGasPoolSwitch()
        }

        mBinding.tvSendAddress.onClick { swapFromToken.wallet_address.copy() }

        mBinding.tvReceiveAddress.onClick { receiveAddress.copy() }

        mBinding.tvSlippageIssus.onClick { (context as Activity).navigation("/swap/FAQActivity") }

        // The best-route dialog gets a mutable copy of the quotes and the receiving token price
        // found in setSwapInfo.
        mBinding.llBestRoute.onClick {
            DialogUtils.showSwapBestRouteDialog(context, swapQuoteList.toMutableList(), swapToToken, toTokenPrice)
        }

        // The editor gets the current approve amount and the required amount in smallest units.
        // The chosen value is written back to the model and shown as either unlimited or a
        // balance.
        mBinding.tvApproveAmount.onClick {

            DialogUtils.showApproveAmountSetDialog(
                context,
                swapQuoteModel.dex,
                swapQuoteModel.dex_logo,
                swapFromToken.symbol.uppercase(),
                swapInfoModel.approveAmount,
                fromAmount.toTokenSmallestUnit(swapFromToken.decimals.toInt()).toBigInteger(),
                swapFromToken.decimals.toInt()
            ) { approveAmount ->
                swapInfoModel.approveAmount = approveAmount
                if (approveAmount.isUnlimited()) {
                    mBinding.tvApproveAmount.text = string(R.string.unlimited)
                } else {
                    mBinding.tvApproveAmount.text = approveAmount.toBalance(swapFromToken.decimals.toInt())
                }
            }
        }

        mBinding.tvSwap.onClick {
            // The gas-pool flag is stored on the model from the switch at dismissal time, before
            // callback runs.
            dismissWith { swapInfoModel.isGasPoolSwap = mBinding.switchBt.isChecked;callback?.invoke() }
        }
    }
}
