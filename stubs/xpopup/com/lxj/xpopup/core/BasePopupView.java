/*
 * Stand-in for the unserved XPopup library: only the members this project calls, written from its
 * call sites.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.Collections;
import java.util.List;

/**
 * A popup drawn inside its Activity's window: show() adds this full-screen, dimmed view to the
 * decor view and puts the layout of getImplLayoutId() into the popup container
 * (getPopupContentView()); subclasses place that container. It is its own LifecycleOwner: CREATED
 * once created, RESUMED while shown, back to CREATED when dismissed and DESTROYED by destroy().
 */
public class BasePopupView extends FrameLayout implements LifecycleOwner {

    private static final int DIM_COLOR = 0x7F000000;

    /** The builder's options; null until the popup goes through a builder or is first shown. */
    public PopupInfo popupInfo;

    private LifecycleRegistry lifecycleRegistry;
    private final FrameLayout popupContentView;
    private boolean created = false;
    private boolean showing = false;
    private boolean touchStartedOutside = false;
    private int keyboardHeight = 0;
    private OnBackPressedCallback backCallback;
    private Window coloredWindow;
    private int savedNavigationBarColor;
    private final Runnable dismissTask = this::dismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        popupContentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxHeight();
                if (max > 0) {
                    int mode = MeasureSpec.getMode(heightMeasureSpec);
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    if (mode == MeasureSpec.UNSPECIFIED) {
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                    } else {
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
                    }
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        addView(popupContentView);
        setBackgroundColor(DIM_COLOR);
        // Keeps the popup clear of the system bars and, if moveUpToKeyboard, above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            int ime = insets.isVisible(WindowInsetsCompat.Type.ime())
                    ? insets.getInsets(WindowInsetsCompat.Type.ime()).bottom : 0;
            PopupInfo info = popupInfo;
            int bottom = bars.bottom;
            if (info != null && info.moveUpToKeyboard) {
                bottom = Math.max(bottom, ime);
            }
            setPadding(bars.left, bars.top, bars.right, bottom);
            if (ime != keyboardHeight) {
                keyboardHeight = ime;
                if (info != null && info.xPopupCallback != null) {
                    info.xPopupCallback.onKeyBoardStateChanged(this, ime);
                }
            }
            return insets;
        });
    }

    // ---- overridable by popups ----

    /** The layout put into the popup container; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated, before the first onShow(). */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called just before the popup is removed. */
    protected void beforeDismiss() {
    }

    /** Called each time the popup has been removed. */
    protected void onDismiss() {
    }

    /** Upper limit in pixels for the popup container's height; 0 means none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Simple class names of the fragments this popup hosts; they are removed when it is destroyed. */
    protected List<String> getInternalFragmentNames() {
        return Collections.emptyList();
    }

    /** The Activity found from the builder's context (or this view's context), or null. */
    protected Activity getActivity() {
        Context context = popupInfo != null && popupInfo.context != null ? popupInfo.context : getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- public API ----

    /** The view inflated from getImplLayoutId(), or null before the popup is created. */
    public View getPopupImplView() {
        return popupContentView.getChildCount() > 0 ? popupContentView.getChildAt(0) : null;
    }

    /** The container that holds the popup's layout. */
    public FrameLayout getPopupContentView() {
        return popupContentView;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public boolean isShow() {
        return showing;
    }

    /** Adds the popup to its Activity's window, creating it the first time. */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("A popup can only be shown from an Activity context");
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ViewCompat.requestApplyInsets(this);

        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
                lifecycleRegistry = new LifecycleRegistry(this);
            }
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                popupContentView.addView(LayoutInflater.from(getContext()).inflate(layoutId, popupContentView, false));
            }
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        if (callback != null) {
            callback.beforeShow(this);
        }

        int navColor = popupInfo.navigationBarColor != 0 ? popupInfo.navigationBarColor : XPopup.getNavigationBarColor();
        if (navColor != 0) {
            coloredWindow = activity.getWindow();
            savedNavigationBarColor = coloredWindow.getNavigationBarColor();
            coloredWindow.setNavigationBarColor(navColor);
        }
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    XPopupCallback cb = popupInfo.xPopupCallback;
                    if (cb != null && cb.onBackPressed(BasePopupView.this)) {
                        return;
                    }
                    if (popupInfo.dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (popupInfo.autoFocusEditText || popupInfo.autoOpenSoftInput) {
            EditText editText = findFirstEditText(popupContentView);
            if (editText != null) {
                editText.requestFocus();
                if (popupInfo.autoOpenSoftInput) {
                    InputMethodManager imm =
                            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        }

        showing = true;
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    /** Removes the popup, then runs the given task. */
    public void dismissWith(Runnable afterDismiss) {
        if (!showing) {
            return;
        }
        showing = false;
        removeCallbacks(dismissTask);
        XPopupCallback callback = popupInfo.xPopupCallback;
        beforeDismiss();
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        View focused = findFocus();
        if (focused != null) {
            KeyboardUtils.hideSoftInput(focused);
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (coloredWindow != null) {
            coloredWindow.setNavigationBarColor(savedNavigationBarColor);
            coloredWindow = null;
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
        if (afterDismiss != null) {
            afterDismiss.run();
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /** Dismisses the popup after the given number of milliseconds. */
    public void delayDismiss(long delay) {
        removeCallbacks(dismissTask);
        postDelayed(dismissTask, delay);
    }

    /**
     * Ends the popup's lifecycle: it is removed if showing, its hosted fragments are removed and its
     * layout dropped. Showing it again creates it anew.
     */
    public void destroy() {
        if (showing) {
            dismiss();
            if (popupInfo.isDestroyOnDismiss) {
                return;
            }
        }
        removeCallbacks(dismissTask);
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
        removeInternalFragments();
        popupContentView.removeAllViews();
        created = false;
    }

    // ---- touches ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartedOutside = !isInsideContent(event);
                break;
            case MotionEvent.ACTION_UP:
                if (touchStartedOutside && !isInsideContent(event)) {
                    // Posted: the popup must not be removed while this touch is being dispatched.
                    post(this::onClickOutside);
                }
                touchStartedOutside = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchStartedOutside = false;
                break;
            default:
                break;
        }
        // The popup is modal: nothing below it gets touches.
        return true;
    }

    private void onClickOutside() {
        if (!showing) {
            return;
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onClickOutside(this);
        }
        if (popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
    }

    private boolean isInsideContent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        return x >= popupContentView.getLeft() && x < popupContentView.getRight()
                && y >= popupContentView.getTop() && y < popupContentView.getBottom();
    }

    // ---- helpers ----

    private void removeInternalFragments() {
        List<String> names = getInternalFragmentNames();
        Activity activity = getActivity();
        if (names == null || names.isEmpty() || !(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (manager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = null;
        for (Fragment fragment : manager.getFragments()) {
            if (names.contains(fragment.getClass().getSimpleName())) {
                if (transaction == null) {
                    transaction = manager.beginTransaction();
                }
                transaction.remove(fragment);
            }
        }
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
        }
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
