/*
 * Applied to each element of a wallpaper list to merge entries with
 * WallPaperScrollActivity.initialWallpaper, or to filter them against it. In mode 0 the target is
 * a LiveWallpaperScrollCallback: an element with a matching video URL refreshes initialWallpaper
 * in place, and any other element is converted and appended to list. In other modes the target is
 * a WallpaperScrollCallback, and an element with the same url as initialWallpaper is removed from
 * list. The target and element types must match the mode, or the casts throw.
 */
package com.bravotor.windchimeswidget.ui.activity;

import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperListApi;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi;

import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * 遍历壁纸列表用的 Consumer，用 mode 区分：
 * - mode=0：视频地址与 WallPaperScrollActivity 当前壁纸相同时更新当前壁纸，否则转换后加入 list
 * - 其它：从 list 中移除与当前壁纸 url 相同的项
 */
public final class WallpaperListConsumer implements Consumer<Object> {

    public final Object target;
    /**
     * Raw ArrayList, so the elements added and removed are not type-checked.
     */
    public final ArrayList list;
    public final int mode;

    public WallpaperListConsumer(Object target, ArrayList list, int mode) {
        this.target = target;
        this.list = list;
        this.mode = mode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                GetLiveWallpaperListApi.LiveWallpaperDataDTO liveWallpaperDataDTO =
                        (GetLiveWallpaperListApi.LiveWallpaperDataDTO) o;
                WallPaperScrollActivity activity = ((LiveWallpaperScrollCallback) target).activity;
                // Objects.equals allows a null video URL on either side, and two nulls count as a
                // match that updates initialWallpaper.
                if (Objects.equals(
                        activity.initialWallpaper.getVideoUrl(), liveWallpaperDataDTO.getVideoUrl())) {
                    activity.initialWallpaper.setId(liveWallpaperDataDTO.getId());
                    activity.initialWallpaper.setTitle(liveWallpaperDataDTO.getTitle());
                    activity.initialWallpaper.setLikes(liveWallpaperDataDTO.getLikes());
                    activity.initialWallpaper.setLiked(liveWallpaperDataDTO.getLiked());
                    activity.initialWallpaper.setDownloadNum(liveWallpaperDataDTO.getDownloadNum());
                    // The value of getMinCoverImgUrl becomes url, the field that the other mode
                    // compares on.
                    activity.initialWallpaper.setUrl(liveWallpaperDataDTO.getMinCoverImgUrl());
                    activity.initialWallpaper.setVideoUrl(liveWallpaperDataDTO.getVideoUrl());
                    // Only a value equal to true sets VIP; a null or false value becomes false.
                    activity.initialWallpaper.setIsVip(
                            Objects.equals(liveWallpaperDataDTO.getIsVip(), true));
                } else {
                    GetWallpaperListApi.WallpaperDataDTO dto = new GetWallpaperListApi.WallpaperDataDTO();
                    dto.setId(liveWallpaperDataDTO.getId());
                    dto.setTitle(liveWallpaperDataDTO.getTitle());
                    dto.setLikes(liveWallpaperDataDTO.getLikes());
                    dto.setLiked(liveWallpaperDataDTO.getLiked());
                    dto.setDownloadNum(liveWallpaperDataDTO.getDownloadNum());
                    dto.setUrl(liveWallpaperDataDTO.getMinCoverImgUrl());
                    dto.setVideoUrl(liveWallpaperDataDTO.getVideoUrl());
                    dto.setIsVip(Objects.equals(liveWallpaperDataDTO.getIsVip(), true));
                    list.add(dto);
                }
                break;
            }

            default: {
                GetWallpaperListApi.WallpaperDataDTO wallpaperDataDTO = (GetWallpaperListApi.WallpaperDataDTO) o;
                // initialWallpaper's url must be non-null here because equals is called on it,
                // while a null element url simply fails to match.
                if (((WallpaperScrollCallback) target).activity.initialWallpaper.getUrl()
                        .equals(wallpaperDataDTO.getUrl())) {
                    list.remove(wallpaperDataDTO);
                }
                break;
            }
        }
    }
}
