/*
 * Updates the photo picker's selection and album display from adapter and album-popup events, all
 * through shared state on SelectPhotoActivity. Grid taps and strip deletes both edit selectedList
 * and then call refreshCheckState, so every change to the selection goes through one refresh.
 * Loaded albums fill albumPopup, and the first album is shown.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;

import app.media.ViewVisibilityHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.bravotor.windchimeswidget.R;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.interfaces.OnAlbumItemClickListener;
import com.luck.picture.lib.interfaces.OnPopupWindowStatusListener;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;

import java.util.List;

/**
 * Handles photo grid taps, removal from the selected strip, album loading and selection, and
 * turning the album arrow.
 */
public final class SelectPhotoListener implements OnItemClickListener, OnItemChildClickListener, OnQueryAllAlbumListener, OnPopupWindowStatusListener, OnAlbumItemClickListener {

    public final SelectPhotoActivity selectPhotoActivity;

    public SelectPhotoListener(SelectPhotoActivity activity) {
        selectPhotoActivity = activity;
    }

    /**
     * A tap toggles the photo in selectedList. A tap on an unselected photo once maxCount is
     * reached returns early without refreshing: for example, with maxCount 3 and three chosen, a
     * fourth photo stays unchecked.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LocalMedia media = selectPhotoActivity.photoAdapter.getData().get(position);
        if (selectPhotoActivity.selectedList.contains(media)) {
            selectPhotoActivity.selectedList.remove(media);
        } else {
            if (selectPhotoActivity.selectedList.size() >= selectPhotoActivity.maxCount) {
                return;
            }
            selectPhotoActivity.selectedList.add(media);
        }
        selectPhotoActivity.refreshCheckState();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.photoDeleteImg) {
            // The position here indexes checkAdapter's data, not photoAdapter's.
            LocalMedia media = selectPhotoActivity.checkAdapter.getData().get(position);
            selectPhotoActivity.selectedList.remove(media);
            selectPhotoActivity.refreshCheckState();
        }
    }

    @Override
    public void onShow() {
        ViewVisibilityHelper.rotateArrow(selectPhotoActivity.binding.ivAlbumArrow, true);
    }

    @Override
    public void onHide() {
        ViewVisibilityHelper.rotateArrow(selectPhotoActivity.binding.ivAlbumArrow, false);
    }

    @Override
    public void onAlbumsLoaded(List<LocalMediaFolder> albums) {
        selectPhotoActivity.albumPopup.setData(albums);
        // With no albums, the popup gets an empty list and the current album is left unchanged.
        if (!albums.isEmpty()) {
            SelectPhotoActivity.updateAlbum(selectPhotoActivity, albums.get(0));
        }
    }

    @Override
    public void onAlbumSelected(LocalMediaFolder folder) {
        SelectPhotoActivity.updateAlbum(selectPhotoActivity, folder);
    }
}
