package download;

import android.util.Log;

import com.hjq.http.listener.OnDownloadListener;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.ui.dialog.LoadingWidgetDialog;

import java.io.File;

/**
 * Download of one widget material (an image of the template) into the material cache; kind names
 * the owner whose url-to-path map it fills before asking it to go on.
 * Kind 6: EditWidgetActivity (a failed file keeps its remote URL). Kind 11: LoadingWidgetDialog
 * (a failed file is marked "null", which fails the load). reported is set once the result is in.
 */
public final class DownloadListener implements OnDownloadListener {
    public final Object target;
    public final String url;
    public final int kind;
    /**
     * Passing true at construction suppresses the report entirely.
     */
    public boolean reported;

    public DownloadListener(Object target, String url, int kind, boolean reported) {
        this.target = target;
        this.url = url;
        this.kind = kind;
        this.reported = reported;
    }

    @Override
    public void onDownloadSuccess(File file) {
        Log.e("DownloadListener", "下载成功：" + url + " -> " + file.getAbsolutePath());
        report(file.getAbsolutePath());
    }

    @Override
    public void onDownloadFail(File file, Throwable throwable) {
        Log.e("DownloadListener", "下载失败：" + url + "，" + throwable);
        // Kind 6 keeps the remote url as the path; every other kind records "null".
        report(kind == 6 ? url : "null");
    }

    private void report(String path) {
        // Reports at most once per listener, even if both callbacks fire.
        if (reported) {
            return;
        }
        reported = true;
        switch (kind) {
            case 6: {
                EditWidgetActivity activity = (EditWidgetActivity) target;
                // The entry is put before the owner is told, so applyDownloadedMaterials already
                // sees this url.
                activity.downloadedUrlMap.put(url, path);
                activity.applyDownloadedMaterials();
                return;
            }
            case 11: {
                LoadingWidgetDialog dialog = (LoadingWidgetDialog) target;
                dialog.materialUrls.put(url, path);
                dialog.renderEditableList();
                return;
            }
            // Other kinds are marked reported but notify no one.
            default:
        }
    }
}
