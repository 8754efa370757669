/*
 * Returning true consumes each long press, so the view's default long-press handling does not run.
 */
package app.web;

import android.view.View;

/**
 禁止长按的点击事件。
 */
public final class LongClickBlocker implements View.OnLongClickListener
{
	@Override public final boolean onLongClick( View v ) { return true; }
}
