/*
 * Receives a Bitmap loaded by Glide, writes it as a JPEG into the device's public Pictures area,
 * and tells the user the outcome with a toast. On Android Q and later it inserts a MediaStore
 * entry under Pictures/ and streams the JPEG to the returned URI. Earlier versions need the
 * storage permission, write to a "video" folder under Pictures through a FileProvider URI, and
 * then ask the media scanner to index the file. An IOException anywhere shows a failure toast
 * instead.
 */
package com.bravotor.windchimeswidget.utils;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.ad.ToastUtil;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SaveImageTarget extends SimpleTarget<Bitmap>  {
    /**
     * Used for the permission check, the ContentResolver, FileProvider and the media scan, so it
     * must stay valid until Glide delivers the bitmap.
     */
    public final Context context;

    public SaveImageTarget(Context context) {
        this.context = context;
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (resource == null) {
            return;
        }
        try {
            // Below Q, saving only proceeds when WRITE_EXTERNAL_STORAGE is granted; Q and above
            // save through MediaStore without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                // Generate a file name from the current time
                SimpleDateFormat dateFormat =
                        new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                // Only the pre-Q branch uses this name; the yyyyMMdd_HHmmss pattern gives it
                // one-second resolution.
                String name = dateFormat.format(new Date());
                File filePath = null;
                // API 29 and above: save through MediaStore
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The Q display name combines epoch milliseconds with a random suffix from 0
                    // to 1000. RELATIVE_PATH places the entry in the shared Pictures collection
                    // without needing a file path.
                    ContentValues values = new ContentValues();
                    // Add the file name
                    values.put(
                            MediaStore.Images.Media.DISPLAY_NAME,
                            "downloaded_image" + new Date().getTime() + "_" + Math.round(Math.random() * 1000) + ".jpg"
                    );
                    // Add the mime type
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // Add relative path to save the image in the public pictures folder
                    values.put(
                            MediaStore.Images.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + "/");
                    // Insert the image entry through the ContentResolver
                    Uri uri =
                            context.getContentResolver()
                                    .insert(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            values);
                    // A null URI from insert means no entry was created, so no bytes are written.
                    if (uri != null) {
                        // try-with-resources closes the stream after the quality-100 JPEG is
                        // flushed, even if compress throws.
                        try (FileOutputStream output = (FileOutputStream) context.getContentResolver().openOutputStream(uri)) {
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, output);
                            output.flush();
                        }
                    }
                } else {
                    // For devices running android < Q
                    // Get the directory for the user's public pictures directory.
                    final File path = new File(
                            Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES),
                            "video"
                    );
                    // Make sure the path directory exists.
                    if (!path.exists()) {
                        // Make it, if it doesn't exist
                        boolean isExit = path.mkdirs();
                        // If the folder cannot be created, the method logs and returns without
                        // showing any toast.
                        if (!isExit) {
                            Log.d("CameraSample", "failed to create directory");
                            return;
                        }
                    }
                    final File image = new File(
                            path + File.separator,
                            "downloaded_image" + name + ".jpg"
                    );
                    filePath = image;
                    // The authority must match a FileProvider declared in the manifest whose paths
                    // cover this folder; otherwise getUriForFile throws IllegalArgumentException,
                    // which the IOException catch does not handle.
                    Uri uri = FileProvider.getUriForFile(
                            context,
                            "com.bravotor.windchimeswidget.provider",
                            image
                    );
                    if (uri != null) {
                        try (FileOutputStream output = (FileOutputStream) context.getContentResolver().openOutputStream(uri)) {
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, output);
                            output.flush();
                        }
                    }
                }
                // filePath is set only in the pre-Q branch, and the scan is limited to that same
                // branch.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Q, ask the media scanner to index the new file
                    MediaScannerConnection.scanFile(
                            context,
                            new String[]{ filePath.toString() },
                            null,
                            new MediaScanCallback(null)
                    );
                }
                ToastUtil.show("图片已保存到相册");
            } else {
                ToastUtil.show("没有写入相册权限!");
            }
        } catch (IOException ex) {
            Log.e("ImageUtil", "Error saving image to gallery", ex);
            ToastUtil.show("图片保存失败!");
        }
    }
}
