/*
 * Stand-in for the unserved XPopup library: only the members this project calls, written from its
 * call sites.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Global popup settings and the builder that configures a popup before it is shown. */
public class XPopup {

    private static int navigationBarColor = 0;
    private static int animationDuration = 0;

    private XPopup() {
    }

    /** Navigation bar colour applied to the window while a popup shows (0 = leave it alone). */
    public static void setNavigationBarColor(int color) {
        navigationBarColor = color;
    }

    public static int getNavigationBarColor() {
        return navigationBarColor;
    }

    /** Stored only: popups here appear and disappear without animation. */
    public static void setAnimationDuration(int duration) {
        animationDuration = duration;
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
            popupInfo.context = context;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            popupInfo.isDestroyOnDismiss = value;
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            popupInfo.autoOpenSoftInput = value;
            return this;
        }

        public Builder autoFocusEditText(boolean value) {
            popupInfo.autoFocusEditText = value;
            return this;
        }

        public Builder isRequestFocus(boolean value) {
            popupInfo.isRequestFocus = value;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public Builder moveUpToKeyboard(boolean value) {
            popupInfo.moveUpToKeyboard = value;
            return this;
        }

        public Builder isViewMode(boolean value) {
            popupInfo.isViewMode = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            popupInfo.dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            popupInfo.dismissOnBackPressed = value;
            return this;
        }

        public Builder navigationBarColor(int color) {
            popupInfo.navigationBarColor = color;
            return this;
        }

        /** Hands this builder's options to the given popup; call show() on the result. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** A centred loading popup showing layoutId (or, for 0, a progress bar with the title). */
        public LoadingPopupView asLoading(String title, int layoutId, LoadingPopupView.Style style) {
            LoadingPopupView view = new LoadingPopupView(context, layoutId, title, style);
            view.popupInfo = popupInfo;
            return view;
        }

        /** A bottom list of items; a tap dismisses it and reports the position and text. */
        public BottomListPopupView asBottomList(CharSequence title, String[] items, OnSelectListener listener) {
            BottomListPopupView view = new BottomListPopupView(context, title, items, listener);
            view.popupInfo = popupInfo;
            return view;
        }
    }
}
