/*
 * Holds the views of one page in a scrolling wallpaper list and binds a WallpaperDataDTO to them.
 * bindWallpaper stores the item, shows its like count and tip state, and for view type 0 creates a
 * MediaPlayer that prepares the video URL in the background. A SurfaceListener and a
 * LoopPlayerPreparedListener, both given this holder, handle the texture surface and the prepared
 * callback. It then loads the cover with Glide and gives each action area a click listener built
 * from this holder and an action code. The two static helpers redraw the like state and adjust the
 * stored count, so other code can call them without a holder.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spanned;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi;
import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollActivity;
import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollRef;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;

import app.wallpaper.listener.LikeClickListener;
import app.wallpaper.listener.LoopPlayerPreparedListener;
import app.wallpaper.listener.PlayerControlClickListener;
import app.wallpaper.listener.ReportClickListener;
import app.wallpaper.listener.SurfaceListener;
import app.wallpaper.listener.WallpaperSetClickListener;

import java.io.IOException;

public class ScrollWallpaperHolder extends RecyclerView.ViewHolder {
    /**
     * All view fields are public and the constructor never sets them, so the creator must assign
     * them before bindWallpaper runs.
     */
    public ImageView coverImage;
    public FrameLayout detailContainer;
    public TextView titleText;
    public FrameLayout coverContainer;
    public ImageView clickArea;
    public TextView reportLink;
    public FrameLayout likeArea;
    public LottieAnimationView likeAnimation;
    public ImageView likeIconStatic;
    public TextView likeCountText;
    public LinearLayout shareArea;
    public FrameLayout commentArea;
    public LinearLayout moreArea;
    public LinearLayout downloadArea;
    public LinearLayout tipsView;//悬浮提示
    public LinearLayout actionRow;
    /**
     * The item passed to the last non-null bindWallpaper call, and null until then; the click
     * listeners get this same object.
     */
    public GetWallpaperListApi.WallpaperDataDTO wallpaper;
    public String imageUrl;
    public String videoUrl;
    /**
     * Must be assigned before a type-0 bind, because bindWallpaper sets a SurfaceListener on it.
     */
    public TextureView videoTexture;
    /**
     * Each type-0 bind assigns a new player to this field, and the SurfaceListener and prepared
     * listener reach it through this holder.
     */
    public MediaPlayer mediaPlayer;

    public WallPaperScrollRef listener;
    /**
     * Must be set before bindWallpaper: 0 takes the video path and hides moreArea, and any other
     * value skips the video and wires moreArea instead.
     */
    public int viewType;
    public WallPaperScrollActivity activity;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Passes only the item view to RecyclerView.ViewHolder and looks up no children.
     */
    public ScrollWallpaperHolder(View scrollView) {
        super(scrollView);
    }

    // 更新点赞视图状态
    public static void updateLikeView(boolean isLiked, boolean isAnim, LottieAnimationView animView, ImageView iconView) {
        // Liked and animated rewinds the Lottie view to frame 0 and plays it; liked without
        // animation jumps to progress 1 so the final frame shows at once; not liked shows the
        // static icon and hides the animation.
        if (isLiked) {
            iconView.setVisibility(View.GONE);
            if (isAnim) {
                // 播放点赞动画
                animView.setProgress(0f);
                animView.playAnimation();
            } else {
                animView.setProgress(1f);
            }
            animView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            animView.setVisibility(View.GONE);
        }
    }

    // 更新点赞数量
    public static void updateLikeCount(boolean isLiked, GetWallpaperListApi.WallpaperDataDTO wallpaper, TextView likeCount) {
        // Works from the count already stored on the item: 5 becomes 6 on like and 4 on unlike,
        // and 0 on unlike gives -1, which the next line clamps to 0. The value is written back to
        // the DTO so later binds show it.
        int newCount = isLiked ? wallpaper.getLikes() + 1 : wallpaper.getLikes() - 1;
        wallpaper.setLikes(Math.max(newCount, 0)); // 确保不为负数
        likeCount.setText(WallpaperUtils.formatCount(wallpaper.getLikes()));
    }

    /*
     * 绑定显示数据
     */
    public final void bindWallpaper(GetWallpaperListApi.WallpaperDataDTO wallpaper) {
        // A null item returns at once and leaves the earlier item, text and listeners in place.
        if (wallpaper == null) return;
        this.wallpaper = wallpaper;
        this.imageUrl = wallpaper.getUrl();
        long wallpaperId = wallpaper.getId();
        String likeCountStr = WallpaperUtils.formatCount(wallpaper.getLikes());
        this.likeCountText.setText(likeCountStr);

        if (this.wallpaper.isTipsIsShow()) {
            this.tipsView.setVisibility(View.VISIBLE);
        } else {
            this.tipsView.setVisibility(View.GONE);
        }

        if (viewType == 0) {
            this.videoUrl = this.wallpaper.getVideoUrl();
            //初始化并预加载
            try {
                // If setDataSource throws IOException, the catch prints it and binding carries on
                // with no video. The cover and listeners are still set up.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this.videoUrl);
                // prepareAsync returns at once, and the player reports readiness through the
                // listener set two lines below.
                mediaPlayer.prepareAsync();

                videoTexture.setSurfaceTextureListener(new SurfaceListener(this));
                mediaPlayer.setOnPreparedListener(new LoopPlayerPreparedListener(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The cover Glide load is skipped when no cover view was assigned.
        ImageView imageView = this.coverImage;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);

            Glide.with(imageView)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(Glide.with(imageView).load(imageUrl).getPlaceholderDrawable())
                    .into(imageView);
        }
        // 设置壁纸点击事件
        WallpaperSetClickListener wallpaperSetClickListener = new WallpaperSetClickListener(this, wallpaper, 0);
        // The action code tells WallpaperSetClickListener which action to run: 0 here, 1 for
        // moreArea and 2 for downloadArea.
        clickArea.setOnClickListener(wallpaperSetClickListener);


        // 添加HTML文本绑定
        Spanned htmlText = Html.fromHtml(
                "<font color='#FFFFFF'>壁纸由用户上传，如有侵权或敏感信息，欢迎通过</font> " +
                        "<font color='#26AB3F'>举报</font> " +
                        "<font color='#FFFFFF'>功能与我们联系</font>",
                16777215
        );
        // The notice is built from HTML font tags so that the middle word can have its own color.
        // The report listener gets the wallpaper id read at the start of the bind.
        reportLink.setText(htmlText);
        ReportClickListener l = new ReportClickListener(this, wallpaperId);
        reportLink.setOnClickListener(l);


        // 设置初始点赞状态
        boolean isLiked = wallpaper.getLiked() == null ? false : wallpaper.getLiked();
        // getLiked returns a Boolean, and the line above maps null to false so unboxing cannot
        // throw. The first state is drawn without animation.
        updateLikeView(isLiked, false, likeAnimation, likeIconStatic);
        // 设置点赞点击事件
        LikeClickListener likeClickListener = new LikeClickListener(this, wallpaper, wallpaperId);
        // The like listener gets the holder, the item and its id, so it can call the static
        // helpers above on this holder's views.
        likeArea.setOnClickListener(likeClickListener);

        // 更多操作
        if (viewType == 0) {
            // For view type 0 moreArea is hidden and gets no listener.
            moreArea.setVisibility(View.GONE);
        } else {
            WallpaperSetClickListener moreClickListener = new WallpaperSetClickListener(this, wallpaper, 1);
            moreArea.setOnClickListener(moreClickListener);
        }
        PlayerControlClickListener playerControlClickListener = new PlayerControlClickListener(this, 0);
        // Share and comment share one listener class and differ only by the code, 0 or 1.
        shareArea.setOnClickListener(playerControlClickListener);
        PlayerControlClickListener playerControlClickListener2 = new PlayerControlClickListener(this, 1);
        commentArea.setOnClickListener(playerControlClickListener2);
        WallpaperSetClickListener downloadClickListener = new WallpaperSetClickListener(this, wallpaper, 2);
        downloadArea.setOnClickListener(downloadClickListener);


    }
}
