/*
 * Acts as a forEach action that appends one output to a shared list for each input element,
 * choosing the conversion by the type code given at construction. Type 0 maps a live-wallpaper
 * entry onto a static-wallpaper DTO, and any other type clones a Tree element.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import cn.hutool.core.lang.tree.Tree;

import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperListApi;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * A forEach action that either converts a live-wallpaper entry into a WallpaperDataDTO (type 0) or
 * adds a clone of the Tree element to the list.
 */
public final class LiveWallpaperConverter implements Consumer {
    /**
     * Chooses the branch in accept: only 0 has its own case, and every other value falls to the
     * Tree clone.
     */
    public final int type;
    public final ArrayList list;

    public LiveWallpaperConverter(int type, ArrayList list) {
        this.type = type;
        this.list = list;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 0:
                // The cast is unchecked, so with type 0 every element must be a
                // LiveWallpaperDataDTO or a ClassCastException is thrown.
                GetLiveWallpaperListApi.LiveWallpaperDataDTO item = (GetLiveWallpaperListApi.LiveWallpaperDataDTO) o;
                GetWallpaperListApi.WallpaperDataDTO entity = new GetWallpaperListApi.WallpaperDataDTO();
                entity.setId(item.getId());
                entity.setTitle(item.getTitle());
                entity.setLikes(item.getLikes());
                entity.setLiked(item.getLiked());
                entity.setDownloadNum(item.getDownloadNum());
                // The live entry's minimum cover image becomes the DTO's min URL. Fields not set
                // here keep the new DTO's defaults.
                entity.setMinUrl(item.getMinCoverImgUrl());
                entity.setVideoUrl(item.getVideoUrl());
                list.add(entity);
                break;
            default:
                // Non-zero types require Tree elements, and the clone is stored rather than the
                // element itself.
                list.add(((Tree) o).cloneTree());
                break;
        }
    }
}
