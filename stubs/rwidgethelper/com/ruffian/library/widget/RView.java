/*
 * Stand-in for the unserved RWidgetHelper library: only the members this project calls, written from
 * its call sites. A View inflated from layouts.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.Nullable;

public class RView extends View {

    public RView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
