/*
 * Removes one picked image from the report screen: it drops the media from pendingPaths, takes its
 * view out of the image container and cancels its upload request by tag.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;

import com.hjq.http.EasyHttp;
import com.luck.picture.lib.entity.LocalMedia;

public final class ReportImageRemoveListener implements View.OnClickListener {

    public final ReportActivity reportActivity;
    public final LocalMedia media;
    public final View view;
    public final String tag;

    public ReportImageRemoveListener(ReportActivity activity, LocalMedia localMedia, View itemView, String requestTag) {
        reportActivity = activity;
        media = localMedia;
        view = itemView;
        tag = requestTag;
    }

    @Override
    public void onClick(View v) {
        // pendingPaths is updated first because the emptiness check below decides whether the
        // placeholder comes back.
        reportActivity.pendingPaths.remove(media);
        reportActivity.binding.imgView.removeView(view);
        // Requests sent with this tag are cancelled, so an upload still running for the removed
        // image is stopped.
        EasyHttp.cancelByTag(tag);
        // Once no image is left, the container is cleared and the upload hint (imgPlaceholder) shown
        // again.
        if (reportActivity.pendingPaths.isEmpty()) {
            reportActivity.binding.imgView.removeAllViews();
            reportActivity.binding.imgPlaceholder.setVisibility(View.VISIBLE);
        }
    }
}
