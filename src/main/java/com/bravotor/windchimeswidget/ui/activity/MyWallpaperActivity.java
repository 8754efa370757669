/*
 * Lists the stored wallpaper records in a three-column grid and adds a delete mode, which the
 * right-hand title text switches on and off and which shows a bottom bar with select-all and
 * delete. The editing flag and the selectedIds set are the shared selection state, and the adapter
 * is given a reference to this activity. Every change to that state, and every return to the
 * foreground, ends in refreshList. refreshList reads the database again, so the grid always comes
 * from stored records rather than from an in-memory copy.
 */
package com.bravotor.windchimeswidget.ui.activity;

import com.gyf.immersionbar.ImmersionBar;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO;
import com.bravotor.windchimeswidget.databinding.FragmentMyWallpaperBinding;
import com.bravotor.windchimeswidget.ui.adapter.MyWallpaperListItemAdapter;
import com.bravotor.windchimeswidget.ui.dialog.LoadingDialog;

import java.util.HashSet;
import java.util.List;

public class MyWallpaperActivity extends BaseActivity<FragmentMyWallpaperBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned in initView, and both refreshList and getAllIds dereference it, so neither may run
     * before initView.
     */
    public MyWallpaperListItemAdapter adapter;
    public LoadingDialog loadingDialog;
    public boolean selectingAll = false;
    /**
     * True while delete mode is on; leaving delete mode also empties selectedIds.
     */
    public boolean editing = false;
    /**
     * Ids of the records marked for deletion. It is compared with getAllIds to decide the
     * select-all toggle and is handed whole to removeList on delete.
     */
    public final HashSet selectedIds = new HashSet<>();

    @Override
    public void onClick(View view) {
    }

    @Override
    public final String getPageKey() {
        return "MyWallpaperActivity";
    }

    @Override
    public final String getPageHint() {
        return "我的壁纸";
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentMyWallpaperBinding.inflate(inflater, null, false);
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentStatusBar();
        bar.titleBar(((FragmentMyWallpaperBinding) this.binding).navTitle);
        bar.init();
    }

    @Override
    public final void initView() {
        MyWallpaperListItemAdapter myWallpaperListItemAdapter = new MyWallpaperListItemAdapter(R.layout.adapter_my_wallpaper_item);
        // Gives the adapter a reference back to this activity.
        myWallpaperListItemAdapter.activity = this;
        this.adapter = myWallpaperListItemAdapter;
        ((FragmentMyWallpaperBinding) this.binding).recyclerView.setAdapter(myWallpaperListItemAdapter);
        ((FragmentMyWallpaperBinding) this.binding).recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ((FragmentMyWallpaperBinding) this.binding).navTitle.getTitleText().setText("我的壁纸");
        BaseIncludeNavigationBinding navigationBinding = ((FragmentMyWallpaperBinding) this.binding).navTitle.navigationBinding;
        (navigationBinding != null ? navigationBinding.navRightButton : null).setVisibility(8);
        ((FragmentMyWallpaperBinding) this.binding).navTitle.getRightText().setText("删除");
        ((FragmentMyWallpaperBinding) this.binding).navTitle.getRightText().setTextColor(getResources().getColor(R.color.color_Secondary));
        ((FragmentMyWallpaperBinding) this.binding).viewEmpty.emptyTitle.setText("您还没有添加任何壁纸哦~");
        ((FragmentMyWallpaperBinding) this.binding).viewEmpty.emptyButton.setOnClickListener(new ActivityClickListener(this, 0));
        this.adapter.setOnItemClickListener(new androidx.core.view.inputmethod.ViewCallbackRouter(this, 12));
        // All five views share one click path, and onSingleClick below tells them apart by
        // comparing the clicked view with each of them.
        setOnViewClickListener(800, ((FragmentMyWallpaperBinding) this.binding).navTitle.getRightText(), ((FragmentMyWallpaperBinding) this.binding).navTitle.getLeftIcon(), ((FragmentMyWallpaperBinding) this.binding).ivCheckAll, ((FragmentMyWallpaperBinding) this.binding).tvCheckAll, ((FragmentMyWallpaperBinding) this.binding).tvDelete);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads from the database each time the screen comes back to the foreground.
        refreshList();
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        if (v == ((FragmentMyWallpaperBinding) this.binding).navTitle.getRightText()) {
            // Toggles the delete mode and its bottom bar
            if (!this.editing) {
                this.editing = true;
                ((FragmentMyWallpaperBinding) this.binding).navTitle.getRightText().setText("取消");
                ((FragmentMyWallpaperBinding) this.binding).llBottomLine.setVisibility(0);
            } else {
                this.editing = false;
                ((FragmentMyWallpaperBinding) this.binding).navTitle.getRightText().setText("删除");
                this.selectedIds.clear();
                ((FragmentMyWallpaperBinding) this.binding).llBottomLine.setVisibility(8);
            }
            // Rebinds the list after the mode change, whether entering or leaving.
            refreshList();
        } else if (v == ((FragmentMyWallpaperBinding) this.binding).navTitle.getLeftIcon()) {
            finish();
        } else if (v == ((FragmentMyWallpaperBinding) this.binding).ivCheckAll || v == ((FragmentMyWallpaperBinding) this.binding).tvCheckAll) {
            HashSet allIds = getAllIds();
            // The toggle clears the selection only when it already matches every id in the adapter
            // exactly; otherwise it replaces the selection with all ids. With items 1, 2 and 3 and
            // {1, 3} selected, a tap gives {1, 2, 3} and a second tap gives {}. With no items,
            // both sets are empty and equal, so the tap just clears.
            if (this.selectedIds.equals(allIds)) {
                this.selectedIds.clear();
                ((FragmentMyWallpaperBinding) this.binding).ivCheckAll.setImageResource(R.drawable.icon_un_check_all);
            } else {
                this.selectedIds.clear();
                this.selectedIds.addAll(allIds);
                ((FragmentMyWallpaperBinding) this.binding).ivCheckAll.setImageResource(R.drawable.icon_check_all);
            }
            refreshList();
        } else if (v == ((FragmentMyWallpaperBinding) this.binding).tvDelete) {
            // Deletes every selected record; the following refresh then reloads what remains from
            // the database.
            MyAppDatabase.getInstance().getWallpaperConfigHelper().removeList(this.selectedIds);
            refreshList();
        }
    }

    // Shows the stored wallpapers, or the empty view when there are none
    public final void refreshList() {
        List<WallpaperConfigDO> allRecord = MyAppDatabase.getInstance().getWallpaperConfigHelper().getAllRecord();
        // A null result and an empty result are handled the same way: the grid is hidden and the
        // empty view is shown.
        if (allRecord != null && !allRecord.isEmpty()) {
            ((FragmentMyWallpaperBinding) this.binding).recyclerView.setVisibility(0);
            ((FragmentMyWallpaperBinding) this.binding).viewEmpty.rootView.setVisibility(8);
            this.adapter.setList(allRecord);
            return;
        }
        ((FragmentMyWallpaperBinding) this.binding).recyclerView.setVisibility(8);
        ((FragmentMyWallpaperBinding) this.binding).viewEmpty.rootView.setVisibility(0);
    }

    /**
     * Ids come from the adapter's current data, which was set by the last refreshList that found
     * records, not from a fresh database read.
     */
    public final HashSet getAllIds() {
        HashSet hashSet = new HashSet<>();
        for (WallpaperConfigDO wallpaperConfigDO : (List<WallpaperConfigDO>) this.adapter.getData()) {
            hashSet.add(wallpaperConfigDO.getId());
        }
        return hashSet;
    }
}
