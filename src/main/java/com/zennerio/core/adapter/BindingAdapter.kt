/*
 * Data-binding adapters that turn wallet, token, chain and price values bound in layouts into what
 * views show: images loaded through Glide or view extension helpers, formatted text, rise or fall
 * colours and a small trend line chart. Each adapter is a static method on one object, so
 * generated binding code can call it directly. Most adapters hand their values straight to
 * extension or helper functions; the rest pick text or colour by a value's sign or by a fixed key.
 * The chart adapter reads a string series from WalletConfigHelper, caches its net change in a view
 * tag and rebuilds the chart data only when that value differs. The only state kept is on the
 * views themselves: text, colours and that tag.
 */
package com.zennerio.core.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ruffian.library.widget.RTextView
import com.zennerio.core.R
import com.zennerio.core.ext.addOverlappingChainLogo
import com.zennerio.core.ext.color
import com.zennerio.core.ext.drawable
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatSymbol
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.loadChainBg
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.loadCircleImage
import com.zennerio.core.ext.loadRoundImage
import com.zennerio.core.ext.loadTokenLogo
import com.zennerio.core.ext.loadWalletLogo
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toBalance
import com.zennerio.core.ext.toChange
import com.zennerio.core.ext.toFormatCoinTotalValue
import com.zennerio.core.ext.toMarketPrice
import com.zennerio.core.ext.toPrice
import com.zennerio.core.ext.toUsdRate
import com.zennerio.core.helper.WalletConfigHelper
import java.math.BigInteger
import kotlin.jvm.JvmStatic
import kotlin.math.abs

object BindingAdapter {

    @JvmStatic
    @androidx.databinding.BindingAdapter("imageResId")
    fun setImageResId(image: ImageView, resId: Int) {
        Glide.with(image.context).load(resId).into(image)
    }


    /**
     * 设置http图片
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["imageUrl", "round"], requireAll = false)
    fun setRoundImage(image: ImageView, imageUrl: String?, round: Int = 0) {
        // With requireAll = false, data binding passes 0 for an omitted int attribute, so leaving
        // out round gives a circular image; any other value is passed to loadRoundImage.
        if (round == 0) {
            image.loadCircleImage(imageUrl)
        } else {
            image.loadRoundImage(imageUrl, round)
        }
    }

    /**
     * 设置图标
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["tokenLogoUrl", "tokenName"], requireAll = false)
    fun setTokenLogo(image: ImageView, tokenLogoUrl: String?, tokenName: String = "") {
        image.loadTokenLogo(tokenLogoUrl, tokenName)
    }

    /**
     * 设置token名称
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("tokenName")
    fun setTokenName(tv: TextView, tokenName: String = "") {
        tv.text = tokenName.formatSymbol()
    }

    /**
     * 设置链图标
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["chainIndex", "chainLogoUrl"], requireAll = false)
    fun setChainLogo(image: ImageView, chainIndex: Int, chainLogoUrl: String? = null) {
        image.loadChainLogo(chainLogoUrl, chainIndex)
    }

    /**
     * 加载链背景图
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("chainBackground")
    fun setChainBackground(image: ImageView, chainIndex: Int) {
        image.loadChainBg(chainIndex)
    }

    /**
     * 设置链名称
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("chainName")
    fun setChainName(tv: TextView, chainName: String) {
        // "chainAll" is a key meaning every chain, so it is swapped for the localized label; any
        // other name is shown unchanged.
        tv.text = if (chainName == "chainAll") {
            string(R.string.all_chain)
        } else {
            chainName
        }
    }

    /**
     * 设置钱包logo
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("walletLogo")
    fun setWalletLogo(image: ImageView, walletLogo: String?) {
        image.loadWalletLogo(walletLogo)
    }

    /**
     * 设置钱包名称
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("walletName", "walletType", "privateKeyIndex")
    fun setWalletName(tv: TextView, walletName: String, walletType: Int, privateKeyIndex: Int) {
        tv.text = walletName.formatWalletName(walletType = walletType, privateKeyIndex = privateKeyIndex)
    }

    /**
     * 设置派生路径名称
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("chainIndex", "visible")
    fun setDerivationName(tv: TextView, chainIndex: Int, visible: Boolean = false) {
        // This adapter is used only when a TextView sets both chainIndex and visible, which tells
        // it apart from the other chainIndex adapters. Chain 0 gets the fixed "segwit" label and
        // keeps its visibility. Other chains get the localized normal label and are hidden when
        // visible is false; this method itself never shows the view again.
        if (chainIndex == 0) {
            tv.text = "segwit"
        } else {
            if (!visible) {
                tv.gone()
            }
            tv.text = string(R.string.normal)
        }
    }

    /**
     * 设置钱包地址
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("walletAddress")
    fun setWalletAddress(tv: TextView, walletAddress: String) {
        tv.text = walletAddress.formatAddress()
    }

    /**
     * 设置选中icon
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("isSelect")
    fun setSelectIcon(image: ImageView, isSelect: Boolean) {
        if (isSelect) {
            image.setImageResource(R.mipmap.icon_select)
        } else {
            image.setImageResource(R.mipmap.icon_unselect)
        }
    }

    /**
     * 设置可见标记
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("visible")
    fun setVisible(tv: TextView, visible: Boolean) {
        tv.setVisible(visible)
    }

    /**
     * 格式化余额
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("balance", "decimals")
    fun formatBalance(tv: TextView, balance: BigInteger, decimals: Int) {
        val amountBalance = balance.toBalance(decimals)
        tv.text = amountBalance
    }

    /**
     * 格式化token价格
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("chainIndex", "contractAddress")
    fun formatPrice(tv: TextView, chainIndex: Int, contractAddress: String) {
        tv.text = toPrice(chainIndex, contractAddress)
    }

    /**
     * 格式化token当前市场价格
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("marketPrice")
    fun formatMarketPrice(tv: TextView, marketPrice: String?) {
        // Null, empty or zero prices all show "--". For example "0.00" gives "--" and "1.5" goes
        // to toMarketPrice.
        tv.text =
            if (marketPrice.isNullOrEmpty() || marketPrice.toDouble() == 0.0) "--" else marketPrice.toMarketPrice()
    }

    /**
     * 格式化当前市场价格涨跌幅
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("percent")
    fun formatPercent(tv: TextView, percent: String?) {
        // The rise colour is set first so that a recycled view does not keep red from an earlier
        // negative value. For example "-2.3" shows "-2.3%" in red, "1.2" shows "+1.2%", and "0"
        // shows "--" in the rise colour.
        tv.setTextColor(R.color.rise_color.color())
        tv.text = if (percent.isNullOrEmpty() || percent.toDouble() == 0.0) "--" else {
            if (percent.toDouble() < 0) {
                tv.setTextColor(R.color.red_color.color())
                "$percent%"
            } else {
                "+$percent%"
            }
        }
    }

    /**
     * 格式化当前市场价格涨跌幅
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("percent")
    fun formatPercentBg(tv: RTextView, percent: Double) {
        // This second "percent" adapter takes a Double on an RTextView, and data binding picks
        // between the two by view and value type. Here zero counts as a rise: 0.0 shows "+" plus
        // toChange, with the rise text colour and the tinted rise background. A negative value
        // keeps its own minus sign from toChange.
        tv.setTextColor(R.color.rise_color.color())
        if (percent < 0) {
            tv.text = "${percent.toChange()}%"
            tv.setTextColor(R.color.fall_color.color())
            tv.helper.setBackgroundColorNormal(R.color.fall_color_1a.color())
        } else {
            tv.text = "+${percent.toChange()}%"
            tv.helper.setBackgroundColorNormal(R.color.rise_color_1a.color())
        }
    }

    /**
     * 格式化涨跌额
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("change_amount")
    fun formatChangeAmount(tv: TextView, change_amount: Double) {
        // The sign is taken off and written back by hand, so toUsdRate only ever formats the
        // absolute value. For example -3.5 becomes "-" plus toUsdRate(3.5) in the fall colour, and
        // 0.0 gets "+".
        tv.setTextColor(R.color.rise_color.color())
        val amount: String
        if (change_amount < 0) {
            tv.setTextColor(R.color.fall_color.color())
            amount = "-"
        } else {
            amount = "+"
        }
        tv.text = "$amount${abs(change_amount).toUsdRate()}"
    }

    /**
     * 格式化token总价值
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("isNeedEqual", "chainIndex", "contractAddress","balance", "decimals")
    fun formartCoinTotalValue(
        tv: TextView,
        isNeedEqual: Boolean,
        chainIndex: Int,
        contractAddress: String,
        balance: BigInteger,
        decimals: Int
    ) {
        // All five attributes must be bound, because requireAll defaults to true.
        tv.text =
            toFormatCoinTotalValue(isNeedEqual, chainIndex, contractAddress, balance, decimals)
    }

    /**
     * 添加重叠头像
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("overlappingAvatars")
    fun addOverlappingAvatars(linearLayout: LinearLayout, chainId: String) {
        // The chainId string is resolved to a list of chains by WalletConfigHelper, and that list
        // is drawn as overlapping logos inside the layout.
        linearLayout.addOverlappingChainLogo(
            WalletConfigHelper.obtainChainListByChainId(chainId)
        )
    }

    /**
     * 绘制币种走势折线图
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("chain_index", "contract_address")
    fun chartLineData(mLineChart: LineChart, chainIndex: Int, contractAddress: String) {
        // The series is a nullable list of nullable strings, one per point in order.
        val lineChartList = WalletConfigHelper.obtainCoinChartData(chainIndex, contractAddress)
        // An empty no-data text keeps a chart with no points blank instead of showing the
        // library's placeholder message.
        mLineChart.setNoDataText("")
        // Axes, legend, description, touch, drag and zoom are all turned off, and the viewport
        // offsets are set to zero below, so the line fills the view as a bare sparkline.
        mLineChart.axisLeft?.isEnabled = false // 不显示y轴
        mLineChart.axisRight?.isEnabled = false
        mLineChart.xAxis?.isEnabled = false  // 不显示x轴
        mLineChart.legend?.isEnabled = false
        mLineChart.description?.isEnabled = false
        mLineChart.setTouchEnabled(false)
        mLineChart.isDragEnabled = false
        mLineChart.setScaleEnabled(false)
        mLineChart.setPinchZoom(false)
        mLineChart.animateX(0)
        mLineChart.animateY(0)
        mLineChart.animateXY(0, 0)
        mLineChart.setViewPortOffsets(0f, 0f, 0f, 0f)
        // The net change is last minus first. A single point counts as its own value, and a null
        // or empty series counts as 0. For example ["1", "1.5", "0.8"] gives 0.8 - 1 = -0.2, which
        // selects the fall colours.
        val changePercent = if (lineChartList.isNullOrEmpty()) {
            0f
        } else {
            if (lineChartList.size >= 2) {
                chartPointValue(lineChartList[lineChartList.size - 1]) - chartPointValue(lineChartList[0])
            } else {
                chartPointValue(lineChartList[0])
            }
        }
        // 走势未变化时不重复绘制
        if (mLineChart.getTag(R.id.view_index_tag) != changePercent) {
            mLineChart.setTag(R.id.view_index_tag, changePercent)
            val entries = ArrayList<Entry>()
            // Each list index becomes the x value. Blank points are plotted at 0, the same rule
            // chartPointValue applies.
            lineChartList?.forEachIndexed { index, value ->
                if (value.isNullOrBlank()) {
                    entries.add(Entry(index.toFloat(), 0f))
                } else {
                    entries.add(Entry(index.toFloat(), value.toFloat()))
                }
            }
            val dataSet = LineDataSet(entries, "line chart")
            dataSet.setLineWidth(1.2f) //设置K线的粗细度
            dataSet.setDrawFilled(true)   // 设置显示填充色
            //禁用每个点的高亮
            dataSet.setDrawHighlightIndicators(false)
            //不绘制数据点圆圈
            dataSet.setDrawCircleHole(false)
            dataSet.setDrawCircles(false)
            //禁用显示每个点的数字
            dataSet.setDrawValues(false)
            //不绘制图标
            dataSet.setDrawIcons(false)
            // Horizontal bezier mode smooths the line between points instead of joining them with
            // straight segments.
            dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            dataSet.disableDashedLine()
            // Only the sign of changePercent is used here, to choose the colour set.
            showChartLineColor(mLineChart.context, dataSet, changePercent)
            val lineData = LineData(dataSet)
            lineData.setDrawValues(false)
            mLineChart.data = lineData
            // invalidate is needed so the view redraws with the new LineData it was just given.
            mLineChart.invalidate()
            mLineChart.animateX(0)
        }

    }


    // Blank points count as 0, matching how they are plotted.
    private fun chartPointValue(value: String?): Float =
        if (value.isNullOrBlank()) 0f else value.toFloat()

    /**
     * Zero or above gets the rise fill and line colour; below zero gets the fall ones. Both colour
     * arrays repeat one colour at alpha 255, so the line is drawn fully opaque.
     */
    private fun showChartLineColor(context: Context?, lineDataSet: LineDataSet, changePercent: Float) {
        if (changePercent >= 0) {
            lineDataSet.fillDrawable = R.drawable.chart_rise_bg_trend.drawable()
            lineDataSet.setColors(intArrayOf(R.color.rise_color.color(), R.color.rise_color.color()), 255)
        } else {
            lineDataSet.fillDrawable = R.drawable.chart_fall_bg_trend.drawable()
            lineDataSet.setColors(intArrayOf(R.color.fall_color_fc.color(), R.color.fall_color_fc.color()), 255)
        }

    }

}
