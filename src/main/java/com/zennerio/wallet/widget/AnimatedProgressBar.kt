package com.zennerio.wallet.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import com.zennerio.wallet.R

/**
 * A thin horizontal page-load bar: a track in apb_bg_color, the loaded part in apb_color, the
 * height apb_height (default 2dp). Each new progress value is animated to.
 */
class AnimatedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    private val mBarHeight: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimatedProgressBar)
        val bgColor = typedArray.getColor(R.styleable.AnimatedProgressBar_apb_bg_color, Color.TRANSPARENT)
        val color = typedArray.getColor(R.styleable.AnimatedProgressBar_apb_color, context.getColor(com.zennerio.core.R.color.basic_color))
        mBarHeight = typedArray.getDimensionPixelSize(
            R.styleable.AnimatedProgressBar_apb_height,
            (2 * resources.displayMetrics.density + 0.5f).toInt()
        )
        typedArray.recycle()

        val layers = LayerDrawable(
            arrayOf(
                ColorDrawable(bgColor),
                ClipDrawable(ColorDrawable(color), Gravity.START, ClipDrawable.HORIZONTAL)
            )
        )
        layers.setId(0, android.R.id.background)
        layers.setId(1, android.R.id.progress)
        isIndeterminate = false
        progressDrawable = layers
        max = 100
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress, true)
    }

    /** The bar spans all the width it is given and is always apb_height high. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(mBarHeight, MeasureSpec.EXACTLY)
        )
    }
}
