/*
 * Shows a read-only breakdown of the gas paid for one gas-pool record on one chain. setupUI takes
 * the wallet-core blockchain of chainIndex, picks a Solana, Tron or fallback layout, inflates it
 * into flContainer and fills its fee rows. It then fills the shared total-gas and wallet-name
 * rows. Amounts arrive as strings parsed with BigInteger, so a non-integer value throws
 * NumberFormatException. The chain lookup must succeed, because every path dereferences it with
 * !!.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import android.view.LayoutInflater
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toBalance
import com.zennerio.core.ext.toFormatUSDTGasTotalValue
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.GasPoolDetailModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogGasPoolDetailBinding
import com.zennerio.wallet.databinding.LayoutEvmGasPoolDetailBinding
import com.zennerio.wallet.databinding.LayoutSolanaGasPoolDetailBinding
import com.zennerio.wallet.databinding.LayoutTronGasPoolDetailBinding
import java.math.BigDecimal
import java.math.BigInteger
import wallet.core.jni.CoinType

/**
 * chainIndex is a wallet-core CoinType value. It chooses the layout branch and also supplies the
 * decimals and symbol for every native amount shown.
 */
class GasPoolDetailDialog(
    context: Context,
    private var gaspool: GasPoolDetailModel,
    private var chainIndex: Int,
    private var callback: (() -> Unit)? = null
) : BaseDialog<DialogGasPoolDetailBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gas_pool_detail
    }

    override fun setupUI() {
        initToolbar(string(R.string.gas_pool_detail_title))
        // The blockchain name is lowercased so it can match the literals below. Any blockchain
        // other than Solana or Tron falls to the else branch and gets the EVM layout.
        val obtainChain = CoinType.createFromValue(chainIndex).blockchain().name
        val chain = WalletConfigHelper.obtainChainInfoByChainChainIndex(chainIndex)
        when(obtainChain.lowercase()){
            "solana" -> {
                // Inflating with attachToParent true places this layout inside flContainer, so
                // only one chain layout is ever present.
                LayoutSolanaGasPoolDetailBinding.inflate(
                    LayoutInflater.from(context),
                    mBinding.flContainer,
                    true
                ).apply {
                    tvTxHash.text = gaspool.native_tx_hash
                    // isNotEmpty is checked first because BigInteger of an empty string throws. A
                    // zero fee hides the whole activation row instead of showing 0.
                    if (gaspool.activate_fee.isNotEmpty() && BigInteger(gaspool.activate_fee) > BigInteger.ZERO){
                        // The USDT part is formatted with 6 as its decimals argument, while the
                        // native part uses the chain's decimals.
                        val usdtValue = toFormatUSDTGasTotalValue(isNeedEqual = true, balance = BigInteger(gaspool.activate_fee_usdt), 6)
                        tvActivateFee.text = "${BigInteger(gaspool.activate_fee).toBalance(chain!!.decimals)}"+
                                " ${chain.symbol}(${usdtValue})"
                    }else{
                        llActivateFee.gone()
                    }
                    val usdtValue = toFormatUSDTGasTotalValue(isNeedEqual = true, balance = BigInteger(gaspool.native_tx_gas_usdt), 6)
                    tvGasFee.text = "${BigInteger(gaspool.native_tx_gas).toBalance(chain!!.decimals)}"+
                            " ${chain.symbol}($usdtValue)"

                    tvTxHash.onClick { gaspool.native_tx_hash.copy() }
                }
            }
            "tron" -> {
                LayoutTronGasPoolDetailBinding.inflate(
                    LayoutInflater.from(context),
                    mBinding.flContainer,
                    true
                ).apply {
                    // energy_usdt is parsed through BigDecimal and then toBigInteger. A fractional
                    // string is therefore accepted and its fraction truncated, unlike the fields
                    // parsed directly with BigInteger.
                    val usdtValue = toFormatUSDTGasTotalValue(isNeedEqual = true, balance = BigDecimal(gaspool.energy_usdt).toBigInteger(), 6)
                    tvEnergy.text = "${gaspool.energy} (${BigInteger(gaspool.energy_trx).toBalance(chain!!.decimals)}"+
                            "${chain.symbol}${usdtValue})"

                    // The figure adds the stored bandwidth to the gas divided by bandwidth_price,
                    // using truncating integer division. For example, bandwidth 300, native_tx_gas
                    // 345000 and bandwidth_price 1000 give 300 + 345 = 645.
                    val total = BigInteger(gaspool.bandwidth).add(BigInteger(gaspool.native_tx_gas).divide(BigInteger(gaspool.bandwidth_price))).toString()
                    // The bracketed native and USDT amounts are sums of the bandwidth cost and the
                    // native transaction gas.
                    val usdtNumber = BigInteger(gaspool.bandwidth_trx).add(BigInteger(gaspool.native_tx_gas))
                    val usdtTotal = BigInteger(gaspool.bandwidth_usdt).add(BigInteger(gaspool.native_tx_gas_usdt))
                    val usdtValue2 = toFormatUSDTGasTotalValue(isNeedEqual = true, balance = usdtTotal, 6)
                    tvBandwidth.text = "$total (${usdtNumber.toBalance(chain.decimals)}"+
                            "${chain.symbol}${usdtValue2})"

                    if (gaspool.activate_fee.isNotEmpty() && BigInteger(gaspool.activate_fee) > BigInteger.ZERO){
                        val usdtValue3 = toFormatUSDTGasTotalValue(isNeedEqual = true, balance = BigInteger(gaspool.activate_fee_usdt), 6)
                        tvActivateFee.text = "${BigInteger(gaspool.activate_fee).toBalance(chain.decimals)}"+
                                " ${chain.symbol}(${usdtValue3})"
                    }else{
                        llActivateFee.gone()
                    }

                    tvTxHash.text = gaspool.native_tx_hash
                    // Only the Tron layout hides the hash row when the hash is empty.
                    llTxHash.setVisible(gaspool.native_tx_hash.isNotEmpty())
                    tvTxHash.onClick { gaspool.native_tx_hash.copy() }
                }
            }
            else -> {
                LayoutEvmGasPoolDetailBinding.inflate(
                    LayoutInflater.from(context),
                    mBinding.flContainer,
                    true
                ).apply {
                    val usdtValue = toFormatUSDTGasTotalValue(isNeedEqual = true, balance = BigInteger(gaspool.native_tx_value_usdt), 6)
                    tvAmount.text = "${BigInteger(gaspool.native_tx_value).toBalance(chain!!.decimals)}"+
                            " ${chain.symbol}($usdtValue)"

                    val usdtValue2 = toFormatUSDTGasTotalValue(isNeedEqual = true, balance = BigInteger(gaspool.native_tx_gas_usdt), 6)
                    tvGasFee.text = "${BigInteger(gaspool.native_tx_gas).toBalance(chain.decimals)}"+
                            " ${chain.symbol}($usdtValue2)"

                    tvTxHash.text = gaspool.native_tx_hash
                    tvTxHash.onClick { gaspool.native_tx_hash.copy() }
                }
            }
        }

        // The total row is filled after the branch for every chain, from gas and gas_usdt.
        mBinding.tvTotalGas.text = "${BigInteger(gaspool.gas).toBalance(chain!!.decimals)} ${chain.symbol}"

        // Unlike the per-row values, this call leaves isNeedEqual at its default.
        mBinding.tvTotalGasUsd.text = toFormatUSDTGasTotalValue(balance = BigInteger(gaspool.gas_usdt), decimals = 6)

        // The wallet is fetched with no id argument. If none is found, or its name is null, null
        // is passed as the label's format argument.
        val walletDb = AppDatabase.db!!.mWalletDao().getWalletById()
        mBinding.tvWalletName.text = context.getString(R.string.gas_pool_wallet_label, walletDb?.let { wallet ->
            wallet.name?.formatWalletName(walletType = wallet.walletType, privateKeyIndex = wallet.privateKeyIndex)
        })
    }

    override fun loadData() {
    }

    override fun addListener() {
    }

}
