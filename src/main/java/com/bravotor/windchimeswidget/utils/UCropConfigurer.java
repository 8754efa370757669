/*
 * Supplies the picture selector's crop step. onStartCrop turns the configured output folder and
 * size limits into a uCrop options Bundle. It then starts uCrop from the fragment's activity, with
 * the fragment receiving the result.
 */
package com.bravotor.windchimeswidget.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.engine.CropEngine;
import com.yalantis.ucrop.UCrop;

import java.io.Serializable;

public final class UCropConfigurer implements CropEngine {
    // 裁剪输出目录
    public Serializable outputDir;
    // 裁剪宽度
    public int maxWidth;
    // 裁剪高度
    public int maxHeight;

    // 构造函数
    public UCropConfigurer(String outputDir, int maxWidth, int maxHeight) {
        this.outputDir = outputDir;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public void onStartCrop(PictureCommonFragment fragment, Uri currentLocalMedia, Uri targetUri) {
        Context context = fragment.getContext();
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
        bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
        bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
        bundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", true);
        bundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", false);
        bundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
        // A value of -1 in either dimension means no limit. Otherwise both the size cap and the
        // aspect ratio come from the same pair; for example, 1080 and 1920 fix a 1080:1920 ratio
        // and a 1080 by 1920 cap.
        if (maxWidth != -1 && maxHeight != -1) {
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", maxWidth);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", maxHeight);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", (float) maxWidth);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", (float) maxHeight);
        }

        // outputDir is stored as a Serializable but must hold a String or null, because it is cast
        // here. A null or empty value falls back to the app's external Pictures folder.
        String outputDir = (String) this.outputDir;
        if (TextUtils.isEmpty(outputDir)) {
            bundle.putString("com.yalantis.ucrop.CropOutputDir",
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath());
        } else {
            bundle.putString("com.yalantis.ucrop.CropOutputDir", outputDir);
        }
        bundle.putBoolean("com.yalantis.ucrop.DragSmoothToCenter", false);
        bundle.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", 100f);
        UCrop uCrop = UCrop.of(currentLocalMedia, targetUri).withOptions(bundle);
        uCrop.start(fragment.requireActivity(), fragment);
    }

    /**
     * Leaves outputDir null and both sizes at 0. Because 0 is not the -1 sentinel, the size and
     * ratio keys are still written.
     */
    public UCropConfigurer() {}
}
