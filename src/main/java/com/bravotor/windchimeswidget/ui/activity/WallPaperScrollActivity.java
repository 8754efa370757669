/*
 * Shows a paged, vertically snapping list of wallpapers for one category and lets the user set the
 * current one as home or lock screen wallpaper, save it, or open the VIP page. initView reads the
 * intent extras, wires the RecyclerView, requests page 1 and registers a receiver for
 * wallpaper-change broadcasts, which onDestroy unregisters. Pages after the first are fetched
 * through onLoadMore. The set and save paths share selectedWallpaper, imageUrl, filePath and
 * wallpaperBitmap: when the bitmap is already held it is applied at once, otherwise loadBitmap
 * fetches it with Glide and hands it to ResultTarget with a ScrollPageParams naming the target.
 * wallpaperType 0 selects the live (video) APIs and URLs; any other value selects static images.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ad.PermissionDialogHelper;
import app.ad.ToastUtil;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperListApi;
import com.bravotor.windchimeswidget.data.net.api.GetWallpaperListApi;
import com.bravotor.windchimeswidget.data.net.api.PostWallpaperDownloadApi;
import com.bravotor.windchimeswidget.databinding.ActivityWallPaperScrollBinding;
import com.bravotor.windchimeswidget.ui.adapter.ScrollWallAdapter;
import com.bravotor.windchimeswidget.ui.dialog.AdUnlockDialog;
import com.bravotor.windchimeswidget.utils.PagerLayoutManager;
import com.bravotor.windchimeswidget.utils.ScrollPageHelper;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;
import com.tencent.bugly.proguard.e1_2;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WallPaperScrollActivity extends BaseActivity<ActivityWallPaperScrollBinding> implements OnLoadMoreListener {
    public static final int VIP_STATE_NONE = 0;
    /**
     * Page number for the list APIs; it starts at 1 and only grows, one step per load-more.
     */
    public int pageIndex = 1;
    public final int PAGE_SIZE = 15;
    /**
     * Category passed to both list APIs, read from the "widgetClassifyId" extra, with -1 when the
     * extra is absent.
     */
    public Long categoryId = -1L;
    public GetWallpaperListApi.WallpaperDataDTO initialWallpaper;
    public WallpaperChangeReceiver wallpaperReceiver;
    public PagerLayoutManager pagerLayoutManager;
    /**
     * 0 routes every branch to the live-wallpaper APIs and video download; any other value uses
     * the static image path. It defaults to 1 when the "type" extra is missing.
     */
    public int wallpaperType = 1;
    public GetWallpaperListApi.WallpaperDataDTO selectedWallpaper;
    public Bitmap wallpaperBitmap;
    public String imageUrl;
    public String filePath;
    public RecyclerView recyclerView;
    public int pendingId = -1;
    public ScrollWallAdapter scrollAdapter;
    public AdUnlockDialog adUnlockDialog;
    public final ArrayList wallpaperList = new ArrayList();
    /**
     * Set by openVipPay to 1 when the selected wallpaper is a VIP item or 2 otherwise; onResume
     * reads it to pick the unlock dialog mode.
     */
    public int vipState = 0;
    public int counter = 0;

    public class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Fires for any wallpaper change on the device, so the success toast also appears for
            // changes made through the live-wallpaper path.
            if ("android.intent.action.WALLPAPER_CHANGED".equals(intent.getAction())) {
                ToastUtil.show("设置壁纸成功");
            }
        }
    }

    /**
     * Applies the selected static image to the lock screen only; 2 is WallpaperManager.FLAG_LOCK.
     * The progress overlay is hidden here only when the bitmap was already loaded; otherwise the
     * asynchronous load continues with the ScrollPageParams.
     */
    public static void setLockScreenWallpaper(WallPaperScrollActivity activity) {
        activity.reportInfoPageApply();
        long wallpaperId = activity.selectedWallpaper == null ? 0L : activity.selectedWallpaper.getId();
        activity.binding.progressView.setVisibility(View.VISIBLE);
        activity.binding.progressText.setText("正在设置");
        if (activity.wallpaperBitmap != null) {
            activity.setSystemWallpaper(2, activity.imageUrl, wallpaperId);
            activity.binding.progressView.setVisibility(View.GONE);
            activity.binding.progressText.setText("");
        } else {
            activity.loadBitmap(new ScrollPageParams(activity, wallpaperId, 2), activity.imageUrl);
        }
    }

    /**
     * Records which unlock mode to offer before leaving for VipPayActivity, so onResume can show
     * the matching dialog on return.
     */
    public static void openVipPay(WallPaperScrollActivity activity) {
        if (Objects.equals(activity.selectedWallpaper.getIsVip(), Boolean.TRUE)) {
            activity.vipState = 1;
        } else {
            activity.vipState = 2;
        }
        Intent intent = new Intent(activity, VipPayActivity.class);
        intent.putExtra("srcPage", "WallPaperScrollActivity");
        activity.startActivity(intent);
    }

    /**
     * Sets the home wallpaper with flag 1 (WallpaperManager.FLAG_SYSTEM) for static images, or
     * starts the live-wallpaper download for type 0. The "wallpaper_last_type" value in the e1_2.d
     * store records which kind was last applied.
     */
    public static void setHomeWallpaper(WallPaperScrollActivity activity) {
        activity.reportInfoPageApply();
        long wallpaperId = activity.selectedWallpaper == null ? 0L : activity.selectedWallpaper.getId();
        MMKV mmkv = e1_2.d;
        if (activity.wallpaperType == 0) {
            // Clear the current wallpaper first when the last one applied was a live wallpaper
            if (mmkv.getString("wallpaper_last_type", "").equals("0")) {
                try {
                    WallpaperManager.getInstance(activity).clear();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            WallpaperUtils.downloadLiveWallpaper(activity, activity.filePath, activity.selectedWallpaper.getId(),
                    activity.selectedWallpaper.getUrl(), new WallpaperSetCallback(activity));
        } else {
            activity.binding.progressView.setVisibility(View.VISIBLE);
            activity.binding.progressText.setText("正在设置");
            if (activity.wallpaperBitmap != null) {
                activity.setSystemWallpaper(1, activity.imageUrl, wallpaperId);
                activity.binding.progressView.setVisibility(View.GONE);
                activity.binding.progressText.setText("");
            } else {
                activity.loadBitmap(new ScrollPageParams(activity, wallpaperId, 1), activity.imageUrl);
            }
            // Written as soon as the set or load starts, before the asynchronous bitmap load has
            // finished.
            mmkv.putString("wallpaper_last_type", "1");
        }
    }

    /**
     * Saves the selected wallpaper. Without storage permission it shows a rationale, requests the
     * permission and returns; onPermissionsGranted then calls this method again. A live wallpaper
     * downloads its video file through Glide. A static image reuses loadBitmap with target 0,
     * where the set paths pass 1 or 2.
     */
    public final void downloadWallpaper() {
        PermissionCode permissionCode = PermissionCode.WRITE_EXTERNAL_STORAGE_CODE;
        if (!hasPermissions(permissionCode)) {
            PermissionDialogHelper.responseCache.showPermissionTip(this, "将壁纸保存到您的相册,需要您提供存储访问权限");
            requestPermissions("需要将壁纸保存到您的相册", permissionCode);
            return;
        }
        long wallpaperId = this.selectedWallpaper == null ? 0L : this.selectedWallpaper.getId();
        if (this.wallpaperType == 0) {
            this.binding.progressView.setVisibility(View.VISIBLE);
            this.binding.progressText.setText("正在下载中");
            String str = this.selectedWallpaper.getVideoUrl();
            WallpaperSetCallback callback = new WallpaperSetCallback(this);
            Glide.with((Context) this).asFile().load(str).into(new ResultTarget(this,callback));
        } else {
            ScrollPageParams params = new ScrollPageParams(this,wallpaperId,0);
            loadBitmap(params , imageUrl);
        }
        // Reported right after the asynchronous load begins, not when it completes, and also when
        // the selection is null, in which case the id is 0.
        PostWallpaperDownloadApi.fetchWallpaperDownload(wallpaperId, wallpaperType);
    }

    public final void loadBitmap(ScrollPageParams params, String imageUrl) {
        Glide.with(this).asBitmap().load(imageUrl).into(new ResultTarget(this,params,1));
    }

    /**
     * Expects wallpaperBitmap to be non-null. The bitmap is cached, scaled to the full display
     * size (for example 1080x2400 px), and applied with offset steps of 1 so the launcher does not
     * scroll it across pages. A null visible crop keeps the whole image, and backup is allowed.
     */
    public final void setSystemWallpaper(int whichWallpaper, String imageUrl, long id) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            WallpaperUtils.cacheWallpaper(this, wallpaperBitmap, imageUrl, id);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            Bitmap bitmap = Bitmap.createScaledBitmap(wallpaperBitmap, width, height, true);
            wallpaperManager.setWallpaperOffsetSteps(1.f,1.f);
            wallpaperManager.suggestDesiredDimensions(width, height);
            wallpaperManager.setBitmap(bitmap, null, true, whichWallpaper);
            ToastUtil.show("设置成功");

        } catch (IOException e) {
            // Only IOException is handled: the user gets a failure toast and the error is logged.
            ToastUtil.show("设置失败");
            Log.e("WallpaperManager", "设置失败", e);
        }
    }

    @Override
    public final void onPermissionsDenied(int i, List<String> list) {
        // The request code is compared against the storage code's ordinal plus 15830, the same
        // formula onPermissionsGranted uses.
        if (i == PermissionCode.WRITE_EXTERNAL_STORAGE_CODE.ordinal() + 15830) {
            Toast.makeText(this, "请开启存储权限~", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PermissionCode.WRITE_EXTERNAL_STORAGE_CODE.ordinal() + 15830) {
            downloadWallpaper();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // vipState is non-zero only after openVipPay, so the dialog appears on return from the
        // VIP page. AdUnlockDialog.shouldShowToday limits how often that happens.
        if (vipState != 0 && AdUnlockDialog.shouldShowToday(vipState == 1)) {
            // A VIP user gets no dialog and any open one is closed. vipState stays as it is in
            // that branch and is cleared only after the dialog is shown.
            if (MyBaseConfig.isVipUser()) {
                if (adUnlockDialog != null && adUnlockDialog.isShowing()) {
                    adUnlockDialog.dismiss();
                    adUnlockDialog = null;
                }
            } else {
                if (adUnlockDialog == null) {
                    adUnlockDialog = new AdUnlockDialog(this);
                }
                Log.d("BaseActivity", "showAdVipDialog: -->" + vipState);
                adUnlockDialog.setMode(vipState);
                adUnlockDialog.setListener(new WallpaperSetCallback(this));
                adUnlockDialog.show();
                adUnlockDialog.startCountdown();
                // Clearing the state makes the dialog appear once per return from the VIP page,
                // not on every resume.
                vipState = 0;
            }
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request: initView loads page 1, so the first load-more asks for
        // page 2 with PAGE_SIZE 15.
        pageIndex++;

        if (wallpaperType == 0) {
            Long l = categoryId;
            LiveWallpaperScrollCallback liveCallback = new LiveWallpaperScrollCallback(WallPaperScrollActivity.this);
            GetLiveWallpaperListApi.fetchLiveWallpaperCategoryList(l, this.pageIndex, PAGE_SIZE, liveCallback);
        } else {
            Long l = categoryId;
            WallpaperScrollCallback callback = new WallpaperScrollCallback(WallPaperScrollActivity.this);
            GetWallpaperListApi.fetchWallpaperCategoryList(l, this.pageIndex, PAGE_SIZE, callback);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public final String getPageKey() {
        return "WallPaperScrollActivity";
    }

    @Override
    public final String getPageHint() {
        return "壁纸详情(滚动)";
    }

    @Override
    public final String getBusinessId() {
        // Prefers the wallpaper currently selected, falls back to the one the page was opened
        // with, and returns "" when neither has an id.
        if (selectedWallpaper != null && selectedWallpaper.getId() != null) {
            return String.valueOf(selectedWallpaper.getId());
        } else if (initialWallpaper != null && initialWallpaper.getId() != null) {
            return String.valueOf(initialWallpaper.getId());
        }
        return "";
    }

    @Override
    public final ActivityWallPaperScrollBinding inflateBinding(LayoutInflater inflater) {
        return ActivityWallPaperScrollBinding.inflate(inflater);
    }

    @Override
    public final void initView() {
        // Read intent extras
        categoryId = getIntent().getLongExtra("widgetClassifyId", -1L);
        // Wallpaper the page was opened with; getBusinessId uses it until a selection exists.
        initialWallpaper = (GetWallpaperListApi.WallpaperDataDTO) getIntent().getSerializableExtra("selectItemData");
        wallpaperType = getIntent().getIntExtra("type", 1);

        // Initialize adapter
        scrollAdapter = new ScrollWallAdapter();
        scrollAdapter.wallpapers = new ArrayList<>();
        scrollAdapter.activity = this;
        scrollAdapter.scrollMode = wallpaperType;

        // Initialize layout manager
        pagerLayoutManager = new PagerLayoutManager(this);

        // Set up recycler view
        recyclerView = binding.wallPaperRecycler;
        // Pull-to-refresh is turned off, so the only way more items arrive is load-more at the end
        // of the list.
        binding.wallRefresh.setEnableRefresh(false);
        binding.wallRefresh.setOnLoadMoreListener(this);
        recyclerView.setAdapter(scrollAdapter);
        recyclerView.setLayoutManager(pagerLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // View type 0 may keep up to 15 recycled views, the same count as PAGE_SIZE.
        recycledViewPool.setMaxRecycledViews(0, 15);
        recyclerView.setRecycledViewPool(recycledViewPool);

        // Attach snap helper
        ScrollPageHelper snapHelper = new ScrollPageHelper(Gravity.START);
        // Snapping to the start edge, together with PagerLayoutManager, makes each item settle as
        // a full page.
        snapHelper.attachToRecyclerView(recyclerView);

        // Set scroll listener
        recyclerView.addOnScrollListener(new WallPaperScrollListener(this));

        // Load initial data
        if (wallpaperType == 0) {
            Long l = categoryId;
            int counter = pageIndex;
            LiveWallpaperScrollCallback liveCallback = new LiveWallpaperScrollCallback(WallPaperScrollActivity.this);
            GetLiveWallpaperListApi.fetchLiveWallpaperCategoryList(l, counter, PAGE_SIZE, liveCallback);
        } else {
            Long l = categoryId;
            int i2 = pageIndex;
            WallpaperScrollCallback callback = new WallpaperScrollCallback(WallPaperScrollActivity.this);
            GetWallpaperListApi.fetchWallpaperCategoryList(l, i2, PAGE_SIZE, callback);
        }

        // Register wallpaper change receiver
        IntentFilter filter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
        wallpaperReceiver = new WallpaperChangeReceiver();
        // Registered on every initView and released in onDestroy.
        registerReceiver(wallpaperReceiver, filter);

        // Set listener
        scrollAdapter.listener = new WallPaperScrollRef(this);

        // Report info page enter
        reportInfoPageEnter();
    }
}
