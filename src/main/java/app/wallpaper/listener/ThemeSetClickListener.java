/*
 * Routes taps from two theme-setting lists. Actions 0 and 1 come from the wallpaper adapter: they
 * record the chosen tab and row on the ThemeSetWallpaperDialog reached through the adapter's
 * helper, then either apply the wallpaper or open VIP payment. Any other action comes from the
 * theme adapter, where the button's text picks one of three steps on the ThemeUseContentDialog:
 * open a wallpaper dialog, add app-icon shortcuts, or open a widget dialog. Each branch does
 * nothing when the adapter's helper field is null.
 */
package app.wallpaper.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.view.inputmethod.ViewCallbackRouter;

import app.sla.ServiceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.data.net.api.GetThemeDetailApi;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;
import com.bravotor.windchimeswidget.ui.adapter.ThemeSetAdapter;
import com.bravotor.windchimeswidget.ui.adapter.ThemeSetWallpaperAdapter;
import com.bravotor.windchimeswidget.ui.dialog.OpenShortcutsDialog;
import com.bravotor.windchimeswidget.ui.dialog.ThemeSetWallpaperDialog;
import com.bravotor.windchimeswidget.ui.dialog.ThemeSetWidgetDialog;
import com.bravotor.windchimeswidget.ui.dialog.ThemeUseContentDialog;
import com.tencent.bugly.proguard.e1_2;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ThemeSetClickListener implements View.OnClickListener {

    /**
     * 0 and 1 pick the wallpaper apply modes. Any other value, including the 2 fixed by the button
     * constructor, runs the label-driven default branch.
     */
    public final int action;
    /**
     * Kept as the base type; each branch casts it to the concrete adapter it expects, so the
     * action must match the adapter the listener was built with.
     */
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;
    /**
     * Holds either a GetThemeDetailApi.WallpaperList or the Button whose text drives the default
     * branch, depending on which constructor was used.
     */
    public final Object item;

    /**
     * Always stores action 2, so taps from this constructor take the label-driven default branch.
     */
    public ThemeSetClickListener(final ThemeSetAdapter adapter, final BaseViewHolder holder, final Button button) {
        this.action = 2;
        this.adapter = adapter;
        this.holder = holder;
        this.item = button;
    }

    @Override
    public void onClick(View v) {
        switch (this.action){
            case 0:
                {
                    ServiceUtils callback = ((ThemeSetWallpaperAdapter) this.adapter).imageCornerHelper;
                    if (callback != null) {
                        GetThemeDetailApi.WallpaperList wallpaper = (GetThemeDetailApi.WallpaperList) this.item;
                        int id = wallpaper.getId();
                        String url = wallpaper.getUrl();
                        String videoUrl = wallpaper.getVideoUrl();
                        // The absolute adapter position is read at tap time, so it gives the row's
                        // current place even if items moved after binding.
                        int position = this.holder.getAbsoluteAdapterPosition();
                        ThemeSetWallpaperDialog wallpaperDialog = (ThemeSetWallpaperDialog) callback.target;
                        // Action 0 records tab 0 and applies with mode 1, while action 1 records
                        // tab 1 with mode 2. Both store tab and position before the VIP check, so
                        // the dialog keeps the selection even when the user is sent to payment.
                        wallpaperDialog.selectedTab = 0;
                        wallpaperDialog.selectedPosition = position;
                        if (MyBaseConfig.isVipUser()) {
                            ThemeSetWallpaperDialog.applyWallpaper(wallpaperDialog, 1, url, videoUrl, id);
                        } else {
                            Activity activity = wallpaperDialog.activity;
                            activity.startActivity(new Intent(activity, VipPayActivity.class));
                        }
                    }
                    break;
                }
            case 1:
                {
                    ServiceUtils callback = ((ThemeSetWallpaperAdapter) this.adapter).imageCornerHelper;
                    if (callback != null) {
                        GetThemeDetailApi.WallpaperList wallpaper = (GetThemeDetailApi.WallpaperList) this.item;
                        int id = wallpaper.getId();
                        String url = wallpaper.getUrl();
                        String videoUrl = wallpaper.getVideoUrl();
                        int position = this.holder.getAbsoluteAdapterPosition();
                        ThemeSetWallpaperDialog wallpaperDialog = (ThemeSetWallpaperDialog) callback.target;
                        wallpaperDialog.selectedTab = 1;
                        wallpaperDialog.selectedPosition = position;
                        if (MyBaseConfig.isVipUser()) {
                            ThemeSetWallpaperDialog.applyWallpaper(wallpaperDialog, 2, url, videoUrl, id);
                        } else {
                            Activity activity = wallpaperDialog.activity;
                            activity.startActivity(new Intent(activity, VipPayActivity.class));
                        }
                    }
                    break;
                }
            default:
                ViewCallbackRouter inputHelper;
                if ((inputHelper = ((ThemeSetAdapter)this.adapter).inputHelper) != null) {
                    int position = this.holder.getAbsoluteAdapterPosition();
                    // String.valueOf turns the button's CharSequence text into a String for the
                    // switch. A label that matches none of the three cases does nothing further.
                    String label = String.valueOf(((Button)this.item).getText());
                    ThemeUseContentDialog themeUseContentDialog = (ThemeUseContentDialog)inputHelper.target;
                    // The position is stored before the label switch, so it is updated even when
                    // the label matches no case.
                    themeUseContentDialog.selectedPosition = position;
                    Activity activity = themeUseContentDialog.activity;
                    switch (label) {
                        case "设置壁纸":
                            GetThemeDetailApi.ResponseData detail = themeUseContentDialog.themeData;
                            ThemeSetWallpaperDialog wallpaperDialog = new ThemeSetWallpaperDialog(activity);
                            // The new wallpaper dialog opens in mode 1 at tab 0, row 0, with the
                            // theme's detail data. The content dialog keeps a reference to it.
                            wallpaperDialog.openMode = 1;
                            wallpaperDialog.selectedPosition = 0;
                            wallpaperDialog.selectedTab = 0;
                            wallpaperDialog.wallpaperData = detail;
                            themeUseContentDialog.wallpaperDialog = wallpaperDialog;
                            wallpaperDialog.show();
                            break;
                        case "应用图标":
                            // Adding icons requires VIP; other users are sent to the payment
                            // screen.
                            if (MyBaseConfig.isVipUser()) {
                                ArrayList iconList = themeUseContentDialog.iconItems;
                                // A null or empty icon list shows a toast instead of adding
                                // shortcuts.
                                if (iconList == null || iconList.isEmpty()) {
                                    Toast.makeText(activity, "桌面已存在应用图标~", Toast.LENGTH_SHORT).show();
                                } else {
                                    MMKV prefs = e1_2.d;
                                    new ArrayList<>().addAll(themeUseContentDialog.iconItems);
                                    // When the KEY_ALREADY_KNOW flag is false, which is also the
                                    // default, shortcuts go through an OpenShortcutsDialog first.
                                    // When it is true, addShortcutsRecursively runs directly and
                                    // the dialog is skipped.
                                    boolean isKnow = prefs.getBoolean("KEY_ALREADY_KNOW", false);
                                    HashMap iconMap = themeUseContentDialog.paramsMap;
                                    if (!isKnow) {
                                        ArrayList iconItems = themeUseContentDialog.iconItems;
                                        OpenShortcutsDialog shortcutsDialog = new OpenShortcutsDialog(activity, iconItems, iconMap, themeUseContentDialog);
                                        shortcutsDialog.show();
                                    } else {
                                        OpenShortcutsDialog.addShortcutsRecursively(themeUseContentDialog.iconItems, activity, null, iconMap, themeUseContentDialog);
                                    }
                                }
                            } else {
                                Intent vipIntent = new Intent(activity, VipPayActivity.class);
                                activity.startActivity(vipIntent);
                            }
                            break;
                        case "添加组件":
                            // The widget dialog gets the content dialog's widget list and reports
                            // back to the content dialog through updateCallback.
                            List widgets = themeUseContentDialog.widgetList;
                            ThemeSetWidgetDialog widgetDialog = new ThemeSetWidgetDialog(activity);
                            widgetDialog.items = widgets;
                            widgetDialog.updateCallback = themeUseContentDialog;
                            widgetDialog.show();
                    }
                }

        }

    }

    /**
     * Used by the wallpaper adapter, where action picks the apply mode: 0 gives mode 1 and 1 gives
     * mode 2.
     */
    public ThemeSetClickListener(ThemeSetWallpaperAdapter adapter, GetThemeDetailApi.WallpaperList item, BaseViewHolder holder, int action) {
        super();
        this.action = action;

        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }
}
