/*
 * Screen for setting a touch wallpaper. It reads two ids and three image paths from the launching
 * intent and loads each image as a bitmap through Glide into its own callback. When the set button
 * is tapped, it shows a loading dialog and runs the work on a new thread. While the loading flag
 * is true, further taps are ignored, and the dialog is created once and reused.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.ActivityWallpaperTouchBinding;
import com.bravotor.windchimeswidget.ui.component.TouchWallpaperView;
import com.bravotor.windchimeswidget.ui.dialog.LoadingDialog;

import com.gyf.immersionbar.ImmersionBar;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 触摸壁纸设置页面
 */
public class WallpaperTouchActivity extends BaseActivity<ActivityWallpaperTouchBinding> {

    // 页面 Key
    @Override
    public final String getPageKey() {
        return getClass().getSimpleName();
    }

    // 页面提示
    @Override
    public final String getPageHint() {
        return "触摸壁纸设置页";
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // Each required view is looked up in turn. id always holds the one being checked, so the
        // exception names the first view that is missing.
        View view = layoutInflater.inflate(R.layout.activity_wallpaper_touch, null, false);
        int id = R.id.ivNavBack;
        ImageView ivNavBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivNavBack != null) {
            id = R.id.ivPreviewImg;
            ImageView ivPreviewImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivPreviewImg != null) {
                id = R.id.ivWallpaper;
                TouchWallpaperView ivWallpaper = (TouchWallpaperView) ViewBindings.findChildViewById(view, id);
                if (ivWallpaper != null) {
                    id = R.id.rlNavTitleBar;
                    RelativeLayout rlNavTitleBar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (rlNavTitleBar != null) {
                        id = R.id.setWallpaperBtn;
                        ImageView setWallpaperBtn = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (setWallpaperBtn != null) {
                            return new ActivityWallpaperTouchBinding((FrameLayout) view, ivNavBack, ivPreviewImg,
                                    ivWallpaper, rlNavTitleBar, setWallpaperBtn);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // 设置沉浸栏
    @Override
    public final void initImmersionBar() {
        ImmersionBar immersionHelper = ImmersionBar.with(this);
        // Passing false to both calls requests light status and navigation icons. titleBar pads
        // the title bar so it sits below the transparent status bar.
        immersionHelper.statusBarDarkFont(false);
        immersionHelper.navigationBarDarkIcon(false);
        immersionHelper.transparentStatusBar();
        immersionHelper.titleBar(binding.rlNavTitleBar);
        immersionHelper.init();
    }

    /**
     * Created on the first set-button tap and reused for later taps.
     */
    public LoadingDialog loadingDialog;

    // 默认 index
    public static final int DEFAULT_INDEX = 0;
    public long widgetId;
    public long rowsId;
    public String previewImgPath;
    public String topImgPath;
    public String bottomImgPath;

    @Override
    public final void initView() {
        // 获取页面跳转过来携带的参数
        widgetId = getIntent().getLongExtra("id", -1);
        // Both ids fall back to -1 when the intent lacks them; the three paths are null when
        // absent.
        rowsId = getIntent().getLongExtra("rowsId", -1);
        previewImgPath = getIntent().getStringExtra("previewImgPath");
        topImgPath = getIntent().getStringExtra("topImgPath");
        bottomImgPath = getIntent().getStringExtra("bottomImgPath");
        // The flag is reset to false on every initView, replacing the instance created by the
        // field initializer.
        loading = new AtomicBoolean(false);
        // 加载预览图、顶部图和底部图
        loadImage(this, previewImgPath, new WallpaperTouchBitmapCallback(this, 0));
        // With the preview load above, the callbacks are tagged 0, 1 and 2 for preview, top and
        // bottom. An empty path skips its load, so that slot's callback is never called.
        loadImage(this, topImgPath, new WallpaperTouchBitmapCallback(this, 1));
        loadImage(this, bottomImgPath, new WallpaperTouchBitmapCallback(this, 2));
        // 添加 onClick 监听
        this.setOnViewClickListener(800, binding.ivNavBack, binding.setWallpaperBtn);
        // 设置 delay 1000ms 后，ivWallpaper 重新绘制
        binding.ivWallpaper.postInvalidateDelayed(1000);
    }

    // 如果正在设置中那么为true
    public AtomicBoolean loading = new AtomicBoolean(false);

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        if (v == binding.ivNavBack) {
            this.finish();
        } else if (v == binding.setWallpaperBtn) {
            // 不可用的情况下直接返回
            if (loading.get()) return;
            // Taps while loading is true are dropped by the check above, before any dialog work.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            // The dismiss listener is set again on each tap, replacing the previous one on the
            // same dialog.
            loadingDialog.setOnDismissListener(new ActivityDismissListener(this, 2));
            loadingDialog.show();
            // A fresh thread is started for each accepted tap, so the UI thread stays free while
            // the dialog shows.
            new Thread(new androidx.constraintlayout.helper.widget.DispatchRunnable(this, 20)).start();
        }
    }

    /**
     * Glide is bound to the activity, so the load follows the activity's lifecycle; the result
     * arrives through a BitmapLoadTarget that wraps the callback.
     */
    public static void loadImage(WallpaperTouchActivity activity, String imageUrl, BitmapLoadCallback callback) {
        // Null and empty URLs are both caught here. The method logs and returns without ever
        // calling the callback.
        if (TextUtils.isEmpty(imageUrl)) {
            Log.e("BaseActivity", "imageUrl is empty!");
            return;
        }
        // 加载指定图片
        Glide.with((Context) activity)
                .asBitmap()
                .load(imageUrl)
                .into(new BitmapLoadTarget(callback));
    }
}
