/*
 * Shows the gas price options for an EVM transaction in a list and reports which one the user
 * picks. initRv binds each EvmEstimateGasModel to a row that shows the fee in the native token,
 * its fiat value, the price in gwei, the expected time and a fast, normal or slow style chosen by
 * model.type. Tapping a row closes the dialog, stores that row's position as the selection and
 * passes the position to the callback. refreshList swaps in new estimates but keeps the stored
 * selection.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.drawable
import com.zennerio.core.ext.formatGasSpeed
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.toGwei
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.EvmEstimateGasModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterEvmGasItemBinding
import com.zennerio.wallet.databinding.DialogEvmGasBinding
import java.math.BigDecimal
import org.web3j.utils.Convert

/**
 * gasSelectIndex is a position in the list, not a model.type value, and it marks which row shows
 * the check icon; the default of 1 checks the second row.
 */
class EvmGasDialog(
    context: Context,
    private val mGasTypeList: List<EvmEstimateGasModel>,
    private val mNativeToken: Token,
    private var gasSelectIndex: Int = 1,
    private val callback: ((index: Int) -> Unit)? = null
) :
    BaseDialog<DialogEvmGasBinding>(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_evm_gas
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
            addType<EvmEstimateGasModel> { R.layout.adapter_evm_gas_item }
            onClick(R.id.itemView) {
                dismissWith {
                    // The position is stored inside the dismiss block, so the callback always
                    // receives the row that was just tapped.
                    gasSelectIndex = modelPosition
                    notifyDataSetChanged()
                    callback?.invoke(gasSelectIndex)
                }
            }
            onBind {
                val model = getModel<EvmEstimateGasModel>()
                val binding = getBinding<AdapterEvmGasItemBinding>()
                // gasPrice arrives in wei and is turned into gwei, so a value of 20,000,000,000
                // becomes 20.
                val gasPrice = Convert.fromWei(model.gasPrice.toString(), Convert.Unit.GWEI)
                // fee in wei: gas price (gwei) times gas limit, plus the L1 data fee
                val gasFee = Convert.toWei(
                    gasPrice.multiply(BigDecimal(model.gasLimit)),
                    Convert.Unit.GWEI
                ).add(BigDecimal(model.l1DataFee))

                // Example: 20 gwei times a gas limit of 21000 gives 420000 gwei, or
                // 420,000,000,000,000 wei; with no L1 data fee and 18 decimals this shows as
                // 0.00042 followed by the token symbol.
                binding.tvGasFee.text = gasFee.toBigInteger().fromTokenSmallestUnit(mNativeToken.decimals!!)
                    .toPlainString() + ' ' + mNativeToken.symbol


                // The fiat value is worked out from the same wei total, so it always matches the
                // fee shown above it.
                binding.tvGasFeeUsd.text = toFormatCoinGasTotalValue(
                    false,
                    mNativeToken.chainIndex,
                    mNativeToken.contractAddress.orEmpty(),
                    gasFee.toBigInteger(),
                    mNativeToken.decimals
                )

                binding.tvGwei.text = gasPrice.toGwei()
                binding.tvTime.text = model.time.toString().formatGasSpeed()
                binding.ivCheck.setVisible(modelPosition == gasSelectIndex)
                // Type 0 is fast, 1 is normal and 2 is slow; any other value changes none of the
                // label, icon or background images in this block.
                when (model.type) {
                    0 -> {
                        binding.tvGasType.text = string(R.string.send_gas_type_fast)
                        binding.tvGasType.helper.setIconNormalLeft(drawable(R.mipmap.icon_rocket))
                        binding.ivCheck.setImageResource(R.mipmap.icon_gas_fast_check)
                        binding.ivGasBg.setImageResource(R.mipmap.icon_gas_fast_bg)
                    }
                    1 -> {
                        binding.tvGasType.text = string(R.string.send_gas_type_normal)
                        binding.tvGasType.helper.setIconNormalLeft(drawable(R.mipmap.icon_car))
                        binding.ivCheck.setImageResource(R.mipmap.icon_gas_normal_check)
                        binding.ivGasBg.setImageResource(R.mipmap.icon_gas_normal_bg)
                    }
                    2 -> {
                        binding.tvGasType.text = string(R.string.send_gas_type_slow)
                        binding.tvGasType.helper.setIconNormalLeft(drawable(R.mipmap.icon_walk))
                        binding.ivCheck.setImageResource(R.mipmap.icon_gas_slow_check)
                        binding.ivGasBg.setImageResource(R.mipmap.icon_gas_slow_bg)
                    }
                }
            }
        }.models = mGasTypeList

    }

    /**
     * The stored selection index is kept, so the same position stays checked in the new list.
     */
    fun refreshList(dataList: List<EvmEstimateGasModel>) {
        mBinding.rvGas.models = dataList
    }
}
