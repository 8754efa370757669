/*
 * Shows one theme's details for the id passed in the launching intent: a cover banner, a
 * four-column icon grid, and like, apply-icons and apply-theme actions. initView registers with
 * the shared wallpaper-change notifier and a wallpaper broadcast receiver, loads the launch-app
 * list when the local table is empty, and requests the theme detail through a callback object that
 * is given this activity. Taps are handled in onSingleClick, where the like and apply-theme
 * branches act only once themeDetail is non-null. onNewIntent completes widget pinning by storing
 * the new widget id, broadcasting a setup action and showing a dialog, and onDestroy undoes both
 * registrations made in initView.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;
import com.bravotor.windchimeswidget.data.net.api.GetLaunchAppListApi;
import com.bravotor.windchimeswidget.data.net.api.GetThemeClickLikeApi;
import com.bravotor.windchimeswidget.data.net.api.GetThemeDetailApi;
import com.bravotor.windchimeswidget.databinding.ActivityThemeDetailLayoutBinding;
import com.bravotor.windchimeswidget.service.WallpaperChangeReceiver;
import com.bravotor.windchimeswidget.ui.adapter.ThemeDetailIconAdapter;
import com.bravotor.windchimeswidget.ui.dialog.OpenShortcutsDialog;
import com.bravotor.windchimeswidget.ui.dialog.PinWidgetDialog;
import com.bravotor.windchimeswidget.ui.dialog.ThemeUseContentDialog;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget11Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget12Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget21Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget22Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget42Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget44Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget46Provider;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;
import com.tencent.mmkv.MMKV;
import com.youth.banner.transformer.AlphaPageTransformer;

import callback.ShortcutCallback;
import callback.WallpaperChangeListener;
import callback.WallpaperChangeNotifier;
import logging.AppLogger;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThemeDetailActivity extends BaseActivity<ActivityThemeDetailLayoutBinding> implements WallpaperChangeListener, ShortcutCallback {
    /**
     * Read from the "themeId" extra in initView and 0 when the extra is missing; it is also the
     * business id and the id sent with the like request.
     */
    public long themeId;
    /**
     * Null until the detail is assigned, which is why the use-theme and like branches check it and
     * ignore taps that come before it is set.
     */
    public GetThemeDetailApi.ResponseData themeDetail;

    public final ArrayList selectedList = new ArrayList();
    /**
     * Handed by reference to the use-theme dialog each time it opens, so later changes to this
     * list show up there without being copied again.
     */
    public final ArrayList<AppQuickStartVO> contentList = new ArrayList<>();

    public ThemeDetailIconAdapter iconAdapter;
    public ThemeUseContentDialog useContentDialog;
    public WallpaperChangeReceiver wallpaperReceiver;

    /**
     * The same map goes to OpenShortcutsDialog and becomes the use-theme dialog's paramsMap, so
     * both work on one shared set of entries.
     */
    public final HashMap shortcutMap = new HashMap();

    @Override
    public final void onWallpaperChanged() {
    }

    @Override
    public final String getBusinessId() {
        return String.valueOf(themeId);
    }

    @Override
    public final String getPageKey() {
        return "ThemeDetailActivity";
    }

    @Override
    public final String getPageHint() {
        return "主题详情";
    }

    /**
     * Adjusts the local count by one and clamps it at zero. For example, 0 likes with isLike false
     * gives -1, which Math.max turns back into 0. The label is then rebuilt from the stored value.
     */
    public final void updateLikes(boolean isLike) {
        int likes = themeDetail.getLikes();
        likes = isLike ? likes + 1 : likes - 1;
        likes = Math.max(likes, 0);
        themeDetail.setLikes(likes);
        binding.tvCollect.setText(WallpaperUtils.formatCount(themeDetail.getLikes()) + " 点赞");
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityThemeDetailLayoutBinding.inflate(layoutInflater);
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentStatusBar();
        bar.titleBar(binding.themeNav.rootView);
        bar.init();
    }

    @Override
    public final void initView() {
        // Register once even if initView runs again; onDestroy removes this entry and the receiver
        // below so neither keeps a finished activity.
        ArrayList arrayList = WallpaperChangeNotifier.INSTANCE.listeners;
        if (!arrayList.contains(this)) {
            arrayList.add(this);
        }
        IntentFilter filter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
        wallpaperReceiver = new WallpaperChangeReceiver();
        // On API 33 and higher the receiver is registered with RECEIVER_NOT_EXPORTED; lower levels
        // use the two-argument overload.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(wallpaperReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wallpaperReceiver, filter);
        }
        binding.themeNav.navLeftButton.setImageResource(com.bravotor.windchimeswidget.R.drawable.btn_back_black);
        // Set before the detail request below, which is built from this id.
        themeId = getIntent().getLongExtra("themeId", 0L);
        iconAdapter = new ThemeDetailIconAdapter(R.layout.theme_icon_item);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        binding.iconRecycler.setLayoutManager(gridLayoutManager);
        binding.iconRecycler.setAdapter(iconAdapter);
        binding.bannerThemeCover.setBannerGalleryEffect(50, 50, 5, 1.0F);
        binding.bannerThemeCover.addPageTransformer(new AlphaPageTransformer(0.8F));
        setOnViewClickListener(800, binding.themeNav.navLeftButton, binding.useIcon, binding.useTheme, binding.tvCollect, binding.ivHart);
        // The result only decides whether to start the network load; it is not shown here.
        List<AppQuickStartVO> list = MyAppDatabase.getInstance().getLaunchAppHelper().getAllRecord();
        // load the launchable app list when nothing is cached locally yet
        if (list == null || list.isEmpty()) {
            GetLaunchAppListApi.getLaunchAppList();
        }
        GetThemeDetailApi.requestThemeDetail(themeId, new ThemeDetailDataCallback(this));
    }

    /**
     * Picks the filled or empty heart drawable; only the icon changes, and the count is left to
     * updateLikes.
     */
    public final void setLikeIcon(boolean isLike) {
        if (isLike) {
            binding.ivHart.setImageResource(com.bravotor.windchimeswidget.R.drawable.theme_like_icon_yes);
        } else {
            binding.ivHart.setImageResource(R.drawable.theme_like_icon_no);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView and relies on that having run, so
        // wallpaperReceiver is set.
        unregisterReceiver(wallpaperReceiver);
        ArrayList arrayList = WallpaperChangeNotifier.INSTANCE.listeners;
        if (arrayList.contains(this)) {
            arrayList.remove(this);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.record("BaseActivity", "发起小组件添加到桌面的请求 收到 onNewIntent=" + intent);
        if (intent != null) {
            String action = intent.getAction();
            // 0 when the extra is missing; the value is logged here and read again below for the
            // pin action.
            int appWidgetId = intent.getIntExtra("appWidgetId", 0);
            Log.d("BaseActivity", "onNewIntent 自定义消息 " + action + ",AppWidgetId=" + appWidgetId);
            AppLogger.record("BaseActivity", "发起小组件添加到桌面的请求 收到 onNewIntent 消息内容为" + intent.getAction() + ",AppWidgetId=" + intent.getIntExtra("appWidgetId", 0));
            // Intents with any other action are only logged.
            if ("com.bravotor.windchimeswidget.GeneralWidget.ADD_WIDGET_TO_LAUNCHER".equals(intent.getAction())) {
                appWidgetId = intent.getIntExtra("appWidgetId", 0);
                long recordId = intent.getLongExtra("recordId", 0L);
                Log.e("BaseActivity", "onHandlePinWidgetToLauncher 记录ID：" + recordId + "，组件ID：" + appWidgetId);
                // Ties the stored widget config record to the id the launcher assigned, so setup
                // can find that record by widget id.
                MyAppDatabase.getInstance().getWidgetConfigHelper().updateRecordWidgetId(recordId, appWidgetId);
                Class<?>[] providers = new Class[]{GeneralWidget11Provider.class, GeneralWidget12Provider.class, GeneralWidget21Provider.class, GeneralWidget22Provider.class, GeneralWidget42Provider.class, GeneralWidget44Provider.class, GeneralWidget46Provider.class};
                // This first copy has no component, so it reaches only receivers that match the
                // action.
                Intent setupIntent = new Intent();
                setupIntent.setAction("com.bravotor.windchimeswidget.GeneralWidget.ACTION_SETUP");
                setupIntent.putExtra("appWidgetId", appWidgetId);
                this.sendBroadcast(setupIntent);
                // also send the setup broadcast explicitly to every widget size provider
                for (int index = 0; index < providers.length; ++index) {
                    Class provider = providers[index];
                    // Each provider gets a fresh Intent, so setting a component on one copy never
                    // affects another.
                    setupIntent = new Intent("com.bravotor.windchimeswidget.GeneralWidget.ACTION_SETUP");
                    setupIntent.setComponent(new ComponentName(this, provider));
                    setupIntent.putExtra("appWidgetId", appWidgetId);
                    this.sendBroadcast(setupIntent);
                }

                PinWidgetDialog dialog = new PinWidgetDialog(this, new androidx.core.view.inputmethod.ViewCallbackRouter(this, 15));
                dialog.show();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (view == binding.themeNav.navLeftButton) {
            finish();
        } else if (view == binding.useIcon) {
            // Users who are not VIP are sent to VipPayActivity instead of getting shortcuts.
            if (MyBaseConfig.isVipUser()) {
                MMKV prefs = com.tencent.bugly.proguard.e1_2.d;
                ArrayList paramsList = new ArrayList();
                // Copies the adapter's data into a new list, so the dialog or the recursive add
                // works on its own list rather than the adapter's.
                paramsList.addAll(iconAdapter.getData());
                // When the stored flag is false the explanatory dialog is shown first; once it is
                // true the shortcuts are added directly, with null as the third argument.
                if (!prefs.getBoolean("KEY_ALREADY_KNOW", false)) {
                    new OpenShortcutsDialog(this, paramsList, shortcutMap, this).show();
                } else {
                    OpenShortcutsDialog.addShortcutsRecursively(paramsList, this, null, shortcutMap, this);
                }
            } else {
                startActivity(new Intent(this, VipPayActivity.class));
            }
        } else if (view == binding.useTheme && themeDetail != null) {
            // The dialog is built once and reused. items and selectedPosition are set only when it
            // is created, while iconItems, themeData and setMode are refreshed on every open.
            if (useContentDialog == null) {
                ThemeUseContentDialog dialog = new ThemeUseContentDialog(this);
                dialog.items = new ArrayList();
                dialog.setMode = 1;
                dialog.selectedPosition = 0;
                dialog.paramsMap = shortcutMap;
                useContentDialog = dialog;
            }
            useContentDialog.iconItems = contentList;
            useContentDialog.themeData = themeDetail;
            // This overwrites the default type of 1 set when the dialog was created, and reads
            // themeDetail, so a tap before the detail has loaded does nothing.
            useContentDialog.setMode = themeDetail.getWallpaperType();
            useContentDialog.show();
        } else if ((view == binding.tvCollect || view == binding.ivHart) && themeDetail != null) {
            // Toggles the like state, treating a null liked value as not liked. For example, liked
            // null with 5 likes sets liked to true, shows the filled icon and displays 6.
            boolean isLike = themeDetail.getLiked() == null || !themeDetail.getLiked();
            themeDetail.setLiked(isLike);
            setLikeIcon(isLike);
            updateLikes(isLike);
            // The icon and count were already updated locally above, before this request returns;
            // the callback object handles the response.
            GetThemeClickLikeApi.fetchLike(themeId, new ThemeLikeCallback(this));
        }
    }
}
