/*
 * Loads a widget configuration by id from the server, turns the response into a WidgetConfigBO,
 * downloads the image materials it refers to, and reports the result through
 * LoadingResultCallback. initView starts the request. The success handler builds the config,
 * stores it in widgetConfig and then calls downloadMaterials, which fills materialUrls and either
 * reuses cached files or starts downloads. renderEditableList decides when loading is finished: it
 * does nothing while any material is pending, reports failure if any failed, and otherwise swaps
 * material URLs for local paths and reports success.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.RandomUtil;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.config.ImageAnimationVO;
import com.bravotor.windchimeswidget.config.ImageListVO;
import com.bravotor.windchimeswidget.config.LayerTypeEnum;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;
import com.bravotor.windchimeswidget.data.net.api.GetWidgetConfig;
import com.bravotor.windchimeswidget.databinding.DialogLoadingWidgetBinding;

import download.DownloadListener;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * A small fixed-size loading dialog whose only job is to drive the load sequence; it shows no
 * result itself and hands everything to the callback.
 */
public class LoadingWidgetDialog extends BaseDialog<DialogLoadingWidgetBinding> {

    /**
     * Used in place of any missing numeric field in the response, so a null width, height,
     * position or margin becomes 0.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * May be null; every place that reports success or failure checks it first, so a null callback
     * just makes the outcome silent.
     */
    public final LoadingResultCallback listener;
    public final long widgetConfigId;
    /**
     * Stays null until a response with code 200 has been parsed. downloadMaterials and
     * renderEditableList read it, so they must only run after it is assigned.
     */
    public WidgetConfigBO widgetConfig;
    //素材地址 -> 本地路径（""：下载中，"null"：下载失败）
    public final HashMap<String, String> materialUrls = new HashMap<>();

    /**
     * Nothing is loaded here; the request starts only when initView runs.
     */
    public LoadingWidgetDialog(Activity activity, long widgetConfigId, LoadingResultCallback listener) {
        super(activity);
        this.listener = listener;
        this.widgetConfigId = widgetConfigId;
    }

    @Override
    public final int getWidth() {
        // getDimension returns pixels as a float, and the cast truncates it, so width and height
        // are the same whole-pixel size.
        return (int) activity.getResources().getDimension(R.dimen.base_dp_54);
    }

    @Override
    public final int getHeight() {
        return (int) activity.getResources().getDimension(R.dimen.base_dp_54);
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        // Touches outside the dialog do not close it, so it cannot be dismissed by accident while
        // loading is in progress.
        return false;
    }

    @Override
    public final DialogLoadingWidgetBinding inflateBinding(LayoutInflater inflater) {
        return DialogLoadingWidgetBinding.inflate(inflater);
    }

    @Override
    public final void initView() {
        //初始化组件配置
        initWidgetConfig(widgetConfigId);
    }

    //以下是接口调用方法
    //初始化组件配置
    private void initWidgetConfig(long widgetConfigId) {
        // The request is tied to the application lifecycle rather than to the activity, and its
        // listener refers back to this dialog to report the result.
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetWidgetConfig(widgetConfigId))
                .request(new OnHttpListener<GetWidgetConfig.GetWidgetConfigDTO>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        // Network or transport failures end loading at once; no config is built
                        // and no download starts.
                        Log.d("LoadingWidgetDialog", "initWidgetConfig 接口请求失败3：" + throwable.getMessage());
                        if (listener != null) {
                            listener.onFailure(LoadingWidgetDialog.this);
                        }
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetWidgetConfig.GetWidgetConfigDTO data) {
                        Log.d("LoadingWidgetDialog", "initWidgetConfig 接口请求成功：" + new Gson().toJson(data));
                        // Only code 200 counts as success. Any other code is logged with the
                        // server message and reported as a failure.
                        if (data.getCode() == 200) {
                            // Any exception in the build, including one thrown synchronously by
                            // downloadMaterials, is caught below and reported through onFailure.
                            try {
                                Gson gson = new Gson();
                                GetWidgetConfig.GetWidgetConfigDTO.DataDTO dto = data.getData();
                                if (TextUtils.isEmpty(dto.getName())) {
                                    dto.setName("未命名组件");
                                }
                                // Layers, edit layers and properties arrive as JSON strings. Gson
                                // returns null for null input, and each null result is replaced
                                // with an empty collection so the loops below simply do nothing.
                                List<GetWidgetConfig.GetWidgetConfigDTO.LayersDTO> layersDTOS = gson.fromJson(data.getData().getLayers(), TypeToken.getParameterized(List.class, GetWidgetConfig.GetWidgetConfigDTO.LayersDTO.class).getType());
                                if (layersDTOS == null) {
                                    layersDTOS = new ArrayList<>();
                                }
                                List<GetWidgetConfig.GetWidgetConfigDTO.EditLayersDTO> editLayersDTOList = gson.fromJson(data.getData().getEditLayers(), TypeToken.getParameterized(List.class, GetWidgetConfig.GetWidgetConfigDTO.EditLayersDTO.class).getType());
                                if (editLayersDTOList == null) {
                                    editLayersDTOList = new ArrayList<>();
                                }
                                Map<String, GetWidgetConfig.GetWidgetConfigDTO.PropertiesDTO> properties = gson.fromJson(data.getData().getProperties(), TypeToken.getParameterized(Map.class, String.class, GetWidgetConfig.GetWidgetConfigDTO.PropertiesDTO.class).getType());
                                if (properties == null) {
                                    properties = new HashMap<>();
                                }
                                WidgetConfigBO configBO = new WidgetConfigBO();
                                configBO.setConfigId(widgetConfigId);
                                configBO.setWidgetName(dto.getName());
                                // Boxed Booleans from the response are read null-safely, so a
                                // missing flag means false; the same pattern is used for the layer
                                // flags below.
                                configBO.setVip(dto.getIsVip() != null && dto.getIsVip());
                                configBO.setWidth(dto.getWidth() == null ? DEFAULT_VALUE : dto.getWidth());
                                configBO.setHeight(dto.getHeight() == null ? DEFAULT_VALUE : dto.getHeight());
                                configBO.setX(dto.getX() == null ? DEFAULT_VALUE : dto.getX().intValue());
                                configBO.setY(dto.getY() == null ? DEFAULT_VALUE : dto.getY().intValue());
                                configBO.setBlockHeight(dto.getBlockHeight() == null ? DEFAULT_VALUE : dto.getBlockHeight());
                                configBO.setBlockWidth(dto.getBlockWidth() == null ? DEFAULT_VALUE : dto.getBlockWidth());
                                configBO.setIntervalUnit(dto.getIntervalUnit() == null ? DEFAULT_VALUE : dto.getIntervalUnit());
                                configBO.setSafeX(dto.getSafeX() == null ? DEFAULT_VALUE : dto.getSafeX());
                                configBO.setSafeY(dto.getSafeY() == null ? DEFAULT_VALUE : dto.getSafeY());
                                HashMap<String, WidgetConfigBO.PropertiesBO> propertiesBOS = new HashMap<>();
                                // Each property key becomes the property's name and the DTO's name
                                // becomes its description. Entries with a null value, or with a
                                // type that ParamTypeEnum.valueNameOf maps to none, are dropped.
                                for (String ten : properties.keySet()) {
                                    GetWidgetConfig.GetWidgetConfigDTO.PropertiesDTO ele = properties.get(ten);
                                    if (ele == null) {
                                        continue;
                                    }
                                    ParamTypeEnum paramTypeEnum = ParamTypeEnum.valueNameOf(ele.getType());
                                    if (paramTypeEnum == ParamTypeEnum.none) {
                                        continue;
                                    }
                                    WidgetConfigBO.PropertiesBO element = new WidgetConfigBO.PropertiesBO();
                                    element.setName(ten);
                                    element.setDescription(ele.getName());
                                    element.setType(paramTypeEnum);
                                    if (element.getType() == ParamTypeEnum.ImageAnimation) {
                                        // For animation and list types the data must be a JSON
                                        // string. Data of any other kind throws a
                                        // ClassCastException, which ends the whole load as a
                                        // failure.
                                        element.setData(new Gson().fromJson((String) ele.getData(), ImageAnimationVO.class));
                                    } else if (element.getType() == ParamTypeEnum.ImageList) {
                                        element.setData(new Gson().fromJson((String) ele.getData(), ImageListVO.class));
                                    } else {
                                        element.setData(ele.getData());
                                    }
                                    propertiesBOS.put(ten, element);
                                }
                                configBO.setProperties(propertiesBOS);
                                ArrayList<WidgetConfigBO.LayersBO> layersBO = new ArrayList<>();
                                for (GetWidgetConfig.GetWidgetConfigDTO.LayersDTO ele : layersDTOS) {
                                    LayerTypeEnum layerTypeEnum = LayerTypeEnum.valueNameOf(ele.getType());
                                    if (TextUtils.isEmpty(ele.getContent())) {
                                        ele.setContent("");
                                    }
                                    WidgetConfigBO.LayersBO element = new WidgetConfigBO.LayersBO();
                                    element.setId(ele.getId());
                                    element.setComponentName(ele.getComponentName());
                                    element.setWidth(ele.getWidth() == null ? DEFAULT_VALUE : ele.getWidth());
                                    element.setHeight(ele.getHeight() == null ? DEFAULT_VALUE : ele.getHeight());
                                    // A missing margin becomes four zeros, and each null entry
                                    // becomes 0. An array with fewer than four entries throws, and
                                    // the load is reported as a failure.
                                    element.setMargin(ele.getMargin() == null ? new double[]{0, 0, 0, 0} : new double[]{
                                            ele.getMargin()[0] == null ? DEFAULT_VALUE : ele.getMargin()[0],
                                            ele.getMargin()[1] == null ? DEFAULT_VALUE : ele.getMargin()[1],
                                            ele.getMargin()[2] == null ? DEFAULT_VALUE : ele.getMargin()[2],
                                            ele.getMargin()[3] == null ? DEFAULT_VALUE : ele.getMargin()[3],
                                    });
                                    // Padding is always zero, whatever the response says.
                                    element.setPadding(new double[]{0, 0, 0, 0});
                                    element.setBackground(ele.getBackground());
                                    element.setEdit(ele.getEdit() != null && ele.getEdit());
                                    element.setEditStyle(ele.getEditStyle() != null && ele.getEditStyle());
                                    element.setEditContent(ele.getEditContent() != null && ele.getEditContent());
                                    element.setEditOpacity(ele.getEditOpacity() != null && ele.getEditOpacity());
                                    element.setHidden(ele.getHidden() != null && ele.getHidden());
                                    element.setUploadImgEnabled(ele.getUploadImgEnabled() != null && ele.getUploadImgEnabled());
                                    try {
                                        // sort is sent as text. A value that does not parse, such
                                        // as "3.0", an empty string or null, gives 0, while "3"
                                        // gives 3.
                                        element.setSort(Integer.parseInt(ele.getSort()));
                                    } catch (Exception ignored) {
                                        element.setSort(0);
                                    }
                                    element.setContentList(ele.getContentList());
                                    element.setStyle(ele.getStyle());
                                    element.setType(layerTypeEnum);
                                    element.setClickScript(ele.getClickScript());
                                    element.setInitScript(ele.getBuildScript());
                                    // Content was normalized to "" above, so a layer starts with
                                    // content equal to its default content and never null.
                                    element.setDefaultContent(ele.getContent());
                                    element.setContent(ele.getContent());
                                    boolean enableLaunchApp = ele.getEnableLaunchApp() != null && ele.getEnableLaunchApp();
                                    element.setEnableLaunchApp(enableLaunchApp);
                                    // Launch-app details are looked up only when the layer enables
                                    // them; otherwise the layer keeps its unset launch fields.
                                    if (enableLaunchApp) {
                                        fillLaunchAppInfo(LoadingWidgetDialog.this, ele.getLaunchApp(), element);
                                    }
                                    layersBO.add(element);
                                }
                                configBO.setLayers(layersBO);
                                ArrayList<WidgetConfigBO.EditLayersBO> editLayersBOList = new ArrayList<>();
                                // Edit layers are copied field by field. uploadImgEnabled is true
                                // only when the response holds exactly Boolean true, so null
                                // becomes false.
                                for (GetWidgetConfig.GetWidgetConfigDTO.EditLayersDTO element : editLayersDTOList) {
                                    WidgetConfigBO.EditLayersBO editLayer = new WidgetConfigBO.EditLayersBO();
                                    editLayer.setTitle(element.getTitle());
                                    editLayer.setType(element.getType());
                                    editLayer.setContent(element.getContent());
                                    editLayer.setContentList(element.getContentList());
                                    editLayer.setLayers(element.getLayers());
                                    editLayer.setUploadImgEnabled(Objects.equals(element.getUploadImgEnabled(), true));
                                    editLayersBOList.add(editLayer);
                                }
                                configBO.setEditLayers(editLayersBOList);
                                // Must be assigned before downloadMaterials, which reads the
                                // properties through this field.
                                widgetConfig = configBO;
                                downloadMaterials(LoadingWidgetDialog.this);
                            } catch (Exception e) {
                                Log.d("LoadingWidgetDialog", "initWidgetConfig 接口请求失败1：" + e.getMessage());
                                e.printStackTrace();
                                if (listener != null) {
                                    listener.onFailure(LoadingWidgetDialog.this);
                                }
                            }
                        } else {
                            Log.d("LoadingWidgetDialog", "initWidgetConfig 接口请求失败2：" + data.getMsg());
                            if (listener != null) {
                                listener.onFailure(LoadingWidgetDialog.this);
                            }
                        }
                    }
                });
    }

    //填充应用启动信息
    public static void fillLaunchAppInfo(LoadingWidgetDialog loadingWidgetDialog, String launchApp, WidgetConfigBO.LayersBO element) {
        // Reads every saved quick-start record and copies the jump URL, name and icon of the
        // record whose id equals launchApp. If there are no records or no match, the layer is left
        // as it was.
        List<AppQuickStartVO> launcherAppRecord = MyAppDatabase.getInstance().getLaunchAppHelper().getAllRecord();
        if (launcherAppRecord == null || launcherAppRecord.isEmpty()) {
            return;
        }
        for (AppQuickStartVO appStartVO : launcherAppRecord) {
            // The loop does not stop at the first match, so if several records share the id, the
            // last one wins. A null launchApp never matches.
            if (appStartVO.getId().equals(launchApp)) {
                element.setLaunchApp(appStartVO.getAppJumpUrl());
                element.setAppName(appStartVO.getAppName());
                element.setAppIcon(appStartVO.getAppIcon());
            }
        }
    }

    //下载所有用到的材料资源（以“&[”或“%[”开头的地址不下载）
    public static void downloadMaterials(LoadingWidgetDialog loadingWidgetDialog) {
        // First pass: gather every material URL from Image, ImageAnimation and ImageList
        // properties. Each is marked "" (pending). The same URL used by several properties becomes
        // a single map key, so it is fetched only once.
        loadingWidgetDialog.widgetConfig.getProperties().values().forEach(value -> {
            if (value.getType() == ParamTypeEnum.Image) {
                // Image data is taken to be a String here; renderEditableList later looks it up by
                // the same value.
                String urlStr = (String) value.getData();
                if (!TextUtils.isEmpty(urlStr) && !urlStr.startsWith("&[") && !urlStr.startsWith("%[")) {
                    loadingWidgetDialog.materialUrls.put(urlStr, "");
                }
            } else if (value.getType() == ParamTypeEnum.ImageAnimation) {
                String[] urls = ((ImageAnimationVO) value.getData()).getUrls();
                for (String url : urls) {
                    if (!TextUtils.isEmpty(url) && !url.startsWith("&[") && !url.startsWith("%[")) {
                        loadingWidgetDialog.materialUrls.put(url, "");
                    }
                }
            } else if (value.getType() == ParamTypeEnum.ImageList) {
                String[] urls = ((ImageListVO) value.getData()).getUrls();
                for (String url : urls) {
                    if (!TextUtils.isEmpty(url) && !url.startsWith("&[") && !url.startsWith("%[")) {
                        loadingWidgetDialog.materialUrls.put(url, "");
                    }
                }
            }
        });
        // Downloads are saved in the app-specific external folder "MaterialCache", created on
        // first use.
        File App_Cache_Folder = loadingWidgetDialog.activity.getExternalFilesDir("MaterialCache");
        if (!App_Cache_Folder.exists()) {
            App_Cache_Folder.mkdirs();
        }
        // With no material to fetch, loading can finish right away, and success is reported at
        // once.
        if (loadingWidgetDialog.materialUrls.isEmpty()) {
            loadingWidgetDialog.renderEditableList();
        } else {
            for (String url : loadingWidgetDialog.materialUrls.keySet()) {
                // The cache file is named after the last segment of the URL. For example,
                // ".../a/bell.png" and ".../b/bell.png" both map to MaterialCache/bell.png, so the
                // second one reuses whatever file is already there.
                String fileName = FileUtil.getName(url);
                Log.e("LoadingWidgetDialog", "下载链接：" + url + "，保存文件：" + fileName);
                File file = new File(App_Cache_Folder, fileName);
                // A cached file is used without downloading, and completion is checked at once.
                // That check returns early while other URLs are still pending, so success is only
                // reported when the last one resolves.
                if (file.exists()) {
                    Log.e("LoadingWidgetDialog", "文件“" + file.getAbsolutePath() + "”已存在，无需重复下载");
                    loadingWidgetDialog.materialUrls.put(url, file.getAbsolutePath());
                    loadingWidgetDialog.renderEditableList();
                } else {
                    // RandomUtil.randomInt(3000) gives a start delay of 0 to 2999 ms for each
                    // download, spreading out their start times. The listener gets this dialog and
                    // the URL, so the download result can be linked back to its map entry.
                    EasyHttp.download(ApplicationLifecycle.getInstance())
                            .method(HttpMethod.GET)
                            .file(file)
                            .url(url)
                            .delay(RandomUtil.randomInt(3000), TimeUnit.MILLISECONDS)
                            .listener(new DownloadListener(loadingWidgetDialog, url, 11, false))
                            .start();
                }
            }
        }
    }

    //开始渲染可编辑列表项
    public final void renderEditableList() {
        //还有素材未下载完成
        if (materialUrls.containsValue("")) {
            // Finishing is only possible once no entry is "". This method therefore has to be
            // called again after each material settles, and each call before the last does
            // nothing.
            return;
        }
        // Failure is checked only after nothing is pending, so a failed material is reported once
        // everything has settled, and no local paths are applied.
        if (materialUrls.containsValue("null")) {
            if (listener != null) {
                listener.onFailure(LoadingWidgetDialog.this);
            }
            return;
        }
        // Second pass: swap each downloaded URL for its local file path in place, so the config
        // handed to the callback points at cached files.
        for (WidgetConfigBO.PropertiesBO properties : widgetConfig.getProperties().values()) {
            if (properties.getType() == ParamTypeEnum.Image) {
                String realPath = materialUrls.get((String) properties.getData());
                // A URL that was never queued, such as an empty one or one starting with "&[", has
                // no map entry and keeps its original value.
                if (!TextUtils.isEmpty(realPath)) {
                    properties.setData(realPath);
                }
            } else if (properties.getType() == ParamTypeEnum.ImageAnimation) {
                ImageAnimationVO imageAnimationVO = (ImageAnimationVO) properties.getData();
                String[] urls = imageAnimationVO.getUrls();
                // A null URL array is replaced by an empty one, so the property ends up with an
                // empty array instead of null.
                if (urls == null) {
                    urls = new String[0];
                }
                String[] realUrls = new String[urls.length];
                for (int i = 0; i < realUrls.length; i++) {
                    // As in the Image case, an empty or "&[" or "%[" URL was never queued, so it
                    // keeps its original value.
                    String realPath = materialUrls.get(urls[i]);
                    realUrls[i] = TextUtils.isEmpty(realPath) ? urls[i] : realPath;
                }
                imageAnimationVO.setUrls(realUrls);
            } else if (properties.getType() == ParamTypeEnum.ImageList) {
                ImageListVO imageAnimationVO = (ImageListVO) properties.getData();
                String[] urls = imageAnimationVO.getUrls();
                if (urls == null) {
                    urls = new String[0];
                }
                String[] realUrls = new String[urls.length];
                for (int i = 0; i < realUrls.length; i++) {
                    // Same mapping as for animations: each URL is replaced by its local path when
                    // one exists, and otherwise kept as it is.
                    String realPath = materialUrls.get(urls[i]);
                    realUrls[i] = TextUtils.isEmpty(realPath) ? urls[i] : realPath;
                }
                imageAnimationVO.setUrls(realUrls);
            }
        }
        Log.e("LoadingWidgetDialog", "开始渲染可编辑列表项");
        // Success is reported only after every pending download has resolved, none has failed, and
        // all paths have been rewritten.
        if (listener != null) {
            listener.onSuccess(LoadingWidgetDialog.this);
        }
    }
}
