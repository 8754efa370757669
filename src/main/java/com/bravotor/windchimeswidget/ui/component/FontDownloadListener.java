/*
 * Reports one font download back to EditLayersFontView by font name: each progress change passes
 * the progress value, failure passes -1 after deleting the file, and success passes 100. On
 * success the absolute path goes into fontItem first, so a rebind finds the file and shows the
 * downloaded state.
 */
package com.bravotor.windchimeswidget.ui.component;

import androidx.annotation.NonNull;

import com.hjq.http.listener.OnDownloadListener;
import com.bravotor.windchimeswidget.utils.FontVO;

import java.io.File;

/**
 * 下载监听
 */
public final class FontDownloadListener implements OnDownloadListener {
    public final EditLayersFontView fontView;
    public final String fontName;
    public final FontVO fontItem;

    @Override
    public void onDownloadFail(@NonNull File file, @NonNull Throwable throwable) {
        throwable.printStackTrace();
        // Removing the file on failure stops the adapter's existence check from treating a partial
        // download as done.
        file.delete();
        fontView.updateItemValue(-1, fontName);
    }

    @Override
    public void onDownloadProgressChange(@NonNull File file, int progress) {
        fontView.updateItemValue(progress, fontName);
    }

    @Override
    public void onDownloadStart(@NonNull File file) {
    }

    @Override
    public void onDownloadSuccess(@NonNull File file) {
        String absolutePath = file.getAbsolutePath();
        // Set before the update call so the refresh triggered by 100 already sees the path.
        fontItem.filePath = absolutePath;
        fontView.updateItemValue(100, fontName);
    }

    public FontDownloadListener(EditLayersFontView fontView, String fontName, FontVO fontItem) {
        this.fontView = fontView;
        this.fontName = fontName;
        this.fontItem = fontItem;
    }
}
