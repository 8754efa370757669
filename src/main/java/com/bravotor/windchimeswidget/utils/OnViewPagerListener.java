package com.bravotor.windchimeswidget.utils;

/**
 * Listener slot of PagerLayoutManager's pages; the pager currently reports no page events.
 */
public interface OnViewPagerListener {
}
