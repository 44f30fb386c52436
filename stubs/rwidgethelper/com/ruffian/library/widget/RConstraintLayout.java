/*
 * Stand-in for the unserved RWidgetHelper library: only the members this project calls, written from
 * its call sites. A ConstraintLayout inflated from layouts.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class RConstraintLayout extends ConstraintLayout {

    public RConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
