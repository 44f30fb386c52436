/*
 * Stand-in for the unserved XPopup library: only the members this project calls, written from its
 * call sites.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    /** Height in pixels of the display area apps get. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Status bar height in pixels: from the window's current insets when it has them, otherwise the
     * system's status bar dimension.
     */
    public static int getStatusBarHeight(Window window) {
        if (window != null) {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(window.getDecorView());
            if (insets != null) {
                return insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            }
        }
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
