package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.adapter.holder.BaseRecyclerMediaHolder;
import com.bravotor.lib_base.component.CursorSlidingTabLayout;
import com.bravotor.windchimeswidget.ui.fragment.MyWidgetListFragment;

/**
 * 多处共用的点击监听，按 mode 分派到对应的目标对象。
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public ActivityClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    /**
     * Mode decides how target is cast, so every caller must pair the right target type with its
     * mode.
     */
    @Override
    public void onClick(View view) {
        switch (mode) {
            // Modes 0 and 1 restart MainActivity in a new task and clear the old back stack.
            // srcPage tells it where the user came from.
            case 0: {
                Intent updateIntent = new Intent(((MyWallpaperActivity) target), MainActivity.class);
                updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                updateIntent.putExtra("srcPage", "MyWidgetListFragment");
                ((MyWallpaperActivity) target).startActivity(updateIntent);
                break;
            }
            case 1: {
                Intent updateIntent = new Intent(((MyWidgetListFragment) target).getContext(),
                        MainActivity.class);
                updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                updateIntent.putExtra("srcPage", "MyWidgetListFragment");
                ((MyWidgetListFragment) target).startActivity(updateIntent);
                break;
            }
            case 2: {
                // The tab view's tag must be an Integer index, or the unboxing cast fails.
                int i = (int) view.getTag();
                // Selects only a different tab; clicking the current tab calls the listener's
                // other method instead.
                boolean changed = ((SegmentTabLayout) target).d != i;
                if (changed) {
                    ((SegmentTabLayout) target).setCurrentTab(i);
                    if (((SegmentTabLayout) target).M != null) {
                        ((SegmentTabLayout) target).M.f(i);
                    }
                } else if (((SegmentTabLayout) target).M != null) {
                    ((SegmentTabLayout) target).M.d(i);
                }
                break;
            }
            case 3: {
                // -1 means the clicked view is not a direct child of the tab container, so it is
                // ignored.
                int position = ((SlidingTabLayout) target).c.indexOfChild(view);
                if (position != -1) {
                    boolean changed = ((SlidingTabLayout) target).b.getCurrentItem() != position;
                    if (changed) {
                        // This flag picks an instant page switch with no smooth scroll.
                        if (((SlidingTabLayout) target).N) {
                            ((SlidingTabLayout) target).b.setCurrentItem(position, false);
                        } else {
                            ((SlidingTabLayout) target).b.setCurrentItem(position);
                        }
                        if (((SlidingTabLayout) target).R_2 != null) {
                            ((SlidingTabLayout) target).R_2.f(position);
                        }
                    } else if (((SlidingTabLayout) target).R_2 != null) {
                        ((SlidingTabLayout) target).R_2.d(position);
                    }
                }
                break;
            }
            case 4: {
                ((PictureSelectorFragment) target).i();
                break;
            }
            case 5: {
                // The click is only acted on when a listener is set and the check below returns
                // false.
                p4.a_2 listener = ((PictureImageGridAdapter) target).f;
                if (listener != null) {
                    o4.d gridListener = (o4.d) listener;
                    if (!n1.b.h()) {
                        gridListener.a.A();
                    }
                }
                break;
            }
            case 6:
                ((BaseRecyclerMediaHolder) target).d.performClick();
                break;
            case 7: {
                u2.p webListener = ((com.alipay.sdk.m.x.e) target).i;
                if (webListener != null) {
                    // Disables the view and posts a task after 256 ms, which limits repeated taps.
                    view.setEnabled(false);
                    com.alipay.sdk.m.x.e.k.postDelayed(new a4.k(view, 16), 256L);
                    com.alipay.sdk.m.x.e pageView = (com.alipay.sdk.m.x.e) target;
                    // Which button was hit decides whether the client is called or the web view is
                    // reloaded.
                    if (view == pageView.a_5) {
                        com.alipay.sdk.m.x.d webClient = (com.alipay.sdk.m.x.d) webListener;
                        // Both calls run while locking the listener object.
                        synchronized (webClient) {
                            webClient.i();
                        }
                    } else if (view == pageView.c_3) {
                        synchronized (webListener) {
                            pageView.getWebView().reload();
                            // Hides the refresh button during reload but keeps its layout space.
                            pageView.getRefreshButton().setVisibility(View.INVISIBLE);
                        }
                    }
                }
                break;
            }
            case 8: {
                ((u4.c) target).dismiss();
                break;
            }
            // Default mode handles CursorSlidingTabLayout. It works with or without a ViewPager.
            default: {
                int position = ((CursorSlidingTabLayout) target).tabsContainer.indexOfChild(view);
                if (position != -1) {
                    // Without a pager, a tab is only selected when tabSelectListener is set;
                    // clicking the current tab reselects it.
                    if (((CursorSlidingTabLayout) target).viewPager == null) {
                        boolean bl = position == ((CursorSlidingTabLayout) target).currentTab;
                        if (((CursorSlidingTabLayout) target).tabSelectListener != null) {
                            if (bl) {
                                ((CursorSlidingTabLayout) target).tabSelectListener.d(position);
                            } else {
                                ((CursorSlidingTabLayout) target).selectTab(position, true);
                            }
                        }
                    } else {
                        // With a pager, a different tab turns the page, and the current tab
                        // reports a reselect.
                        boolean bl = ((CursorSlidingTabLayout) target).viewPager.getCurrentItem() != position;
                        if (bl) {
                            // snapOnTabClick jumps to the page without animation.
                            if (((CursorSlidingTabLayout) target).snapOnTabClick) {
                                ((CursorSlidingTabLayout) target).viewPager.setCurrentItem(position, false);
                            } else {
                                ((CursorSlidingTabLayout) target).viewPager.setCurrentItem(position);
                            }
                            if (((CursorSlidingTabLayout) target).tabSelectListener != null) {
                                ((CursorSlidingTabLayout) target).tabSelectListener.f(position);
                            }
                        } else if (((CursorSlidingTabLayout) target).tabSelectListener != null) {
                            ((CursorSlidingTabLayout) target).tabSelectListener.d(position);
                        }
                    }
                }
                break;
            }
        }
    }
}
