/*
 * Routes many unrelated callback interfaces through one object that holds a target and a numeric
 * kind, so a single class can serve as a dialog callback, list click listener, file-watch action,
 * map filter, field editor, HTTP proxy factory and more. Each callback method casts the target to
 * the type it expects and works on that object's fields. Three methods, onInfoClick, create and
 * onItemClick, switch on kind to pick the target type, and any kind they do not list falls to
 * their default branch. Both fields are final, so a router always keeps the pair it was built
 * with.
 */
package androidx.core.view.inputmethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;


import logging.AppLogger;

import app.ad.PermissionDialogHelper;
import app.ad.ToastUtil;

import com.bravotor.windchimeswidget.ui.component.ColorSelectCallback;
import cn.hutool.core.io.watch.WatchAction;
import cn.hutool.core.io.watch.WatchKind;
import cn.hutool.core.io.watch.Watcher;
import cn.hutool.core.lang.Editor;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.db.sql.Wrapper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.CallProxy;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.HttpRequest;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.lib_base.dialog.GeneralInfoDialogCallback;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;
import com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;
import com.bravotor.windchimeswidget.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperDetailApi;
import com.bravotor.windchimeswidget.databinding.ActivityEditWidgetBinding;
import com.bravotor.windchimeswidget.databinding.FragmentMyWallpaperBinding;
import com.bravotor.windchimeswidget.ui.activity.ActivityDismissListener;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.MyWallpaperActivity;
import com.bravotor.windchimeswidget.ui.activity.MyWallpaperCallback;
import com.bravotor.windchimeswidget.ui.activity.ReportActivity;
import com.bravotor.windchimeswidget.ui.activity.SelectPhotoActivity;
import com.bravotor.windchimeswidget.ui.activity.ThemeDetailActivity;
import com.bravotor.windchimeswidget.ui.activity.WallpaperDetailActivity;
import com.bravotor.windchimeswidget.ui.activity.WallpaperTouchActivity;
import com.bravotor.windchimeswidget.ui.activity.WidgetClassifyActivity;
import com.bravotor.windchimeswidget.ui.activity.WidgetStyleEditor;
import com.bravotor.windchimeswidget.ui.activity.select_widget.SelectWidget11Activity;
import com.bravotor.windchimeswidget.ui.activity.select_widget.SelectWidget12Activity;
import com.bravotor.windchimeswidget.ui.component.EditLayersColorView;
import com.bravotor.windchimeswidget.ui.component.EditLayersFontView;
import com.bravotor.windchimeswidget.ui.component.EditLayersImageAnimationView;
import com.bravotor.windchimeswidget.ui.component.EditLayersImageGroupView;
import com.bravotor.windchimeswidget.ui.component.EditLayersImageView;
import com.bravotor.windchimeswidget.ui.component.EditLayersLaunchAppView;
import com.bravotor.windchimeswidget.ui.component.EditLayersListener;
import com.bravotor.windchimeswidget.ui.component.EditLayersPickerView;
import com.bravotor.windchimeswidget.ui.component.ColorBean;
import com.bravotor.windchimeswidget.ui.component.LayersImageGroupBean;
import com.bravotor.windchimeswidget.ui.component.ImageLayerAdapter;
import com.bravotor.windchimeswidget.ui.component.LayersImageBean;
import com.bravotor.windchimeswidget.ui.component.LayersColorAdapter;
import com.bravotor.windchimeswidget.ui.component.DownloadImageLayerAdapter;
import com.bravotor.windchimeswidget.ui.component.AnimationLayerAdapter;
import com.bravotor.windchimeswidget.ui.component.LayersImageAnimationBean;
import com.bravotor.windchimeswidget.ui.component.LayersImageGroupAdapter;
import com.bravotor.windchimeswidget.ui.component.FontDownloadListener;
import com.bravotor.windchimeswidget.ui.component.LayerImageSelectCallback;
import com.bravotor.windchimeswidget.ui.dialog.AppLaunchListDialog;
import com.bravotor.windchimeswidget.ui.dialog.AppQuickStartCallback;
import com.bravotor.windchimeswidget.ui.dialog.DialogMarker;
import com.bravotor.windchimeswidget.ui.dialog.DismissCallback;
import com.bravotor.windchimeswidget.ui.dialog.HoroscopePickerDialog;
import com.bravotor.windchimeswidget.ui.dialog.LoadingDialog;
import com.bravotor.windchimeswidget.ui.dialog.RepeatDatePickerDialog;
import com.bravotor.windchimeswidget.ui.dialog.SelectColorDialog;
import com.bravotor.lib_base.WebActivity;
import com.bravotor.windchimeswidget.ui.dialog.ViewMarker;
import com.bravotor.windchimeswidget.utils.FontVO;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;
import com.bravotor.windchimeswidget.utils.UCropConfigurer;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.tencent.bugly.proguard.e1_2;
import selection.SelectionResultRouter;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.WatchEvent;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import callback.ValueListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import listener.SpanSizeProvider;

/**
 * Shared callback object; {@code kind} tells which target type the callback methods act on.
 */
public final class ViewCallbackRouter implements WatchAction,
        Filter,
        Editor,
        CallProxy.Factory,
        OnItemClickListener,
        GeneralInfoDialogCallback,
        DismissCallback,
        SpanSizeProvider,
        DialogMarker,
        AppQuickStartCallback,
        ViewMarker,
        ValueListener
{
    /**
     * Selects the branch in onInfoClick (9, 13), create (8) and onItemClick (12, 17, 18, 20, 21,
     * 22, 25, 28). Any other value takes each switch's default branch, and the remaining methods
     * never read it.
     */
    public final int kind;
    /**
     * Each callback method casts this to its own expected type, so it has to match both the
     * interface being served and, where a switch applies, the kind.
     */
    public final Object target;

    /**
     * No check is made here, so a target that does not fit the kind only fails later, with a
     * ClassCastException on the first callback that casts it.
     */
    public ViewCallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Writes the chosen value into the dialog's selectedSign field as given, with no range check.
     */
    @Override
    public final void setPickedValue(int sign) {
        ((HoroscopePickerDialog) this.target).selectedSign = sign;
    }

    /**
     * Passes a map entry only when its key appears in the target array, compared with equals. For
     * a target {"a", "b"}, an entry keyed "b" passes and one keyed "c" is rejected.
     */
    @Override
    public final boolean accept(Object entry) {
        return ArrayUtil.contains((Object[]) this.target, ((Map.Entry) entry).getKey());
    }

    /** Opens the system settings page of this app so the user can grant permissions. */
    @Override
    public final void onInfoClick(GeneralInfoDialog dialog, View view) {
        // The host is the activity that shows the permission dialog. It also serves as the Context
        // that launches the settings screen.
        Object host = this.target;
        // Kind 9 means the target is a WebActivity, kind 13 a ReportActivity; any other kind means
        // a SelectPhotoActivity. All three close the dialog and then open this app's details page
        // in system settings.
        switch (this.kind) {
            // In every branch the dialog is dismissed before the settings screen opens, so it is
            // gone when the user comes back.
            case 9: {
                Context context = (WebActivity) host;
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // NEW_TASK lets the system settings screen start in its own task, and CLEAR_TOP
                // clears any activities above it there.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The "package:" URI names this app's own package, so settings opens directly on
                // this app's details page rather than on the app list.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                return;
            }
            case 13: {
                Context context = (ReportActivity) host;
                // Calling getClass throws a NullPointerException right away if the target is null,
                // before the dialog is touched.
                context.getClass();
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                return;
            }
            default: {
                Context context = (SelectPhotoActivity) host;
                context.getClass();
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Each grid position takes its span from the row object at the same index in the activity's
     * adapter, so rows can span different widths. The position must lie within the adapter's data,
     * or get throws.
     */
    @Override
    public final int getSpanSize(int position) {
        return ((GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO) ((WidgetClassifyActivity) this.target).adapter.getData().get(position)).getSpanSize();
    }

    /**
     * Runs when an app is picked from the launch-app list. It shows the app's name and icon,
     * stores its jump URL on each widget layer this editor controls, redraws the preview, and then
     * closes the dialog.
     */
    @Override
    public final void call(AppQuickStartVO vo) {
        EditLayersLaunchAppView view = (EditLayersLaunchAppView) this.target;
        view.appNameView.setText(vo.getAppName());
        // Glide loads the icon asynchronously into the view, so the image may appear after the
        // text.
        Glide.with(view.getContext()).load(vo.getAppIcon()).into(view.appIconView);
        EditLayersListener listener = view.listener;
        if (listener != null) {
            String[] layers = view.layerConfig.getLayers();
            WidgetStyleEditor editor = (WidgetStyleEditor) listener;
            // With no layer ids configured, no layer is changed and the preview is not redrawn,
            // but the dialog is still dismissed below.
            if (layers != null && layers.length != 0) {
                for (String layerId : layers) {
                    // Every layer whose id equals one of the configured ids gets the URL. If an id
                    // is listed twice, the same value is simply written again.
                    for (WidgetConfigBO.LayersBO layer : editor.activity.widgetConfig.getLayers()) {
                        if (Objects.equals(layerId, layer.getId())) {
                            layer.setLaunchApp(vo.getAppJumpUrl());
                        }
                    }
                }
                int defaultValue2 = EditWidgetActivity.defaultValue2;
                // The preview is rebuilt from the whole widget config, so all layer edits made
                // above become visible at once.
                EditWidgetActivity activity = editor.activity;
                ((ActivityEditWidgetBinding) activity.binding).prvWidget.setupWidgetConfig(activity.widgetConfig);
            }
        }
        // This runs whether or not a listener exists, so picking an app always closes the list.
        view.appDialog.dismiss();
    }

    @Override
    public final CallProxy create() {
        // Kind 8 expects a DownloadRequest target, and every other kind expects an HttpRequest.
        switch (this.kind) {
            case 8: {
                return DownloadRequest.f((DownloadRequest) this.target);
            }
            default: {
                return HttpRequest.c((HttpRequest) this.target);
            }
        }
    }

    /**
     * Finishing the theme detail activity when the dialog is dismissed means closing the dialog
     * also closes the screen behind it.
     */
    @Override
    public final void onDismiss() {
        ((ThemeDetailActivity) this.target).finish();
    }

    @Override
    public final void doAction(WatchEvent event, Path path) {
        // Hands the event to the watcher's method for its kind, as hutool's WatchServer does.
        Watcher watcher = (Watcher) this.target;
        // The kinds are compared by reference against the values the WatchKind constants return.
        // Any kind that matches none of the four is ignored.
        WatchEvent.Kind<?> eventKind = event.kind();
        if (eventKind == WatchKind.CREATE.getValue()) {
            watcher.onCreate(event, path);
        } else if (eventKind == WatchKind.MODIFY.getValue()) {
            watcher.onModify(event, path);
        } else if (eventKind == WatchKind.DELETE.getValue()) {
            watcher.onDelete(event, path);
        } else if (eventKind == WatchKind.OVERFLOW.getValue()) {
            watcher.onOverflow(event, path);
        }
    }

    /**
     * Turns the repeat-date picker's result into a display label and a stored date and repeat type
     * on the picker view. It then copies these into the widget properties named by the view's
     * content list and redraws the preview.
     */
    public final void applyRepeatDate(RepeatDatePickerDialog.RepeatMode mode, int year, int month, int day, int weekIndex, int holidayIndex) {
        EditLayersPickerView view = (EditLayersPickerView) this.target;
        view.getClass();
        // The label stays empty if the mode matches none of the cases, and a null mode throws at
        // the switch.
        String label = "";
        switch (mode) {
            case NO_REPEAT: {
                String.format("设置日期：%d-%02d-%02d", year, month, day);
                // The month and day are zero-padded, so year 2024, month 3, day 7 gives
                // "2024-03-07", which is stored as the date with repeat type "none".
                label = String.format("%d-%02d-%02d", year, month, day);
                view.selectedDate = label;
                view.repeatType = "none";
                break;
            }
            case YEARLY: {
                String.format("每年：%02d月%02d日", month, day);
                // The fixed year 2020 stands in for the year argument, which is ignored here, so
                // month 3, day 7 is stored as "2020-03-07" and labelled "每年 - 03月07日".
                view.selectedDate = String.format("2020-%02d-%02d", month, day);
                label = String.format("每年 - %02d月%02d日", month, day);
                view.repeatType = "year";
                break;
            }
            case MONTHLY: {
                String.format("每月：%d号", day);
                // Only the day is kept, under a fixed year and month, so day 5 is stored as
                // "2020-03-05" and shown as "每月 - 05日".
                view.selectedDate = String.format("2020-03-%02d", day);
                label = String.format("每月 - %02d日", day);
                view.repeatType = "month";
                break;
            }
            case WEEKLY: {
                // weekIndex must be 0 to 6, since it indexes this seven-name array directly. Index
                // 0 is stored as "0" and shown as "每周 - 周一".
                String[] weekNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
                label = weekNames[weekIndex];
                view.selectedDate = String.valueOf(weekIndex);
                label = "每周 - " + weekNames[weekIndex];
                view.repeatType = "week";
                break;
            }
            case HOLIDAY: {
                // The holiday's name is both the stored date and the label, and holidayIndex must
                // be a valid index into holidayNames.
                view.selectedDate = (String) view.holidayNames.get(holidayIndex);
                label = (String) view.holidayNames.get(holidayIndex);
                view.repeatType = "holiday";
                break;
            }
        }
        // The label is shown on the view before the widget config is updated, so it appears even
        // when there is no listener.
        view.dateView.setText(label);
        EditLayersListener listener = view.listener;
        if (listener != null) {
            String type = view.repeatType;
            String date = view.selectedDate;
            String[] content = view.layerConfig.getContent();
            WidgetStyleEditor editor = (WidgetStyleEditor) listener;
            // The view's content entries name the widget properties that receive the date and
            // repeat type. With none configured, nothing is written and the preview is not
            // redrawn.
            if (content != null && content.length != 0) {
                for (String contentItem : content) {
                    // Each content item is checked against every property, so all properties with
                    // a matching name are updated.
                    for (WidgetConfigBO.PropertiesBO property : editor.activity.widgetConfig.getProperties().values()) {
                        // "$[name]" placeholders are compared without their brackets
                        if ((contentItem.startsWith("$[") && contentItem.endsWith("]") ? AppLogger.dropEnd(contentItem, 1, 2) : contentItem).equals(property.getName())) {
                            // A CountdownDate property receives the date, and a CountdownRepeat
                            // property receives the repeat type. Properties of any other type are
                            // left alone even when their names match.
                            if (property.getType() == ParamTypeEnum.CountdownDate) {
                                if (Objects.equals(type, "holiday")) {
                                    // For holidays, the name is stored inside a placeholder rather
                                    // than as a date, so the holiday "X" becomes
                                    // "%[Date_Holiday_X]".
                                    property.setData("%[Date_Holiday_" + date + "]");
                                    int defaultValue2 = EditWidgetActivity.defaultValue2;
                                    Log.i("EditWidgetActivity", "读取节假日数据，propertiesBOText=" + property.getData() + "，holidayName=" + date);
                                } else {
                                    // For the other modes, the date string built above is stored
                                    // as it is, for example "2020-03-07" for a yearly repeat.
                                    property.setData(date);
                                }
                            } else if (property.getType() == ParamTypeEnum.CountdownRepeat) {
                                property.setData(type);
                            }
                        }
                    }
                }
                int defaultValue2 = EditWidgetActivity.defaultValue2;
                // The preview is redrawn once, after all matching properties have been updated.
                EditWidgetActivity activity = editor.activity;
                ((ActivityEditWidgetBinding) activity.binding).prvWidget.setupWidgetConfig(activity.widgetConfig);
            }
        }
    }

    @Override
    public final Object edit(Object value) {
        // Wraps the field name in the wrapper's quotes, as hutool's Wrapper does for each field.
        Wrapper wrapper = (Wrapper) this.target;
        // StrUtil.format fills each {} in order, so with "`" as both quotes the value name becomes
        // "`name`".
        return StrUtil.format("{}{}{}", wrapper.getPreWrapQuote(), value, wrapper.getSufWrapQuote());
    }

    /**
     * Handles a list item click for whichever screen or view the kind names. Each branch reads the
     * clicked item from its own adapter or list by position.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This is handed to the gallery picker as its image engine in the two image-selection
        // branches below.
        e1_2 recordCache = WallpaperUtils.recordCache;
        Object host = this.target;
        WidgetConfigBO.LayersBO layer = null;
        switch (this.kind) {
            case 12: {
                MyWallpaperActivity activity = (MyWallpaperActivity) host;
                WallpaperConfigDO wcdo = (WallpaperConfigDO) activity.adapter.getData().get(position);
                // In editing mode a click toggles the wallpaper's id in the selected set instead
                // of opening it.
                if (activity.editing) {
                    HashSet hashSet = activity.selectedIds;
                    if (hashSet.contains(wcdo.getId())) {
                        hashSet.remove(wcdo.getId());
                    } else {
                        hashSet.add(wcdo.getId());
                    }
                    // The check-all icon shows checked only when the selected ids equal the full
                    // id set, so deselecting one item switches it back to unchecked.
                    if (hashSet.equals(activity.getAllIds())) {
                        ((FragmentMyWallpaperBinding) activity.binding).ivCheckAll.setImageResource(R.drawable.icon_check_all);
                    } else {
                        ((FragmentMyWallpaperBinding) activity.binding).ivCheckAll.setImageResource(R.drawable.icon_un_check_all);
                    }
                    activity.refreshList();
                    return;
                }
                // A null or 0 type opens the static wallpaper detail screen, 2 opens the touch
                // wallpaper screen, and 1 fetches live wallpaper details. Any other type does
                // nothing.
                if (wcdo.getType() == null || wcdo.getType().intValue() == 0) {
                    Intent intent = new Intent(activity, WallpaperDetailActivity.class);
                    intent.putExtra("id", wcdo.getConfigId());
                    intent.putExtra("minUrl", wcdo.getUrl());
                    intent.putExtra("filePath", wcdo.getSavePath());
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                    return;
                }
                if (wcdo.getType().intValue() != 1) {
                    if (wcdo.getType().intValue() == 2) {
                        // For type 2, the save path holds JSON with "topPath" and "bottomPath".
                        // The top image is also used as the preview, and a missing key makes get
                        // return null, so getAsString throws.
                        JsonObject object = new Gson().fromJson(wcdo.getSavePath(), JsonObject.class);
                        Intent intent = new Intent(activity, WallpaperTouchActivity.class);
                        intent.putExtra("id", wcdo.getConfigId());
                        intent.putExtra("rowsId", wcdo.getId());
                        intent.putExtra("previewImgPath", object.get("topPath").getAsString());
                        intent.putExtra("topImgPath", object.get("topPath").getAsString());
                        intent.putExtra("bottomImgPath", object.get("bottomPath").getAsString());
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                }
                // The loading dialog is created once per activity and reused. Its dismiss listener
                // is set again on every click, replacing the one set before.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = new LoadingDialog(activity);
                }
                activity.loadingDialog.setOnDismissListener(new ActivityDismissListener(activity, 0));
                activity.loadingDialog.show();
                // The flag is set before the request starts, so it is already in place when the
                // MyWallpaperCallback result arrives.
                activity.selectingAll = true;
                GetLiveWallpaperDetailApi.fetchLiveWallpaperDetail(wcdo.getConfigId(), new MyWallpaperCallback(activity));
                return;
            }
            case 17: {
                EditLayersColorView colorView = (EditLayersColorView) host;
                LayersColorAdapter colorAdapter = colorView.colorAdapter;
                // The selection is recorded and every row redrawn before the clicked color is
                // applied, so the highlight moves even when the picker dialog opens next.
                colorAdapter.selectedPosition = position;
                colorAdapter.notifyDataSetChanged();
                ColorBean bean = (ColorBean) colorView.colorAdapter.getData().get(position);
                WidgetConfigBO.EditLayersBO layerConfig = colorView.layerConfig;
                // Position 1 opens a custom color picker, seeded with the first stored content
                // value. If the content is missing, empty or not a parseable color, the exception
                // is swallowed and the picker starts from black.
                if (position == 1) {
                    int colorValue = Color.BLACK;
                    try {
                        colorValue = Color.parseColor(layerConfig.getContent()[0]);
                    } catch (Exception ignored) {
                    }
                    ColorSelectCallback callback = new ColorSelectCallback(colorView, bean);
                    BaseActivity activity = colorView.activity;
                    new SelectColorDialog(activity, colorValue, callback).show();
                } else {
                    // A preset with no colors of its own takes the view's selected colors, and the
                    // bean keeps them for later clicks.
                    if (bean.colors == null) {
                        bean.colors = colorView.selectedColors;
                    }
                    // Only the first color is stored, as eight-digit ARGB hex, so 0xFFFF0000 is
                    // saved as "#FFFF0000". The listener still receives the full array.
                    layerConfig.setContent(new String[]{String.format("#%08X", bean.colors[0])});
                    EditLayersListener listener = colorView.listener;
                    if (listener != null) {
                        layerConfig.getLayers();
                        int[] colors = bean.colors;
                        ((WidgetStyleEditor) listener).applyColor(colors);
                    }
                }
                return;
            }
            case 18: {
                EditLayersFontView fontView = (EditLayersFontView) host;
                FontVO font = (FontVO) fontView.fontAdapter.getData().get(position);
                // fonts other than the first one are downloaded (again after a failed try, -1) before they can be applied
                if (position != 0 && font.downloadProgress <= 0) {
                    File externalFilesDir = fontView.getContext().getExternalFilesDir("fonts");
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdirs();
                    }
                    String fontName = font.fontName;
                    File fontFile = new File(externalFilesDir, fontName);
                    String obsLink = font.obsLink;
                    // A font file already on disk is reused and reported as complete (100) without
                    // any network request.
                    if (fontFile.exists()) {
                        font.filePath = fontFile.getAbsolutePath();
                        fontView.updateItemValue(100, obsLink);
                    } else {
                        // EasyHttp downloads the font with a GET into the fonts folder, and
                        // FontDownloadListener receives the progress and the result.
                        EasyHttp.download(ApplicationLifecycle.getInstance()).method(HttpMethod.GET).file(fontFile).url(obsLink).listener(new FontDownloadListener(fontView, obsLink, font)).start();
                    }
                    // Setting the progress to 1 marks the font as in progress, so a second tap
                    // skips this download branch.
                    font.downloadProgress = 1;
                    fontView.fontAdapter.notifyItemChanged(position);
                    return;
                }
                // Applying a font marks it selected, redraws the list, and sets fontFamily on
                // every editable layer listed in the view's layer config.
                DownloadImageLayerAdapter fontAdapter = fontView.fontAdapter;
                fontAdapter.selectedPosition = position;
                fontAdapter.notifyDataSetChanged();
                EditLayersListener listener = fontView.listener;
                if (listener != null) {
                    String[] layers = fontView.layerConfig.getLayers();
                    String fontPrefix = font.fontPrefix;
                    WidgetStyleEditor editor = (WidgetStyleEditor) listener;
                    if (layers == null || layers.length == 0) {
                        return;
                    }
                    for (String layerId : layers) {
                        for (WidgetConfigBO.LayersBO candidate : editor.activity.widgetConfig.getLayers()) {
                            // Null layers, and layers that do not allow style edits, are skipped
                            // even when their ids match.
                            if (candidate != null && candidate.isEditStyle() && Objects.equals(layerId, candidate.getId())) {
                                candidate.getStyle().put("fontFamily", fontPrefix);
                            }
                        }
                    }
                    int defaultValue2 = EditWidgetActivity.defaultValue2;
                    EditWidgetActivity activity = editor.activity;
                    ((ActivityEditWidgetBinding) activity.binding).prvWidget.setupWidgetConfig(activity.widgetConfig);
                    return;
                }
                return;
            }
            case 20: {
                EditLayersImageAnimationView animationView = (EditLayersImageAnimationView) host;
                AnimationLayerAdapter animationAdapter = animationView.adapter;
                // A previous value of -1 means nothing was selected, so only the new row is
                // redrawn. Otherwise just the old and new rows are refreshed, not the whole list.
                int previous = animationAdapter.selectedPosition;
                animationAdapter.selectedPosition = position;
                LayersImageAnimationBean bean = (LayersImageAnimationBean) animationView.items.get(position);
                WidgetConfigBO.EditLayersBO layerConfig = animationView.layerConfig;
                // The chosen animation's name becomes the layer config's only content value and is
                // then pushed to every listed layer through the listener.
                layerConfig.setContent(new String[]{bean.name});
                if (previous != -1) {
                    animationView.adapter.notifyItemChanged(previous);
                }
                animationView.adapter.notifyItemChanged(position);
                EditLayersListener listener = animationView.listener;
                if (listener != null) {
                    String[] layers = layerConfig.getLayers();
                    ((WidgetStyleEditor) listener).setContentByIds(bean.name, layers);
                    return;
                }
                return;
            }
            case 21: {
                EditLayersImageGroupView groupView = (EditLayersImageGroupView) host;
                LayersImageGroupBean group = (LayersImageGroupBean) groupView.images.get(position);
                // an item without a file is the "add image" slot, any other item is removed on click
                if (TextUtils.isEmpty(group.filePath)) {
                    // The break only leaves the inner loop, so when several configured ids match,
                    // the layer for the last matching id is the one used to size the crop.
                    for (String layerId : groupView.layerConfig.getLayers()) {
                        for (WidgetConfigBO.LayersBO candidate : groupView.config.getLayers()) {
                            if (Objects.equals(candidate.getId(), layerId)) {
                                layer = candidate;
                                break;
                            }
                        }
                    }
                    // With no matching layer there is no size for the crop, so the click is
                    // ignored.
                    if (layer == null) {
                        return;
                    }
                    PermissionCode code = PermissionCode.STORAGE_CODE;
                    // Without storage permission the gallery does not open. A tip is shown and
                    // permission requested, and the user has to tap again once it is granted.
                    if (!groupView.activity.hasPermissions(code)) {
                        EditLayersListener listener = groupView.listener;
                        if (listener != null) {
                            WidgetStyleEditor editor = (WidgetStyleEditor) listener;
                            ToastUtil toast = PermissionDialogHelper.responseCache;
                            BaseActivity activity = editor.activity;
                            toast.showPermissionTip(activity, "选择相册图片,需要您提供存储访问权限");
                            int defaultValue2 = EditWidgetActivity.defaultValue2;
                            activity.requestPermissions("选择相册图片,需要您提供存储访问权限", code);
                            return;
                        }
                        return;
                    }
                    // Picked and cropped images are cached in the app's "SelectCache" external
                    // files folder, which is created on first use.
                    File externalFilesDir = groupView.getContext().getExternalFilesDir("SelectCache");
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdirs();
                    }
                    Activity context = (Activity) groupView.getContext();
                    PictureSelectionModel selector = PictureSelector.create(context).openGallery();
                    PictureSelectionConfig config = selector.config;
                    config.displayCamera = false;
                    int selectionMode = config.selectionMode;
                    // The minimum and maximum are both 1, so exactly one image is picked and the
                    // camera option is hidden.
                    config.maxSelectNum = 1;
                    config.minSelectNum = 1;
                    config.imageEngine = recordCache;
                    String absolutePath = externalFilesDir.getAbsolutePath();
                    // crop output is five times the layer size
                    int width = (int) (layer.getWidth() * 5.0d);
                    // A layer 100 by 60 in size gives a 500 by 300 crop, and the int cast drops
                    // any fraction.
                    int height = (int) (layer.getHeight() * 5.0d);
                    config.cropEngine = new UCropConfigurer(absolutePath, width, height);
                    // The picked image's result is routed back together with this group item.
                    selector.forResult(new SelectionResultRouter(groupView, group, 10, false));
                    return;
                }
                LayersImageGroupAdapter imageAdapter = groupView.imageAdapter;
                // The item is removed only when the position is still within the adapter's data.
                // The count, empty slot and saved list below are updated either way.
                if (position < imageAdapter.getData().size()) {
                    imageAdapter.getData().remove(position);
                    imageAdapter.notifyItemRemoved(position);
                    // Once the last item is gone, the whole list is redrawn instead of only the
                    // removed row.
                    if (imageAdapter.getData().size() == 0) {
                        imageAdapter.notifyDataSetChanged();
                    }
                    // Rows after the removed one change position, so they are rebound. With five
                    // items and a removal at position 1, this refreshes positions 1 to 3.
                    imageAdapter.notifyItemRangeChanged(position, imageAdapter.getData().size() - position);
                }
                // The count drops first, so refreshEmptySlot and saveSelectedImages see the
                // reduced number.
                groupView.imageCount--;
                groupView.refreshEmptySlot();
                groupView.saveSelectedImages();
                return;
            }
            case 22: {
                EditLayersImageView imageView = (EditLayersImageView) host;
                LayersImageBean image = (LayersImageBean) imageView.images.get(position);
                // "SelectImg_" items open the gallery instead of choosing a built-in image
                if (image.name.startsWith("SelectImg_")) {
                    for (String layerId : imageView.layerConfig.getLayers()) {
                        for (WidgetConfigBO.LayersBO candidate : imageView.config.getLayers()) {
                            if (Objects.equals(candidate.getId(), layerId)) {
                                layer = candidate;
                                break;
                            }
                        }
                    }
                    if (layer == null) {
                        return;
                    }
                    PermissionCode code = PermissionCode.STORAGE_CODE;
                    if (!imageView.activity.hasPermissions(code)) {
                        EditLayersListener listener = imageView.listener;
                        if (listener != null) {
                            WidgetStyleEditor editor = (WidgetStyleEditor) listener;
                            ToastUtil toast = PermissionDialogHelper.responseCache;
                            BaseActivity activity = editor.activity;
                            toast.showPermissionTip(activity, "选择相册图片,需要您提供存储访问权限");
                            int defaultValue2 = EditWidgetActivity.defaultValue2;
                            activity.requestPermissions("选择相册图片,需要您提供存储访问权限", code);
                            return;
                        }
                        return;
                    }
                    File externalFilesDir = imageView.getContext().getExternalFilesDir("SelectCache");
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdirs();
                    }
                    Activity context = (Activity) imageView.getContext();
                    PictureSelectionModel selector = PictureSelector.create(context).openGallery();
                    PictureSelectionConfig config = selector.config;
                    config.displayCamera = false;
                    int selectionMode = config.selectionMode;
                    config.maxSelectNum = 1;
                    config.minSelectNum = 1;
                    config.imageEngine = recordCache;
                    String absolutePath = externalFilesDir.getAbsolutePath();
                    // crop output is five times the layer size
                    int width = (int) (layer.getWidth() * 5.0d);
                    int height = (int) (layer.getHeight() * 5.0d);
                    config.cropEngine = new UCropConfigurer(absolutePath, width, height);
                    selector.forResult(new LayerImageSelectCallback(imageView, image.name));
                    return;
                }
                // Clicking a built-in image selects it, stores its name as the layer's only
                // content value, and redraws just the old and new rows.
                EditLayersListener listener = imageView.listener;
                ImageLayerAdapter imageAdapter = imageView.imageAdapter;
                int previous = imageAdapter.selectedPosition;
                imageAdapter.selectedPosition = position;
                WidgetConfigBO.EditLayersBO layerConfig = imageView.layerConfig;
                layerConfig.setContent(new String[]{image.name});
                if (previous != -1) {
                    imageView.imageAdapter.notifyItemChanged(previous);
                }
                imageView.imageAdapter.notifyItemChanged(position);
                // Without a listener the selection is saved in the layer config, but no widget
                // layer is updated.
                if (listener != null) {
                    String[] layers = layerConfig.getLayers();
                    ((WidgetStyleEditor) listener).setContentByIds(image.name, layers);
                    return;
                }
                return;
            }
            case 25: {
                AppLaunchListDialog dialog = (AppLaunchListDialog) host;
                // The click is ignored if there is no listener or record list, or if the adapter
                // is empty. The item itself is taken from records by the same position.
                if (dialog.clickListener == null || dialog.records == null || adapter.getData().isEmpty()) {
                    return;
                }
                dialog.clickListener.call((AppQuickStartVO) dialog.records.get(position));
                return;
            }
            case 28: {
                SelectWidget11Activity activity = (SelectWidget11Activity) host;
                // The clicked widget config is handed to the activity to save. Kind 28 uses
                // SelectWidget11Activity, and every unlisted kind falls to the default branch,
                // which casts to SelectWidget12Activity.
                activity.saveWidgetConfig((WidgetConfigDO) activity.listAdapter.getData().get(position));
                return;
            }
            default: {
                SelectWidget12Activity activity = (SelectWidget12Activity) host;
                activity.saveWidgetConfig((WidgetConfigDO) activity.listAdapter.getData().get(position));
                return;
            }
        }
    }
}
