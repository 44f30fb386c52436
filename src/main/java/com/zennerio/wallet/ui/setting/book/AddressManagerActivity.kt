/*
 * Shows the address book as a pull-to-refresh list, and also acts as a picker when started with a
 * chain id. Router injection fills mChainId before the UI reads it. In picker mode the add button
 * is hidden and tapping an entry returns it as the result; otherwise the tap opens the edit
 * screen. Each refresh passes mChainId to the view model, whose list the observer feeds into the
 * page layout, and a RefreshBookEvent triggers that refresh again.
 */
package com.zennerio.wallet.ui.setting.book

import android.content.Intent
import android.os.Parcelable
import androidx.activity.viewModels
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.navigationWithModel
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.string
import com.zennerio.model.db.Book
import com.zennerio.model.event.MessageEvent
import com.zennerio.model.event.RefreshBookEvent
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityAddressManagerBinding
import com.zennerio.wallet.databinding.LayoutEmptyBinding
import com.zennerio.wallet.viewmodel.BookViewModel

/**
 * @Description: 通讯录
 */
class AddressManagerActivity: BaseActivity<ActivityAddressManagerBinding>() {

    // 非空时为选择地址模式，点击条目后返回所选地址
    @JvmField
    var mChainId: String = ""

    private val mBookViewModel by viewModels<BookViewModel>()

    override fun setupUI() {
        // Must run first, because it fills mChainId from the launch extras and the checks below
        // read it.
        routerInject()
        initToolbar(string(R.string.setting_address_manager))
        if (mChainId.isNotEmpty()) {
            mBinding.tvAdd.gone()
        }

        mBinding.rvAddress.linear().setup {
            addType<Book>(R.layout.adapter_address_manager_item)
            onClick(R.id.itemView) {
                // An empty chain id means management mode, so the tap opens the entry for editing
                // instead of returning it.
                if (mChainId.isEmpty()) {
                    navigationWithModel("/setting/EditAddressActivity", getModel<Parcelable>())
                } else {
                    // The picked entry goes back to the caller under the PARAMETER_MODEL key.
                    setResult(RESULT_OK, Intent().putExtra("PARAMETER_MODEL", getModel<Parcelable>()))
                    finish()
                }
            }
        }
    }

    override fun loadData() {
        // 通讯录数据
        mBookViewModel.bookList.observe(this) {
            // hasMore is always false: the whole list arrives in one load, so no further pages are
            // requested.
            mBinding.page.addData(it, mBinding.rvAddress.bindingAdapter, hasMore = { false })
        }

        // 开启下拉刷新
        mBinding.page.onRefresh {
            // Runs on showLoading, on pull-down and on event-driven refresh; the result arrives
            // through the observer above.
            mBookViewModel.obtainBookList(mChainId)
        }.onEmpty { emptyView, _ ->
            if (mChainId.isNotEmpty()) {
                // Only picker mode replaces the empty text; management mode keeps the layout's
                // default message.
                val bind = LayoutEmptyBinding.bind(emptyView)
                bind.tvNoData.text = string(R.string.no_address_book_empty)
            }
        }.showLoading()
    }

    override fun addListener() {
        mBinding.tvAdd.onClick {
            navigation("/setting/EditAddressActivity")
        }
    }

    /**
     * 收到通讯录刷新事件后更新列表数据
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        if (event is RefreshBookEvent) {
            // Reloads through the onRefresh handler set in loadData.
            mBinding.page.refresh()
        }
    }

    override fun isRegisterEvent() = true
}
