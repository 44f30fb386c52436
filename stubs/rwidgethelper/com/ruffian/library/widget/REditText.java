/*
 * Stand-in for the unserved RWidgetHelper library: only the members this project calls, written from
 * its call sites. An EditText inflated from layouts.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class REditText extends AppCompatEditText {

    public REditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
