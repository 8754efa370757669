/*
 * Drives a RecyclerView of full-screen wallpaper pages, each inflated from the wallpaper detail
 * layout and wrapped in a ScrollWallpaperHolder. The caller sets activity, scrollMode and listener
 * before holders are created, since onCreateViewHolder copies them into each holder; wallpapers is
 * replaced through refresh. onBindViewHolder hands the item at a position to the holder's
 * bindWallpaper. onCreateViewHolder also wires the title bar's back and feedback buttons to
 * PlayerControlClickListener with codes 2 and 3.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.lib_base.component.MyTitleView;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi;
import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollActivity;
import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollRef;

import app.wallpaper.listener.PlayerControlClickListener;

import java.util.ArrayList;

public class ScrollWallAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null before the list is laid out, because getItemCount and onBindViewHolder read
     * it directly.
     */
    public ArrayList<GetWallpaperListApi.WallpaperDataDTO> wallpapers;
    public WallPaperScrollActivity activity;
    /**
     * Copied into each new holder as its viewType, so a later change reaches only holders created
     * afterwards.
     */
    public int scrollMode;
    public WallPaperScrollRef listener;

    /**
     * Replaces the shown wallpapers with a copy of the given list and redraws every page.
     */
    public void refresh(ArrayList list) {
        // Because of the copy, later edits to the caller's list appear only after another refresh.
        wallpapers = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ScrollWallpaperHolder instances,
        // whatever the view type.
        ScrollWallpaperHolder _holder = (ScrollWallpaperHolder) holder;
        wallpapers.get(position).getVideoUrl();
        _holder.bindWallpaper(wallpapers.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so the RecyclerView adds the page itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
        ScrollWallpaperHolder holder = new ScrollWallpaperHolder(view);
        holder.activity = activity;
        holder.viewType = scrollMode;
        holder.listener = listener;
        // Views are looked up once here and kept on the holder, so binding a page does not search
        // the view tree again.
        holder.videoTexture = view.findViewById(R.id.backgroundVideo);
        holder.coverImage = view.findViewById(R.id.backgroundImg);
        holder.detailContainer = view.findViewById(R.id.topBarLayout);
        holder.coverContainer = view.findViewById(R.id.progressView);
        holder.clickArea = view.findViewById(R.id.setWallpaperBtn);
        holder.moreArea = view.findViewById(R.id.lockBgBtn);
        holder.shareArea = view.findViewById(R.id.viewBtn);
        holder.likeArea = view.findViewById(R.id.likeBtn);
        holder.downloadArea = view.findViewById(R.id.downloadBtn);
        holder.titleText = view.findViewById(R.id.progressText);
        holder.actionRow = view.findViewById(R.id.controlView);
        holder.commentArea = view.findViewById(R.id.previewAppLayout);
        holder.likeIconStatic = view.findViewById(R.id.likeImg);
        holder.likeCountText = view.findViewById(R.id.likeNumText);
        holder.likeAnimation = view.findViewById(R.id.likeAnimationView);
        holder.tipsView = view.findViewById(R.id.feedbackTipsTextViewLayout);
        holder.reportLink = view.findViewById(R.id.feedbackTipsTextView);
        MyTitleView layerView = view.findViewById(R.id.topBar);
        TextView titleView = layerView.findViewById(com.bravotor.lib_base.R.id.navTitleContent);
        // The title text is cleared, so the bar shows only its two buttons.
        titleView.setText("");
        ImageView back = layerView.findViewById(com.bravotor.lib_base.R.id.navLeftButton);
        back.setImageResource(R.drawable.btn_back);
        // Converts dp to pixels with rounding: at density 3.0, 2dp gives (int)6.5 = 6 px and 6dp
        // gives (int)18.5 = 18 px.
        int navPadding = (int) (view.getContext().getResources().getDisplayMetrics().density * 2 + 0.5f);
        int padding = (int) (view.getContext().getResources().getDisplayMetrics().density * 6 + 0.5f);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(new PlayerControlClickListener(holder, 2));

        ImageView feedback = layerView.findViewById(com.bravotor.lib_base.R.id.navRightButton);
        feedback.setOnClickListener(new PlayerControlClickListener(holder, 3));
        feedback.setImageResource(R.drawable.btn_feedback);
        feedback.setPadding(navPadding, navPadding, navPadding, navPadding);

        return holder;
    }
}
