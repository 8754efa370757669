/*
 * Glide target that receives a loaded resource and sends it, by type, to one of five handlers.
 * These store a shortcut icon, apply or cache a scrolled wallpaper, pass a detail wallpaper to a
 * callback, set the system wallpaper from the set-wallpaper dialog, or copy a downloaded video
 * file into the gallery. What owner and payload mean depends on type. Each branch casts them to
 * the classes it expects, so the constructor arguments must match the chosen type. Types 0 to 3
 * expect a Bitmap resource, and the default branch expects a File.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;
import com.bravotor.windchimeswidget.ui.dialog.ThemeSetWallpaperDialog;
import com.bravotor.windchimeswidget.ui.dialog.WallpaperSetParams;
import com.bravotor.windchimeswidget.utils.MediaScanCallback;
import com.bravotor.windchimeswidget.utils.ResultCallback;
import com.bravotor.windchimeswidget.utils.SaveImageTarget;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;
import com.tencent.mmkv.MMKV;

import app.ad.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ResultTarget extends SimpleTarget {
    public final int type;
    public final Object owner;
    public final Object payload;

    /**
     * General constructor. Type 0 takes a theme detail activity and an app record, type 1 a scroll
     * activity and ScrollPageParams, type 2 a detail activity and a BitmapCallback, and type 3 the
     * wallpaper dialog and WallpaperSetParams.
     */
    public ResultTarget(Object owner, Object payload, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Video-saving constructor that fixes type 4 so the default branch runs. Here the roles swap:
     * the activity becomes payload and the callback becomes owner.
     */
    public ResultTarget(BaseActivity activity, ResultCallback callback) {
        this.type = 4;
        this.payload = activity;
        this.owner = callback;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        switch (type) {
            case 0: {
                Bitmap imgBitmap = (Bitmap) resource;
                ((ThemeDetailActivity) owner).shortcutMap.put(((AppQuickStartVO) payload).getId(), imgBitmap);
                break;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) resource;
                ((WallPaperScrollActivity) owner).wallpaperBitmap = bitmap;
                ScrollPageParams scrollPageParams = (ScrollPageParams) payload;
                // Mode 0 saves and caches the image. Mode 1 applies it as system wallpaper with
                // target 1, and any other mode uses target 2; both of these also clear the
                // progress display.
                switch (scrollPageParams.mode) {
                    case 0:
                        // The same URL is loaded again through Glide so SaveImageTarget gets its
                        // own load to save, while the bitmap already loaded here goes to the
                        // cache.
                        Glide.with((Context) scrollPageParams.activity).asBitmap().load(scrollPageParams.activity.imageUrl)
                                .into(new SaveImageTarget(scrollPageParams.activity));
                        WallpaperUtils.cacheWallpaper(scrollPageParams.activity, bitmap, scrollPageParams.activity.imageUrl, scrollPageParams.id);
                        break;
                    case 1:
                        scrollPageParams.activity.wallpaperBitmap = bitmap;
                        scrollPageParams.activity.setSystemWallpaper(1, scrollPageParams.activity.imageUrl, scrollPageParams.id);
                        scrollPageParams.activity.binding.progressView.setVisibility(View.GONE);
                        scrollPageParams.activity.binding.progressText.setText("");
                        break;
                    default:
                        scrollPageParams.activity.wallpaperBitmap = bitmap;
                        scrollPageParams.activity.setSystemWallpaper(2, scrollPageParams.activity.imageUrl, scrollPageParams.id);
                        scrollPageParams.activity.binding.progressView.setVisibility(View.GONE);
                        scrollPageParams.activity.binding.progressText.setText("");
                        break;
                }
                break;
            }
            case 2: {
                Bitmap bitmap = (Bitmap) resource;
                ((WallpaperDetailActivity) owner).wallpaperBitmap = bitmap;
                // 回调通知 Bitmap 准备完毕
                ((BitmapCallback) payload).onBitmapReady(bitmap);
                break;
            }
            case 3: {
                Bitmap resourcesBitmap = (Bitmap) resource;
                WallpaperSetParams params = (WallpaperSetParams) payload;
                int which = params.which;
                String imageUrl = params.imageUrl;
                BaseDialog dialog = params.dialog;
                Activity dialogActivity = dialog.activity;
                long id = params.id;
                try {
                    // MMKV store held in that static field. It is written only after setBitmap
                    // returns without an IOException, so a failed attempt leaves
                    // "wallpaper_last_type" unchanged.
                    MMKV mmkv = com.tencent.bugly.proguard.e1_2.d;
                    DisplayMetrics metrics = new DisplayMetrics();
                    dialogActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int heightPixels = metrics.heightPixels;
                    int widthPixels = metrics.widthPixels;
                    WallpaperUtils.cacheWallpaper(dialogActivity, resourcesBitmap, imageUrl, id);
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(dialogActivity);
                    // The bitmap is stretched, with filtering, to the exact display size, ignoring
                    // aspect ratio. For example, a 1000x1000 image on a 1080x2400 display becomes
                    // 1080x2400.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(resourcesBitmap, widthPixels, heightPixels, true);
                    // Together with desired dimensions equal to the screen, this asks for a
                    // wallpaper that fills exactly one screen.
                    wallpaperManager.setWallpaperOffsetSteps(1.0F, 1.0F);
                    wallpaperManager.suggestDesiredDimensions(widthPixels, heightPixels);
                    // The null crop hint uses the whole bitmap and true allows backup. The which
                    // value picks home screen, lock screen or both through WallpaperManager flag
                    // bits.
                    wallpaperManager.setBitmap(scaledBitmap, null, true, which);
                    mmkv.putString("wallpaper_last_type", "1");
                    ToastUtil.show("设置成功");
                } catch (IOException e) {
                    ToastUtil.show("设置失败");
                    Log.e("WallpaperManager", "设置失败", e);
                }
                ((ThemeSetWallpaperDialog) owner).progressDialog.dismiss();
                break;
            }
            default: {
                // 保存到相册
                File videoFile = (File) resource;
                // A null resource is ignored.
                if (videoFile != null) {
                    Context context = (BaseActivity) payload;
                    ResultCallback listener = (ResultCallback) owner;
                    // Below Android 10, writing to shared storage needs WRITE_EXTERNAL_STORAGE.
                    // From Android 10 on, the MediaStore insert needs no such permission.
                    try {
                        // 1. 检查权限
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.show("没有写入相册权限!");
                            listener.onFailure();
                            return;
                        }
                        // The timestamp makes the name "downloaded_video" + yyyyMMdd_HHmmss +
                        // ".mp4". It is unique only to the second, so two saves in the same second
                        // get the same name.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                        String timeStamp = dateFormat.format(new Date());
                        Uri imageUri = null;
                        File savedFile = null;
                        // On Android 10 and later, a MediaStore row under Movies is created and
                        // its URI is written to. Below that, a File in Pictures/video is exposed
                        // through this app's FileProvider authority, which getUriForFile requires
                        // to be declared with a path covering that directory.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // ----- Android 10+ (API 29+) -----
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "downloaded_video" + timeStamp + ".mp4");
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/");
                            ContentResolver resolver = context.getContentResolver();
                            imageUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        } else {
                            // ----- Android 9 及以下 (API 28-) -----
                            File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "video");
                            if (!picturesDir.exists()) {
                                if (!picturesDir.mkdirs()) {
                                    Log.d("CameraSample", "failed to create directory");
                                    return;
                                }
                            }

                            savedFile = new File(picturesDir.getPath() + File.separator + "downloaded_video" + timeStamp + ".mp4");
                            imageUri = FileProvider.getUriForFile(
                                    context,
                                    "com.bravotor.windchimeswidget.provider",
                                    savedFile
                            );
                        }
                        // When no URI was obtained, the method stops before copying.
                        if (imageUri == null) {
                            return;
                        }
                        // Copies in 1024-byte chunks until read returns -1. The try-with-resources
                        // closes both streams even when a write throws.
                        try (FileInputStream in = new FileInputStream(videoFile);
                             FileOutputStream out = (FileOutputStream) context.getContentResolver().openOutputStream(imageUri)) {
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = in.read(buffer)) != -1) {
                                out.write(buffer, 0, length);
                            }
                        }
                        // Files written directly below Android 10 are not yet in the media
                        // database, so a scan is requested and MediaScanCallback reports to the
                        // listener. On Android 10 and later, the insert already registered the
                        // item, so success is reported at once.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            MediaScannerConnection.scanFile(context, new String[]{savedFile.toString()}, null, new MediaScanCallback(listener));
                        } else {
                            ToastUtil.show("视频已保存到相册");
                            listener.onSuccess();
                        }

                    } catch (IOException e) {
                        // Any IOException from opening or copying ends here and reports failure.
                        Log.e("VideoUtils", "Error saving video to gallery", e);
                        ToastUtil.show("视频保存失败!");
                        listener.onFailure();
                    }
                }
                break;
            }
        }
    }
}
