/*
 * Lists the wallet's active WalletConnect sessions in a refreshable page and lets the user
 * disconnect one dApp, disconnect all of them, or scan a QR code to pair with a new one. The view
 * model drives the screen through three LiveData streams: loadState toggles the loading dialog,
 * activeSessionsList fills the page, and a successful disconnectEvent refreshes the page. Each
 * refresh calls obtainListOfActiveSessions, so disconnects and approved sessions always reload the
 * list from the view model. Both scan entry points reuse the lateinit resultLauncher that setupUI
 * assigns.
 */
package com.zennerio.wallet.ui.assets.more

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.king.camera.scan.CameraScan
import com.reown.walletkit.client.Wallet
import com.zennerio.core.adapter.setRoundImage
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.dismissLoading
import com.zennerio.core.ext.formatTime
import com.zennerio.core.ext.isValidWcLink
import com.zennerio.core.ext.navigationWithResultLauncher
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.showLoading
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.visible
import com.zennerio.model.event.ApproveSessionEvent
import com.zennerio.model.event.MessageEvent
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityWalletConnectManagerBinding
import com.zennerio.wallet.databinding.AdapterWalletConnectManagerItemBinding
import com.zennerio.wallet.databinding.LayoutDappConnectEmptyBinding
import com.zennerio.wallet.viewmodel.WalletConnectViewModel
import com.zennerio.wallet.wc.WcInteractionCenter

class WalletConnectManagerActivity : BaseActivity<ActivityWalletConnectManagerBinding>() {
    private val mWalletConnectViewModel: WalletConnectViewModel by viewModels()
    /**
     * Assigned in setupUI because AndroidX requires registerForActivityResult to be called before
     * the activity is started.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun setupUI() {
        routerInject()
        initToolbar(string(R.string.wc_connected_dapp), rightIcon = R.mipmap.icon_gray_scan)
        initRv()

        // Receives the scanned QR content and starts a WalletConnect pairing if it is a valid link
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                // Trimmed so that surrounding whitespace in the scan result does not fail the
                // isValidWcLink check.
                val uri = result.data?.getStringExtra(CameraScan.SCAN_RESULT)?.trim()

                if (uri!!.isValidWcLink()) {
                    WcInteractionCenter.connect(uri)
                } else {
                    toast(string(R.string.home_qr_content_fromat_error_tips))
                }
            }
        }
    }

    private fun initRv() {
        // Puts a 10 dp gap between cards, and setEndVisible also draws it before the first card
        // and after the last.
        mBinding.recyclerView.linear().divider {
            setDivider(10, true)
            setEndVisible(true)
        }.setup {
            addType<Wallet.Model.Session> { R.layout.adapter_wallet_connect_manager_item }
            // Only asks the view model to disconnect this session's topic; the row disappears when
            // disconnectEvent reports success and the page reloads.
            onClick(R.id.tv_disconnect) {
                val model = getModel<Wallet.Model.Session>()
                mWalletConnectViewModel.disconnectSingleDapp(model.topic)
            }
            onBind {
                val model = getModel<Wallet.Model.Session>()
                getBinding<AdapterWalletConnectManagerItemBinding>().run {
                    // Uses just the first advertised icon; when metaData is null the image, name
                    // and URL all receive null.
                    ivDappLogo.setRoundImage(model.metaData?.icons?.firstOrNull())
                    tvDappName.text = model.metaData?.name
                    tvDappUrl.text = model.metaData?.url
                    tvExpirationTime.text =
                        context.getString(
                            R.string.wc_expiration_Time,
                            model.expiry.toString().formatTime()
                        )
                }
            }
        }
    }

    override fun loadData() {
        mWalletConnectViewModel.loadState.observe(this) { state ->
            if (state == AppConstants.LoadingStatus.LOADING)
                showLoading()
            else
                dismissLoading()
        }
        mWalletConnectViewModel.disconnectEvent.observe(this) {
            when (it) {
                is ResultResponse.Error -> it.exception.message?.let { it1 -> toast(it1) }
                is ResultResponse.Success -> mBinding.page.refresh()
                else -> {}
            }
        }
        mWalletConnectViewModel.activeSessionsList.observe(this) {
            when (it) {
                is ResultResponse.Error -> {
                    mBinding.page.finishRefresh()
                    mBinding.page.showError()
                }

                is ResultResponse.Success -> {
                    // All sessions arrive in one load, so hasMore is false and no load-more is
                    // offered; an empty list makes the page show the onEmpty layout.
                    mBinding.page.addData(it.data, hasMore = { false })
                    // Hides "disconnect all" when there are no sessions to disconnect.
                    if (it.data.isEmpty()) mBinding.tvDisconnectAll.gone() else mBinding.tvDisconnectAll.visible()
                }
                else -> {}
            }
        }

        // The trailing showLoading starts the first refresh, which triggers the initial session
        // load.
        mBinding.page.onRefresh {
            mWalletConnectViewModel.obtainListOfActiveSessions()
        }.onEmpty {
            // Binds the empty-state view so that its scan link opens the same scanner as the
            // toolbar icon.
            val binding = LayoutDappConnectEmptyBinding.bind(this)
            binding.tvScanLink.onClick {
                navigationWithResultLauncher("/home/ScanActivity", resultLauncher)
            }
        }.showLoading()
    }

    override fun addListener() {
        // The toolbar's right icon, configured in initToolbar, is looked up by id rather than
        // through mBinding.
        findViewById<View>(R.id.iv_right).onClick {
            navigationWithResultLauncher("/home/ScanActivity", resultLauncher)
        }
        mBinding.tvDisconnectAll.onClick {
            mWalletConnectViewModel.disconnectAllDapp()
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Another part of the app approved a new session, so the list is reloaded to include it.
        if (event is ApproveSessionEvent) {
            mBinding.page.refresh()
        }
    }

    /**
     * Opts this activity into event delivery; without it onMessageEvent would not receive
     * ApproveSessionEvent.
     */
    override fun isRegisterEvent() = true
}
