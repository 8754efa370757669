/*
 * A frame that holds one tag view and a checked flag. Changing the flag refreshes the drawable
 * state, so backgrounds with state_checked selectors update.
 */
package com.bravotor.windchimeswidget.ui.component.flowLayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable {
	public boolean checked;

	public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public TagView(Context context) {
        super(context);
    }

	/**
	 * Returns the first child, or null when the frame is empty.
	 */
	public View getTagView() {
        return getChildAt(0);
    }

	@Override
	public final boolean isChecked() {
        return checked;
    }

	/**
	 * 设置标签选中状态
	 *
	 * @param checked 是否选中
	 */
	@Override
	public void setChecked(boolean checked) {
        // Drawable state refreshes only on an actual change.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

	@Override
	public final void toggle() {
        setChecked(!checked);
    }

	@Override
	public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so state_checked can be merged in when checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
