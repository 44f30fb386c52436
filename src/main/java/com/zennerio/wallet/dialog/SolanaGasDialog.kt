/*
 * Shows Solana fee tiers in a list and lets the user pick one. Each row adds up the base fee, the
 * priority fee and, when contractAddress is set, the activation fee. It shows each amount in the
 * native token and as a fiat value. Tapping a row passes code to dismissWith that stores the row
 * position in gasSelectIndex and reports it through callback. onBind reads gasSelectIndex to place
 * the check mark. refreshList swaps the rows but keeps the selected position.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.drawable
import com.zennerio.core.ext.formatGasSpeed
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.visible
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.SolEstimateGasModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterSolanaGasItemBinding
import com.zennerio.wallet.databinding.DialogSolanaGasBinding
import java.math.BigInteger

/**
 * gasSelectIndex is a list position, not a fee type, so the default of 1 selects the second row.
 * mNativeToken must be non-null and have decimals by the time a row binds, or the !! assertions
 * below throw.
 */
class SolanaGasDialog(
    context: Context,
    private var mGasTypeList: List<SolEstimateGasModel>,
    private var mNativeToken: Token?,
    private var gasSelectIndex: Int = 1,
    private var contractAddress: String?,
    private var callback: ((gasSelectIndex: Int) -> Unit)? = null,
) : BaseDialog<DialogSolanaGasBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_solana_gas
    }

    override fun setupUI() {
        initToolbar(string(R.string.send_transaction_gas))
        initRv()
    }

    override fun addListener() {

    }

    override fun loadData() {

    }

    private fun initRv() {
        mBinding.rvGas.linear().divider {
            setDivider(10, true)
        }.setup {
            addType<SolEstimateGasModel> { R.layout.adapter_solana_gas_item }
            // modelPosition is the tapped row's adapter position. The store, the redraw of the
            // check marks and the callback are all passed as the block to dismissWith.
            onClick(R.id.itemView) {
                dismissWith {
                    gasSelectIndex = modelPosition
                    this@setup.notifyDataSetChanged()
                    callback?.invoke(gasSelectIndex)
                }
            }
            onBind {
                val m = getModel<SolEstimateGasModel>()
                val binding = getBinding<AdapterSolanaGasItemBinding>()

                // Calculate fees
                val baseFee = BigInteger.valueOf(m.baseFee)
                // The Long product is divided by 1,000,000 and the remainder is dropped. For
                // example, unitPrice 5000 × unitLimit 200000 = 1,000,000,000, which gives 1000. A
                // product below 1,000,000 gives 0.
                val priorityFee = BigInteger.valueOf(m.unitPrice * m.unitLimit / 1000000)  // unitPrice * unitLimit / 1000000
                // The total includes activationFee only when contractAddress is non-null and
                // non-empty. For example, base 5000 + priority 1000 + activation 2039280 = 2045280
                // with an address, and 6000 without one.
                val activationFee = m.activationFee
                
                // Total fee
                val totalFee = if (!contractAddress.isNullOrEmpty()) {
                    baseFee.add(priorityFee).add(activationFee)  // 包含激活费
                } else {
                    baseFee.add(priorityFee)  // 仅基础费用和优先费用
                }

                // Throws NullPointerException when no native token was passed in. Every amount
                // below is scaled by this token's decimals and labelled with its symbol.
                val mCurrentNativeToken = mNativeToken!!

                // Base Fee
                binding.tvBaseFee.text = "${baseFee.fromTokenSmallestUnit(mCurrentNativeToken.decimals!!).toPlainString()} ${mCurrentNativeToken.symbol}"
                binding.tvBaseFeeUsd.text = toFormatCoinGasTotalValue(
                    true,
                    mCurrentNativeToken.chainIndex,
                    mCurrentNativeToken.contractAddress.orEmpty(),
                    baseFee,
                    mCurrentNativeToken.decimals!!
                )

                // Priority Fee
                binding.tvPriorityFee.text = "${priorityFee.fromTokenSmallestUnit(mCurrentNativeToken.decimals!!).toPlainString()} ${mCurrentNativeToken.symbol}"
                binding.tvPriorityFeeUsd.text = toFormatCoinGasTotalValue(
                    true,
                    mCurrentNativeToken.chainIndex,
                    mCurrentNativeToken.contractAddress.orEmpty(),
                    priorityFee,
                    mCurrentNativeToken.decimals!!
                )

                // Activation Fee (only show if > 0 and a contract address is set)
                if (activationFee > BigInteger.ZERO && !contractAddress.isNullOrEmpty()) {
                    // The activation row appears only for a positive fee with a contract address,
                    // which matches the cases where the total includes the fee.
                    binding.llActivateFee.visible()
                    binding.tvActivateFee.text = "${activationFee.fromTokenSmallestUnit(mCurrentNativeToken.decimals!!).toPlainString()} ${mCurrentNativeToken.symbol}"
                    binding.tvActivateFeeUsd.text = toFormatCoinGasTotalValue(
                        true,
                        mCurrentNativeToken.chainIndex,
                        mCurrentNativeToken.contractAddress.orEmpty(),
                        activationFee,
                        mCurrentNativeToken.decimals!!
                    )
                } else {
                    // Row views are reused, so the activation row is hidden here in case an
                    // earlier binding left it visible.
                    binding.llActivateFee.gone()
                }

                // Total Fee
                binding.tvTotalFee.text = "${totalFee.fromTokenSmallestUnit(mCurrentNativeToken.decimals!!).toPlainString()} ${mCurrentNativeToken.symbol}"
                binding.tvTotalFeeUsd.text = toFormatCoinGasTotalValue(
                    true,
                    mCurrentNativeToken.chainIndex,
                    mCurrentNativeToken.contractAddress.orEmpty(),
                    totalFee,
                    mCurrentNativeToken.decimals!!
                )

                // The check mark follows gasSelectIndex. A change to the index shows up only after
                // the adapter rebinds, which the click handler triggers with notifyDataSetChanged.
                binding.ivCheck.setVisible(modelPosition == gasSelectIndex)
                binding.tvTime.text = "${m.time}".formatGasSpeed()
                // 0 = fast, 1 = normal, 2 = slow
                when (m.type) {
                    // A type outside 0 to 2 matches no branch. Its label, icon and images then
                    // keep whatever an earlier binding of this reused view set.
                    0 -> {
                        binding.tvGasType.text = string(R.string.send_gas_type_fast)
                        binding.tvGasType.helper.iconNormalLeft = drawable(R.mipmap.icon_rocket)
                        binding.ivCheck.setImageResource(R.mipmap.icon_gas_fast_check)
                        binding.ivGasBg.setImageResource(R.mipmap.icon_gas_fast_bg)
                    }

                    1 -> {
                        binding.tvGasType.text = string(R.string.send_gas_type_normal)
                        binding.tvGasType.helper.iconNormalLeft = drawable(R.mipmap.icon_car)
                        binding.ivCheck.setImageResource(R.mipmap.icon_gas_normal_check)
                        binding.ivGasBg.setImageResource(R.mipmap.icon_gas_normal_bg)
                    }

                    2 -> {
                        binding.tvGasType.text = string(R.string.send_gas_type_slow)
                        binding.tvGasType.helper.iconNormalLeft = drawable(R.mipmap.icon_walk)
                        binding.ivCheck.setImageResource(R.mipmap.icon_gas_slow_check)
                        binding.ivGasBg.setImageResource(R.mipmap.icon_gas_slow_bg)
                    }
                }
            }
        }.models = mGasTypeList
    }

    /**
     * Refresh Gas Fee
     */
    fun refreshList(dataList: List<SolEstimateGasModel>) {
        // Only the rows are replaced, and gasSelectIndex is left as it was. The check mark
        // therefore stays on the same position even if the new list orders its tiers differently.
        mBinding.rvGas.models = dataList
    }
}
