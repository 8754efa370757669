/*
 * Opens the report screen for one wallpaper. It passes the wallpaper id, the holder's image URL, a
 * fixed type of 1, and the holder's view type as the resource type.
 */
package app.wallpaper.listener;

import android.content.Intent;
import android.view.View;

import com.bravotor.windchimeswidget.ui.activity.ReportActivity;
import com.bravotor.windchimeswidget.ui.adapter.ScrollWallpaperHolder;

public final class ReportClickListener implements View.OnClickListener {
    public final ScrollWallpaperHolder holder;
    public final long wallpaperId;

    public ReportClickListener(final ScrollWallpaperHolder holder, long wallpaperId) {
        this.holder = holder;
        this.wallpaperId = wallpaperId;
    }

    public final void onClick(View it) {
        ScrollWallpaperHolder keySet = holder;
        long wallpaperId = this.wallpaperId;

        Intent details = new Intent(keySet.activity, ReportActivity.class);
        // The id goes in as a long extra, and "type" and "resourceType" go in as int extras, so
        // the receiver must read them with those types.
        details.putExtra("id", wallpaperId);
        details.putExtra("url", keySet.imageUrl);
        details.putExtra("type", 1);
        details.putExtra("resourceType", keySet.viewType);
        keySet.activity.startActivity(details);
    }
}
