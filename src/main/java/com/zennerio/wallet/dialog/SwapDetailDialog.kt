/*
 * Shows the details of one token swap and keeps them current by polling the server until the swap
 * settles. setupUI takes the hash from any record passed in. loadData then builds the hash list
 * adapter, collects SwapViewModel.swapRecordDetail while the dialog is at least STARTED, and on
 * refresh renders the current record and starts the interval that calls obtainSwapDetail(txHash).
 * Each emitted record that has a status replaces swapRecord and is rendered again by
 * setSwapDetailInfo. A "success" or "fail" status stops the interval, and so does onDismiss. The
 * click listeners read swapRecord when tapped, so they always use the latest record.
 */
package com.zennerio.wallet.dialog

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.setChainLogo
import com.zennerio.core.adapter.setTokenLogo
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.color
import com.zennerio.core.ext.drawable
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatTime
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.navigationWebView
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.secondsToMinutesSeconds
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.toFormatUSDTGasTotalValue
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.IntervalHelper
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.GasPoolDetailModel
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.repsonse.SwapHashDetailModel
import com.zennerio.model.repsonse.SwapRecord
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterSwapDetailHashItemBinding
import com.zennerio.wallet.databinding.DialogSwapDetailBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.SwapViewModel
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * The swap is named either by swapRecord or by txHash alone; when a record is given, its hash
 * replaces txHash in setupUI, so polling always queries the swap being shown.
 */
class SwapDetailDialog @JvmOverloads constructor(
    context: Context,
    var swapRecord: SwapRecord? = null,
    private var txHash: String = "",
    private var callback: (() -> Unit)? = null
) : BaseDialog<DialogSwapDetailBinding>(context) {

    /**
     * Filled in by setSwapDetailInfo from each side's chain_index; fromChain's chainId is also the
     * key for the native-token lookup used to price gas.
     */
    private var fromChain: SupportedChain? = null
    private var toChain: SupportedChain? = null

    /**
     * One lazily built timer shared by the refresh callback, the terminal-status branches and
     * onDismiss, so stopping it anywhere ends the same polling loop.
     */
    private val interval by lazy {
        IntervalHelper(-1, 3, TimeUnit.SECONDS, 0)
    }

    /**
     * The view model is scoped to the host context, which must be a ViewModelStoreOwner or the
     * cast throws; the dialog therefore shares SwapViewModel with its host and collects what
     * obtainSwapDetail publishes there.
     */
    private val mSwapViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[SwapViewModel::class.java]
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_swap_detail
    }

    override fun setupUI() {
        mBinding.includeLayout.tvTitle.compoundDrawablePadding = dp2px(8);
        swapRecord?.let {
            txHash = it.hash
        }
    }

    override fun loadData() {
        mBinding.recyclerView.linear().setup {
            addType<SwapHashDetailModel>(R.layout.adapter_swap_detail_hash_item)
            // Tapping a hash row opens the in-app web view at the chain's explorer URL, built by
            // joining explorerUrl, explorerTxPath and the row's hash.
            R.id.itemView.onClick {
                val model = getModel<SwapHashDetailModel>()
                val chainModel =
                    WalletConfigHelper.obtainChainInfoByChainChainIndex(model.chain_index)
                (context as Activity).navigationWebView(
                    "/main/AppWebViewActivity",
                    "",
                    "${chainModel?.explorerUrl}${chainModel?.explorerTxPath}${model.hash}"
                )
            }
            onBind {
                val model = getModel<SwapHashDetailModel>()
                val binding = getBinding<AdapterSwapDetailHashItemBinding>()
                binding.ivBlockchainLogo.setChainLogo(model.chain_index)
                // Rows without a title, such as the main swap hash, get the generic explorer
                // label; the approval row built later supplies its own title.
                if (model.title.isNullOrEmpty()) {
                    binding.tvTitle.text = string(R.string.swap_go_blockchain_explorer)
                } else {
                    binding.tvTitle.text = model.title
                }
            }
        }
        // Collection restarts each time the lifecycle reaches STARTED again; a null emission or
        // one without a status is ignored, so the last good record stays on screen.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mSwapViewModel.swapRecordDetail.collect {
                    if (!it?.status.isNullOrEmpty()) {
                        swapRecord = it
                        setSwapDetailInfo()
                    }
                }
            }
        }
        // The chained showLoading puts the layout into its loading state and, with BRV's
        // StateLayout, runs this block: it renders any record passed in, then starts polling.
        mBinding.stateLayout.onRefresh {
            setSwapDetailInfo()
            // 开始轮询
            interval.subscribe {
                mSwapViewModel.obtainSwapDetail(txHash)
            }.start()
        }.showLoading()
    }


    /**
     * 设置兑换详情信息
     */
    fun setSwapDetailInfo() {
        // With only a hash and no record yet, nothing is drawn; the layout stays loading until the
        // first polled record arrives through the collector.
        if (swapRecord == null) {
            return
        }
        // Any failure while rendering, such as a non-numeric amount, a failed !! lookup or a zero
        // divisor, is caught and printed, leaving the views as far as they were updated.
        try {
            val record = swapRecord ?: return
            // Switches from the loading view to the content as soon as a record is available.
            mBinding.stateLayout.showContent()

            // 设置状态信息
            when (record.status) {
                "success" -> {
                    // A final status ends polling; a status other than the three handled leaves
                    // the header as it was and keeps polling.
                    interval.stop()
                    interval.cancel()
                    initToolbar(string(R.string.swap_status_success))
                    mBinding.includeLayout.tvTitle.helper.setIconNormalLeft(drawable(R.mipmap.icon_successful))
                    mBinding.includeLayout.tvTitle.setTextColor(color(com.zennerio.core.R.color.green_color))
                }

                "pending" -> {
                    // Pending keeps the interval running, so the next poll can move the header to
                    // success or fail.
                    initToolbar(string(R.string.swap_status_pending))
                    mBinding.includeLayout.tvTitle.helper.setIconNormalLeft(drawable(R.mipmap.icon_pending))
                    mBinding.includeLayout.tvTitle.setTextColor(color(R.color.orange_color))
                }

                "fail" -> {
                    interval.stop()
                    interval.cancel()
                    initToolbar(string(R.string.swap_status_fail))
                    mBinding.includeLayout.tvTitle.helper.setIconNormalLeft(drawable(R.mipmap.icon_fail))
                    mBinding.includeLayout.tvTitle.setTextColor(color(com.zennerio.core.R.color.red_color))
                }
            }

            mBinding.includeLayout.tvSubTitle.visible()
            // 设置耗时信息
            if (record.finished_at.isNotEmpty() && record.finished_at.toLong() != 0L) {
                val finishedTime = record.finished_at.toLong()
                val swappedTime = record.swapped_at.toLong()
                val totalTime = finishedTime - swappedTime
                mBinding.includeLayout.tvSubTitle.text =
                    context.getString(
                        R.string.swap_total_time,
                        totalTime.toLong().secondsToMinutesSeconds()
                    )
            } else if (record.status == "pending") {
                // 设置预估耗时信息
                var msg = ""
                if (record.estimated_time.isNotEmpty()) {
                    // The estimate code maps to a range: "1" gives 1-3 minutes, "2" gives 1-10,
                    // and any other non-empty code 5-30.
                    msg = when (record.estimated_time) {
                        "1" -> {
                            "1-3" + string(com.zennerio.core.R.string.minute)
                        }

                        "2" -> {
                            "1-10" + string(com.zennerio.core.R.string.minute)
                        }

                        else -> {
                            "5-30" + string(com.zennerio.core.R.string.minute)
                        }
                    }
                    mBinding.includeLayout.tvSubTitle.text =
                        context.getString(R.string.swap_estimated_time, msg)
                } else {
                    mBinding.includeLayout.tvSubTitle.gone()
                }
            } else {
                mBinding.includeLayout.tvSubTitle.gone()
            }

            // 设置from代币信息
            mBinding.ivFromTokenLogo.setTokenLogo(
                record.from.token_logo,
                record.from.symbol.uppercase()
            )
            mBinding.ivFromChainLogo.setChainLogo(record.from.chain_index)
            fromChain = WalletConfigHelper.obtainChainInfoByChainChainIndex(record.from.chain_index)

            // An empty token address marks the chain's native coin: the chain name is shown
            // instead, and the copy icon and click are removed.
            mBinding.tvFromContractAddress.text =
                if (record.from.token_address.isEmpty()) fromChain?.name else record.from.token_address.formatAddress()
            if (record.from.token_address.isEmpty()) {
                mBinding.tvFromContractAddress.isEnabled = false
                mBinding.tvFromContractAddress.helper.setIconNormalRight(null)
            } else {
                mBinding.tvFromContractAddress.helper.setIconNormalRight(drawable(R.mipmap.icon_copy))
            }
            if (record.to.token_address.isEmpty()) {
                mBinding.tvToContractAddress.isEnabled = false
                mBinding.tvToContractAddress.helper.setIconNormalRight(null)
            } else {
                mBinding.tvToContractAddress.helper.setIconNormalRight(drawable(R.mipmap.icon_copy))
            }
            // Amounts arrive as integer strings in the token's smallest unit and are scaled by the
            // token's decimals; the plain strings are reused for the price below.
            val fromAmount = BigInteger(record.from.amount)
            val fromAmountStr =
                fromAmount.fromTokenSmallestUnit(record.from.decimals).toPlainString()
            mBinding.tvFromAmount.text =
                "-${fromAmountStr} ${record.from.symbol.uppercase()}"

            // 设置to代币信息
            mBinding.ivToTokenLogo.setTokenLogo(
                record.to.token_logo,
                record.to.symbol.uppercase()
            )
            mBinding.ivToChainLogo.setChainLogo(record.to.chain_index)
            toChain = WalletConfigHelper.obtainChainInfoByChainChainIndex(record.to.chain_index)
            mBinding.tvToContractAddress.text =
                if (record.to.token_address.isEmpty()) toChain?.name else record.to.token_address.formatAddress()

            val toAmount = BigInteger(record.to.amount)
            val toAmountStr = toAmount.fromTokenSmallestUnit(record.to.decimals).toPlainString()
            mBinding.tvToAmount.text =
                "+${toAmountStr} ${record.to.symbol.uppercase()}"

            // 设置交易地址信息
            mBinding.tvToAddress.text = record.to.address.formatAddress()
            mBinding.tvFromAddress.text = record.from.address.formatAddress()

            // 设置交易哈希
            mBinding.tvTxHash.text = record.hash.formatAddress()
            // The gas fee is priced with the from chain's native token, found by chainId and
            // sender address; a missing chain or token throws and aborts the rest of rendering.
            val tokenModel =
                AppDatabase.db!!.mTokenDao().getNativeToken(fromChain?.chainId!!, record.from.address)!!
            val gasTotalUSDT =
                toFormatCoinGasTotalValue(
                    false,
                    tokenModel.chainIndex,
                    tokenModel.contractAddress.orEmpty(),
                    BigInteger(record.gas_fee),
                    tokenModel.decimals
                )

            // 设置Gas费用
            mBinding.tvGasFee.text =
                "${
                    BigInteger(record.gas_fee).fromTokenSmallestUnit(tokenModel.decimals)
                        .toPlainString()
                } ${
                    tokenModel.symbol
                } (${gasTotalUSDT})"

            // A null height and a height of "0" both show "--", so a swap not yet in a block has
            // no fake height.
            mBinding.tvBlockHeight.text = if (record.height != null) {
                if (record.height != "0") {
                    record.height.toString()
                } else {
                    "--"
                }
            } else {
                "--"
            }

            // 设置交易时间
            mBinding.tvTxTime.text = record.swapped_at.formatTime()

            // 设置路由
            mBinding.tvSwapPath.text = record.dex

            // 设置手续费
            mBinding.tvFee.text = "${
                BigDecimal(record.fee_rate.toString()).multiply(BigDecimal(100))
                    .stripTrailingZeros().toPlainString()
            }%"

            // 设置兑换价格
            val price =
                BigDecimal(toAmountStr).divide(
                    BigDecimal(fromAmountStr),
                    8,
                    java.math.RoundingMode.DOWN
                )
                    .stripTrailingZeros().toPlainString()
            // Price is the to amount divided by the from amount, rounded down to 8 places; e.g.
            // 3000 received for 1.5 sent shows 2000 after trailing zeros are stripped.
            mBinding.tvSwapPrice.text =
                "1 ${record.from.symbol?.uppercase()}≈$price ${record.to.symbol?.uppercase()}"
            // 设置链上详情信息（批准和交易）
            var swapHashDetails = record.details
            // Rows are built in order: the server's steps, or one placeholder for the main hash,
            // then the approval step.
            val mutableSwapHashDetails = mutableListOf<SwapHashDetailModel>()
            // A null or empty details list still lists the main hash as pending, so the explorer link is
            // available before the server reports any steps.
            if (swapHashDetails.isNullOrEmpty()) {
                mutableSwapHashDetails.add(
                    SwapHashDetailModel(
                        chain_index = record.from.chain_index,
                        hash = record.hash,
                        status = "pending"
                    )
                )
            } else {
                mutableSwapHashDetails.addAll(swapHashDetails!!)
            }

            // The approval hash is appended as a successful step from the from chain with its own
            // title.
            if (!record.approval_hash.isNullOrEmpty()) {
                mutableSwapHashDetails.add(
                    SwapHashDetailModel(
                        chain_index = record.from.chain_index,
                        hash = record.approval_hash!!,
                        status = "success",
                        title = string(R.string.swap_approve_detail)
                    )
                )
            }

            // distinctBy keeps the first row for each hash, so a server step wins over an approval
            // row with the same hash.
            mBinding.recyclerView.setModels(mutableSwapHashDetails.distinctBy { it.hash })

            // 设置Gas池信息
            setGasPoolInfo(record.gaspool)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A null gas pool hides the row; otherwise the status sets icon, colour and text.
     */
    private fun setGasPoolInfo(model: GasPoolDetailModel?) {
        if (model != null) {
            mBinding.tvGasPool.visible()
            when (model.status) {
                "pending" -> {
                    // Pending and failed rows are disabled and drop the arrow; disabled views get
                    // no clicks, so the gas pool detail opens only for a successful pool.
                    mBinding.tvGasPool.isEnabled = false
                    mBinding.tvGasPool.helper.setIconNormalLeft(drawable(R.mipmap.icon_gas_station_pending))
                    mBinding.tvGasPool.setTextColor(color(R.color.orange_color))
                    mBinding.tvGasPool.text = string(R.string.gas_pool_pending)
                    mBinding.tvGasPool.helper.setIconNormalRight(null)
                }

                "success" -> {
                    mBinding.tvGasPool.isEnabled = true
                    mBinding.tvGasPool.helper.setIconNormalLeft(drawable(R.mipmap.icon_gas_station_success))
                    mBinding.tvGasPool.setTextColor(color(com.zennerio.core.R.color.green_color))
                    // Gas value is read from gas_usdt as an integer with 6 decimals.
                    mBinding.tvGasPool.text =
                        context.getString(
                            R.string.gas_pool_success,
                            toFormatUSDTGasTotalValue(balance = BigInteger(model.gas_usdt), decimals = 6)
                        )
                    mBinding.tvGasPool.helper.setIconNormalRight(drawable(R.mipmap.icon_right_arrow))
                }

                else -> {
                    mBinding.tvGasPool.isEnabled = false
                    mBinding.tvGasPool.helper.setIconNormalLeft(drawable(R.mipmap.icon_gas_station_fail))
                    mBinding.tvGasPool.setTextColor(color(com.zennerio.core.R.color.red_color))
                    mBinding.tvGasPool.text = string(R.string.gas_pool_fail)
                    mBinding.tvGasPool.helper.setIconNormalRight(null)
                }
            }
        } else {
            mBinding.tvGasPool.gone()
        }
    }

    /**
     * Each handler reads swapRecord when tapped, so values copied reflect the latest polled
     * record.
     */
    override fun addListener() {
        requestInterceptDragEvent(mBinding.scrollerLayout)
        // 复制from合约
        mBinding.tvFromContractAddress.onClick {
            swapRecord?.from?.token_address.copy()
        }
        // 复制to合约
        mBinding.tvToContractAddress.onClick {
            swapRecord?.to?.token_address.copy()
        }
        // 复制接收地址
        mBinding.tvToAddress.onClick {
            swapRecord?.to?.address.copy()
        }

        // 复制发送地址
        mBinding.tvFromAddress.onClick {
            swapRecord?.from?.address.copy()
        }
        // 复制交易哈希
        mBinding.tvTxHash.onClick {
            swapRecord?.hash?.copy()
        }
        // 显示gas池详情
        mBinding.tvGasPool.onClick {
            // The !! calls rely on this row being enabled only when a gas pool was rendered with a
            // "success" status.
            DialogUtils.showGasPoolDetailDialog(
                context,
                swapRecord!!.gaspool!!,
                swapRecord!!.from.chain_index
            )
        }

    }

    /**
     * Stopping the interval before dismissing ends polling, so no obtainSwapDetail calls continue
     * after the dialog closes.
     */
    override fun onDismiss() {
        interval.stop()
        interval.cancel()
        super.onDismiss()
    }

}
