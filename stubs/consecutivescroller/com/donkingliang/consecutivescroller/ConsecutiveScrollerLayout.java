/*
 * Stand-in for the unserved ConsecutiveScroller library: only the members this project calls, written
 * from its call sites. A vertical scrolling layout: its children are stacked in an inner vertical
 * LinearLayout that scrolls as one (NestedScrollView), so nested lists scroll on with the page.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class ConsecutiveScrollerLayout extends NestedScrollView {

    private final LinearLayout mContent;

    public ConsecutiveScrollerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        super.addView(mContent, -1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child) {
        addView(child, -1);
    }

    @Override
    public void addView(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        addView(child, index, params);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    /** The inner LinearLayout is this view's only direct child; every other child goes into it. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == mContent) {
            super.addView(child, index, params);
            return;
        }
        LinearLayout.LayoutParams lp;
        if (params instanceof LinearLayout.LayoutParams) {
            lp = (LinearLayout.LayoutParams) params;
        } else if (params instanceof ViewGroup.MarginLayoutParams) {
            lp = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) params);
            if (params instanceof FrameLayout.LayoutParams) {
                lp.gravity = ((FrameLayout.LayoutParams) params).gravity;
            }
        } else {
            lp = new LinearLayout.LayoutParams(params);
        }
        mContent.addView(child, index, lp);
    }

    /** Scrolls so that the top of {@code view} (a descendant) is at the top of this layout. */
    public void scrollToChild(View view) {
        int top = 0;
        View current = view;
        while (current != mContent) {
            top += current.getTop();
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                return; // not inside this layout
            }
            current = (View) parent;
        }
        scrollTo(0, top);
    }
}
