// Stand-in for PictureSelector's media loader: reads the device's images from MediaStore.Images and groups them into albums by bucket name.
package com.luck.picture.lib.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LocalMediaLoader {
    /** Name of the first album, which holds every image. */
    public static final String ALL_IMAGES = "全部图片";

    private final Context context;
    private final PictureSelectionConfig config;

    public LocalMediaLoader(Context context, PictureSelectionConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /** Queries on a worker thread and answers on the main thread: "all images" first, then one album per bucket. */
    public void loadAllAlbum(OnQueryAllAlbumListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<LocalMediaFolder> albums = queryAlbums();
            main.post(() -> listener.onAlbumsLoaded(albums));
        }, "LocalMediaLoader").start();
    }

    public List<LocalMediaFolder> queryAlbums() {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        String selection = MediaStore.Images.Media.SIZE + " > 0"
                + (config != null && !config.enableWebp ? " AND " + MediaStore.Images.Media.MIME_TYPE + " != 'image/webp'" : "");
        LocalMediaFolder all = new LocalMediaFolder(ALL_IMAGES);
        LinkedHashMap<String, LocalMediaFolder> buckets = new LinkedHashMap<>();
        try (Cursor c = context.getContentResolver().query(images, projection, selection, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                LocalMedia media = new LocalMedia(ContentUris.withAppendedId(images, c.getLong(0)).toString(),
                        c.getString(1), c.getString(2), c.getInt(3), c.getInt(4), c.getLong(5));
                String bucket = c.getString(6) == null ? "" : c.getString(6);
                LocalMediaFolder folder = buckets.get(bucket);
                if (folder == null) buckets.put(bucket, folder = new LocalMediaFolder(bucket));
                folder.getData().add(media);
                all.getData().add(media);
            }
        } catch (RuntimeException e) {
            android.util.Log.e("LocalMediaLoader", "MediaStore query failed", e);
        }
        List<LocalMediaFolder> albums = new ArrayList<>();
        albums.add(all);
        albums.addAll(buckets.values());
        return albums;
    }
}
