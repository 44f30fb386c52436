/*
 * Stand-in for the unserved XPopup library: only the members this project calls, written from its
 * call sites.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/** A centred loading popup: the given layout with the title in its tv_title, or for layout 0 a progress bar above the title. */
public class LoadingPopupView extends CenterPopupView {

    public enum Style {
        ProgressBar
    }

    private final int bindLayoutId;
    private final CharSequence title;

    public LoadingPopupView(@NonNull Context context, int bindLayoutId, CharSequence title, Style style) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            // a layout of the app's own shows the title in its view named tv_title
            int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
            android.view.View view = id == 0 ? null : getPopupContentView().findViewById(id);
            if (view instanceof TextView && !TextUtils.isEmpty(title)) ((TextView) view).setText(title);
            return;
        }
        Context context = getContext();
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(title)) {
            TextView text = new TextView(context);
            text.setText(title);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            box.addView(text);
        }
        getPopupContentView().addView(box);
    }
}
