/*
 * Merges the fonts found on disk with the server's font list into outer.fonts, keyed by the name
 * without its extension, and then schedules a delayed message on outer.mainHandler. Local files go
 * in first and are marked fully downloaded. Server entries then add download and preview links,
 * and any entry without a local path is marked as not downloaded. A failed request logs the error,
 * prints the stack trace and shows a network-error toast.
 */
package com.bravotor.windchimeswidget.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ad.ToastUtil;

import cn.hutool.core.io.FileUtil;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.windchimeswidget.data.net.api.GetFontsList;

import java.io.File;
import java.util.Objects;

class FontsListListener implements OnHttpListener<GetFontsList.GetFontsListDTO> {
    final FontsUtils outer;
    public FontsListListener(FontsUtils outer) {
        this.outer = outer;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("j", "initFontsList 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
        ToastUtil.show("网络异常，请稍后重试");
    }

    @Override
    public void onHttpSuccess(@NonNull GetFontsList.GetFontsListDTO getFontsListDTO) {
        Log.d("j", "initFontsList 接口请求成功：" + new Gson().toJson(getFontsListDTO));
        try {
            // The directory is created if it is missing. If listFiles still returns null,
            // requireNonNull throws and the catch below ends the merge.
            File fontDir = new File(outer.fontDir);
            if (!fontDir.exists()) {
                fontDir.mkdirs();
            }
            File[] files = fontDir.listFiles();
            for (File file : Objects.requireNonNull(files)) {
                String fontPrefix = FileUtil.getPrefix(file);
                String fontSuffix = FileUtil.getSuffix(file);

                FontVO vo = new FontVO();
                vo.setFontName(file.getName());
                vo.setFontPrefix(fontPrefix);
                vo.setFontSuffix(fontSuffix);
                vo.setFilePath(file.getAbsolutePath());
                vo.setDownloadProgress(100);
                outer.fonts.put(vo.getFontPrefix(), vo);
            }

            for (GetFontsList.GetFontsListDTO.DataDTO data : getFontsListDTO.getData()) {
                FontVO vo = outer.fonts.get(data.getName());
                if (vo == null) {
                    vo = new FontVO();
                }
                vo.setObsLink(data.getUrl());
                vo.setPreviewUrl(data.getPreviewUrl());
                // Example: a local file kai.ttf gives prefix kai and progress 100. A server entry
                // named kai whose URL ends in kai.otf reuses that object, sets suffix otf and name
                // kai.otf, and keeps progress 100 because a file path is set.
                vo.setFontPrefix(data.getName());
                vo.setFontSuffix(FileUtil.getSuffix(data.getUrl()));
                vo.setFontName(vo.getFontPrefix() + "." + vo.getFontSuffix());
                if (TextUtils.isEmpty(vo.getFilePath())) {
                    vo.setDownloadProgress(0);
                }
                outer.fonts.put(vo.getFontPrefix(), vo);
            }
        } catch (Exception ignored) {
        }

        // Removing 57103 before sending it again leaves only one pending message, delivered 12
        // seconds later. This runs whether or not the merge succeeded.
        outer.mainHandler.removeMessages(57103);
        outer.mainHandler.sendEmptyMessageDelayed(57103, 12 * 1000);
    }
}
