/*
 * Shows one wallpaper full screen, either a still image or a live video, and lets the user like,
 * save, report or apply it, or open the VIP page. initView reads the launch intent, shows the
 * cover through Glide, and then does one of two things: for a still wallpaper it requests details
 * from GetWallpaperDetailApi, and for a live one it reuses the passed data and the MediaPlayer
 * held in WallpaperUtils. Taps arrive through numbered WallpaperDetailClickListener objects.
 * Bitmaps, files and dialog results come back through callback classes that each hold this
 * activity. The still-image apply paths share wallpaperBitmap and only call loadBitmap while it is
 * null. A receiver registered in initView and removed in onDestroy shows a toast whenever the
 * system reports a wallpaper change.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.component.MyTitleView;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperDetailApi;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperDetailApi;
import com.bravotor.windchimeswidget.data.net.api.PostWallpaperDownloadApi;
import com.bravotor.windchimeswidget.databinding.ActivityWallpaperDetailBinding;
import com.bravotor.windchimeswidget.ui.dialog.AdUnlockDialog;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;
import com.tencent.mmkv.MMKV;

import app.ad.PermissionDialogHelper;
import app.ad.ToastUtil;

import java.io.IOException;

public class WallpaperDetailActivity extends BaseActivity<ActivityWallpaperDetailBinding> {
    public static final int PAGE_TYPE = 0;
    public final String TAG = WallpaperDetailActivity.class.getSimpleName();
    /**
     * openVipPage sets this before the VIP page opens. onResume reads it on return, and
     * showAdVipDialog resets it to 0, so the unlock dialog appears at most once per trip to the
     * VIP page.
     */
    public int vipState = 0;// 0:无 1:vip壁纸 2:普通壁纸

    /**
     * initView fills this from a primitive long extra, so after initView it is never null, and a
     * missing extra gives -1.
     */
    public Long id;
    /**
     * A remote URL for the cover. It is used as the display source when filePath is empty, and it
     * also supplies the placeholder requests.
     */
    public String minUrl;
    /**
     * When this is non-empty, the image is loaded from this local path instead of from minUrl.
     */
    public String filePath;
    public GetWallpaperDetailApi.WallpaperDataDTO wallpaperData;
    public GetLiveWallpaperDetailApi.LiveWallpaperDataDTO liveWallpaperData;

    /**
     * Every type-based branch here tests for 0 (live) or 1 (still). updateLikeCount treats any
     * value other than 1 as live.
     */
    public int type = 1; // 0:动态  1:静态
    /**
     * A Glide future for the full-size download of minUrl. It is only created when filePath is
     * empty, so it stays null for local files.
     */
    public FutureTarget<Drawable> preloadTarget;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.activity_wallpaper_detail, null, false);
        int viewId;
        missingId:
        {
            viewId = R.id.backgroundImg;
            ImageView backgroundImg = ViewBindings.findChildViewById(rootView, viewId);
            if (backgroundImg == null) {
                break missingId;
            }
            viewId = R.id.backgroundVideo;
            TextureView backgroundVideo = ViewBindings.findChildViewById(rootView, viewId);
            if (backgroundVideo == null) {
                break missingId;
            }
            viewId = R.id.controlView;
            LinearLayout controlView = ViewBindings.findChildViewById(rootView, viewId);
            if (controlView == null) {
                break missingId;
            }
            viewId = R.id.downloadBtn;
            LinearLayout downloadBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (downloadBtn == null) {
                break missingId;
            }
            viewId = R.id.feedbackTipsTextView;
            TextView feedbackTipsTextView = ViewBindings.findChildViewById(rootView, viewId);
            if (feedbackTipsTextView == null) {
                break missingId;
            }
            viewId = R.id.feedbackTipsTextViewLayout;
            LinearLayout feedbackTipsTextViewLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (feedbackTipsTextViewLayout == null) {
                break missingId;
            }
            viewId = R.id.likeAnimationView;
            LottieAnimationView likeAnimationView = ViewBindings.findChildViewById(rootView, viewId);
            if (likeAnimationView == null) {
                break missingId;
            }
            viewId = R.id.likeBtn;
            FrameLayout likeBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (likeBtn == null) {
                break missingId;
            }
            viewId = R.id.likeImg;
            ImageView likeImg = ViewBindings.findChildViewById(rootView, viewId);
            if (likeImg == null) {
                break missingId;
            }
            viewId = R.id.likeNumText;
            TextView likeNumText = ViewBindings.findChildViewById(rootView, viewId);
            if (likeNumText == null) {
                break missingId;
            }
            viewId = R.id.lockBgBtn;
            LinearLayout lockBgBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (lockBgBtn == null) {
                break missingId;
            }
            viewId = R.id.previewAppLayout;
            FrameLayout previewAppLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (previewAppLayout == null) {
                break missingId;
            }
            viewId = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, viewId);
            if (progressText == null) {
                break missingId;
            }
            viewId = R.id.progressView;
            FrameLayout progressView = ViewBindings.findChildViewById(rootView, viewId);
            if (progressView == null) {
                break missingId;
            }
            viewId = R.id.setWallpaperBtn;
            ImageView setWallpaperBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (setWallpaperBtn == null) {
                break missingId;
            }
            viewId = R.id.topBar;
            MyTitleView topBar = ViewBindings.findChildViewById(rootView, viewId);
            if (topBar == null) {
                break missingId;
            }
            viewId = R.id.topBarLayout;
            FrameLayout topBarLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (topBarLayout == null) {
                break missingId;
            }
            viewId = R.id.viewBtn;
            LinearLayout viewBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (viewBtn == null) {
                break missingId;
            }
            // The layout's root must be a FrameLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivityWallpaperDetailBinding((FrameLayout) rootView, backgroundImg, backgroundVideo,
                    controlView, downloadBtn, feedbackTipsTextView, feedbackTipsTextViewLayout, likeAnimationView,
                    likeBtn, likeImg, likeNumText, lockBgBtn, previewAppLayout, progressText, progressView,
                    setWallpaperBtn, topBar, topBarLayout, viewBtn);
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getPageHint() {
        return "壁纸详情";
    }

    @Override
    public final String getPageKey() {
        return String.valueOf(WallpaperDetailActivity.class.getSimpleName());
    }

    @Override
    public final String getBusinessId() {
        // For example, an id of 42 gives "42", and a launch without the id extra gives "-1". The
        // empty string is only returned before initView has run.
        return id == null ? "" : String.valueOf(id);
    }

    public MediaPlayer mediaPlayer;
    public Bitmap wallpaperBitmap;

    @Override
    public final void initView() {
        binding.topBar.getTitleText().setText("");
        binding.topBar.getLeftIcon().setImageResource(R.drawable.btn_back);
        // This converts dp to pixels and rounds with +0.5f. At a density of 3.0, 2dp gives (int)
        // 6.5 = 6 px and 6dp gives (int) 18.5 = 18 px.
        int paddingValues = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        int paddingValues2 = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
        binding.topBar.getLeftIcon().setPadding(paddingValues2, paddingValues2, paddingValues2, paddingValues2);
        // Each control gets its own listener object, which carries this activity and a distinct
        // integer code from 0 to 7.
        binding.topBar.getLeftIcon().setOnClickListener(new WallpaperDetailClickListener(this, 1));
        binding.topBar.navigationBinding.rightButton.setImageResource(R.drawable.btn_feedback);
        binding.topBar.navigationBinding.rightButton.setPadding(paddingValues, paddingValues, paddingValues, paddingValues);
        binding.topBar.navigationBinding.rightButton.setOnClickListener(new WallpaperDetailClickListener(this, 2));
        CharSequence text = Html.fromHtml("<font color='#FFFFFF'>壁纸由用户上传，如有侵权或敏感信息，欢迎通过</font> <font color='#26AB3F'>举报</font> <font color='#FFFFFF'>功能与我们联系</font>", 16777215);
        binding.feedbackTipsTextView.setText(text);

        id = getIntent().getLongExtra("id", -1);
        minUrl = getIntent().getStringExtra("minUrl");
        filePath = getIntent().getStringExtra("filePath");
        type = getIntent().getIntExtra("type", 1);
        // The extra is read under the key "wallpager". If it is absent, liveWallpaperData stays
        // null, and the live branch below does nothing.
        liveWallpaperData = (GetLiveWallpaperDetailApi.LiveWallpaperDataDTO) getIntent().getSerializableExtra("wallpager");

        // A null or empty filePath means the image comes from minUrl. One request displays it. A
        // second request downloads the original-size image with DiskCacheStrategy.ALL, so later
        // loads of the same URL can be served from the disk cache.
        if (TextUtils.isEmpty(filePath)) {
            Glide.with(binding.backgroundImg)
                    .load(minUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 启用磁盘缓存
                    .placeholder(Glide.with(binding.backgroundImg).load(minUrl).getPlaceholderDrawable())
                    .into(binding.backgroundImg);
            preloadTarget = Glide.with(binding.backgroundImg)
                    .load(minUrl) // 目标文件 URL
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 启用磁盘缓存
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL); // 下载完整大小
        } else {
            // A local file gets no disk cache strategy. A minUrl request supplies both the
            // placeholder and the error drawable.
            Glide.with(binding.backgroundImg)
                    .load(filePath)
                    .placeholder(Glide.with(binding.backgroundImg).load(minUrl).getPlaceholderDrawable())
                    .error(Glide.with(binding.backgroundImg).load(minUrl).getPlaceholderDrawable())
                    .into(binding.backgroundImg);

        }
        binding.likeBtn.setOnClickListener(new WallpaperDetailClickListener(this, 3));
        // Live wallpapers get no lock-screen control, so listener code 4 is only attached for
        // non-live types.
        if (type == 0) {
            binding.lockBgBtn.setVisibility(View.GONE);
        } else {
            binding.lockBgBtn.setOnClickListener(new WallpaperDetailClickListener(this, 4));
        }
        binding.setWallpaperBtn.setOnClickListener(new WallpaperDetailClickListener(this, 5));
        binding.viewBtn.setOnClickListener(new WallpaperDetailClickListener(this, 6));
        binding.previewAppLayout.setOnClickListener(new WallpaperDetailClickListener(this, 7));
        binding.downloadBtn.setOnClickListener(new WallpaperDetailClickListener(this, 0));
        if (id != null) {
            if (type == 0) {
                if (liveWallpaperData != null) {
                    // getLiked is a Boolean, so null counts as not liked. Passing false for the
                    // animation flag shows the finished frame without playing it.
                    if (liveWallpaperData.getLiked() != null && liveWallpaperData.getLiked()) {
                        setLikeAnimation(true, false);
                    }
                    TextureView textureView = binding.backgroundVideo;
                    // The player is shared through WallpaperUtils. The video view replaces the
                    // image only when a player already exists, and otherwise the cover image stays
                    // visible.
                    mediaPlayer = WallpaperUtils.mediaPlayer;
                    if (mediaPlayer != null) {
                        textureView.setSurfaceTextureListener(new WallpaperTextureListener(this, textureView));
                        binding.backgroundImg.setVisibility(View.GONE);
                        textureView.setLayoutParams(new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));
                        binding.progressView.setVisibility(View.GONE);
                    }
                    binding.likeNumText.setText(WallpaperUtils.formatCount(liveWallpaperData.getLikes()));
                }
            } else {
                // The still-image methods below read wallpaperData, which this class never assigns
                // itself. The callback built here is handed this activity.
                GetWallpaperDetailApi.fetchWallpaperDetail(id, new WallpaperDetailDataCallback(this));
            }
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        wallpaperChangeReceiver = new WallpaperChangeReceiver();


        // From API 33 the overload with an export flag is used. RECEIVER_NOT_EXPORTED keeps out
        // broadcasts from other apps, while system broadcasts such as this one still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wallpaperChangeReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wallpaperChangeReceiver, filter);
        }

        // This runs after id is set, so getBusinessId already returns the real id when the page
        // entry is reported.
        reportInfoPageEnter();
    }

    /**
     * Assigned only in initView. onDestroy unregisters it, so initView must have run first, or
     * unregisterReceiver would throw.
     */
    public WallpaperChangeReceiver wallpaperChangeReceiver;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wallpaperChangeReceiver);
        // The shared player is reset rather than released. This returns it to the idle state while
        // WallpaperUtils keeps the same instance.
        if (WallpaperUtils.mediaPlayer != null) {
            WallpaperUtils.mediaPlayer.reset();
        }

    }

    /**
     * As a non-static inner class it is tied to this activity. It toasts on any wallpaper change
     * while registered, including changes made by other apps.
     */
    public class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_WALLPAPER_CHANGED.equals(intent.getAction())) {
                Log.d("WallpaperChangeReceiver", "壁纸变化");
                ToastUtil.show("设置成功");
            }
        }
    }


    public int pendingState = 0;

    /**
     * Applies one visibility value to the four overlay groups so they always show or hide
     * together.
     */
    public final void setControlsVisibility(int visibility) {
        binding.feedbackTipsTextViewLayout.setVisibility(visibility);
        binding.topBarLayout.setVisibility(visibility);
        binding.controlView.setVisibility(visibility);
        binding.setWallpaperBtn.setVisibility(visibility);
    }

    /**
     * When liked, the static icon is hidden in favour of the Lottie view. With animation requested
     * it plays from progress 0. Otherwise it jumps to progress 1.0 to show the already-liked state
     * without motion.
     */
    public final void setLikeAnimation(boolean isLiked, boolean isCallbackAnimation) {
        if (isLiked) {
            binding.likeImg.setVisibility(View.GONE);
            if (isCallbackAnimation) {
                binding.likeAnimationView.setProgress(0f);
                binding.likeAnimationView.playAnimation();
            } else {
                binding.likeAnimationView.setProgress(1.0f);
            }
            binding.likeAnimationView.setVisibility(View.VISIBLE);
        } else {
            binding.likeImg.setVisibility(View.VISIBLE);
            binding.likeAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Adds or removes one like and clamps the result at zero. For example, likes 0 followed by an
     * unlike gives max(-1, 0) = 0. The text is then reformatted through
     * WallpaperUtils.formatCount.
     */
    public final void updateLikeCount(boolean isLiked) {
        if (type == 1) {
            wallpaperData.setLikes(Math.max(isLiked ? wallpaperData.getLikes() + 1 : wallpaperData.getLikes() - 1, 0));
            binding.likeNumText.setText(WallpaperUtils.formatCount(wallpaperData.getLikes()));
        } else {
            liveWallpaperData.setLikes(Math.max(isLiked ? liveWallpaperData.getLikes() + 1 : liveWallpaperData.getLikes() - 1, 0));
            binding.likeNumText.setText(WallpaperUtils.formatCount(liveWallpaperData.getLikes()));
        }
    }

    public final void applyWallpaper() {
        reportInfoPageApply();
        // The MMKV instance is taken from that static field. The key "wallpaper_last_type" holds
        // "0" or "1" and is read back on the next apply.
        MMKV mmkv = com.tencent.bugly.proguard.e1_2.d;
        if (type == 0) {
            //上次设置的是动态壁纸时先清除掉
            if (mmkv.getString("wallpaper_last_type", "").equals("0")) {
                try {
                    WallpaperManager.getInstance(getApplicationContext()).clear();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            // The live download and any later steps are handled by WallpaperUtils, which reports
            // back through WallpaperDetailCallback.
            WallpaperUtils.downloadLiveWallpaper(this, liveWallpaperData.getVideoUrl(), liveWallpaperData.getId(), liveWallpaperData.getCoverImgUrl(), new WallpaperDetailCallback(this));
        } else {
            // The progress overlay appears before either path. When the bitmap is already cached,
            // setSystemWallpaper runs synchronously, so the overlay is hidden again at once.
            binding.progressView.setVisibility(View.VISIBLE);
            binding.progressText.setText("正在设置");
            if (wallpaperBitmap != null) {
                // FLAG_SYSTEM targets the home screen. setWallpaperAction uses FLAG_LOCK for the
                // same flow, and the second argument of WallpaperDetailApplyBitmapCallback (0 here, 1
                // there) keeps the two apart once the bitmap arrives.
                setSystemWallpaper(WallpaperManager.FLAG_SYSTEM);
                binding.progressView.setVisibility(View.GONE);
                binding.progressText.setText("");
            } else {
                loadBitmap(new WallpaperDetailApplyBitmapCallback(this, 0));
            }
            //记录本次设置的是静态壁纸
            mmkv.putString("wallpaper_last_type", "1");
        }
    }

    /**
     * A permission tip is shown and a storage request is issued, and then the download starts in
     * the same call, right after the request.
     */
    public final void saveWallpaper() {
        PermissionDialogHelper.responseCache.showPermissionTip(this, "将壁纸保存到您的相册,需要您提供存储访问权限");
        requestPermissions("需要将壁纸保存到您的相册", PermissionCode.WRITE_EXTERNAL_STORAGE_CODE);
        if (type == 0) {
            binding.progressView.setVisibility(View.VISIBLE);
            binding.progressText.setText("正在下载中");

            // Live wallpapers are saved as the raw video file. Glide downloads it, and
            // ResultTarget passes the result to WallpaperDetailCallback.
            Glide
                    .with((Context) this)
                    .asFile()
                    .load(liveWallpaperData.getVideoUrl())
                    .into(new ResultTarget(this, new WallpaperDetailCallback(this)));

        } else {
            // Still wallpapers go through loadBitmap, with a callback that receives the decoded
            // bitmap.
            loadBitmap(new WallpaperDetailBitmapCallback(this));
        }
        // The download is reported to the server as soon as saving starts, not when the file or
        // bitmap arrives.
        PostWallpaperDownloadApi.fetchWallpaperDownload(id, type);
    }

    /**
     * The lock-screen counterpart of the still-image half of applyWallpaper. It does not touch the
     * MMKV last-type key, and it reports the apply after starting the work rather than before.
     */
    public final void setWallpaperAction() {
        binding.progressView.setVisibility(View.VISIBLE);
        binding.progressText.setText("正在设置");
        if (wallpaperBitmap != null) {
            setSystemWallpaper(WallpaperManager.FLAG_LOCK);
            binding.progressView.setVisibility(View.GONE);
            binding.progressText.setText("");
        } else {
            loadBitmap(new WallpaperDetailApplyBitmapCallback(this, 1));
        }
        reportInfoPageApply();
    }

    /**
     * Decodes the full-size wallpaperData URL into a Bitmap. The caller's callback decides what
     * happens to the result.
     */
    public final void loadBitmap(BitmapCallback callback) {
        Glide.with(this)
                .asBitmap()
                .load(wallpaperData.getUrl())
                .into(new ResultTarget(this, callback, 2));
    }

    /**
     * Scales the bitmap to the current display size regardless of its aspect ratio. For example,
     * on a 1080x2400 display any source becomes exactly 1080x2400. Offset steps of 1 and matching
     * desired dimensions describe a single page. The original bitmap is cached through
     * WallpaperUtils before scaling. Only IOException is caught and turned into a failure toast.
     */
    public final void setSystemWallpaper(int wallpaperType) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            WallpaperUtils.cacheWallpaper(this, wallpaperBitmap, wallpaperData.getUrl(), wallpaperData.getId());
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(wallpaperBitmap, width, height, true);
            wallpaperManager.setWallpaperOffsetSteps(1, 1);
            wallpaperManager.suggestDesiredDimensions(width, height);
            wallpaperManager.setBitmap(resizedBitmap, null, true, wallpaperType);
            ToastUtil.show("设置成功");
        } catch (IOException e) {
            ToastUtil.show("设置失败");
            Log.e("WallpaperManager", "设置失败", e);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // A non-zero vipState means the user is returning from the VIP page. If shouldShowToday is
        // false, vipState stays non-zero, and the check repeats on the next resume. A user who
        // became VIP has any open dialog dismissed. Any other user gets the dialog.
        if (vipState != 0) {
            if (AdUnlockDialog.shouldShowToday((vipState == 1))) {
                if (MyBaseConfig.isVipUser()) {
                    if (adUnlockDialog != null && adUnlockDialog.isShowing()) {
                        adUnlockDialog.dismiss();
                        adUnlockDialog = null;
                    }
                } else {
                    showAdVipDialog(vipState);
                }
            }
        }
    }

    /**
     * Created lazily by showAdVipDialog and reused on later resumes. It is cleared only when a VIP
     * user's open dialog is dismissed.
     */
    public AdUnlockDialog adUnlockDialog;

    /**
     * The dialog mode is the vipState value, 1 or 2, and its result goes to
     * WallpaperDetailCallback. Zeroing vipState last stops the next onResume from showing it
     * again.
     */
    private void showAdVipDialog(int vipType) {
        if (adUnlockDialog == null) {
            adUnlockDialog = new AdUnlockDialog(this);
        }
        Log.d(TAG, "showAdVipDialog: -->" + vipState);
        adUnlockDialog.setMode(vipType);
        adUnlockDialog.setListener(new WallpaperDetailCallback(this));
        adUnlockDialog.show();
        adUnlockDialog.startCountdown();
        vipState = 0;
    }

    public final void openVipPage() {
        // A null isVip counts as non-VIP. For example, a live wallpaper with isVip null gives
        // false, so vipState becomes 2.
        Boolean result = (type == 0) ? (liveWallpaperData.getIsVip() != null && liveWallpaperData.getIsVip()) : (wallpaperData.getIsVip() != null && wallpaperData.getIsVip());
        if (result.equals(true)) {
            vipState = 1;
        } else {
            vipState = 2;
        }

        Intent intent = new Intent(this, VipPayActivity.class);
        // The source page extra names WallPaperScrollActivity, not this class.
        intent.putExtra("srcPage", WallPaperScrollActivity.class.getSimpleName());
        startActivity(intent);
    }

    /**
     * Both click overrides are empty, because every tap goes through the
     * WallpaperDetailClickListener objects set in initView.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {

    }
}
