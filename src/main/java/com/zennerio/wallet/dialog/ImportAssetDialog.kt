/*
 * Offers to import wallet assets by showing a toolbar and a list. A tap on Import goes to the
 * caller's callback, while Cancel only closes the dialog.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogImportAssetBinding

class ImportAssetDialog(
    context: Context,
    private var callback: (() -> Unit)? = null
) : BaseDialog<DialogImportAssetBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_import_asset
    }

    override fun setupUI() {
        initToolbar(string(R.string.home_find_wallet_asset))
        initRv()
    }

    private fun initRv() {
        mBinding.rvAsset.linear().divider {
            setDivider(10, true)
        }.setup {
            // String is the only registered model type. The four entries below produce four rows
            // of the item layout.
            addType<String>(R.layout.adapter_import_asset_item)
        }.models = arrayListOf("", "", "", "")
    }

    override fun loadData() {
    }

    override fun addListener() {
        // Import does not dismiss the dialog, so closing it after an import is left to the
        // callback.
        mBinding.tvImport.onClick { callback?.let { it() } }
        mBinding.tvCancel.onClick { dismiss() }
    }
}
