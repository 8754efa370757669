/*
 * Downloads one image with an HTTP GET on a background thread and shows it in an ImageView that is
 * held only through a soft reference, so the view can still be collected while the download runs.
 * doInBackground returns the decoded bitmap, or null for a null URL, a non-200 response or any
 * thrown error. onPostExecute then sets the bitmap on the view if the view is still reachable, or
 * logs the failure.
 */
package app.ads.mediation2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    public final SoftReference<ImageView> imageRef;

    public ImageLoadTask(final ImageView imageView) {
        this.imageRef = new SoftReference<>(imageView);
    }

    @Override
    public final Bitmap doInBackground(final String... params) {
        final String url = params[0];
        Bitmap bitmap = null;
        if (url != null) {
            try {
                URL imageurl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                conn.setRequestMethod("GET");
                conn.connect();
                // Any status other than 200, redirects included, leaves the bitmap null.
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                }
            } catch (final Throwable e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(final Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            if (imageRef.get() != null) {
                imageRef.get().setImageBitmap(bitmap);
            }
        } else {
            MediationApiLog.i("download Image", "Error download Image fail...");
        }
    }
}
