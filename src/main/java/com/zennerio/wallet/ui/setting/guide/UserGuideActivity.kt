/*
 * Shows the user guide list in a refreshable page and offers keyword search. Each refresh asks
 * UserGuideViewModel for the list, and the LiveData results observed in loadData either fill the
 * page or switch it to an error state. Tapping a guide opens the category screen with that model,
 * and a search opens the search screen with the keyword.
 */
package com.zennerio.wallet.ui.setting.guide

import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.navigationWithModel
import com.zennerio.core.ext.string
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.UserGuideModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityUserGuideBinding
import com.zennerio.wallet.viewmodel.UserGuideViewModel

class UserGuideActivity : BaseActivity<ActivityUserGuideBinding>() {

    private val mUserGuideViewModel by viewModels<UserGuideViewModel>()

    override fun setupUI() {
        initToolbar(string(R.string.setting_guide))
        mBinding.recyclerView.linear().setup {
            addType<UserGuideModel>(R.layout.adapter_user_guide_item)
            onClick(R.id.itemView) {
                navigationWithModel("/setting/UserGuideCategoryActivity", getModel<UserGuideModel>())
            }
        }
    }

    override fun loadData() {
        mUserGuideViewModel.userGuideList.observe(this) { result ->
            when(result) {
                is ResultResponse.Success -> mBinding.page.addData(result.data, hasMore = { false })
                else -> {
                    // Stopping the refresh before showing the error keeps a failed pull-to-refresh
                    // from spinning on.
                    mBinding.page.finishRefresh()
                    mBinding.page.showError()
                }
            }
        }
        mUserGuideViewModel.userGuideCategoryList.observe(this) { result ->
            when(result) {
                is ResultResponse.Success -> mBinding.page.addData(result.data)
                else -> {
                    mBinding.page.finishRefresh()
                    mBinding.page.showError()
                }
            }
        }
        // showLoading below puts the page into its loading state and starts this callback for the
        // first load.
        mBinding.page.onRefresh {
            mUserGuideViewModel.obtainUserGuideList()
        }.showLoading()
    }

    override fun addListener() {
        mBinding.etKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = mBinding.etKeyword.text.toString().trim()
                if (keyword.isNotEmpty()) {
                    doSearch(keyword)
                    mBinding.etKeyword.setText("")
                }
                // Every search action returns true and is consumed, even when the keyword is
                // blank. Other actions return false and fall through.
                true
            } else {
                false
            }
        }
    }

    private fun doSearch(keyword: String) {
        navigation("/setting/UserGuideSearchActivity", keyword)
    }
}
