/*
 * Stand-in for the unserved RWidgetHelper library: only the members this project calls, written from
 * its call sites. An ImageView inflated from layouts.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RImageView extends AppCompatImageView {

    public RImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
