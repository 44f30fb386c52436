/*
 * Stand-in for the unserved MagicIndicator library: only the members this project calls, written
 * from its call sites.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * A horizontal row of the adapter's title views with the adapter's indicator drawn behind them.
 * In adjust mode the titles share the width equally; otherwise they keep their own width and the
 * row scrolls so that the selected title stays centred. Title clicks are left to the title views.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private List<PositionData> mPositions = new ArrayList<>();

    /** How much each title is the selected one right now (0..1), as last told to the title. */
    private float[] mSelectedness = new float[0];
    private int mSelectedIndex;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLastScrollPosition;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        if (mAdjustMode != adjustMode) {
            mAdjustMode = adjustMode;
            // Changing the mode rebuilds the row at once, so it works even after setup; in the
            // library the flag only takes effect at the next build.
            rebuild();
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // Builds the views as soon as an adapter is set; the library's navigator first builds them
        // when a MagicIndicator attaches it.
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        mScrollView = null;
        mTitleContainer = null;
        mIndicator = null;
        mTitles.clear();
        mPositions = new ArrayList<>();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        mSelectedness = new float[count];
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();

        FrameLayout content = new FrameLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mTitleContainer, new FrameLayout.LayoutParams(
                mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }

        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            indicatorContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        if (mSelectedIndex >= count) {
            mSelectedIndex = 0;
        }
        mLastScrollPosition = mSelectedIndex;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mTitles.get(i);
            if (i == mSelectedIndex) {
                title.onSelected(i, count);
                title.onEnter(i, count, 1f, false);
                mSelectedness[i] = 1f;
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1f, false);
                mSelectedness[i] = 0f;
            }
        }
        if (mIndicator != null && count > 0) {
            mIndicator.onPageSelected(mSelectedIndex);
        }
    }

    /**
     * Unless its height is fixed, the row is as high as its tallest title (not the height it is
     * offered), as the library's navigator is; the indicator is drawn within that height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY || mTitleContainer == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int available = MeasureSpec.getSize(heightMeasureSpec);
        int titlesHeight = 0;
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            if (title.getVisibility() == GONE) {
                continue;
            }
            title.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            titlesHeight = Math.max(titlesHeight, title.getMeasuredHeight());
        }
        int height = Math.max(titlesHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, available);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        List<PositionData> positions = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = child.getLeft();
            data.top = child.getTop();
            data.right = child.getRight();
            data.bottom = child.getBottom();
            if (child instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) child;
                data.contentLeft = measurable.getContentLeft();
                data.contentTop = measurable.getContentTop();
                data.contentRight = measurable.getContentRight();
                data.contentBottom = measurable.getContentBottom();
            } else {
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
            }
            positions.add(data);
        }
        mPositions = positions;
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(positions);
        }
        if (mScrollState == SCROLL_STATE_IDLE) {
            scrollToTitle(mSelectedIndex, 0f);
        }
    }

    /** Scrolls the row (when it scrolls at all) so the point between two titles is centred. */
    private void scrollToTitle(int position, float offset) {
        if (mScrollView == null || mPositions.isEmpty()) {
            return;
        }
        int last = mPositions.size() - 1;
        PositionData from = mPositions.get(Math.max(0, Math.min(position, last)));
        PositionData to = mPositions.get(Math.max(0, Math.min(position + 1, last)));
        float center = from.horizontalCenter() + (to.horizontalCenter() - from.horizontalCenter()) * offset;
        mScrollView.scrollTo((int) (center - getWidth() / 2f), 0);
    }

    /** Tells each title whose selectedness changed; leftToRight means moving towards higher indexes. */
    private void updateSelectedness(int position, float offset, boolean leftToRight) {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            float target = i == position ? 1f - offset : (i == position + 1 ? offset : 0f);
            float current = mSelectedness[i];
            if (target == current) {
                continue;
            }
            mSelectedness[i] = target;
            if (target > current) {
                mTitles.get(i).onEnter(i, count, target, leftToRight);
            } else {
                mTitles.get(i).onLeave(i, count, 1f - target, leftToRight);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitles.isEmpty()) {
            return;
        }
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition >= mLastScrollPosition;
        mLastScrollPosition = scrollPosition;
        updateSelectedness(position, positionOffset, leftToRight);
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToTitle(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        int count = mTitles.size();
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        int previous = mSelectedIndex;
        mSelectedIndex = position;
        if (previous != position) {
            if (previous < count) {
                mTitles.get(previous).onDeselected(previous, count);
            }
            mTitles.get(position).onSelected(position, count);
        }
        if (mScrollState == SCROLL_STATE_IDLE) {
            // A jump without scrolling: settle every title at once.
            updateSelectedness(position, 0f, position >= mLastScrollPosition);
            mLastScrollPosition = position;
            scrollToTitle(position, 0f);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
