/*
 * Stand-in for the unserved RWidgetHelper library: only the members this project calls, written from
 * its call sites. A FrameLayout inflated from layouts.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class RFrameLayout extends FrameLayout {

    public RFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
