/*
 * Lets the user rename one wallet that arrives through the launching intent. Each edit is trimmed,
 * checked against a name pattern and against the wallet names the view model lists, and the text
 * watcher sets the Save button's state. Save opens a password dialog whose callback asks the view
 * model to update the name. Responses either refresh, toast and close the screen, or show the
 * error.
 */
package com.zennerio.wallet.ui.assets.wallet

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.dismissLoading
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.showLoading
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.visible
import com.zennerio.model.db.Wallet
import com.zennerio.model.event.RefreshWalletEvent
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityEditWalletNameBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.WalletViewModel

class EditWalletNameActivity : BaseActivity<ActivityEditWalletNameBinding>() {

    // Injected by EditWalletNameActivity$$ARouter$$Autowired
    lateinit var mWallet: Wallet

    private val mWalletViewModel: WalletViewModel by viewModels()

    /**
     * Holds the latest list emission, replaced wholesale each time. It is empty until the first
     * emission, so no duplicate can be caught before then.
     */
    private val mWalletList: MutableList<Wallet> = arrayListOf()

    /**
     * The whole string must be 6 to 64 ASCII letters or digits: "abc12" fails at five characters,
     * "abc123" passes, and any space or underscore fails.
     */
    val regex = "^[a-zA-Z0-9]{6,64}$".toRegex()

    override fun setupUI() {
        // Must come before the read of mWallet below, since reading a lateinit property before
        // assignment throws.
        routerInject()

        initToolbar("XBIT ID")

        // Posted so it runs after layout, when tvKeyword has a measured width. The right padding
        // keeps typed text clear of that label plus 32dp.
        mBinding.etWalletName.post {
            mBinding.etWalletName.setPadding(
                dp2px(16),
                0,
                mBinding.tvKeyword.getMeasuredWidth() + dp2px(32),
                0
            )
        }

        mBinding.tvWalletName.text = mWallet.name.formatWalletName(
            walletType = mWallet.walletType,
            privateKeyIndex = mWallet.privateKeyIndex
        )
    }

    override fun loadData() {
        mWalletViewModel.walletList.observe(this) {
            mWalletList.clear()
            mWalletList.addAll(it)
        }

        mWalletViewModel.response.observe(this) { state ->
            when (state) {
                is ResultResponse.Success -> {
                    eventPost(RefreshWalletEvent(state.data))
                    toast(string(R.string.wallet_modify_wallet_name_success))
                    finish()
                }
                is ResultResponse.Error -> {
                    visible(mBinding.tvError)

                    // Only the text watcher sets this back to true, so saving stays blocked until
                    // the name is edited again.
                    mBinding.tvSave.isEnabled = false
                    mBinding.tvError.text = state.exception.message
                }
                else -> {}
            }
        }

        mWalletViewModel.loadState.observe(this) {
            when (it) {
                AppConstants.LoadingStatus.LOADING -> showLoading()
                AppConstants.LoadingStatus.COMPLETE -> dismissLoading()
                else -> {

                }
            }
        }

        mWalletViewModel.obtainWalletList()
    }

    override fun addListener() {
        mBinding.tvSave.onClick {
            // The trimmed field text is read when the dialog calls back, not when Save is tapped.
            DialogUtils.showWalletPwdDialog(
                this,
                { mWalletViewModel.updateWalletName(it, mWallet, mBinding.etWalletName.text.toString().trim()) }
            )
        }

        mBinding.etWalletName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Input is trimmed before both checks, so " abc123 " is judged as "abc123".
                if (regex.matches(s.toString().trim())) {
                    val walletName = mWalletList.find {
                        // Matching ignores case across every cached wallet, so "Main01" clashes
                        // with "MAIN01". If the list holds the wallet being edited, its current
                        // name counts as taken too.
                        it.name.equals(s.toString().trim(), ignoreCase = true)
                    }
                    if (null != walletName) {
                        visible(mBinding.tvError)

                        mBinding.tvSave.isEnabled = false
                        mBinding.tvError.text = string(R.string.wallet_name_already_exists_hint)
                    } else {
                        gone(mBinding.tvError)

                        mBinding.tvSave.isEnabled = true
                    }
                } else {
                    visible(mBinding.tvError)

                    mBinding.tvSave.isEnabled = false
                    mBinding.tvError.text = string(R.string.wallet_input_wallet_name_hint)
                }
            }

        })
    }

}
