package com.zennerio.wallet.ui

import android.os.Bundle
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.ruffian.library.widget.RRadioButton
import com.zennerio.core.R
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.getVersionName
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.versionNameToInt
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.manager.fragment.FragmentLazyChangeManager
import com.zennerio.core.utils.DownloadUtils
import com.zennerio.model.event.MessageEvent
import com.zennerio.model.event.SwithSwapTabEvent
import com.zennerio.wallet.databinding.ActivityMainBinding
import com.zennerio.wallet.ui.assets.AssetsFragment
import com.zennerio.wallet.ui.dapp.DappFragment
import com.zennerio.wallet.ui.setting.SettingFragment
import com.zennerio.wallet.ui.swap.SwapFragment
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.ConfigViewModel
import com.zennerio.wallet.viewmodel.SwapViewModel

/**
 * Main activity of the wallet.
 *
 * This class is responsible for managing the main UI of the wallet,
 * including showing different tabs, handling user interactions, and managing wallet configurations.
 */
class WalletMainActivity : BaseActivity<ActivityMainBinding>() {

    // Current index of the selected tab
    private var currentIndex = 0

    // Manager to handle lazy fragment state management
    private lateinit var mFragmentLazyChangeManager: FragmentLazyChangeManager

    // List of fragments to display in different tabs
    private val fragments = arrayListOf<Fragment>()

    // Wallet type passed to this activity
    @JvmField
    var mWalletType: String = ""

    // ViewModel for handling configuration and swap functionalities
    private val mConfigViewModel: ConfigViewModel by viewModels()
    private val mSwapViewModel: SwapViewModel by viewModels()

    /**
     * Initializes dependency injection and fragments.
     *
     * @param savedInstanceState Bundle containing the activity's previously frozen state, if available.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initFragment, because AssetsFragment.newInstance reads mWalletType; if
        // the order is swapped, the fragment gets the empty default.
        routerInject()
        initFragment()
    }

    /**
     * Loads initial data such as app version, RPC config, DApp tab config and swap token/chain configurations.
     * Observes LiveData for updates to app version.
     */
    override fun loadData() {
        mConfigViewModel.appVersion.observe(this) {
            val localVersionCode = getVersionName().versionNameToInt()
            // Only a strictly newer server version goes on; an equal version shows nothing.
            if (it.version.versionNameToInt() <= localVersionCode) return@observe

            // Daily is 24*60*60*1000 = 86,400,000 ms and weekly is 604,800,000 ms, both measured
            // from the last stored dialog time. An unknown reminder type never prompts.
            val currentTime = System.currentTimeMillis()
            val lastDialogTime = WalletConfigHelper.obtainLastUpdateDialogTime()

            // Determine if an update dialog should be shown based on reminder type
            val shouldShow = when (it.reminder_type) {
                "REMINDER_TYPE_NEVER" -> false
                "REMINDER_TYPE_EVERY_OPEN" -> true
                "REMINDER_TYPE_DAILY" ->
                    currentTime - lastDialogTime >= 24 * 60 * 60 * 1000
                "REMINDER_TYPE_WEEKLY" ->
                    currentTime - lastDialogTime >= 7 * 24 * 60 * 60 * 1000
                else -> false
            }

            // A forced update skips the reminder rule, so it shows even under REMINDER_TYPE_NEVER.
            if (it.force_update || shouldShow) {
                // The time is stored before the dialog opens, so the daily and weekly windows
                // count from when the dialog was shown, not from whether the user acted on it.
                WalletConfigHelper.setLastUpdateDialogTime()
                DialogUtils.showVersionUpdateDialog(this, it) {
                    DownloadUtils.downloadApk(this, it)
                }
            }
        }
        // Fetch necessary configurations
        mConfigViewModel.obtainRpcConfig()
        mConfigViewModel.obtainAppVersion()
        mConfigViewModel.obtainDappTabConfig()
        mSwapViewModel.obtainSwapTokenConfig()
        mSwapViewModel.obtainSwapChainConfig()
    }

    /**
     * Adds listeners for handling user interactions.
     * Manages the selection of different tabs and updates the UI accordingly.
     */
    override fun addListener() {
        mBinding.group.setOnCheckedChangeListener { _, id ->
            val index = mBinding.group.findViewById<RadioButton>(id).tag.toString().toInt()
            // Reselecting the current tab does nothing. Because currentIndex starts at 0, checking
            // tag 0 first never calls setFragments.
            if (index == currentIndex) return@setOnCheckedChangeListener

            // Update UI for selected tab
            for (i in 0 until mBinding.group.childCount) {
                val view = mBinding.group.getChildAt(i)
                // Only RRadioButton children are restyled; the checked one gets wider padding and
                // the demibold font.
                if (view is RRadioButton) {
                    if (view.getId() == id) {
                        view.compoundDrawablePadding = 6.dp2px()
                        view.typeface = ResourcesCompat.getFont(this, R.font.misans_demibold)
                    } else {
                        view.compoundDrawablePadding = 4.dp2px()
                        view.typeface = ResourcesCompat.getFont(this, R.font.misans_regular)
                    }
                }
            }
            // Update current index and set fragment visibility
            currentIndex = index
            mFragmentLazyChangeManager.setFragments(currentIndex)
        }
    }

    /**
     * Initializes the fragments that will be displayed in different tabs.
     * Adds Assets, Swap, DApp, and Setting fragments to the list.
     */
    private fun initFragment() {
        // The order here sets the tab indices 0 to 3, which must match the radio button tags.
        fragments.add(AssetsFragment.newInstance(mWalletType))
        fragments.add(SwapFragment.newInstance())
        fragments.add(DappFragment.newInstance())
        fragments.add(SettingFragment.newInstance())

        // Initialize FragmentLazyChangeManager
        mFragmentLazyChangeManager = FragmentLazyChangeManager(
            supportFragmentManager,
            com.zennerio.wallet.R.id.fl_container,
            fragments,
            null
        )
    }

    /**
     * Simulates a click on the tab specified by the index.
     *
     * @param index The index of the tab to select.
     */
    private fun performClick(index: Int) {
        // This uses the child position in the group, not the tag, so the child order must match
        // the fragment order.
        mBinding.group.getChildAt(index).performClick()
    }

    /**
     * Handles incoming message events.
     * Listens for SwithSwapTabEvent to switch to the Swap tab.
     *
     * @param event The event that was posted.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        if (event is SwithSwapTabEvent) {
            // Simulate a click on the Swap tab
            mBinding.group.postDelayed({
                // Index 1 assumes Swap is the second child. Checking it runs the checked-change
                // listener, which switches the fragment.
                performClick(1)
            }, 50)
        }
    }

    /**
     * Indicates that the activity is registered for receiving message events.
     *
     * @return True for registering event listeners.
     */
    override fun isRegisterEvent(): Boolean = true

    /**
     * Indicates that the toolbar should not be displayed in this activity.
     *
     * @return False to disable the toolbar.
     */
    override fun isToolbarEnabled(): Boolean = false

    /**
     * Initializes the view for the activity.
     */
    override fun setupUI() {}
}
