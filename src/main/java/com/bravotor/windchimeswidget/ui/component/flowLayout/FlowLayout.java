/*
 * Arranges children in rows from left to right, starting a new row when the next child plus its
 * margins would pass the width inside the padding. onMeasure runs this wrapping against the spec
 * width to size the group. onLayout runs it again against the actual width, filling rows,
 * lineHeights and lineWidths before placing each row. Rows align left, center or right, with left
 * and right swapped for right-to-left locales. When the limit is enabled, both passes stop after
 * limitLineCount rows.
 */
package com.bravotor.windchimeswidget.ui.component.flowLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.bravotor.windchimeswidget.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
	/**
	 * rows, lineHeights and lineWidths share indexes: entry i of each describes the same row. All
	 * three are cleared and rebuilt on every onLayout.
	 */
	public final ArrayList rows = new ArrayList<>();
	public final ArrayList lineHeights = new ArrayList<>();
	public final ArrayList lineWidths = new ArrayList<>();
	public List currentLine = new ArrayList<>();
	// -1: left, 0: center, 1: right
	public int gravity;

    public final int limitLineCount;
    public boolean limitEnabled;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Defaults when the attributes are absent: gravity -1 (left), a limit of 3 rows, limiting
        // off.
        gravity = typedArray.getInt(R.styleable.TagFlowLayout_tag_gravity, -1);
        limitLineCount = typedArray.getInt(R.styleable.TagFlowLayout_limit_line_count, 3);
        limitEnabled = typedArray.getBoolean(R.styleable.TagFlowLayout_is_limit, false);
        //当前 App 布局方向是否为​ RTL（从右到左）
		if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            //判断当前布局： RTL 模式下取反向 Gravity   LTR 模式下使用默认设置
            if (gravity == -1) {
                // The locale is read only here, so center (0) is kept and later locale changes do
                // not swap gravity again.
                this.gravity = 1;
            } else if (gravity == 1) {
                this.gravity = -1;
            }
        }
		typedArray.recycle();
    }
    
    /**
     * 设置内容溢出
     *
     * @param hasOverFlow 是否溢出
     */
	private void setOverFlow(boolean hasOverFlow) {
    }
    
    /**
     * 设置限制模式
     *
     * @param limit true 限制，false放开限制
     */
    public void setLimit(boolean limit) {
        // The new value takes effect on the next measure and layout pass, which are the only
        // readers of limitEnabled.
        if (!limit) {
            setOverFlow(false);
        }
        this.limitEnabled = limit;
	}

    /**
     * These factories give children MarginLayoutParams, which onMeasure and onLayout cast to when
     * reading margins.
     */
    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
		rows.clear();
		lineHeights.clear();
		lineWidths.clear();
		currentLine.clear();
        
		int width = getWidth();
        int lineH = 0;
        int lineW = 0;
        int childCount = getChildCount();
        int lineLimitCount = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
			// Example: inner width 280, row already 200 wide, child 70 plus margins 10 and 10
			// gives 290, so the child starts a new row.
			if (childWidth + lineW + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                if(limitEnabled){
					// lineLimitCount counts rows already closed. With limitLineCount 3, the third
					// wrap finds 2 + 1 == 3 and stops, leaving three rows; the remaining children
					// go into no row and are not laid out in this pass.
					if (lineLimitCount + 1 == limitLineCount) {
                        //达到显示层数限制，超出添加其他view
                        break;
                    }
                }
				lineHeights.add(lineH);
				rows.add(currentLine);
				lineWidths.add(lineW);
                lineW = 0;
                lineH = lp.topMargin + childHeight + lp.bottomMargin;
                currentLine = new ArrayList<>();
                lineLimitCount++;
            }
            lineW += childWidth + lp.leftMargin + lp.rightMargin;
            lineH = Math.max(lineH, childHeight + lp.topMargin +
                    lp.bottomMargin);
			currentLine.add(child);
		}
		// The last row is stored after the loop, so even with no visible children rows holds one
		// empty row of height 0.
		lineHeights.add(lineH);
		lineWidths.add(lineW);
		rows.add(currentLine);
        
        int left = getPaddingLeft();
        int top = getPaddingTop();
        
		int lineNum = rows.size();
        
        for (int i = 0; i < lineNum; i++) {
			currentLine = (List) rows.get(i);
			lineH = (Integer) lineHeights.get(i);
			lineW = (Integer) lineWidths.get(i);

			if (gravity != -1) {
				switch (gravity) {
					// Center example: width 300, row width 200 and left padding 10 give left = 50
					// + 10 = 60.
					case 0:
						// center
						left = (width - lineW) / 2 + getPaddingLeft();
						break;
					case 1:
						// right
						left = width - (lineW + getPaddingLeft()) - getPaddingRight();
						// Right example: width 300, row width 200 and paddings of 10 give left 80.
						// Reversing the stored row puts the first child at the right edge; the
						// next onLayout rebuilds the row anyway.
						Collections.reverse(currentLine);
						break;
				}
			} else {
				left = getPaddingLeft();
			}
			for (int j = 0; j < currentLine.size(); j++) {
				View child = (View) currentLine.get(j);
				if (child.getVisibility() == View.GONE) {
					continue;
				}
				MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
				int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            }
            top += lineH;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Breaks rows against the spec size, while onLayout uses the final width.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        //wrap_content
        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();
        int lineLimitCount = 0;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            int childHeight;
            int childWidth;
            if (child.getVisibility() == View.GONE) {
                // A GONE last child still closes the current row here, so the final row's width
                // and height are counted.
                if (i == cCount - 1) {
                    if(limitEnabled){
						if (lineLimitCount == limitLineCount) {
                            setOverFlow(true);
                            break;
                        }
                        setOverFlow(false);
                    }
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                    lineLimitCount++;
                }
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                //换行
                if(limitEnabled){
					// Rows close by adding their height. Once limitLineCount rows are closed, the
					// next wrap stops measuring, so with a limit of 3 the height covers only the
					// first three rows.
					if (lineLimitCount == limitLineCount) {
                        setOverFlow(true);
                        break;
                    }
                    setOverFlow(false);
                }

                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
                lineLimitCount++;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The last child closes the final row, applying the same limit check before its height
            // is added.
            if (i == cCount - 1) {
                if(limitEnabled){
					if (lineLimitCount == limitLineCount) {
                        setOverFlow(true);
                        break;
                    }
                    setOverFlow(false);
                }
                width = Math.max(lineWidth, width);
                height += lineHeight;
                lineLimitCount++;
            }
        }

        // An EXACTLY spec wins; otherwise the content size plus padding is used, without clamping
        // to the spec size under AT_MOST.
        width = modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight();
        height = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }
}
