/*
 * Turns a WidgetConfigBO into a saved, launcher-pinned widget. downloadMaterials gathers every
 * image URL in the config's properties into the static downloadedPaths map, with "" marking a file
 * not yet local. It fills entries from the MaterialCache folder and starts downloads for the rest
 * through UnlockAdCallback. saveWidgetConfig refuses to run while any entry is still "". It then
 * rewrites the image URLs to local paths, builds a WidgetConfigVO, stores both objects as JSON in
 * a new database row and asks the launcher to pin the provider matching the config's grid size.
 */
package com.bravotor.windchimeswidget.utils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import cn.hutool.core.io.FileUtil;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.HttpMethod;
import com.bravotor.windchimeswidget.config.ImageAnimationVO;
import com.bravotor.windchimeswidget.config.ImageListVO;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.WidgetConfigVO;
import com.bravotor.windchimeswidget.config.WidgetLayerVO;
import com.bravotor.windchimeswidget.config.WidgetParamsVO;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;
import com.bravotor.windchimeswidget.ui.activity.ThemeDetailActivity;
import com.bravotor.windchimeswidget.ui.dialog.TaskFinisher;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget11Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget12Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget21Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget22Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget42Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget44Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget46Provider;

import callbacks.UnlockAdCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class WidgetConfigUtils {

    /**
     * Finished after a pin request is made or refused, but left open when the size has no
     * provider; null skips this step.
     */
    public static TaskFinisher addWidgetDialog = null;

    /**
     * Maps each material URL to its local file path, with "" meaning the file is still pending. It
     * is static, so every config shares it and entries stay between calls.
     */
    public static final HashMap<String, String> downloadedPaths = new HashMap<>();

    /**
     * Scans every launch-app record and copies jump URL, name and icon from the one whose id
     * equals choiceApp. With several matches the last wins; with none, or with a null or empty
     * list, layersBO is left unchanged.
     */
    public static void fillLaunchApp(String choiceApp, WidgetConfigBO.LayersBO layersBO) {
        List<AppQuickStartVO> appQuickStartVOList = MyAppDatabase.getInstance().getLaunchAppHelper().getAllRecord();
        if (appQuickStartVOList != null && !appQuickStartVOList.isEmpty()) {
            for (AppQuickStartVO appQuickStartVO : appQuickStartVOList) {
                if (appQuickStartVO.getId().equals(choiceApp)) {
                    layersBO.setLaunchApp(appQuickStartVO.getAppJumpUrl());
                    layersBO.setAppName(appQuickStartVO.getAppName());
                    layersBO.setAppIcon(appQuickStartVO.getAppIcon());
                }
            }
        }
    }

    /**
     * Image properties hold one URL string, while ImageAnimation and ImageList hold URL arrays.
     * Empty values and values starting with "&[" or "%[" are not downloaded and keep their text in
     * the saved config. A URL used twice collapses into one map entry.
     */
    public static void downloadMaterials(WidgetConfigBO widgetConfigBO, Context context) {

        Collection<WidgetConfigBO.PropertiesBO> propertiesBOList = widgetConfigBO.getProperties().values();
        for (WidgetConfigBO.PropertiesBO propertiesBO : propertiesBOList) {
            if (propertiesBO.getType() == ParamTypeEnum.Image) {
                String imageUrl = (String) propertiesBO.getData();
                if (TextUtils.isEmpty(imageUrl)) continue;
                if (imageUrl.startsWith("&[")) {
                    continue;
                }
                if (imageUrl.startsWith("%[")) {
                    continue;
                }
                // Marks the URL pending; a path recorded in an earlier call is reset to "" and
                // restored below if the cached file still exists.
                downloadedPaths.put(imageUrl, "");
            } else if (propertiesBO.getType() == ParamTypeEnum.ImageAnimation) {
                ImageAnimationVO imageAnimationVO = (ImageAnimationVO) propertiesBO.getData();
                String[] urls = imageAnimationVO.getUrls();
                for (String url : urls) {
                    if (TextUtils.isEmpty(url)) continue;
                    if (url.startsWith("&[")) {
                        continue;
                    }
                    if (url.startsWith("%[")) {
                        continue;
                    }
                    downloadedPaths.put(url, "");
                }
            } else if (propertiesBO.getType() == ParamTypeEnum.ImageList) {
                ImageListVO imageListVO = (ImageListVO) propertiesBO.getData();
                String[] urls = imageListVO.getUrls();
                for (String url : urls) {
                    if (TextUtils.isEmpty(url)) continue;
                    if (url.startsWith("&[")) {
                        continue;
                    }
                    if (url.startsWith("%[")) {
                        continue;
                    }
                    downloadedPaths.put(url, "");
                }
            }
        }

        // Files are named by FileUtil.getName, the last path segment. A URL ending in /img/bg.png
        // is cached as bg.png, and two URLs with the same file name share one cache file.
        File cacheDir = context.getExternalFilesDir("MaterialCache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // With no materials there is nothing to wait for, so the config is saved right away.
        if (downloadedPaths.isEmpty()) {
            saveWidgetConfig(widgetConfigBO, context);
        } else {
            // Putting a value for an existing key does not change the key set, so the updates
            // inside the loop are allowed during iteration.
            for (String url : downloadedPaths.keySet()) {
                String fileName = FileUtil.getName(url);
                File file = new File(cacheDir, fileName);
                if (file.exists()) {
                    // A cached file counts as downloaded. The config is saved once after the loop
                    // if no entry is still "".
                    downloadedPaths.put(url, file.getAbsolutePath());
                    continue;
                }
                // Downloads run asynchronously and this loop does not wait for them;
                // UnlockAdCallback receives the URL, config and context for each download.
                EasyHttp.download(ApplicationLifecycle.getInstance())
                        .method(HttpMethod.GET)
                        .file(file)
                        .url(url)
                        .listener(new UnlockAdCallback(3,
                                url,
                                widgetConfigBO,
                                context))
                        .start();
            }
            // Only true here when every URL was already cached; otherwise this method saves
            // nothing.
            if (!downloadedPaths.containsValue("")) {
                saveWidgetConfig(widgetConfigBO, context);
            }
        }
    }

    public static void saveWidgetConfig(WidgetConfigBO widgetConfigBO, Context context) {
        // 仍有素材未下载完成时不保存
        if (downloadedPaths.containsValue("")) {
            return;
        } else {
            // Rewrites the config in place, so the JSON of widgetConfigBO saved below holds local
            // paths, not the original URLs.
            Collection<WidgetConfigBO.PropertiesBO> propertiesBOList = widgetConfigBO.getProperties().values();
            for (WidgetConfigBO.PropertiesBO propertiesBO : propertiesBOList) {
                if (propertiesBO.getType() == ParamTypeEnum.Image) {
                    String originUrl = (String) propertiesBO.getData();
                    String downloadedUrl = downloadedPaths.get(originUrl);
                    // A URL with no map entry or an empty path keeps its original value.
                    if (!TextUtils.isEmpty(downloadedUrl)) {
                        propertiesBO.setData(downloadedUrl);
                    }
                } else if (propertiesBO.getType() == ParamTypeEnum.ImageAnimation) {
                    ImageAnimationVO imageAnimationVO = (ImageAnimationVO) propertiesBO.getData();
                    String[] originUrls = imageAnimationVO.getUrls();
                    // A null array is treated as empty, giving an empty path array.
                    if (originUrls == null) {
                        originUrls = new String[0];
                    }
                    String[] path = new String[originUrls.length];
                    for (int i = 0; i < path.length; i++) {
                        // Skipped URLs ("&[", "%[", empty) have no map entry, so their slots
                        // keep the original text.
                        String downloaded = downloadedPaths.get(originUrls[i]);
                        path[i] = TextUtils.isEmpty(downloaded) ? originUrls[i] : downloaded;
                    }
                    imageAnimationVO.setUrls(path);
                } else if (propertiesBO.getType() == ParamTypeEnum.ImageList) {
                    ImageListVO imageListVO = (ImageListVO) propertiesBO.getData();
                    String[] originUrls = imageListVO.getUrls();
                    if (originUrls == null) {
                        originUrls = new String[0];
                    }
                    String[] path = new String[originUrls.length];
                    for (int i = 0; i < path.length; i++) {
                        String downloaded = downloadedPaths.get(originUrls[i]);
                        path[i] = TextUtils.isEmpty(downloaded) ? originUrls[i] : downloaded;
                    }
                    imageListVO.setUrls(path);
                }
            }
        }

        WidgetConfigVO widgetConfigVO = new WidgetConfigVO();
        widgetConfigVO.setPreviewUrl(widgetConfigBO.getPreviewUrl());

        widgetConfigVO.setConfigId(widgetConfigBO.getConfigId());
        widgetConfigVO.setWidgetName(widgetConfigBO.getWidgetName());
        widgetConfigVO.setWidth(widgetConfigBO.getWidth());
        widgetConfigVO.setHeight(widgetConfigBO.getHeight());

        widgetConfigVO.setY(widgetConfigBO.getY());
        widgetConfigVO.setX(widgetConfigBO.getX());

        // Preview size in dp is 70 per column and 100 per row, minus 10. The product is truncated
        // first, so x = 1.5 gives 105 - 10 = 95.
        widgetConfigVO.setPreviewWidth((int) ((int) (widgetConfigVO.getX() * 70d) - 10));
        widgetConfigVO.setPreviewHeight((int) ((int) (widgetConfigVO.getY() * 100d) - 10));

        // Converts dp to pixels, rounding by adding 0.5 before truncation: 130 dp at density 3 is
        // 390.5, truncated to 390 px.
        widgetConfigVO.setPreviewWidth((int) (0.5f + widgetConfigVO.getPreviewWidth() * context.getResources().getDisplayMetrics().density));
        widgetConfigVO.setPreviewHeight((int) (0.5f + widgetConfigVO.getPreviewHeight() * context.getResources().getDisplayMetrics().density));

        // Preview pixels per unit of config width and height; a 390 px preview of a 195-wide
        // config gives 2.
        widgetConfigVO.setScaleWidth(widgetConfigVO.getPreviewWidth() / widgetConfigBO.getWidth());
        widgetConfigVO.setScaleHeight(widgetConfigVO.getPreviewHeight() / widgetConfigBO.getHeight());

        widgetConfigVO.setPreviewUrl(widgetConfigBO.getPreviewUrl());
        HashMap<String, WidgetParamsVO> propertiesVO = new HashMap<>();
        Map<String, WidgetConfigBO.PropertiesBO> propertiesBOMap = widgetConfigBO.getProperties();
        // Null properties and layers are skipped; each property key is kept as the map key in the
        // VO.
        for (String key : propertiesBOMap.keySet()) {
            WidgetConfigBO.PropertiesBO propertiesBO = propertiesBOMap.get(key);
            if (propertiesBO == null) {
                continue;
            }
            WidgetParamsVO widgetParamsVO = new WidgetParamsVO();
            widgetParamsVO.setParamName(propertiesBO.getName());
            widgetParamsVO.setParamValue(propertiesBO.getData());
            widgetParamsVO.setParamType(propertiesBO.getType());
            propertiesVO.put(key, widgetParamsVO);
        }
        widgetConfigVO.setProperties(propertiesVO);

        ArrayList<WidgetLayerVO> layersVO = new ArrayList<>();
        List<WidgetConfigBO.LayersBO> layersBOS = widgetConfigBO.getLayers();
        for (WidgetConfigBO.LayersBO layersBO : layersBOS) {
            if (layersBO == null) {
                continue;
            }
            WidgetLayerVO widgetLayerVO = new WidgetLayerVO();
            widgetLayerVO.setLayerName(layersBO.getComponentName());
            widgetLayerVO.setLayerType(layersBO.getType());
            widgetLayerVO.setWidth(layersBO.getWidth());
            widgetLayerVO.setHeight(layersBO.getHeight());
            widgetLayerVO.setMargin(layersBO.getMargin());
            widgetLayerVO.setPadding(layersBO.getPadding());
            widgetLayerVO.setHidden(layersBO.isHidden());
            widgetLayerVO.setContentParam(layersBO.getContent());
            widgetLayerVO.setInitScript(layersBO.getInitScript());
            widgetLayerVO.setClickScript(layersBO.getClickScript());
            widgetLayerVO.setStyleMap(layersBO.getStyle());
            widgetLayerVO.setEnableLaunchApp(layersBO.getEnableLaunchApp());
            widgetLayerVO.setLaunchApp(layersBO.getLaunchApp());
            layersVO.add(widgetLayerVO);
        }
        widgetConfigVO.setLayers(layersVO);

        Gson gson = new Gson();

        WidgetConfigDO widgetConfigDO = new WidgetConfigDO();
        widgetConfigDO.setWidgetId(-1);
        widgetConfigDO.setWidgetName(widgetConfigVO.getWidgetName());
        widgetConfigDO.setPreviewImgPath(widgetConfigVO.getPreviewUrl());
        widgetConfigDO.setX(widgetConfigVO.getX());
        widgetConfigDO.setY(widgetConfigVO.getY());
        widgetConfigDO.setWidth(widgetConfigVO.getWidth());
        widgetConfigDO.setHeight(widgetConfigVO.getHeight());
        widgetConfigDO.setPreviewWidth(widgetConfigVO.getPreviewWidth());
        widgetConfigDO.setPreviewHeight(widgetConfigVO.getPreviewHeight());
        widgetConfigDO.setScaleWidth(widgetConfigVO.getScaleWidth());
        widgetConfigDO.setScaleHeight(widgetConfigVO.getScaleHeight());
        widgetConfigDO.setCreateTime(System.currentTimeMillis());
        // Stores the rewritten BO and the derived VO side by side as JSON.
        widgetConfigDO.setWidgetConfigBO(gson.toJson(widgetConfigBO));
        widgetConfigDO.setWidgetConfigVO(gson.toJson(widgetConfigVO));

        // The row is inserted before the size check, so a config with no matching provider still
        // leaves a saved record. The returned id becomes the record's id and is sent with the pin
        // callback.
        long insertId = MyAppDatabase.getInstance().getWidgetConfigHelper().insertRecord(widgetConfigDO);
        widgetConfigDO.setId(insertId);
        ComponentName myProvider = null;
        // Grid size is truncated to int and matched exactly, so 2.0 by 1.0 picks
        // GeneralWidget21Provider; 3x3 and any unlisted size leave myProvider null.
        int x = (int) widgetConfigBO.getX();
        int y = (int) widgetConfigBO.getY();
        if (x == 1 && y == 1) {
            myProvider = new ComponentName(context, GeneralWidget11Provider.class);
        } else if (x == 1 && y == 2) {
            myProvider = new ComponentName(context, GeneralWidget12Provider.class);
        } else if (x == 2 && y == 1) {
            myProvider = new ComponentName(context, GeneralWidget21Provider.class);
        } else if (x == 2 && y == 2) {
            myProvider = new ComponentName(context, GeneralWidget22Provider.class);
        } else if (x == 3 && y == 3) {
            // 3x3 尺寸没有对应的组件
        } else if (x == 4 && y == 2) {
            myProvider = new ComponentName(context, GeneralWidget42Provider.class);
        } else if (x == 4 && y == 4) {
            myProvider = new ComponentName(context, GeneralWidget44Provider.class);
        } else if (x == 4 && y == 6) {
            myProvider = new ComponentName(context, GeneralWidget46Provider.class);
        }
        if (myProvider != null) {
            AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
            // Pinning needs API 26 or later and a launcher that supports it; otherwise the user is
            // told the device cannot add widgets directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent pinnedWidgetCallbackIntent = new Intent(context, ThemeDetailActivity.class);
                pinnedWidgetCallbackIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pinnedWidgetCallbackIntent.setAction("com.bravotor.windchimeswidget.GeneralWidget.ADD_WIDGET_TO_LAUNCHER");
                pinnedWidgetCallbackIntent.putExtra("recordId", widgetConfigDO.getId());
                // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with this
                // request code, so the callback carries the newest recordId. FLAG_MUTABLE lets the
                // launcher add the new widget's id when it fires the callback.
                PendingIntent successCallback = PendingIntent.getActivity(context, 67583515,
                        pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                boolean result = mAppWidgetManager.requestPinAppWidget(myProvider, null, successCallback);
                // false means the request could not be sent; true only means the launcher received
                // it, and the user may still cancel.
                if (!result) {
                    Toast.makeText(context, "设备不支持直接添加小组件", Toast.LENGTH_SHORT).show();
                }
                if (addWidgetDialog != null) {
                    addWidgetDialog.finish();
                }
            } else {
                Toast.makeText(context, "设备不支持直接添加小组件", Toast.LENGTH_SHORT).show();
                if (addWidgetDialog != null) {
                    addWidgetDialog.finish();
                }
            }
        } else {
            Toast.makeText(context, "组件尺寸有误", Toast.LENGTH_SHORT).show();
        }
    }
}
