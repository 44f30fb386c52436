/*
 * Stand-in for the unserved XPopup library: only the members this project calls, written from its
 * call sites.
 */
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options a popup was built with. */
public class PopupInfo {
    /** The builder's context; the popup's Activity is found from it. */
    public Context context;
    public boolean isDestroyOnDismiss = false;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean isRequestFocus = true;
    public boolean moveUpToKeyboard = true;
    public boolean isViewMode = false;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** 0 means: use the global XPopup colour, if any. */
    public int navigationBarColor = 0;
    /** Stored only: popups here cannot be dragged. */
    public boolean enableDrag = true;
    public XPopupCallback xPopupCallback;
}
