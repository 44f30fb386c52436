/*
 * Stand-in for the unserved RWidgetHelper library: only the members this project calls, written from
 * its call sites. A RelativeLayout inflated from layouts, with a helper for its background.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import com.ruffian.library.widget.helper.RBaseHelper;

public class RRelativeLayout extends RelativeLayout {

    private final RBaseHelper<RRelativeLayout> mHelper;

    public RRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RRelativeLayout> getHelper() {
        return mHelper;
    }
}
