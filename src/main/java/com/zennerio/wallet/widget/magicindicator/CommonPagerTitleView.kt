package com.zennerio.wallet.widget.magicindicator

import android.content.Context
import androidx.core.graphics.ColorUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * A text tab title in normalColor, or selectedColor while selected; while the pager scrolls the
 * colour blends between the two by how far the title is entered or left.
 */
class CommonPagerTitleView(context: Context) : SimplePagerTitleView(context) {

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ColorUtils.blendARGB(mSelectedColor, mNormalColor, leavePercent))
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ColorUtils.blendARGB(mNormalColor, mSelectedColor, enterPercent))
    }
}
