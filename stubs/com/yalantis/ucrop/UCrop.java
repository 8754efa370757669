// Stand-in for uCrop: there is no crop screen here, so start() copies the source image unchanged to the destination (or into the CropOutputDir option) and reports success to the fragment.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    private static final String OPTION_OUTPUT_DIR = "com.yalantis.ucrop.CropOutputDir";

    private final Uri source;
    private final Uri destination;
    private final Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Only "com.yalantis.ucrop.CropOutputDir" has an effect: the copy is written there under the destination's file name. */
    public UCrop withOptions(Bundle bundle) {
        options.putAll(bundle);
        return this;
    }

    /** Copies on a worker thread, then calls fragment.onActivityResult(REQUEST_CROP, RESULT_OK or RESULT_ERROR, data) on the main thread. */
    public void start(Context context, Fragment fragment) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Intent data = new Intent();
            int result;
            try {
                String dir = options.getString(OPTION_OUTPUT_DIR);
                File out = dir != null ? new File(dir, new File(destination.getPath()).getName()) : new File(destination.getPath());
                out.getParentFile().mkdirs();
                try (InputStream in = app.getContentResolver().openInputStream(source);
                     OutputStream os = new FileOutputStream(out)) {
                    if (in == null) throw new java.io.FileNotFoundException(source.toString());
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                }
                data.putExtra(EXTRA_OUTPUT_URI, Uri.fromFile(out));
                result = Activity.RESULT_OK;
            } catch (Exception e) {
                data.putExtra(EXTRA_ERROR, e);
                result = RESULT_ERROR;
            }
            final int code = result;
            main.post(() -> fragment.onActivityResult(REQUEST_CROP, code, data));
        }, "UCrop").start();
    }

    public static Uri getOutput(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent data) {
        return data == null ? null : (Throwable) data.getSerializableExtra(EXTRA_ERROR);
    }
}
