/*
 * Builds a list of swap FAQ entries from two string resource arrays and shows them, where tapping
 * an entry flips its expanded flag and redraws only that row. initRv registers the item layout and
 * handlers that setModels later feeds, and the confirm button closes the screen.
 */
package com.zennerio.wallet.ui.swap

import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.model.SwapFAQ
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivitySwapFaqBinding
import com.zennerio.wallet.databinding.AdapterSwapFaqItemBinding

class SwapFAQActivity: BaseActivity<ActivitySwapFaqBinding>() {
    override fun setupUI() {
        initToolbar(string(R.string.swap))
        initRv()
    }

    private fun initRv() {
        mBinding.rvList.linear().setup {
            addType<SwapFAQ>(R.layout.adapter_swap_faq_item)
            onClick(R.id.itemView) {
                val model = getModel<SwapFAQ>()
                // The flag is changed on the model itself, so notifyItemChanged rebinds just this
                // row and onBind picks the arrow for the new state.
                model.isExpand = model.isExpand.not()
                notifyItemChanged(modelPosition)
            }
            onBind {
                val model = getModel<SwapFAQ>()
                val binding = getBinding<AdapterSwapFaqItemBinding>()
                binding.expandIv.setImageResource(if(model.isExpand) R.mipmap.icon_sub_up_arrow else R.mipmap.icon_sub_down_arrow)
            }
        }
    }

    override fun loadData() {
        val data = mutableListOf<SwapFAQ>()
        val titleList = resources.getStringArray(R.array.swap_faq_title)
        val contentList = resources.getStringArray(R.array.swap_faq_content)
        var index = 0
        titleList.forEach {
            // Titles and contents are paired by position, so the content array needs at least as
            // many entries as the title array or this lookup throws.
            val content = contentList[index]
            data.add(SwapFAQ(it, content))
            index += 1
        }
            mBinding.rvList.setModels(data)
        }

    override fun addListener() {
        mBinding.tvConfirm.onClick {
            finish()
        }
    }
}
