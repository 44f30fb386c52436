/*
 * Shows a gas pool summary screen with two record tabs and a recharge entry point. The view
 * model's balance LiveData fills the totals and sets the enabled flag and cached balance, and that
 * cached balance is handed to the recharge dialog. The radio group switches between the quota and
 * recharge record fragments through the lazy change manager. The balance is requested on every
 * resume and on pull-to-refresh. After a successful transaction the screen waits one second,
 * refreshes token and pool balances, then selects the recharge tab. The refresh handler and tab
 * listener read lateinit fields that initFragment sets after super.onCreate, so neither may run
 * before then.
 */
package com.zennerio.wallet.ui.setting.gaspool

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.dismissLoading
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.showLoading
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatUSDTTotalValue
import com.zennerio.core.ext.toast
import com.zennerio.core.manager.fragment.FragmentLazyChangeManager
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.ActivityGasPoolHomeBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.GasPoolViewModel
import com.ruffian.library.widget.RRadioButton
import java.math.BigInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GasPoolHomeActivity : BaseActivity<ActivityGasPoolHomeBinding>() {

    private lateinit var mFragmentLazyChangeManager: FragmentLazyChangeManager
    private val fragments = ArrayList<Fragment>()
    private lateinit var gasPoolQuotaRecordFragment: GasPoolQuotaRecordFragment
    private lateinit var gasPoolRechargeRecordFragment: GasPoolRechargeRecordFragment
    /**
     * Tag value of the checked tab: 0 means quota record and any other value means recharge
     * record; tvRecord reads it to pick which full record screen to open.
     */
    private var currentIndex = 0

    internal val mGasPoolViewModel: GasPoolViewModel by viewModels()

    /**
     * Last balance reported by the view model, passed to the recharge dialog; it stays zero until
     * the first response arrives.
     */
    private var gasPoolBalance = BigInteger.ZERO

    /**
     * Starts true, so recharge is allowed before the first balance response says otherwise.
     */
    private var gasPoolEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragment(savedInstanceState)
    }

    override fun setupUI() {
        initToolbar(title = string(R.string.setting_gas_pool), rightIcon = R.mipmap.icon_gas_pool_setting)
        initImmersionBar(mBinding.includeToolbar.toolbar)
        mBinding.page.onRefresh {
            mGasPoolViewModel.obtainGasPoolBalance()
            // Calling onResume directly makes each fragment reload; the refresh spinner is stopped
            // only by the balance observer below.
            gasPoolQuotaRecordFragment.onResume()
            gasPoolRechargeRecordFragment.onResume()
        }
    }

    override fun loadData() {

        mGasPoolViewModel.loadState.observe(this) {
            when (it) {
                AppConstants.LoadingStatus.LOADING -> showLoading(string(R.string.sending))
                else -> dismissLoading()
            }
        }

        mGasPoolViewModel.transactionResult.observe(this) { result ->
            when (result) {
                is ResultResponse.Error -> {
                    // Errors with a null or empty message are dropped without a toast.
                    if (result.exception.message.isNullOrEmpty()) {
                        return@observe
                    }
                    result.exception.message?.let { ex ->
                        toast(ex)
                    }
                }

                is ResultResponse.Success -> {
                    // Give the chain a moment before refreshing balances
                    lifecycleScope.launch {
                        // Runs in lifecycleScope, so the delayed refresh is cancelled if the
                        // activity is destroyed first.
                        delay(1000)
                        WalletApp.getInstance(this@GasPoolHomeActivity).refreshTokenBalance()
                        mGasPoolViewModel.obtainGasPoolBalance()
                        // Checking this button fires the group's check listener, which switches
                        // the container to the recharge record fragment.
                        mBinding.rbRechargeRecord.isChecked = true
                    }
                }

                else -> {}
            }
        }

        mGasPoolViewModel.gasPoolBalance.observe(this) {
            mBinding.page.finishRefresh()
            gasPoolEnabled = it.gaspool_enable
            // BigInteger(String) throws if the server sends a non-numeric value, and every amount
            // below is parsed the same way before formatting with the argument 6.
            gasPoolBalance = BigInteger(it.balance)
            mBinding.tvTotalBalance.text = toFormatUSDTTotalValue(false, BigInteger(it.balance), 6)
            mBinding.tvRechargeBalance.text = toFormatUSDTTotalValue(false, BigInteger(it.stats.total_deposit_amount), 6)
            mBinding.tvTotalConsumption.text = toFormatUSDTTotalValue(false, BigInteger(it.stats.total_reduce_amount), 6)
            mBinding.tvPointLimit.text = toFormatUSDTTotalValue(false, BigInteger(it.stats.total_credit_amount), 6)
            mBinding.tvTotalUsageCount.text = it.stats.total_reduce_count
            mBinding.tvSupportChainNum.text = it.stats.chain_count
        }
    }

    override fun onResume() {
        super.onResume()
        mGasPoolViewModel.obtainGasPoolBalance()
    }

    override fun addListener() {
        mBinding.group.setOnCheckedChangeListener { group, checkedId ->
            if (group.checkedRadioButtonId == R.id.rb_quota_record) {
                mBinding.group.setBackgroundResource(R.drawable.gas_pool_left_tab_bg)
            } else {
                mBinding.group.setBackgroundResource(R.drawable.gas_pool_right_tab_bg)
            }
            // The radio button tag must parse as an Int and is used as a position in fragments, so
            // tags must be 0 for quota and 1 for recharge.
            currentIndex = group.findViewById<RRadioButton>(checkedId).tag.toString().toInt()
            mFragmentLazyChangeManager.setFragments(currentIndex)
        }

        mBinding.tvRecharge.onClick {
            // While the pool is disabled, the dialog is never opened and only a maintenance toast
            // is shown.
            if (!gasPoolEnabled){
                toast(string(R.string.gas_pool_maintenance))
                return@onClick
            }
            DialogUtils.showGasPoolRechargeDialog(this, gasPoolBalance, mGasPoolViewModel)
        }

        mBinding.includeToolbar.ivRight.onClick {
            navigation("/setting/GasPoolSettingActivity")
        }

        mBinding.tvRecord.onClick {
            // Index 0 is the quota tab, so that full screen opens; otherwise the recharge one
            // does.
            if (currentIndex==0){
                navigation("/setting/GasPoolQuotaRecordActivity")
            }else{
                navigation("/setting/GasPoolRechargeRecordActivity")
            }
        }

    }

    private fun initFragment(savedInstanceState: Bundle?) {
        gasPoolQuotaRecordFragment = GasPoolQuotaRecordFragment.newInstance()
        gasPoolRechargeRecordFragment = GasPoolRechargeRecordFragment.newInstance()
        // Insertion order fixes the indexes the tab tags refer to: quota at 0, recharge at 1.
        fragments.add(gasPoolQuotaRecordFragment)
        fragments.add(gasPoolRechargeRecordFragment)
        // The manager receives the fragment list, the container id and the saved state, and shows
        // fragments by index on request.
        mFragmentLazyChangeManager = FragmentLazyChangeManager(supportFragmentManager, R.id.fl_container, fragments, savedInstanceState)
    }

    override fun isToolbarEnabled(): Boolean = false

    override fun getStatusBarColor(): Int = android.R.color.transparent

}
