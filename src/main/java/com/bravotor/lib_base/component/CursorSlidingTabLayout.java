/*
 * Draws a row of TextView tabs held in a LinearLayout inside a horizontal scroller, plus one
 * indicator painted in onDraw from indicatorRect. With a pager, a tap only asks the pager to turn,
 * and a CursorTabPageListener registered on it follows the page scrolling. Without one, a tap runs
 * selectTab, a 200 ms animation that moves the indicator and ends in TabAnimationEndListener. The
 * rect is recomputed from the tabs' laid-out positions after each layout, and updateTabSelection
 * sets colours and boldness and centres the tab by scrolling.
 */
package com.bravotor.lib_base.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.lib_base.R;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.tab.indicator.CursorTabPageListener;
import app.tab.indicator.TabAnimationEndListener;

/**
 * A horizontal strip of text tabs with an indicator (a rounded bar, or the indicator_src drawable)
 * under the selected one. Bound to a ViewPager2 with setViewPager, or filled with addTab and
 * driven by clicks alone.
 */
public class CursorSlidingTabLayout extends HorizontalScrollView {
    /**
     * The scroller's only child; its children are the tabs in order, so a child index is the tab
     * position.
     */
    public final LinearLayout tabsContainer;
    public ViewPager2 viewPager;
    /**
     * Index of the selected tab; setViewPager sets it from the pager's item and, without a pager,
     * setCurrentTab sets it.
     */
    public int currentTab;
    /**
     * Fraction of the way from currentTab towards currentTab + 1 used by calcIndicatorRect; 0 puts
     * the indicator right under currentTab.
     */
    public float currentPositionOffset;
    public OnTabSelectListener onTabSelectListener;
    /** Clicking a tab switches the page without the smooth-scroll animation. */
    public boolean snapOnTabClick;

    private CursorTabPageListener pageListener;
    private final RectF indicatorRect = new RectF();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null unless indicator_src is set; when present, onDraw draws it instead of the round bar and
     * indicatorPaint is unused.
     */
    private final Drawable indicatorDrawable;
    private final float indicatorWidth, indicatorHeight, indicatorCornerRadius, indicatorMarginBottom;
    private final float tabPadding, textSize;
    private final boolean tabSpaceEqual;
    private final int textSelectColor, textUnselectColor;
    /** 0: never bold, 1: the selected tab is bold, 2: all tabs are bold. */
    private int textBold;

    public CursorSlidingTabLayout(Context context) {
        this(context, null);
    }

    public CursorSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips its own onDraw by default; without this the indicator would never be
        // painted.
        setWillNotDraw(false);
        // Stretches the container to the viewport, so tabs with weight 1 can share the full width.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Size defaults are dp (sp for text) turned into pixels, e.g. at density 3 the indicator
        // defaults to 48 px wide and 9 px high.
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.base_CursorSlidingTabLayout);
        indicatorPaint.setColor(a.getColor(R.styleable.base_CursorSlidingTabLayout_base_jztl_indicator_color, 0xFFFF5196));
        indicatorDrawable = a.getDrawable(R.styleable.base_CursorSlidingTabLayout_base_jztl_indicator_src);
        indicatorWidth = a.getDimension(R.styleable.base_CursorSlidingTabLayout_base_jztl_indicator_width, 16 * dp);
        indicatorHeight = a.getDimension(R.styleable.base_CursorSlidingTabLayout_base_jztl_indicator_height, 3 * dp);
        indicatorCornerRadius = a.getDimension(R.styleable.base_CursorSlidingTabLayout_base_jztl_indicator_corner_radius, 1.5f * dp);
        indicatorMarginBottom = a.getDimension(R.styleable.base_CursorSlidingTabLayout_base_jztl_indicator_margin_bottom, 2 * dp);
        tabPadding = a.getDimension(R.styleable.base_CursorSlidingTabLayout_base_jztl_tab_padding, 12 * dp);
        tabSpaceEqual = a.getBoolean(R.styleable.base_CursorSlidingTabLayout_base_jztl_tab_space_equal, false);
        textSize = a.getDimension(R.styleable.base_CursorSlidingTabLayout_base_jztl_textsize, 15 * getResources().getDisplayMetrics().scaledDensity);
        textSelectColor = a.getColor(R.styleable.base_CursorSlidingTabLayout_base_jztl_textSelectColor, 0xFF222222);
        textUnselectColor = a.getColor(R.styleable.base_CursorSlidingTabLayout_base_jztl_textUnselectColor, 0xFF999999);
        textBold = a.getInt(R.styleable.base_CursorSlidingTabLayout_base_jztl_textBold, 0);
        // Recycled only after every attribute has been read.
        a.recycle();
    }

    /** Replaces the tabs with titles (one per page) and follows the pager's scrolling. */
    public void setViewPager(ViewPager2 pager, String[] titles) {
        // Unhooks the old pager's callback first, so a rebound layout is not driven by two pagers.
        if (viewPager != null && pageListener != null) viewPager.unregisterOnPageChangeCallback(pageListener);
        viewPager = pager;
        tabsContainer.removeAllViews();
        for (String title : titles) addTab(title);
        pageListener = new CursorTabPageListener(this);
        pager.registerOnPageChangeCallback(pageListener);
        // Clamps the pager's item into the title range, e.g. item 5 with 3 titles gives tab 2;
        // with no titles it gives 0 for any non-negative item.
        currentTab = Math.min(pager.getCurrentItem(), Math.max(0, titles.length - 1));
        updateTabSelection(currentTab);
    }

    public void addTab(String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
        tab.setOnClickListener(this::onTabClick);
        // With tabSpaceEqual each tab has width 0 and weight 1, so n tabs split the width evenly;
        // otherwise a tab is as wide as its text plus padding.
        tabsContainer.addView(tab, tabSpaceEqual ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Re-colours every tab so the new one matches the current selection.
        updateTabSelection(currentTab);
    }

    /** A different tab turns the page (or, without a pager, slides the indicator there); the current one reports a reselect. */
    private void onTabClick(View tab) {
        int position = tabsContainer.indexOfChild(tab);
        // With a pager, its current item, not currentTab, decides whether the tap is a reselect.
        boolean reselect = position == (viewPager != null ? viewPager.getCurrentItem() : currentTab);
        if (reselect) {
            if (onTabSelectListener != null) onTabSelectListener.onTabReselect(position);
        } else if (viewPager != null) {
            // smoothScroll is !snapOnTabClick, so snap mode jumps straight to the page; the
            // listener is told right away, before the page settles.
            viewPager.setCurrentItem(position, !snapOnTabClick);
            if (onTabSelectListener != null) onTabSelectListener.onTabSelect(position);
        } else {
            // true asks for the listener to be told, once the indicator animation ends.
            selectTab(position, true);
        }
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public TextView getTitleView(int position) {
        // Null when position is outside 0 to getTabCount() - 1; the cast holds for children added
        // by addTab, which are TextViews.
        return (TextView) tabsContainer.getChildAt(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    /** With a pager the page is switched (and the pager moves the tab); without one the tab is selected at once. */
    public void setCurrentTab(int position) {
        if (viewPager != null) {
            // currentTab and the indicator are not updated in this branch.
            viewPager.setCurrentItem(position, !snapOnTabClick);
            return;
        }
        currentTab = position;
        // Offset reset so the indicator sits exactly under the new tab rather than part way to the
        // next.
        currentPositionOffset = 0f;
        calcIndicatorRect();
        updateTabSelection(position);
    }

    /** Slides the indicator to position, then selects it (TabAnimationEndListener), telling the listener if asked. */
    public void selectTab(int position, boolean notifyListener) {
        // from is captured before the animation, and currentTab is left as it is while it runs, so
        // each frame blends between the old and the new tab.
        int from = currentTab;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        animator.addUpdateListener(anim -> {
            // The animated value is the fraction, e.g. 0.5 puts the indicator midway between the
            // two tab centres.
            setIndicatorBetween(from, position, (float) anim.getAnimatedValue());
            invalidate();
        });
        animator.addListener(new TabAnimationEndListener(this, position, notifyListener));
        animator.start();
    }

    public void setTextBold(int bold) {
        textBold = bold;
        updateTabSelection(currentTab);
    }

    /** Puts the icon at the end of the tab's title (offset is the gap, negative to overlap) and takes it off the others. */
    public void setTitleIcon(int position, int drawableRes, int offset) {
        for (int i = 0; i < getTabCount(); i++) {
            TextView tab = getTitleView(i);
            try {
                // An unknown drawable id throws Resources.NotFoundException; the tab then simply
                // loses its icons.
                tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, i == position ? drawableRes : 0, 0);
            } catch (Resources.NotFoundException e) {
                tab.setCompoundDrawables(null, null, null, null);
            }
            // The gap is reset to 0 on the other tabs so an earlier offset does not remain.
            tab.setCompoundDrawablePadding(i == position ? offset : 0);
        }
    }

    /** Colours and bolds the tabs for the selected one and scrolls it into view. */
    public void updateTabSelection(int position) {
        for (int i = 0; i < getTabCount(); i++) {
            TextView tab = getTitleView(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            tab.setTypeface(textBold == 2 || (textBold == 1 && selected) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = tabsContainer.getChildAt(position);
        // Centres the tab in the view, e.g. a tab at left 400 and width 100 in a 360 px wide view
        // scrolls to 400 + 50 - 180 = 270.
        if (tab != null) smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        invalidate();
    }

    /** Places the indicator for currentTab, moved currentPositionOffset of the way to the next tab. */
    public void calcIndicatorRect() {
        // For the last tab currentTab + 1 has no view, and setIndicatorBetween then keeps the
        // indicator under currentTab.
        setIndicatorBetween(currentTab, currentTab + 1, currentPositionOffset);
    }

    private void setIndicatorBetween(int from, int to, float fraction) {
        View a = tabsContainer.getChildAt(from);
        if (a == null) {
            // No view at from (no tabs yet, or an index past the end) empties the rect, and onDraw
            // then draws nothing.
            indicatorRect.setEmpty();
            return;
        }
        View b = tabsContainer.getChildAt(to);
        float center = (a.getLeft() + a.getRight()) / 2f;
        // Linear blend of the two tab centres, e.g. centres 50 and 150 at fraction 0.25 give 75.
        if (b != null && fraction > 0f) center += fraction * ((b.getLeft() + b.getRight()) / 2f - center);
        // Tab positions are relative to tabsContainer, so its left is added to get this view's
        // coordinates.
        center += tabsContainer.getLeft();
        // The bar's bottom edge sits indicatorMarginBottom above the view's bottom, and the bar
        // grows upward by indicatorHeight.
        float bottom = getHeight() - indicatorMarginBottom;
        indicatorRect.set(center - indicatorWidth / 2f, bottom - indicatorHeight, center + indicatorWidth / 2f, bottom);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recomputed after each layout, since tab positions are only known once the tabs are laid
        // out.
        calcIndicatorRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorRect.isEmpty()) return;
        if (indicatorDrawable != null) {
            // The drawable's bounds are the rect truncated to whole pixels.
            indicatorDrawable.setBounds((int) indicatorRect.left, (int) indicatorRect.top, (int) indicatorRect.right, (int) indicatorRect.bottom);
            indicatorDrawable.draw(canvas);
        } else {
            canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
        }
    }
}
