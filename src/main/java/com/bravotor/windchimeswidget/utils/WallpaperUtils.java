/*
 * Bitmap and text helpers plus the caching of wallpapers into app-specific external folders. Each
 * cache entry pairs a file named by the MD5 of its source URL with a WallpaperConfigDO row whose
 * urlMd5 is that same hash. hasRecord on the hash decides whether a row is added, so each hash
 * gets at most one row through these helpers. cacheWallpaper writes type 0 rows,
 * getOrInsertWallpaper and downloadLiveWallpaper write type 1, and saveTouchWallpaper writes type
 * 2, keyed by the hash of a JSON pair of URLs. saveBitmapAsWebp does the WebP writing for both
 * image paths.
 */
package com.bravotor.windchimeswidget.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaPlayer;


import cn.hutool.core.io.FileUtil;

import com.tencent.bugly.proguard.e1_2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.request.DownloadRequest;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.MD5;

import logging.AppLogger;

public abstract class WallpaperUtils {

    public static final e1_2 recordCache = new e1_2(9);

    public static MediaPlayer mediaPlayer;

    /**
     * 对 Bitmap 进行等比缩放并居中裁剪，使其填满目标尺寸。
     *
     * @param sourceBitmap 要处理的原始 Bitmap。
     * @param targetWidth  目标宽度。
     * @param targetHeight 目标高度。
     * @return 处理后的 Bitmap，如果输入无效则返回 null。
     */
    public static Bitmap scaleAndCrop(Bitmap sourceBitmap, int targetWidth, int targetHeight) {
        if (sourceBitmap == null) {
            return null;
        }
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }

        int sourceWidth = sourceBitmap.getWidth();
        int sourceHeight = sourceBitmap.getHeight();

        if (sourceWidth <= 0 || sourceHeight <= 0) {
            return null;
        }

        // 计算缩放比例 (取较大的一个比例，以确保缩放后能“填满”目标区域)
        float scale = Math.max((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // 计算缩放后的尺寸
        int scaledWidth = Math.round(sourceWidth * scale);
        int scaledHeight = Math.round(sourceHeight * scale);

        // 创建缩放后的中间 Bitmap
        Bitmap scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);

        // 计算从缩放后大图中心截取目标尺寸的位置
        int x = (scaledWidth - targetWidth) / 2;
        // Worked case: a 400 by 200 source and a 100 by 100 target give scale max(0.25, 0.5) = 0.5
        // and a 200 by 100 intermediate. Then x = 50 and y = 0, so the middle 100 by 100 is kept.
        int y = (scaledHeight - targetHeight) / 2;

        // 从缩放后的大图中裁剪出目标尺寸的 Bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(scaledBitmap, x, y, targetWidth, targetHeight);

        // 中间的 scaledBitmap 不再需要时回收它以释放内存；
        // 它既不能是原始的 sourceBitmap，也不能是要返回的 resultBitmap
        if (scaledBitmap != resultBitmap && scaledBitmap != sourceBitmap) {
            scaledBitmap.recycle();
        }
        // 原始的 sourceBitmap 生命周期由调用者管理，此处不回收。

        return resultBitmap;
    }

    /**
     * 将数字格式化为带“万”单位的 String 字符串。
     * 例如：300000 -> "30.0万"
     *
     * @param num 要格式化的原始数值
     * @return 格式化后的字符串
     */
    public static String formatCount(int num) {
        // Values from 10000 up are divided by 10000.0 and printed with one decimal, so 12345 gives
        // "1.2万". Smaller values, including negatives, print as plain integers.
        if (num >= 10_000) {
            // "#.0" 表示保留一位小数
            // 逻辑：先将数字除以 10000.0 (注意要写 10000.0 触发浮点数运算)
            DecimalFormat df = new DecimalFormat("#.0");
            return df.format(num / 10000.0) + "万";
        } else {
            // 不到1万，直接返回原数字
            return String.valueOf(num);
        }
    }

    /**
     * 提取前三个元素并拼接成一个字符串，用逗号“,”分隔。
     * 如果总量不足三个，则有多少拼多少。
     * 如果传入的是空集合（null 或 size == 0），则返回空字符串 ""。
     *
     * @param source 要处理的原始 List 列表
     * @return 拼接后的字符串
     */
    public static String joinTopThree(List source) {
        if (source == null || source.isEmpty()) {
            return "";
        }
        // 截取前三个，集合长度不足 3 时取全部
        Iterable<Object> topThree = source.subList(0, Math.min(3, source.size()));

        StringBuilder sb = new StringBuilder();
        Iterator<Object> iterator = topThree.iterator();
        if (iterator.hasNext()) {
            while (true) {
                // Each element is cast to CharSequence, so a list holding any other type throws
                // ClassCastException. A comma is added only when another element follows, so there
                // is no trailing separator.
                sb.append((CharSequence) iterator.next());

                if (!iterator.hasNext()) {
                    break;
                }
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 格式化文件大小，自动转换单位为B、KB、MB、GB。
     *
     * @param sizeInBytes 文件大小（以字节为单位）。
     * @return 格式化后的字符串，如 "1.23 MB"。
     */
    public static String formatFileSize(long sizeInBytes) {
        // Thresholds are binary multiples checked from the largest down: 1536 bytes gives "1.50
        // KB" and 1023 gives "1023 B". String.format uses the default locale, so the decimal
        // separator may be a comma.
        if (sizeInBytes >= 1_073_741_824) { // 1024 * 1024 * 1024
            return String.format("%.2f GB", (double) sizeInBytes / (1024 * 1024 * 1024));
        }
        if (sizeInBytes >= 1_048_576) { // 1024 * 1024
            return String.format("%.2f MB", (double) sizeInBytes / (1024 * 1024));
        }
        if (sizeInBytes >= 1024) {
            return String.format("%.2f KB", (double) sizeInBytes / 1024);
        }
        return String.format("%d B", sizeInBytes);
    }

    /**
     * Looks up the label of this app's own package. It returns null if no PackageInfo comes back
     * and an empty string if the package is not found.
     */
    public static String getAppName(EditWidgetActivity activity) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    activity.getApplicationContext().getPackageName(),
                    0);
            return (packageInfo == null)
                    ? null
                    : packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void cacheWallpaper(Context context, Bitmap bitmap, String url, long id) {
        File file = context.getExternalFilesDir("MyWallpaper");
        if (!file.exists()) {
            file.mkdirs();
        }
        String md5 = MD5.md5(url);
        // This name matches the one saveBitmapAsWebp builds from the same hash, so an existing
        // file is reused instead of being encoded again.
        File webpFile = new File(file, AppLogger.concat(md5, ".webp"));
        if (!webpFile.exists()) {
            webpFile = saveBitmapAsWebp(file, bitmap, md5);
        }
        // A failed write ends here, before any database row is added.
        if (webpFile == null) {
            return;
        }
        WallpaperConfigDO wallpaperConfig = MyAppDatabase.getInstance().getWallpaperConfigHelper().hasRecord(md5);
        // A row with this hash already exists, so nothing is inserted. The file check runs first,
        // so a missing file is still recreated.
        if (wallpaperConfig != null) {
            return;
        }
        WallpaperConfigDO insert = new WallpaperConfigDO();
        insert.setType(0);
        insert.setConfigId(id);
        insert.setUrl(url);
        insert.setPreviewUrl(url);
        insert.setUrlMd5(md5);
        insert.setSavePath(webpFile.getAbsolutePath());
        // Width and height come from the bitmap passed in, not from the stored file.
        insert.setWidth(bitmap.getWidth());
        insert.setHeight(bitmap.getHeight());
        insert.setCreateTime(System.currentTimeMillis());
        MyAppDatabase.getInstance().getWallpaperConfigHelper().insertRecord(insert);
    }

    /**
     * Returns the existing row for md5 unchanged, even if its savePath or other fields differ from
     * the arguments. Otherwise it inserts a type 1 row with width and height -1 and returns it
     * with the new row id filled in.
     */
    public static WallpaperConfigDO getOrInsertWallpaper(String url, String md5, String savePath,
            String previewUrl, long id) {
        WallpaperConfigDO wallpaperConfig = MyAppDatabase.getInstance().getWallpaperConfigHelper().hasRecord(md5);
        if (wallpaperConfig != null) {
            return wallpaperConfig;
        }
        WallpaperConfigDO insert = new WallpaperConfigDO();
        insert.setType(1);
        insert.setConfigId(id);
        insert.setPreviewUrl(previewUrl);
        insert.setUrl(url);
        insert.setUrlMd5(md5);
        insert.setSavePath(savePath);
        insert.setWidth(-1);
        insert.setHeight(-1);
        insert.setCreateTime(System.currentTimeMillis());
        long rowId = MyAppDatabase.getInstance().getWallpaperConfigHelper().insertRecord(insert);
        insert.setId(rowId);
        return insert;
    }

    public static void downloadLiveWallpaper(BaseActivity context, String url, long id, String previewUrl, WallpaperConfigCallback onFinish) {
        File file = context.getExternalFilesDir("LiveWallpaper");
        String suffix = FileUtil.getSuffix(url);
        if (!file.exists()) {
            file.mkdirs();
        }
        String md5 = MD5.md5(url);
        final File resultFile = new File(file, AppLogger.concat(md5, ".", suffix));
        // A file already on disk counts as downloaded: the row is found or created, and onFinish
        // runs synchronously before returning.
        if (resultFile.exists()) {
            WallpaperConfigDO wall = getOrInsertWallpaper(url, md5, resultFile.getAbsolutePath(), previewUrl,
                    id);
            onFinish.onConfigReady(wall);
            return;
        }
        DownloadRequest request = EasyHttp.download(ApplicationLifecycle.getInstance())
                .method(HttpMethod.GET).file(resultFile).url(url);
        // On the download path, onFinish is not called here; it is passed to the listener together
        // with the URL, hash, id and preview URL.
        LiveWallpaperDownloadListener listener = new LiveWallpaperDownloadListener();
        listener.url = url;
        listener.urlMd5 = md5;
        listener.configId = id;
        listener.previewUrl = previewUrl;
        listener.callback = onFinish;
        request.listener(listener).start();
    }


    public static long saveTouchWallpaper(Context context, Bitmap backBitmap, String backUrl, Bitmap frontBitmap, String frontUrl, long bid) {
        File file = context.getExternalFilesDir("TouchWallpaper");
        if (!file.exists()) {
            file.mkdirs();
        }
        String backMd5 = MD5.md5(backUrl);
        File backFile = new File(file, AppLogger.concat(backMd5, ".webp"));
        if (!backFile.exists()) {
            backFile = saveBitmapAsWebp(file, backBitmap, backMd5);
        }
        String frontMd5 = MD5.md5(frontUrl);
        File frontFile = new File(file, AppLogger.concat(frontMd5, ".webp"));
        if (!frontFile.exists()) {
            frontFile = saveBitmapAsWebp(file, frontBitmap, frontMd5);
        }
        // Both images are written before either result is checked, so one file may stay on disk
        // when the other fails.
        if (backFile == null) {
            return -1;
        }
        if (frontFile == null) {
            return -1;
        }
        Gson gson = new Gson();
        JsonObject url = new JsonObject();
        url.addProperty("topUrl", backUrl);
        url.addProperty("bottomUrl", frontUrl);
        String urls = gson.toJson(url);
        // The dedupe key is the MD5 of the JSON of both URLs, so the same pair in swapped order
        // counts as a different entry.
        String urlMd = MD5.md5(urls);
        WallpaperConfigDO wallpaperConfig = MyAppDatabase.getInstance().getWallpaperConfigHelper().hasRecord(urlMd);
        // -1 covers both a failed write and an already stored pair; on success the inserted row id
        // is returned.
        if (wallpaperConfig != null) {
            return -1;
        }
        JsonObject savePath = new JsonObject();
        savePath.addProperty("topPath", backFile.getAbsolutePath());
        savePath.addProperty("bottomPath", frontFile.getAbsolutePath());
        WallpaperConfigDO insert = new WallpaperConfigDO();
        insert.setType(2);
        insert.setConfigId(bid);
        insert.setUrl(urls);
        insert.setPreviewUrl(urls);
        insert.setUrlMd5(urlMd);
        // savePath holds a JSON object with topPath and bottomPath, matching the topUrl and
        // bottomUrl stored in url.
        insert.setSavePath(gson.toJson(savePath));
        insert.setWidth(backBitmap.getWidth());
        insert.setHeight(backBitmap.getHeight());
        insert.setCreateTime(System.currentTimeMillis());
        return MyAppDatabase.getInstance().getWallpaperConfigHelper().insertRecord(insert);
    }

    /**
     * 将 Bitmap 保存为 WebP 格式图片。
     *
     * @param parentFile 父目录
     * @param bitmap     要保存的 Bitmap
     * @param fileName   文件名
     * @return 保存后的 File 对象，失败时返回 null
     */
    public static File saveBitmapAsWebp(File parentFile, Bitmap bitmap, String fileName) {
        if (parentFile == null) return null;
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        File webpFile = new File(parentFile, AppLogger.concat(fileName, ".webp"));
        FileOutputStream fos = null;
        try {
            // A null or recycled bitmap writes nothing and yields null, though the directory may
            // already have been created.
            if (bitmap != null && !bitmap.isRecycled()) {
                fos = new FileOutputStream(webpFile);
                // quality 参数取 100
                bitmap.compress(android.graphics.Bitmap.CompressFormat.WEBP, 100, fos);
                // On success the stream is closed before the file is returned; an exception closes
                // it in the catch and yields null.
                fos.close();
                return webpFile;
            }
        } catch (Exception e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

}
