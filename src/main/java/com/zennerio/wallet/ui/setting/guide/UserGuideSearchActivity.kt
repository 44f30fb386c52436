/*
 * Shows a searchable list of user guide categories. The keyword arrives through router extras, is
 * put into the input box, and each page refresh asks UserGuideViewModel for matches; the observed
 * LiveData result either fills the list or shows an error. A keyboard search action with non-blank
 * text replaces the keyword and refreshes the page, and tapping a row opens the detail route with
 * that row's model.
 */
package com.zennerio.wallet.ui.setting.guide

import android.os.Parcelable
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.hideKeyboard
import com.zennerio.core.ext.navigationWithModel
import com.zennerio.core.ext.routerInject
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.UserGuideCategoryModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityUserGuideSearchBinding
import com.zennerio.wallet.viewmodel.UserGuideViewModel

/**
 * 使用方法界面(搜索页面)
 */
class UserGuideSearchActivity : BaseActivity<ActivityUserGuideSearchBinding>() {

    @JvmField
    @Autowired(name = "PARAMETER_CUSTOM")
    var keyword: String = ""

    private val mUserGuideViewModel: UserGuideViewModel by viewModels()

    override fun setupUI() {
        // This must run before setText below; otherwise the box would show the default keyword
        // instead of the routed one.
        routerInject()
        initToolbar("")
        mBinding.etKeyword.setText(keyword)
        initRv()
    }

    /**
     * 初始化RV
     */
    private fun initRv() {
        mBinding.recyclerView.linear()
            .divider {
                setDivider(12, true)
            }
            .setup {
                addType<UserGuideCategoryModel> { R.layout.adapter_user_guide_category_item }
                onClick(R.id.itemView) {
                    // getModel returns the tapped row's bound model, which is handed to the detail
                    // route as a Parcelable.
                    navigationWithModel("/setting/UserGuideDetailActivity", getModel<Parcelable>())
                }
            }
    }

    override fun loadData() {
        //监听加载列表
        mUserGuideViewModel.userGuideCategoryList.observe(this) {
            // On success, hasMore returning false marks the list as complete. Any other result
            // stops the refresh and switches the page to its error state.
            when (it) {
                is ResultResponse.Success -> mBinding.page.addData(it.data, mBinding.recyclerView.bindingAdapter, hasMore = { false })
                else -> {
                    mBinding.page.finishRefresh()
                    mBinding.page.showError()
                }
            }
        }

        mBinding.page.onRefresh {
            // keyword is read when the refresh fires, so a term set in addListener is used on the
            // next load.
            mUserGuideViewModel.obtainUserGuideSearchList(keyword)
        }.showLoading()
    }

    override fun addListener() {
        mBinding.etKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val value = mBinding.etKeyword.text.toString().trim()
                // Blank or whitespace-only input changes nothing and triggers no reload, but the
                // search action is still consumed.
                if (value.isNotEmpty()) {
                    keyword = value
                    mBinding.etKeyword.hideKeyboard()
                    mBinding.page.refresh()
                }
                return@setOnEditorActionListener true
            }
            // Other IME actions return false so their default handling still runs.
            return@setOnEditorActionListener false
        }
    }

}
