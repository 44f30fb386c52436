/*
 * Shows Solana fees for a send screen and keeps them current: base, priority, optional activation
 * and total fee for one of several fee tiers. Tiers come first from a cache and then from the view
 * model's gasList LiveData into mGasTypeList. refreshGasInfo reads the entry at gasSelectIndex and
 * writes both the labels and mTransferGasFee/mNeedGasPoolFee. A repeating ten-second countdown,
 * valid address edits and the loading retry all request new estimates. The tier dialog writes the
 * index back, and obtainGasParams and sendTransaction later read this stored state.
 */
package com.zennerio.wallet.ui.assets.send.gas

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.zennerio.core.ext.debounceTextChanged
import com.zennerio.core.ext.drawable
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.IntervalHelper
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.IGasParam
import com.zennerio.model.SolanaGasParam
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SolEstimateGasModel
import com.zennerio.model.request.SolanaTransactionRequest
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ViewSolanaGasBinding
import com.zennerio.wallet.dialog.SolanaGasDialog
import com.zennerio.wallet.viewmodel.SolanaViewModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

class SolanaGasView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : BaseGasView<ViewSolanaGasBinding,SolanaViewModel>(context, attributeSet) {

    private var mSolanaGasDialog: SolanaGasDialog? = null
    /**
     * Index into mGasTypeList that refreshGasInfo and obtainGasParams use directly, so the list
     * must hold an entry at this position whenever they run.
     */
    private var gasSelectIndex = 1//0快 ，1普  2 低
    private var interval: IntervalHelper? = null
    private var advancedModeHide = true  //高级模式隐藏 默认隐藏
    /**
     * The dialog receives this list when it is created and also gets each new result through
     * refreshList.
     */
    private val mGasTypeList: MutableList<SolEstimateGasModel> = mutableListOf()

    override fun setupUI() {
        // Each tick adds 10 to the progress ring and shows 10 minus the tick value as seconds
        // left. The finish block requests fresh estimates, clears the ring and restarts, so the
        // cycle repeats until onDetachedFromWindow stops it.
        interval = IntervalHelper(10, 1, TimeUnit.SECONDS, 0).subscribe { l ->
            mBinding.progressCircular.setProgress(mBinding.progressCircular.progress + 10, true)
            mBinding.tvRefreshTime.text = context.getString(R.string.send_countdown_text, (10 - l).toString())
        }.finish {
            obtainEthEstimateGas()
            mBinding.progressCircular.progress = 0
            reset()
            start()
        }.start()
    }

    override fun loadData() {
        // Only a Success replaces the tiers. Any other result leaves the previous or cached tiers
        // on screen, and the showContent call below still ends the loading state.
        viewModel.gasList.observe(mLifecycleOwner) {
            if (it is ResultResponse.Success) {
                mBinding.stateLayout.showContent()
                mGasTypeList.clear()
                mGasTypeList.addAll(it.data)
                refreshGasInfo()
                mSolanaGasDialog?.refreshList(it.data)
            }
            mBinding.stateLayout.showContent()
        }

        mBinding.stateLayout.onLoading {
            obtainEthEstimateGas()
        }.showLoading()

        // Runs after showLoading, so a non-empty cache replaces the loading state before the
        // network answer arrives.
        initCacheData()
    }

    /**
     * 初始化默认数据
     */
    private fun initCacheData() {
        mGasTypeList.clear()
        mGasTypeList.addAll(WalletConfigHelper.obtainSolEstimateGasCache())
        if (mGasTypeList.isNotEmpty()) {
            mBinding.stateLayout.showContent()
            refreshGasInfo()
        }
    }

    /**
     * Sends the chain id, the contract address and the trimmed recipient. addressInput must be
     * non-null here.
     */
    private fun obtainEthEstimateGas() {
        viewModel.obtainEstimateGas(
            mToken.chainId,
            mToken.contractAddress,
            addressInput!!.text.toString().trim()
        )
    }

    /**
     * 计算显示手续费
     */
    private fun refreshGasInfo() {
       val gasInfo=mGasTypeList[gasSelectIndex]
        val baseFee = BigInteger.valueOf(gasInfo.baseFee)
        // Multiplies unit price by unit limit, divides by 1,000,000 and rounds up to whole
        // smallest units, e.g. 5000 × 200000 gives 1000, and 3 × 300001 = 900003 gives 1.
        val priorityFee = BigDecimal(gasInfo.unitPrice).multiply(BigDecimal(gasInfo.unitLimit))
            .divide(BigDecimal(1000000), 0, RoundingMode.UP).toBigInteger()
        val activationFee = gasInfo.activationFee
        // 代币转账时总费用包含激活费
        val totalFee = if (!mToken.contractAddress.isNullOrEmpty()) baseFee.add(priorityFee).add(activationFee) else baseFee.add(priorityFee)

        // Each label converts smallest units with the native token's decimals, appends its symbol,
        // then adds the string that toFormatCoinGasTotalValue builds for the same amount.
        // mNativeToken must be set.
        mBinding.tvBaseFee.text = baseFee.fromTokenSmallestUnit(mNativeToken!!.decimals).toPlainString() + mNativeToken!!.symbol + toFormatCoinGasTotalValue(true,
            mNativeToken!!.chainIndex, mNativeToken!!.contractAddress.orEmpty(), baseFee, mNativeToken!!.decimals
        )
        mBinding.tvPriorityFee.text = priorityFee.fromTokenSmallestUnit(mNativeToken!!.decimals).toPlainString() + mNativeToken!!.symbol + toFormatCoinGasTotalValue(true,
            mNativeToken!!.chainIndex, mNativeToken!!.contractAddress.orEmpty(), priorityFee, mNativeToken!!.decimals
        )

        // The activation row uses the same token-only rule as the total, so the rows shown add up
        // to it.
        if (activationFee > BigInteger.ZERO && !mToken.contractAddress.isNullOrEmpty()) {
            visible(mBinding.llActivateFee)
            mBinding.tvActivateFee.text = activationFee.fromTokenSmallestUnit(mNativeToken!!.decimals).toPlainString() + mNativeToken!!.symbol + toFormatCoinGasTotalValue(true,
                mNativeToken!!.chainIndex, mNativeToken!!.contractAddress.orEmpty(), activationFee, mNativeToken!!.decimals
            )
        } else {
            gone(mBinding.llActivateFee)
        }

        mBinding.tvTotalFee.text = totalFee.fromTokenSmallestUnit(mNativeToken!!.decimals).toPlainString() + mNativeToken!!.symbol + toFormatCoinGasTotalValue(true,
            mNativeToken!!.chainIndex, mNativeToken!!.contractAddress.orEmpty(), totalFee, mNativeToken!!.decimals
        )

        mTransferGasFee = totalFee
        // Both fields get the same total; obtainGasParams passes them on.
        mNeedGasPoolFee = totalFee  //本次需要支付的GAS费用

        // Type codes 0, 1 and 2 map to fast, normal and slow. Any other code leaves the previous
        // label.
        when(mGasTypeList[gasSelectIndex].type){
            0->mBinding.tvGasType.text=string(R.string.send_gas_type_fast)
            1->mBinding.tvGasType.text=string(R.string.send_gas_type_normal)
            2->mBinding.tvGasType.text=string(R.string.send_gas_type_slow)
        }

    }


    override fun addListener() {
        mBinding.llSwitchGas.onClick {
            showEvmGasDialog()
        }

        // The arrow is chosen from the state before the toggle, and the memo field is visible only
        // while advancedModeHide is false.
        mBinding.tvAdvancedMode.onClick {
            if (advancedModeHide) {
                mBinding.tvAdvancedMode.helper.setIconNormalRight(drawable(R.mipmap.icon_gray_down_arrow))
            } else {
                mBinding.tvAdvancedMode.helper.setIconNormalRight(drawable(R.mipmap.icon_gray_up_arrow))
            }
            advancedModeHide=!advancedModeHide
            mBinding.etMemo.setVisible(!advancedModeHide)
        }

        // Debounced, and only a non-empty address that is valid for the token's chain triggers a
        // new estimate.
        addressInput?.debounceTextChanged(mLifecycleOwner.lifecycleScope, onDebouncedTextChanged = { address ->
            if (address.isNotEmpty()) {
                if (WalletManagerHelper.isValidAddress(mToken.chainIndex, address)) {
                    obtainEthEstimateGas()
                }
            }
        })
        amountInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setAmountUsd()
            }
        })
    }

    override fun sendTransaction(gasParam: IGasParam, amount: BigInteger,privateKey:String,feePayer:String,isGasPooTransaction:Boolean) {
        // gasPrice and gasLimit must be non-null. The memo is read even while its field is hidden.
        viewModel.sendTransaction(SolanaTransactionRequest(addressInput?.text.toString().trim(), amount, mToken,  gasParam.gasPrice!!.toLong(), gasParam.gasLimit!!.toLong(), mBinding.etMemo.text.toString(),"transfer", gasParam.totalGasFee,privateKey,feePayer,isGasPooTransaction))
    }

    override fun obtainGasParams(): IGasParam {
        // Arguments in order: total fee, unit price, unit limit, pool fee, activation fee, all
        // taken from the selected tier.
        return SolanaGasParam(mTransferGasFee, BigInteger.valueOf(mGasTypeList[gasSelectIndex].unitPrice), BigInteger.valueOf(mGasTypeList[gasSelectIndex].unitLimit),  mNeedGasPoolFee,mGasTypeList[gasSelectIndex].activationFee)
    }

    private fun showEvmGasDialog() {
        // Built once, with the index at that moment. Its callback stores the newly chosen index
        // and redraws the fees.
        if (mSolanaGasDialog==null){
            mSolanaGasDialog=SolanaGasDialog(context, mGasTypeList, mNativeToken!!,gasSelectIndex, mToken.contractAddress) {
                gasSelectIndex=it
                refreshGasInfo()
            }
        }

        // Every click shows the same dialog instance.
        XPopup.Builder(context)
            .asCustom(mSolanaGasDialog)
            .show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The dialog is destroyed only inside this block, so only when a countdown was created.
        interval?.let {
            it.stop()
            it.cancel()
            mSolanaGasDialog?.destroy()
        }
    }



}
