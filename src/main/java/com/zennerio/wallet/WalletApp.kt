/*
 * Holds an app-wide ViewModelStore, so WalletConnectViewModel and GlobalViewModel are single
 * instances shared by every screen that reaches them through getInstance. On create it sets list
 * and state-layout defaults, initialises the WalletConnect helpers and watches the process
 * lifecycle. Going to the background records an exit time and stops the balance interval;
 * returning restarts the interval and may open the login screen.
 */
package com.zennerio.wallet

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.BRV
import com.drake.statelayout.StateConfig
import com.zennerio.core.base.BaseApp
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.manager.ActivityStackManager
import com.zennerio.wallet.ui.assets.wallet.WalletInfoActivity
import com.zennerio.wallet.ui.entry.WalletLoginActivity
import com.zennerio.wallet.viewmodel.GlobalViewModel
import com.zennerio.wallet.viewmodel.WalletConnectViewModel
import com.zennerio.wallet.wc.WalletConnectManager
import com.zennerio.wallet.wc.WcInteractionCenter
import timber.log.Timber

class WalletApp : BaseApp(), LifecycleObserver, ViewModelStoreOwner {

    companion object {
        /**
         * Casts the application context, so this only works when WalletApp is the running
         * Application class; any Context may be passed in.
         */
        fun getInstance(context: Context): WalletApp {
            return context.applicationContext as WalletApp
        }
    }

    private val appViewModelStore by lazy { ViewModelStore() }

    /**
     * Both values are lazy. The provider uses this object as owner, so the first ViewModel lookup
     * creates the store, and AndroidViewModelFactory lets ViewModels that take an Application be
     * built.
     */
    private val appViewModelProvider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    val walletConnectViewModel by lazy {
        appViewModelProvider[WalletConnectViewModel::class.java]
    }

    val globalViewModel by lazy {
        appViewModelProvider[GlobalViewModel::class.java]
    }

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    fun refreshTokenBalance() {
        globalViewModel.fetchAllTokenBalances()
    }

    override fun onCreate() {
        super.onCreate()
        //设置BindingAdapter中modle的id
        BRV.modelId = 1
        //下拉刷新默认为第1页
        PageRefreshLayout.startIndex = 1
        //设置所有路由界面通用的布局
        StateConfig.apply {
            emptyLayout = R.layout.layout_empty
            errorLayout = R.layout.layout_error
            loadingLayout = R.layout.layout_loading
            setRetryIds(R.id.tv_reset_load)
        }
        WalletConnectManager.init(this)
        WcInteractionCenter.init(this)
        // ProcessLifecycleOwner reports the whole app entering the foreground (onStart) or
        // background (onStop), not single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                globalViewModel.startInterval()
                Timber.d("onStart----------")
                val lastExitTime = WalletConfigHelper.obtainLastExitTime()
                val timeoutTimeInSec = WalletConfigHelper.obtainLockTime()
                if (ActivityStackManager.getTopActivity() !is WalletInfoActivity) {

                    // A lock time of -1 or lower disables locking. Otherwise the milliseconds
                    // since the last onStop are compared with it: with 60000 and a 90000 ms
                    // absence, 90000 > 60000 and login opens, while 30000 would not.
                    if (timeoutTimeInSec > -1 &&
                        System.currentTimeMillis() - lastExitTime > timeoutTimeInSec) {
                        if (WalletConfigHelper.obtainWalletPassword().isNotEmpty()) {
                            val intent = Intent(applicationContext, WalletLoginActivity::class.java).apply {
                                // Needed because the activity is started from the application
                                // context, which has no task of its own.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            startActivity(intent)
                        }
                    }
                }

            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                Timber.d("onStop----------")
                // Saved on every move to the background so the next onStart can measure the time
                // away.
                WalletConfigHelper.setLastExitTime()
                globalViewModel.stopInterval()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }
        })
    }

}
