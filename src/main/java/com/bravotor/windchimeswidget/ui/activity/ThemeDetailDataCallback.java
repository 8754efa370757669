/*
 * Fills the theme detail screen from the theme-detail API response. The response is stored on the
 * activity, and its icon list is matched by app id against the launch apps recorded in the local
 * database. Each matched app gets the theme icon URL, is added to the list, and has its icon
 * bitmap loaded into the activity's shortcut map through ResultTarget type 0. The method then
 * fills the cover banner, author, title, like state and count, and flag tags. Failures are
 * ignored.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;
import com.bravotor.windchimeswidget.data.net.api.GetThemeDetailApi;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 主题包信息Api返回回调
 */
public final class ThemeDetailDataCallback implements GetThemeDetailApi.DataCallback {

    public final ThemeDetailActivity activity;

    public ThemeDetailDataCallback(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetThemeDetailApi.ResponseData responseData) {

        Log.d("BaseActivity", "onSuccess: " + new Gson().toJson(responseData));
        if (responseData == null) {
            return;
        }
        activity.themeDetail = responseData;

        // 设置主题包信息
        List<GetThemeDetailApi.AppInfo> imgDataList = responseData.getAppIconList();
        // 更新快捷方式图标映射
        List<AppQuickStartVO> appList = MyAppDatabase.getInstance().getLaunchAppHelper().getAllRecord();
        // When either list is null or empty, the icon section's visibility is left as it was.
        if (appList != null && !appList.isEmpty() && imgDataList != null && !imgDataList.isEmpty()) {
            // Nested loops compare every icon entry with every local record. An app matched by two
            // entries is added twice. contentList is appended to without clearing, so a second
            // response adds its matches again.
            for (GetThemeDetailApi.AppInfo appData : imgDataList) {
                String id = appData.getAppId();
                for (AppQuickStartVO app : appList) {
                    if (id.equals(app.getId())) {
                        app.setAppIcon(appData.getUrl());
                        activity.contentList.add(app);
                    }
                }
            }
            if (!activity.contentList.isEmpty()) {
                for (int i = 0; i < activity.contentList.size(); i++) {
                    AppQuickStartVO vo = activity.contentList.get(i);

                    // Each bitmap arrives asynchronously, and ResultTarget stores it in
                    // shortcutMap under the app id.
                    Glide.with(activity)
                            .asBitmap()
                            .load(vo.getAppIcon())
                            .into(new ResultTarget(activity, vo, 0));
                }

                // 刷新文字描述
                activity.iconAdapter.setList(activity.contentList);
                activity.binding.includeAppIcon.setText("该主题包含以下" + activity.contentList.size() + "个图标");
                activity.binding.includeAppIcon.setVisibility(View.VISIBLE);
                activity.binding.iconRecycler.setVisibility(View.VISIBLE);
            } else {
                activity.binding.includeAppIcon.setVisibility(View.GONE);
                activity.binding.iconRecycler.setVisibility(View.GONE);
            }
        }

        List<String> flagTextList = responseData.getFlagTextList();

        /* banner图 */
        String coverList = responseData.getCoverList();
        // Covers arrive as one comma-separated string. "a.jpg,b.jpg" yields two entries, "a.jpg"
        // yields one, and an empty string yields none. split drops trailing empty pieces, so
        // "a.jpg," also yields one.
        if (coverList.contains(",")) {
            String[] covers = coverList.split(",");
            activity.selectedList.addAll(Arrays.asList(covers));
        } else if (!coverList.isEmpty()) {
            activity.selectedList.add(coverList);
        }
        if (activity.selectedList != null) {
            BannerRoundedImageAdapter adapter = new BannerRoundedImageAdapter(activity.selectedList);
            activity.binding.bannerThemeCover.setAdapter(adapter);
        }
        // 加载用户头像
        Glide.with(activity)
                .load(responseData.getHeadUrl())
                .into(activity.binding.ivThemeHead);
        // 加载用户名称
        activity.binding.tvThemeAuthor.setText(responseData.getAuthorName());
        // 加载主题包名称
        activity.binding.themeDetailTitle.setText(responseData.getTitle());

        // 设置点赞角标
        activity.setLikeIcon(responseData.getLiked() != null && responseData.getLiked());
        activity.binding.tvCollect.setText(WallpaperUtils.formatCount(responseData.getLikes()) + " 点赞");

        // The flag tag area is hidden when the response has no flag texts.
        if (flagTextList == null || flagTextList.isEmpty()) {
            activity.binding.flagThemeDetail.setVisibility(View.GONE);
        } else {
            activity.binding.flagThemeDetail.setVisibility(View.VISIBLE);
            ListItemAdapter adapter = new ListItemAdapter(this, flagTextList);
            activity.binding.flagThemeDetail.setAdapter(adapter);
        }
    }

    /**
     * A failed request leaves the screen unchanged.
     */
    @Override
    public void onFailure(String errorMsg) {
    }
}
