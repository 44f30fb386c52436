/*
 * Runs one screen that either adds a new address-book entry or edits and deletes an existing one,
 * depending on whether mBook is set. routerInject fills mBook before any other step reads it, and
 * its presence decides the title, the delete icon, the prefilled fields and the button label.
 * mChainId and mChain are kept in step and drive the chain row and address validation. The address
 * can be typed, pasted or scanned. Saving validates the input and then calls the view model, whose
 * loadState decides whether the screen shows an error or closes.
 */
package com.zennerio.wallet.ui.setting.book

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.king.camera.scan.CameraScan
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.getClipboardText
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.navigationForResult
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.db.Book
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.event.RefreshBookEvent
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityEditAddressBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.BookViewModel

class EditAddressActivity : BaseActivity<ActivityEditAddressBinding>() {

    /**
     * This view model serves add, update and delete, and reports every outcome through the
     * loadState observed in loadData.
     */
    private val mBookViewModel by viewModels<BookViewModel>()

    @JvmField
    var mBook: Book? = null

    /**
     * New entries default to chain "1"; in edit mode the book's chainId replaces this before
     * mChain is looked up.
     */
    private var mChainId = "1"
    private var mChain: SupportedChain? = null

    override fun setupUI() {
        // This must run first, because every branch below depends on whether mBook was injected.
        routerInject()
        if (mBook == null) {
            initToolbar(string(R.string.setting_add_address))
        } else {
            initToolbar(
                string(R.string.setting_address_detail),
                rightIcon = com.zennerio.core.R.mipmap.icon_delete_address
            )
            mBinding.etAddress.setText(mBook!!.address)
            mBinding.etRemark.setText(mBook!!.remark)
            mBinding.tvAdd.text = string(R.string.save)
            mBinding.tvAdd.isEnabled = true
            mChainId = mBook!!.chainId
        }
        // The lookup happens after mChainId is final, so edit mode shows the saved chain.
        mChain = WalletConfigHelper.obtainChainInfoByChainId(mChainId)
        setSelectChainInfo()
    }

    private fun setSelectChainInfo() {
        // This needs mChain to be non-null; the !! throws if the lookup found no chain for
        // mChainId.
        mBinding.ivChainLogo.loadChainLogo(chainIndex = mChain?.chainIndex!!)
        mBinding.tvChainName.text = mChain?.name
    }

    override fun loadData() {
        mBookViewModel.loadState.observe(this) {
            // FAILURE is shown as an already-exists error; any other status counts as success,
            // refreshes the list and closes the screen.
            if (it == AppConstants.LoadingStatus.FAILURE) {
                toast(string(R.string.setting_address_already_exists))
            } else {
                eventPost(RefreshBookEvent())
                finish()
            }
        }
    }

    override fun addListener() {
        mBinding.rlSelectChain.onClick {
            // The picker callback updates mChainId and mChain together and redraws the chain row.
            DialogUtils.showSwitchChainDialog(this, 0, false, mChainId) { chain ->
                mChainId = chain.chainId
                mChain = chain
                setSelectChainInfo()
            }
        }
        mBinding.ivPaste.onClick {
            mBinding.etAddress.setText(getClipboardText())
        }
        mBinding.ivScan.onClick {
            // Request code 1 must match the branch in onActivityResult.
            navigationForResult("/home/ScanActivity", 1)
        }
        findViewById<View>(R.id.iv_right).onClick {
            // This deletes the edited entry by id, and the result arrives through loadState.
            mBookViewModel.deleteBook(mBook!!.id)
        }
        mBinding.tvAdd.onClick {
            val address = mBinding.etAddress.text.toString().trim()
            val remark = mBinding.etRemark.text.toString().trim()
            // The remark is checked first, so when both fields are invalid only the remark message
            // appears.
            if (remark.isEmpty()) {
                toast(string(R.string.setting_input_address_remark_hint))
                return@onClick
            }
            // Validity depends on the selected chain's index, so switching chains can change the
            // verdict for the same address.
            if (!WalletManagerHelper.isValidAddress(mChain?.chainIndex!!, address)) {
                toast(string(R.string.setting_address_format_error))
                return@onClick
            }
            if (mBook == null) {
                mBookViewModel.addBook(address, mChainId, remark)
            } else {
                // The existing Book is changed in place and then passed to updateBook.
                mBook!!.address = address
                mBook!!.chainId = mChainId
                mBook!!.remark = remark
                mBookViewModel.updateBook(mBook!!)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == RESULT_OK) {
                    // A cancelled scan, a missing extra or an empty result leaves the address
                    // field unchanged.
                    data?.getStringExtra(CameraScan.SCAN_RESULT)?.let {
                        if (it.isNotEmpty()) {
                            mBinding.etAddress.setText(it)
                        }
                    }
                }
            }
        }
    }
}
