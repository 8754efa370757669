/*
 * Runs the widget editing screen. It builds a WidgetConfigBO in widgetConfig from one of two
 * sources: a stored WidgetConfigDO handed over by the launching intent, or a GetWidgetConfig
 * server response. For the server source, images named by properties are first downloaded into an
 * external cache and swapped for local paths. refreshEditLayers then fills llPropertiesBox with
 * one edit view per edit-layer entry and loads the preview. Saving or pinning serializes
 * widgetConfig plus a rendered preview into a new database row. Pinning picks an AppWidgetProvider
 * by grid size and calls requestPinAppWidget, whose confirmation comes back through onNewIntent,
 * with a 4000 ms delayed task and onResume covering a missing callback.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.RandomUtil;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.windchimeswidget.config.ImageAnimationVO;
import com.bravotor.windchimeswidget.config.ImageListVO;
import com.bravotor.windchimeswidget.config.LayerTypeEnum;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.TodoListItemVO;
import com.bravotor.windchimeswidget.config.WidgetConfigVO;
import com.bravotor.windchimeswidget.config.WidgetLayerVO;
import com.bravotor.windchimeswidget.config.WidgetParamsVO;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;
import com.bravotor.windchimeswidget.data.net.api.GetLaunchAppListApi;
import com.bravotor.windchimeswidget.data.net.api.GetWidgetConfig;
import com.bravotor.windchimeswidget.databinding.ActivityEditWidgetBinding;
import com.bravotor.windchimeswidget.ui.component.BaseEditLayersView;
import com.bravotor.windchimeswidget.ui.component.EditLayersAlphaView;
import com.bravotor.windchimeswidget.ui.component.EditLayersColorView;
import com.bravotor.windchimeswidget.ui.component.EditLayersFontView;
import com.bravotor.windchimeswidget.ui.component.EditLayersHoroscopeView;
import com.bravotor.windchimeswidget.ui.component.EditLayersImageAnimationView;
import com.bravotor.windchimeswidget.ui.component.EditLayersImageGroupView;
import com.bravotor.windchimeswidget.ui.component.EditLayersImageView;
import com.bravotor.windchimeswidget.ui.component.EditLayersLaunchAppView;
import com.bravotor.windchimeswidget.ui.component.EditLayersPickerView;
import com.bravotor.windchimeswidget.ui.component.EditLayersPropertyIntegerView;
import com.bravotor.windchimeswidget.ui.component.EditLayersPropertyStringView;
import com.bravotor.windchimeswidget.ui.component.EditLayersTextView;
import com.bravotor.windchimeswidget.ui.component.EditLayersTodoListView;
import com.bravotor.windchimeswidget.ui.component.WidgetPreviewView;
import com.bravotor.windchimeswidget.ui.dialog.AdUnlockDialog;
import com.bravotor.windchimeswidget.ui.dialog.PinWidgetDialog;
import com.bravotor.windchimeswidget.ui.dialog.RequestWidgetPermissionsDialog;
import com.bravotor.windchimeswidget.ui.dialog.SaveWidgetDialog;
import com.bravotor.windchimeswidget.ui.dialog.UnlockWidgetDialog;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget11Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget12Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget21Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget22Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget42Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget44Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget46Provider;
import com.bravotor.windchimeswidget.utils.RomUtils;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;

import b6.AdManager;
import app.ad.PermissionDialogHelper;
import app.ad.ToastUtil;
import download.DownloadListener;
import com.google.gson.reflect.TypeToken;
import logging.AppLogger;
import com.gyf.immersionbar.ImmersionBar;
import misc.DelayedTask;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.xutils.common.util.MD5;

/**
 * 编辑组件页面
 */
public class EditWidgetActivity extends BaseActivity<ActivityEditWidgetBinding> {

    /** 监听设备参数更新 - 广播 */
    public DeviceParamsReceiver deviceParamsReceiver;
    /** 选择触发动作，回调结果 */
    public ActivityResultLauncher activityResultLauncher;

    /** webHint */
    private static final String webHint = "EditWidgetActivity";
    public static final int defaultValue2 = 0;
    /** 配置ID */
    public long configId;
    /** 配置对象 */
    public WidgetConfigBO widgetConfig;
    /** 预览部件到桌面-时 记录返回的IDs */
    public int[] appWidgetIds = new int[0];
    /** 预览部件-对应的广播地址 */
    public ComponentName providerComponent = null;

    // ====== 从支付VIP返回时的标记 ======
    /** 是否从支付VIP页面返回 - 用于展示解锁弹窗 */
    public boolean returningFromVipPay = false;
    /** 观看广告解锁弹窗 */
    public AdUnlockDialog adUnlockDialog;

    // ====== 弹窗 ======
    /** 请求小组件添加到桌面权限弹窗 */
    public RequestWidgetPermissionsDialog permissionsDialog;

    // ====== 加载可编辑图层 - 视图列表 ======
    public final HashMap<Integer, BaseEditLayersView> editLayerViews = new HashMap<>();
    /** 编辑组件监听器 */
    public final WidgetStyleEditor editLayerListener = new WidgetStyleEditor(this);
    /** 底部间距视图 */
    public View bottomSpacerView;

    @Override
    public final String getPageKey() {
        // The page key is the same tag used for every log line in this class, so page reports and
        // logcat filtering share one string.
        return webHint;
    }

    @Override
    public final String getPageHint() {
        return "编辑小组件";
    }

    @Override
    public final String getBusinessId() {
        // The base class receives configId as a decimal string. Before initData assigns it, the
        // long field is still 0, so the value is "0".
        return String.valueOf(configId);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // The generated view binding inflates the layout here; every binding.* access in this
        // class depends on this having run first.
        return ActivityEditWidgetBinding.inflate(layoutInflater);
    }

    @Override
    public final void initData() {
        // 启动选择应用回调
        if(activityResultLauncher == null) {
            activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new EditWidgetCallback(this));
        }

        // -1 marks "no config ID". When no stored record is found as well, the branch further down
        // finishes the activity on this value.
        long widgetConfigId = -1;
        WidgetConfigDO widgetConfigDO = null;
        Intent intent = getIntent();
        if(intent != null) {
            // 判断来源
            String appWidgetAction = intent.getAction();
            // The action separates the two launch sources. A tap on a home-screen widget's edit
            // entry carries this action; every other intent, including one with a null action, is
            // treated as coming from the list page.
            if(Objects.equals(appWidgetAction, "com.bravotor.windchimeswidget.GeneralWidget.ACTION_EDIT")) {
                // 从桌面部件-点击编辑启动
                widgetConfigId = intent.getLongExtra("widgetConfigId", -1);
                // 0 marks "no widget ID". Only a non-zero ID triggers the database lookup. When
                // the lookup returns nothing, widgetConfigDO stays null and the server path below
                // uses widgetConfigId instead.
                int appWidgetId = intent.getIntExtra("appWidgetId", 0);
                if(appWidgetId != 0) {
                    // The stored record is found by the home-screen widget ID. That ID is written
                    // into the record by handlePinWidgetToLauncher through updateRecordWidgetId.
                    widgetConfigDO = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(appWidgetId);
                }
                Log.i(webHint, "初始化组件编辑数据：appWidgetId=" + appWidgetId + "，widgetConfigId=" + widgetConfigId);
            }else {
                // 从列表页调用启动
                widgetConfigId = intent.getLongExtra("widgetConfigId", -1);
                // The list page passes the whole record as a Serializable extra, so no database
                // read happens on this path.
                widgetConfigDO = (WidgetConfigDO) intent.getSerializableExtra("widgetDO");
                Log.i(webHint, "初始化组件编辑数据：appWidgetId=--1，widgetConfigId=" + widgetConfigId);
            }
        }
        // A stored record takes priority over any server fetch. When one exists, the widget is
        // rebuilt from its saved JSON, and downloadMaterials is not run, so image values are used
        // exactly as stored.
        if(widgetConfigDO != null) {
            // 本地模板数据
            configId = widgetConfigDO.getConfigId();
            // 预览组件
            binding.navTitle.getTitleText().setText(widgetConfigDO.getWidgetName());
            // The stored JSON is the output of gson.toJson(widgetConfig) in buildWidgetConfigDO.
            // Property data is declared loosely, so Gson reads it back as generic maps, lists and
            // Double numbers; the loop below restores the concrete types.
            widgetConfig = new Gson().fromJson(widgetConfigDO.getWidgetConfigBO(), WidgetConfigBO.class);
            // The data of these types is typed as the server path types it, and integers (read back as Double) as int
            Gson gson = new Gson();
            for (WidgetConfigBO.PropertiesBO p : widgetConfig.getProperties().values()) {
                // Gson turns every JSON number in an untyped field into a Double. For example, a
                // stored 12 is read back as 12.0, and intValue() turns it back into the int 12
                // that integer properties carry.
                if (p.getType() == ParamTypeEnum.Integer && p.getData() instanceof Double) {
                    p.setData(((Double) p.getData()).intValue());
                } else if (p.getType() == ParamTypeEnum.ImageAnimation) {
                    // The data arrives as a generic map. It is converted back to a JSON tree and
                    // then bound to ImageAnimationVO, so later casts such as the one in
                    // applyDownloadedMaterials succeed.
                    p.setData(gson.fromJson(gson.toJsonTree(p.getData()), ImageAnimationVO.class));
                } else if (p.getType() == ParamTypeEnum.ImageList) {
                    // The same tree round-trip rebinds image-list data into ImageListVO.
                    p.setData(gson.fromJson(gson.toJsonTree(p.getData()), ImageListVO.class));
                } else if (p.getType() == ParamTypeEnum.todoList) {
                    p.setData(gson.fromJson(gson.toJsonTree(p.getData()), TypeToken.getParameterized(List.class, TodoListItemVO.class).getType()));
                }
            }
            // This must come after widgetConfig is assigned. For a non-VIP user, updateVipViews
            // reads widgetConfig.isVip().
            updateVipViews();
            // 渲染可编辑列表项
            refreshEditLayers();
        }else  {
            // 桌面组件数据
            if(widgetConfigId == -1) {
                // Without a stored record or an ID, nothing can be loaded, so the screen closes.
                // The return also skips reportInfoPageEnter.
                finish();
                return;
            }
            // 从服务端获取配置数据
            configId = widgetConfigId;
            // This placeholder title stays until the server response sets the widget name. If the
            // request fails or returns a non-200 code, it remains.
            binding.navTitle.getTitleText().setText("编辑组件");
            // 初始化组件配置
            initWidgetConfig(widgetConfigId);
        }

        // 加载信息页数据
        reportInfoPageEnter();

    }

    /**
     * 获得【从服务端获取组件配置】
     * @param widgetConfigId 组件配置ID
     */
    private void initWidgetConfig(long widgetConfigId) {
        // 加载服务端配置
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetWidgetConfig(widgetConfigId))
                .request(new OnHttpListener<GetWidgetConfig.GetWidgetConfigDTO>() {
                    // Runs when the request succeeds. It converts the response DTO into a
                    // WidgetConfigBO and assigns widgetConfig only at the very end, so any
                    // exception thrown midway leaves widgetConfig unchanged.
                    @Override
                    public void onHttpSuccess(@NonNull GetWidgetConfig.GetWidgetConfigDTO result) {
                        // The whole response is serialized to JSON just for this debug log.
                        Log.d(webHint, "initWidgetConfig 接口请求成功："+new Gson().toJson(result));
                        // Only code 200 is processed. Any other code leaves widgetConfig unset and
                        // the page without edit views, and nothing is logged for it.
                        if(result.getCode() == 200) {
                            // Every parse and conversion step below sits inside this try. An
                            // exception, for example from a cast of property data to String, is
                            // printed and the remaining steps are skipped.
                            try {
                                // 初始化 Gson
                                Gson gson = new Gson();

                                // 解析服务端数据 - <基础信息>
                                GetWidgetConfig.GetWidgetConfigDTO.DataDTO responseData = result.getData();
                                // A missing or empty name is replaced before it is used for both
                                // the title and wsBO's widget name.
                                if(TextUtils.isEmpty(responseData.getName())) { responseData.setName("未命名组件"); }
                                // The title is set as soon as the name is known, before the
                                // heavier parsing below.
                                binding.navTitle.getTitleText().setText(responseData.getName());

                                // 解析服务端数据 - <可支持图层列表>
                                List<GetWidgetConfig.GetWidgetConfigDTO.LayersDTO> serverLayers = gson.fromJson(result.getData().getLayers(), TypeToken.getParameterized(List.class, GetWidgetConfig.GetWidgetConfigDTO.LayersDTO.class).getType());
                                // The layer list arrives as a JSON string inside the response.
                                // Gson returns null for null or empty input, and that case becomes
                                // an empty list so the loop further down just does nothing.
                                if(serverLayers == null) { serverLayers = new ArrayList<>(); }

                                // 解析服务端数据 - <可编辑图层列表>
                                List<GetWidgetConfig.GetWidgetConfigDTO.EditLayersDTO> serverEditLayers = gson.fromJson(result.getData().getEditLayers(), TypeToken.getParameterized(List.class, GetWidgetConfig.GetWidgetConfigDTO.EditLayersDTO.class).getType());
                                // Same null-to-empty handling for the edit-layer list, which
                                // refreshEditLayers later iterates.
                                if(serverEditLayers == null) { serverEditLayers = new ArrayList<>(); }

                                // 解析服务端数据 - <可配置属性列表>
                                Map<String, GetWidgetConfig.GetWidgetConfigDTO.PropertiesDTO> serverProperties = gson.fromJson(result.getData().getProperties(), TypeToken.getParameterized(Map.class, String.class, GetWidgetConfig.GetWidgetConfigDTO.PropertiesDTO.class).getType());
                                // Same handling for the property map. An empty map means
                                // downloadMaterials finds nothing to download and renders straight
                                // away.
                                if(serverProperties == null) { serverProperties = new HashMap<>(); }

                                // 获得解析数据对象
                                WidgetConfigBO wsBO = new WidgetConfigBO();
                                // 组件配置ID
                                wsBO.setConfigId(widgetConfigId);
                                // 组件名称
                                wsBO.setWidgetName(responseData.getName());
                                // VIP
                                wsBO.setVip(responseData.getIsVip() != null && responseData.getIsVip());
                                // 最小宽度
                                wsBO.setWidth(responseData.getWidth() == null ? 0.0 : responseData.getWidth().doubleValue());
                                // 最小高度
                                wsBO.setHeight(responseData.getHeight() == null ? 0.0 : responseData.getHeight().doubleValue());
                                // x轴尺寸
                                wsBO.setX(responseData.getX() == null ? 0.0 : responseData.getX().intValue());
                                // y轴尺寸
                                wsBO.setY(responseData.getY() == null ? 0.0 : responseData.getY().intValue());
                                // 高度
                                wsBO.setBlockHeight(responseData.getBlockHeight() == null ? 0.0 : responseData.getBlockHeight().doubleValue());
                                // 宽度
                                wsBO.setBlockWidth(responseData.getBlockWidth() == null ? 0.0 : responseData.getBlockWidth().doubleValue());
                                // 内外间隙
                                wsBO.setIntervalUnit(responseData.getIntervalUnit() == null ? 0.0 : responseData.getIntervalUnit().doubleValue());
                                // 安全距离-X
                                wsBO.setSafeX(responseData.getSafeX() == null ? 0.0 : responseData.getSafeX().doubleValue());
                                // 安全距离-Y
                                wsBO.setSafeY(responseData.getSafeY() == null ? 0.0 : responseData.getSafeY().doubleValue());

                                // <可编辑属性字典-属性接口>
                                HashMap<String, WidgetConfigBO.PropertiesBO> widgetParamsCollections  = new HashMap<>();
                                // Every server property is converted into a PropertiesBO under the
                                // same key. The name is stored twice: as the map key and as the
                                // BO's name.
                                for(String paramKey : serverProperties.keySet()) {
                                    GetWidgetConfig.GetWidgetConfigDTO.PropertiesDTO propertiesNode = serverProperties.get(paramKey);
                                    // A null value in the server map is skipped rather than
                                    // stored.
                                    if(propertiesNode == null) { continue; }

                                    // Type strings that valueNameOf cannot map come back as none.
                                    // Those properties are dropped entirely, so no edit view or
                                    // widget code sees them.
                                    ParamTypeEnum type = ParamTypeEnum.valueNameOf(propertiesNode.getType());
                                    if(type == ParamTypeEnum.none) { continue; }

                                    // A fresh BO is built for each property; the server's display
                                    // name goes into description.
                                    WidgetConfigBO.PropertiesBO paramsBO = new WidgetConfigBO.PropertiesBO();
                                    paramsBO.setName(paramKey);
                                    paramsBO.setDescription(propertiesNode.getName());
                                    paramsBO.setType(type);
                                    // 特殊处理 - 轮播图段
                                    if (paramsBO.getType() == ParamTypeEnum.ImageAnimation) {
                                        ImageAnimationVO animationVO = new Gson().fromJson((String) propertiesNode.getData(), ImageAnimationVO.class);
                                        paramsBO.setData(animationVO);
                                    }
                                    // 特殊处理 - 多图随机
                                    else if (paramsBO.getType() == ParamTypeEnum.ImageList) {
                                        // Second-level parse of the image-list JSON string into
                                        // ImageListVO.
                                        ImageListVO imageListVO = new Gson().fromJson((String) propertiesNode.getData(), ImageListVO.class);
                                        paramsBO.setData(imageListVO);
                                    }
                                    // 特殊处理 - 待办清单
                                    else if (paramsBO.getType() == ParamTypeEnum.todoList) {
                                        List<TodoListItemVO> todoListItemVOList = new Gson().fromJson((String) propertiesNode.getData(), TypeToken.getParameterized(List.class, TodoListItemVO.class).getType());
                                        paramsBO.setData(todoListItemVOList);
                                    }else {
                                        // Every other type keeps the value exactly as decoded from
                                        // the response.
                                        paramsBO.setData(propertiesNode.getData());
                                    }
                                    // A server key that appears twice cannot happen in a map, so
                                    // each key yields exactly one BO here.
                                    widgetParamsCollections.put(paramKey, paramsBO);
                                }
                                // Properties must be set on wsBO before downloadMaterials, which
                                // reads them back through activity.widgetConfig.
                                wsBO.setProperties(widgetParamsCollections);

                                // <图层接口>
                                ArrayList<WidgetConfigBO.LayersBO> layerCollections = new ArrayList<>();
                                // Each server layer becomes a LayersBO. Null numbers and flags are
                                // replaced with 0.0 or false, so later code can read primitives
                                // without null checks.
                                for(GetWidgetConfig.GetWidgetConfigDTO.LayersDTO layersDTONode : serverLayers) {
                                    // The layer type string is mapped to LayerTypeEnum before the
                                    // node is built; setType below stores the result.
                                    LayerTypeEnum type = LayerTypeEnum.valueNameOf(layersDTONode.getType());
                                    // Null or empty content is normalised to "". Both
                                    // defaultContent and content below copy it, so neither is ever
                                    // null.
                                    if(TextUtils.isEmpty(layersDTONode.getContent())) { layersDTONode.setContent(""); }

                                    // Layer ID and component name are copied unchanged.
                                    // buildWidgetConfigDO later uses componentName as the layer
                                    // name.
                                    WidgetConfigBO.LayersBO boNode = new WidgetConfigBO.LayersBO();
                                    boNode.setId(layersDTONode.getId());
                                    boNode.setComponentName(layersDTONode.getComponentName());
                                    // Missing sizes become 0.0. For example, a server width of
                                    // null gives 0.0, and 120 gives 120.0.
                                    boNode.setWidth(layersDTONode.getWidth() == null ? 0.0 : layersDTONode.getWidth().doubleValue());
                                    boNode.setHeight(layersDTONode.getHeight() == null ? 0.0 : layersDTONode.getHeight().doubleValue());
                                    // margin参数
                                    boNode.setMargin(layersDTONode.getMargin() == null ? new double[]{0,0,0,0} : new double[]{
                                            layersDTONode.getMargin()[0] == null ? 0.0 : layersDTONode.getMargin()[0].doubleValue(),
                                            layersDTONode.getMargin()[1] == null ? 0.0 : layersDTONode.getMargin()[1].doubleValue(),
                                            layersDTONode.getMargin()[2] == null ? 0.0 : layersDTONode.getMargin()[2].doubleValue(),
                                            layersDTONode.getMargin()[3] == null ? 0.0 : layersDTONode.getMargin()[3].doubleValue(),
                                    });
                                    // padding参数
                                    boNode.setPadding(new double[]{0, 0, 0, 0});
                                    // The background is passed through as received, with no
                                    // default.
                                    boNode.setBackground(layersDTONode.getBackground());
                                    // Each of these Boolean flags is true only when the server
                                    // sends true; null and false both become false.
                                    boNode.setEdit(layersDTONode.getEdit() != null && layersDTONode.getEdit());
                                    boNode.setEditStyle(layersDTONode.getEditStyle() != null && layersDTONode.getEditStyle());
                                    boNode.setEditContent(layersDTONode.getEditContent() != null && layersDTONode.getEditContent());
                                    boNode.setEditOpacity(layersDTONode.getEditOpacity() != null && layersDTONode.getEditOpacity());
                                    boNode.setHidden(layersDTONode.getHidden() != null && layersDTONode.getHidden());
                                    boNode.setUploadImgEnabled(layersDTONode.getUploadImgEnabled() != null && layersDTONode.getUploadImgEnabled());
                                    // The sort order arrives as a string. "3" parses to 3, while
                                    // "abc" or null make parseInt throw, and that is caught to
                                    // give 0.
                                    try {
                                        boNode.setSort(Integer.parseInt(layersDTONode.getSort()));
                                    }catch (Exception e) {
                                        boNode.setSort(0);
                                    }
                                    // contentList is copied as-is with no null default, unlike
                                    // style on the next line.
                                    boNode.setContentList(layersDTONode.getContentList());
                                    // A missing style map becomes an empty HashMap, so style
                                    // lookups on the layer never hit null.
                                    boNode.setStyle(layersDTONode.getStyle() == null ? new HashMap<>() : layersDTONode.getStyle());
                                    boNode.setType(type);
                                    // 赋值脚本
                                    boNode.setClickScript(layersDTONode.getClickScript());
                                    // The server's buildScript is stored as the layer's
                                    // initScript. buildWidgetConfigDO copies it to the VO under
                                    // that name.
                                    boNode.setInitScript(layersDTONode.getBuildScript());
                                    // 赋值默认值，组件状态下
                                    boNode.setDefaultContent(layersDTONode.getContent());
                                    // 赋值默认值，组件状态下被赋值
                                    boNode.setContent(layersDTONode.getContent());
                                    // 特殊处理，启动APP
                                    boolean enableLaunchApp = layersDTONode.getEnableLaunchApp() != null && layersDTONode.getEnableLaunchApp();
                                    // The flag is stored whether or not app details can be found
                                    // below.
                                    boNode.setEnableLaunchApp(enableLaunchApp);
                                    // Only enabled layers look up the app. fillLaunchAppInfo
                                    // replaces the server's app ID with the stored jump URL.
                                    if(enableLaunchApp) {
                                        // The app list is read from the local database. If that
                                        // table is still empty, the layer keeps no launch URL,
                                        // name or icon.
                                        fillLaunchAppInfo(EditWidgetActivity.this, layersDTONode.getLaunchApp(), boNode);
                                    }
                                    // 记录
                                    layerCollections.add(boNode);
                                }
                                // The layers are stored in server order; the parsed sort value is
                                // kept on each node but this list is not sorted here.
                                wsBO.setLayers(layerCollections);

                                // <可编辑图层接口>
                                ArrayList<WidgetConfigBO.EditLayersBO> editLayersCollections = new ArrayList<>();
                                // Edit-layer entries map one-to-one onto EditLayersBO. Their type
                                // strings later choose the edit view class in refreshEditLayers.
                                for(GetWidgetConfig.GetWidgetConfigDTO.EditLayersDTO editLayerDTONode : serverEditLayers) {
                                    WidgetConfigBO.EditLayersBO editLayersBO = new WidgetConfigBO.EditLayersBO();
                                    editLayersBO.setTitle(editLayerDTONode.getTitle());
                                    editLayersBO.setType(editLayerDTONode.getType());
                                    editLayersBO.setContent(editLayerDTONode.getContent());
                                    editLayersBO.setContentList(editLayerDTONode.getContentList());
                                    editLayersBO.setLayers(editLayerDTONode.getLayers());
                                    // Objects.equals against TRUE turns a null flag into false.
                                    editLayersBO.setUploadImgEnabled(Objects.equals(editLayerDTONode.getUploadImgEnabled(), Boolean.TRUE));
                                    editLayersCollections.add(editLayersBO);
                                }
                                // The edit-layer list is complete before widgetConfig is published
                                // on the next step.
                                wsBO.setEditLayers(editLayersCollections);

                                // 数据赋值
                                widgetConfig = wsBO;
                                // 刷新VIP视图
                                updateVipViews();
                                // 下载素材到本地
                                downloadMaterials(EditWidgetActivity.this);
                            }catch (Exception e) {
                                // A conversion failure is only printed, and the screen keeps the
                                // placeholder title or the server name set earlier.
                                e.printStackTrace();
                            }
                        }
                    }

                    // Runs when the request itself fails. The failure is logged and nothing
                    // retries, so the page keeps its placeholder state.
                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        // The StringBuilder supplies the log prefix; AppLogger.logFailure receives
                        // it together with the throwable and tag.
                        logging.AppLogger.logFailure(throwable,
                                new StringBuilder("initWidgetConfig 接口请求失败："), webHint);
                    }
                });
    }

    /**
     * 填充【启动应用信息】
     * @param appId 启动应用ID
     * @param layersDTONode 图层对象
     */
    public static void fillLaunchAppInfo(EditWidgetActivity activity, String appId, WidgetConfigBO.LayersBO layersDTONode) {
        // 查询启动应用列表
        List<AppQuickStartVO> list = MyAppDatabase.getInstance().getLaunchAppHelper().getAllRecord();
        // 空数据时，直接返回
        if(list == null || list.isEmpty()) { return; }
        // 填充指定应用
        for(AppQuickStartVO appNode : list) {
            // Compares each stored entry's ID with the layer's app ID. The loop does not stop at
            // the first match, so if IDs repeat, the last matching entry's values are the ones
            // kept. An entry with a null ID would throw here.
            if(appNode.getId().equals(appId)) {
                // The layer's launch target is replaced by the entry's jump URL. From here on,
                // launchApp holds a URL, not the ID it was looked up by.
                layersDTONode.setLaunchApp(appNode.getAppJumpUrl());
                layersDTONode.setAppName(appNode.getAppName());
                layersDTONode.setAppIcon(appNode.getAppIcon());
            }
        }
    }

    /** 应用素材下载 */
    public final HashMap<String, String> downloadedUrlMap = new HashMap<>();

    /**
     * 下载素材到本地
     */
    public static void downloadMaterials(EditWidgetActivity activity) {
        // Phase one gathers every remote image URL from the properties into downloadedUrlMap. An
        // empty value means the download has not finished. Keys are unique, so a URL used by
        // several properties is downloaded once.
        for(WidgetConfigBO.PropertiesBO paramsNode : activity.widgetConfig.getProperties().values()) {
            // Plain image properties carry a single URL string. Empty values and values starting
            // with "&[" or "%[" are skipped, so they are never downloaded or replaced.
            if(paramsNode.getType() == ParamTypeEnum.Image) {
                // 获得属性值
                String paramImgUrl = (String) paramsNode.getData();
                // 校验是动态解析的类型
                if (TextUtils.isEmpty(paramImgUrl) || paramImgUrl.startsWith("&[") || paramImgUrl.startsWith("%["))
                    continue;
                // 记录下载链接
                activity.downloadedUrlMap.put(paramImgUrl, "");
            }
            // 轮播图 - 图片下载
            else if (paramsNode.getType() == ParamTypeEnum.ImageAnimation) {
                // 获取图片链接
                for (String paramImgUrl : ((ImageAnimationVO) paramsNode.getData()).getUrls()) {
                    // 校验是动态解析的类型
                    if (TextUtils.isEmpty(paramImgUrl) || paramImgUrl.startsWith("&[") || paramImgUrl.startsWith("%["))
                        continue;
                    // 记录下载链接
                    activity.downloadedUrlMap.put(paramImgUrl, "");
                }
            }
            // 多图随机
            else if (paramsNode.getType() == ParamTypeEnum.ImageList) {
                // 获取图片链接
                for (String paramImgUrl : ((ImageListVO) paramsNode.getData()).getUrls()) {
                    // 校验是动态解析的类型
                    if (TextUtils.isEmpty(paramImgUrl) || paramImgUrl.startsWith("&[") || paramImgUrl.startsWith("%["))
                        continue;
                    // 记录下载链接
                    activity.downloadedUrlMap.put(paramImgUrl, "");
                }
            }

        }

        // 获取缓存目录
        File cacheDir = activity.getExternalFilesDir("MaterialCache");
        // getExternalFilesDir creates the directory when it can; mkdirs here covers the case where
        // it still does not exist.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // 暂无需要下载的链接，直接渲染
        if (activity.downloadedUrlMap.isEmpty()) {
            // With nothing to download, rendering happens at once. applyDownloadedMaterials finds
            // no "" values and goes straight to refreshEditLayers.
            activity.applyDownloadedMaterials();
        } else {
            // Writing a new value for an existing key is not a structural change to a HashMap, so
            // the put calls inside this keySet loop do not break the iteration.
            for (String index : activity.downloadedUrlMap.keySet()) {
                // 获取文件名
                String fileName = FileUtil.getName(index);
                // 目标文件（同名文件不会重复下载）
                Log.e(webHint, "下载链接：" + index+"，保存文件："+fileName);
                // The file name is the last path segment of the URL, taken by Hutool's
                // FileUtil.getName. Two different URLs ending in the same name map to the same
                // cached file.
                File destFile = new File(cacheDir, fileName);
                // A cached file is reused without a request. For example, with three URLs of which
                // two are cached, each of those two calls applyDownloadedMaterials, which returns
                // early while the third entry is still "".
                if (destFile.exists()) {
                    // The existing file's absolute path is both logged here and recorded in the
                    // map on the next line.
                    Log.e(webHint, "文件“"+destFile.getAbsolutePath()+"”已存在，无需重复下载");
                    // The absolute path becomes the map value. applyDownloadedMaterials swaps it
                    // in for the remote URL.
                    activity.downloadedUrlMap.put(index, destFile.getAbsolutePath());
                    // Called once per cached file. Only the call made when no "" values remain
                    // goes on to render.
                    activity.applyDownloadedMaterials();
                } else {
                    //下载文件
                    EasyHttp.download(ApplicationLifecycle.getInstance())
                            .method(HttpMethod.GET)
                            .file(destFile)
                            .url(index)
                            .listener(new DownloadListener(activity, index, 6, false))
                            .start();
                }
            }
        }
    }

    /**
     * 物料应用和渲染
     */
    public final void applyDownloadedMaterials() {
        // 检查是否还有未下载完成的
        if (downloadedUrlMap.containsValue("")) return;

        // 替换属性中的图片为本地路径
        for (WidgetConfigBO.PropertiesBO pNode : widgetConfig.getProperties().values()) {
            // An image property's remote URL is replaced by its local path. Values missing from
            // the map, such as skipped prefixed ones, return null and stay unchanged.
            if (pNode.getType() == ParamTypeEnum.Image) {
                String remote = (String) pNode.getData();
                String local = downloadedUrlMap.get(remote);
                if (!TextUtils.isEmpty(local)) {
                    pNode.setData(local);
                }
            } else if (pNode.getType() == ParamTypeEnum.ImageAnimation) {
                // The animation object is changed in place, so widgetConfig sees the new URLs
                // without being reassigned.
                ImageAnimationVO vo = (ImageAnimationVO) pNode.getData();
                // 获取远程图片链接
                String[] list = vo.getUrls();
                // A null URL array is treated as empty, which produces an empty replacement array.
                if (list == null) list = new String[0];
                // 循环渲染图片链接
                String[] array = new String[list.length];
                // Builds a replacement array of the same length. For example, urls ["u1","u2"]
                // where only u1 was downloaded to /cache/a.png becomes ["/cache/a.png","u2"].
                for (int i = 0; i < array.length; i++) {
                    // 循环取值
                    String remote = list[i];
                    // 记录目标
                    String local = downloadedUrlMap.get(remote);
                    // An empty or missing local value keeps the remote string, so entries that
                    // were not downloaded still appear in the array.
                    array[i] = TextUtils.isEmpty(local) ? remote : local;
                }
                // 替换素材物料
                vo.setUrls(array);
            } else if (pNode.getType() == ParamTypeEnum.ImageList) {
                // Image-list data is handled exactly like animation data: in-place replacement,
                // position by position.
                ImageListVO vo = (ImageListVO) pNode.getData();
                // 获取远程图片链接
                String[] list = vo.getUrls();
                if (list == null) list = new String[0];
                // 循环渲染图片链接
                String[] array = new String[list.length];
                // Same mapping as the animation case. The array length and order are preserved, so
                // an index chosen later still points at the same image.
                for (int i = 0; i < array.length; i++) {
                    // 循环取值
                    String remote = list[i];
                    // 记录目标
                    String local = downloadedUrlMap.get(remote);
                    array[i] = TextUtils.isEmpty(local) ? remote : local;
                }
                // 替换素材物料
                vo.setUrls(array);
            }
        }

        // 渲染编辑图层
        Log.e(webHint, "开始渲染可编辑列表项");
        // All image references are local at this point, so the preview and the edit views are
        // built from the cached files.
        refreshEditLayers();

    }

    /**
     * Registers the click targets and the device-parameter receiver, and makes sure the launch-app
     * list is loaded into the local database.
     */
    @Override
    public final void initView()  {
        // 添加点击
        setOnViewClickListener(800, binding.tvVipAddToLauncher, binding.tvVipSaveToLibrary, binding.llAddToLauncher,
                binding.tvOpenVip, binding.tvOpenVip2, binding.navTitle.getLeftIcon());
        // 关注设备参数变化
        deviceParamsReceiver = new DeviceParamsReceiver();
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        // The receiver listens for only this one action, and onReceive checks it again before
        // refreshing.
        intentFilter.addAction("com.bravotor.windchimeswidget.action.ACTION_REFRESH_DEVICE_PARAMS");
        // On API 33+ the receiver is registered as not exported. Earlier versions use the plain
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
            // onDestroy unregisters it.
            registerReceiver(deviceParamsReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            // Before API 33 the flag-less overload is used.
            registerReceiver(deviceParamsReceiver, intentFilter);
        }

        // 本地无启动应用列表时，从服务端加载
        List<AppQuickStartVO> list = MyAppDatabase.getInstance().getLaunchAppHelper().getAllRecord();
        // The server list is fetched only when the local table is empty. The call returns without
        // waiting, so fillLaunchAppInfo may still find no rows if it runs first.
        if(list == null || list.isEmpty()) {
            // 加载服务端配置
            GetLaunchAppListApi.getLaunchAppList();
        }
    }

    /**
     * 显示【解锁/开会员】弹窗
     */
    public final void showUnlockDialog() {
        // The unlock dialog is shown first, and the unlock task is queued 400 ms later through the
        // button view's message queue, so the task runs on the UI thread once the dialog is up.
        UnlockWidgetDialog dialog = new UnlockWidgetDialog(this);
        dialog.show();
        EditWidgetUnlockTask unlockTask = new EditWidgetUnlockTask(this, dialog);
        // The task is posted on llAddToLauncher, and nothing removes it before it runs.
        binding.llAddToLauncher.postDelayed(unlockTask, 400);
    }

    /**
     * Left empty. The clicks registered in initView are handled in onSingleClick.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        // The base implementation runs before this page's own handling.
        super.onSingleClick(v);
        ActivityEditWidgetBinding binding = this.binding;
        // Views are matched by reference against the binding fields.
        if (v == binding.tvVipAddToLauncher) {
            // The VIP add button goes straight into the pin flow, including the permission checks.
            addWidgetToDesktop();
        } else if (v == binding.tvVipSaveToLibrary) {
            // A new database row is inserted before the save dialog opens. The returned record is
            // not used here, and every click inserts another row.
            buildWidgetConfigDO();
            SaveWidgetDialog saveWidgetDialog = new SaveWidgetDialog(this);
            // The host object is created with mode 3 and attached to the dialog before it is
            // shown.
            saveWidgetDialog.editHolder = new EditWidgetHost(this, 3);
            saveWidgetDialog.show();
        } else if (v == binding.llAddToLauncher) {
            // Non-VIP users go through the unlock dialog instead of pinning directly.
            showUnlockDialog();
        } else if (v == binding.tvOpenVip) {
            // 开通会员，跳转支付
            returningFromVipPay = true;
            // returningFromVipPay is set first, so the onResume that follows the payment page
            // knows to handle the unlock dialog.
            startActivity(new Intent(this, VipPayActivity.class));
        } else if (v == binding.tvOpenVip2) {
            // 开通会员，跳转支付
            returningFromVipPay = true;
            // Same payment entry from the second button, with the same flag handling.
            startActivity(new Intent(this, VipPayActivity.class));
        } else if (v == binding.navTitle.getLeftIcon()) {
            // 返回
            finish();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // With FLAG_ACTIVITY_SINGLE_TOP set on the pin callback intent, the launcher's
        // confirmation arrives here on the existing instance while it is on top, instead of
        // starting a new one.
        super.onNewIntent(intent);
        // 接收小部件添加事件
        AppLogger.record(webHint, "发起小组件添加到桌面的请求 收到 onNewIntent=" + intent);
        if (intent != null) {
            String action = intent.getAction();
            // AppWidgetManager.EXTRA_APPWIDGET_ID is the string "appWidgetId", the same key
            // handlePinWidgetToLauncher reads. 0 means the launcher sent no ID.
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            Log.d(webHint, "onNewIntent 自定义消息 " + action + ",AppWidgetId=" + appWidgetId);
            AppLogger.record(webHint, "发起小组件添加到桌面的请求 收到 onNewIntent 消息内容为" + intent.getAction() + ",AppWidgetId=" + appWidgetId);
            // Only the action set on the pin callback intent is handled; other new intents are
            // just logged.
            if ("com.bravotor.windchimeswidget.GeneralWidget.ADD_WIDGET_TO_LAUNCHER".equals(intent.getAction())) {
                // 添加到桌面请求的回调
                handlePinWidgetToLauncher(intent);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // 关闭可能残留的权限弹窗，防止窗口泄漏
        if (permissionsDialog != null) {
            // Cancelling the dialog before the window goes away keeps it from outliving the
            // activity.
            permissionsDialog.cancel();
        }
        permissionsDialog = null;
        // 清除待验证任务的残留回调
        binding.getRoot().removeCallbacks(pinTimeoutRunnable);
        // 销毁广告
        AdManager.destroyExpressAds(binding.adBoxBanner);
        // The banner is cleared and hidden together with destroying its ads.
        binding.adBoxBanner.setVisibility(View.GONE);
        // 移除设备状态变化 - 广播
        if(deviceParamsReceiver != null)
            unregisterReceiver(deviceParamsReceiver);
        // The field is cleared so a second onDestroy path does not unregister twice.
        deviceParamsReceiver = null;
        // super.onDestroy runs last, so binding and the receiver are still usable in the steps
        // above.
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Each resume clears the banner. A delayed page task is then posted for 800 ms.
        super.onResume();

        // 销毁广告
        AdManager.destroyExpressAds(binding.adBoxBanner);
        // The banner stays hidden until the posted task runs; refreshEditLayers checks this
        // visibility when it sizes the bottom spacer.
        binding.adBoxBanner.setVisibility(View.GONE);

        // 延时 800ms 执行页面任务
        binding.getRoot().postDelayed(new EditWidgetTask(this, 0), 800);

        // 从支付 VIP 页面返回时
        if (returningFromVipPay) {
            // The flag is reset first, so the dialog logic runs only once per return from the
            // payment page.
            returningFromVipPay = false;
            // widgetConfig must be set here. The flag can only be set by buttons that
            // updateVipViews showed after widgetConfig was assigned.
            if (AdUnlockDialog.shouldShowToday(widgetConfig.isVip())) {
                // A user who became VIP on the payment page gets any open unlock dialog closed.
                if (MyBaseConfig.isVipUser()) {
                    // VIP：收起弹窗
                    if (adUnlockDialog != null && adUnlockDialog.isShowing()) {
                        // The dialog is dropped after dismissing, so the next return builds a new
                        // one.
                        adUnlockDialog.dismiss();
                        adUnlockDialog = null;
                    }
                } else {
                    // 非 VIP：展示解锁弹窗
                    if (adUnlockDialog == null) {
                        // An existing dialog is reused; only its mode and listener are refreshed.
                        adUnlockDialog = new AdUnlockDialog(this);
                    }
                    // Mode 1 is used for VIP widgets and mode 2 for the others.
                    adUnlockDialog.setMode(widgetConfig.isVip() ? 1 : 2);
                    // The listener is a host object in mode 2, attached before show.
                    adUnlockDialog.setListener(new EditWidgetHost(this, 2));
                    // The countdown starts only after the dialog is showing.
                    adUnlockDialog.show();
                    // 启动倒计时
                    adUnlockDialog.startCountdown();
                }
            }
        } else {
            // 从权限弹窗返回时：根据存储的 WidgetConfigDO 决定是固定到桌面还是重新校验权限
            // Only a shown dialog counts: the user went to the settings from it. One created by
            // requestPinWidget and not shown yet means the launcher's confirmation just closed.
            if (permissionsDialog != null && permissionsDialog.isShowing()) {
                // A dialog created by requestPinWidget holds the saved record, so the retry pins
                // that same row without inserting another. The dialog built in
                // addWidgetToDesktop's permission branch holds null, which restarts the whole
                // flow.
                WidgetConfigDO dialogDO = permissionsDialog.widgetConfig;
                if (dialogDO != null) {
                    // 固定到桌面场景
                    requestPinWidget(dialogDO);
                } else {
                    // With no stored record, addWidgetToDesktop repeats the permission check and,
                    // if it passes, saves a new record.
                    addWidgetToDesktop();
                }
            }
        }
    }

    @Override
    public final void initImmersionBar() {
        // ImmersionBar makes both system bars transparent with dark icons.
        ImmersionBar barStyler = ImmersionBar.with(this);
        barStyler.statusBarDarkFont(true);
        barStyler.navigationBarDarkIcon(true);
        barStyler.transparentBar();
        // titleBar adds status-bar padding to the navigation title, so it is not drawn under the
        // transparent bar.
        barStyler.titleBar(binding.navTitle);
        barStyler.init();
    }

    /**
     * 判断当前设备是否支持一键添加至桌面
     */
    public final boolean isPinWidgetSupported() {
        // True only on API 26 or higher, when the launcher supports pin requests, and when the
        // manufacturer is one of the three listed values. Every other case returns false.
        String brand = Build.MANUFACTURER;
        if (brand == null) {
            brand = "";
        }
        // The manufacturer string is normalised before comparing. For example, " Abc " becomes
        // "ABC". A null manufacturer becomes "" and matches none of the values.
        brand = brand.trim().toUpperCase(Locale.ROOT);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // Both conditions must hold; the version check comes first because
        // isRequestPinAppWidgetSupported only exists from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported()) {
            if(Objects.equals(brand, "HUAWEI")) {
                return true;
            }else if(Objects.equals(brand, "HONOR")) {
                return true;
            }else if(Objects.equals(brand, "XIAOMI")) {
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    // ====== 添加至桌面 ====== start

    /** 待验证任务 - 是否已收到 NewIntent 回调 */
    public boolean pinWidgetHandled = false;

    /**
     * 待验证任务 - 延时检查（4秒）
     */
    public final DelayedTask pinTimeoutRunnable = new DelayedTask(this, 2);

    /**
     * 打开小组件添加到桌面帮助页
     */
    public final void openWidgetHelp() {
        // The help page takes over: this activity finishes right after starting it, so unsaved
        // edits on this screen are discarded.
        Intent intent = new Intent(this, WidgetHelpMeActivity.class);
        startActivity(intent);
        // Finishing also triggers onDestroy, which removes the pending timeout task and the
        // receiver.
        finish();
    }

    /** 验证并添加小组件到桌面（品牌分发） */
    public final void addWidgetToDesktop() {
        // ====== 小米设备：优先检查权限 ======
        // 如果权限检查失败，直接显示权限弹窗，不继续后续流程
        String brand = Build.MANUFACTURER;
        // The manufacturer is normalised the same way as in isPinWidgetSupported. Only one
        // manufacturer value goes through the permission pre-check; all others skip straight to
        // the flow below.
        if (brand == null) brand = "";
        brand = brand.trim().toUpperCase(Locale.ROOT);
        if (Objects.equals(brand, "XIAOMI")) {
            // Inside that branch, the checks depend on RomUtils.romName. A ROM name matching none
            // of the branches below leaves the gate closed.
            String romName = RomUtils.romName;
            // Closed by default. Any branch that cannot confirm permission, whether through an
            // exception, a missing row or an unknown value, leaves it false and the permission
            // dialog is shown.
            boolean backgroundGateOpen = false;

            // The first ROM branch calls a vendor PermissionManager.canSendBroadcast by
            // reflection, passing a shortcut-install intent. Only a non-null true result opens the
            // gate.
            if (romName.contains("huawei")) {
                // ====== 华为 ======
                // PermissionManager.canSendBroadcast(Context, Intent)
                Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                try {
                    Class<?> clazz = Class.forName("com.huawei.hsm.permission.PermissionManager");
                    Method method = clazz.getDeclaredMethod("canSendBroadcast", Context.class, Intent.class);
                    // The Class object is passed as the receiver of invoke; the returned object is
                    // then unboxed as Boolean.
                    Object result = method.invoke(clazz, this, intent);
                    backgroundGateOpen = result != null && (Boolean) result;
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    // 反射调用失败
                } catch (Exception e) {
                    // 其他异常
                }
            } else if (romName.contains("xiaomi")) {
                // ====== 小米 ======
                // AppOpsManager.checkOpNoThrow(10017, uid, packageName)
                try {
                    // The AppOpsManager overload taking an int op code is not public API, so it is
                    // looked up by reflection and called with the fixed op code and this app's uid
                    // and package.
                    AppOpsManager aom = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                    String pkgName = getApplicationContext().getPackageName();
                    int uid = getApplicationInfo().uid;
                    // Class.forName on AppOpsManager's own name gives the same Class as
                    // AppOpsManager.class.
                    Class<?> aomClass = Class.forName(AppOpsManager.class.getName());
                    // checkOpNoThrow(int op, int uid, String packageName)
                    Object condition = aomClass
                            .getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class)
                            .invoke(aom, 10017, uid, pkgName);
                    // The result's string form is compared with "0", the value of
                    // AppOpsManager.MODE_ALLOWED. Any other mode keeps the gate closed.
                    if (condition != null) {
                        String status = condition.toString();
                        if (status.equals("0")) {
                            backgroundGateOpen = true;
                        }
                    }
                } catch (Exception e) {
                    // 异常时不通过，显示弹窗
                }
            } else if (romName.contains("oppo")) {
                // ====== OPPO ======
                ContentResolver cr = getContentResolver();
                // This branch reads a secure-settings content URI row by row and looks at the
                // "value" column.
                if (cr != null) {
                    Uri uri = Uri.parse("content://settings/secure/launcher_shortcut_permission_settings");
                    Cursor cursor = cr.query(uri, null, null, null, null);
                    if (cursor != null) {
                        try {
                            String pkgName = getApplicationContext().getPackageName();
                            boolean foundEnabled = false;
                            // The scan stops at the first row naming this package. For example,
                            // with package "pkg", "pkg, 1" opens the gate, "pkg, 0" stops with it
                            // closed, and rows that mention neither keep the scan going.
                            while (cursor.moveToNext()) {
                                int columnIndex = cursor.getColumnIndex("value");
                                String value = cursor.getString(columnIndex);
                                if (!TextUtils.isEmpty(value)) {
                                    if (value.contains(pkgName + ", 1")) {
                                        foundEnabled = true;
                                        break;
                                    } else if (value.contains(pkgName + ", 0")) {
                                        // 权限已被关闭
                                        break;
                                    }
                                }
                            }
                            // foundEnabled is set only by the ", 1" match, so reaching the end of
                            // the cursor without a match leaves the gate closed.
                            if (foundEnabled) {
                                backgroundGateOpen = true;
                            }
                        } catch (Exception e) {
                            // ignore
                        } finally {
                            // The cursor is closed in finally, so it is released even when reading
                            // throws.
                            cursor.close();
                        }
                    }
                }
            } else if (romName.contains("vivo")) {
                // ====== vivo ======
                ContentResolver cr = getContentResolver();
                // This branch looks up the launcher's favorites row whose title equals the app's
                // name and reads its shortcutPermission value.
                if (cr != null) {
                    Cursor cursor = null;
                    try {
                        Uri uri = Uri.parse("content://com.bbk.launcher2.settings/favorites");
                        cursor = cr.query(uri, null, null, null, null);
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                String title = cursor.getString(
                                        cursor.getColumnIndexOrThrow("title"));
                                if (!TextUtils.isEmpty(title) &&
                                        title.equals(WallpaperUtils.getAppName(this))) {
                                    int perm = cursor.getInt(
                                            cursor.getColumnIndexOrThrow("shortcutPermission"));
                                    // Only 16 opens the gate. 1, 17 and 18 end the scan with it
                                    // closed, and any other value moves on to the next row.
                                    if (perm == 1 || perm == 17) {
                                        break;
                                    } else if (perm == 16) {
                                        backgroundGateOpen = true;
                                        break;
                                    } else if (perm == 18) {
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // 异常时不通过，显示弹窗
                    } finally {
                        // The cursor may be null if query failed before assignment, so it is
                        // checked before closing.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            } else if (romName.contains("samsung") || romName.contains("meizu")) {
                // ====== 三星/魅族：直接跳过检查 ======
                backgroundGateOpen = true;
            }

            // 检查未通过：显示权限弹窗
            if (!backgroundGateOpen) {
                // An older dialog is cancelled before a new one is made, so only one permission
                // dialog exists at a time.
                if (permissionsDialog != null) {
                    permissionsDialog.cancel();
                }
                // Null is passed as the record, which tells onResume to call addWidgetToDesktop
                // again instead of requestPinWidget.
                permissionsDialog = new RequestWidgetPermissionsDialog(this, null,
                        new EditWidgetHost(this, 6));
                // The early return means no record is saved while permission is missing.
                permissionsDialog.show();
                return;
            }
        }

        // ====== 权限检查通过，继续原有流程 ======
        if (permissionsDialog != null) {
            // Past the pre-check, any leftover permission dialog is dismissed and forgotten.
            permissionsDialog.cancel();
        }
        permissionsDialog = null;
        // 保存至组件库
        WidgetConfigDO widgetConfigDO = buildWidgetConfigDO();
        // 部件对应的广播部件
        int widgetWidth = (int) widgetConfig.getX();
        // The grid size is cut to ints. For example, x=2.0 and y=2.0 select the 2×2 provider, and
        // x=3, y=3 or any unlisted pair leaves providerComponent null.
        int widgetHeight = (int) widgetConfig.getY();
        // Reset so that a size with no match cannot reuse the provider from an earlier call.
        providerComponent = null;
        // Each listed size pair maps to its own provider class. requestPinWidget and
        // handlePinWidgetToLauncher read providerComponent later, so it must be set before either
        // runs.
        if (widgetWidth == 1 && widgetHeight == 1) providerComponent = new ComponentName(this, GeneralWidget11Provider.class);
        else if (widgetWidth == 1 && widgetHeight == 2) providerComponent = new ComponentName(this, GeneralWidget12Provider.class);
        else if (widgetWidth == 2 && widgetHeight == 1) providerComponent = new ComponentName(this, GeneralWidget21Provider.class);
        else if (widgetWidth == 2 && widgetHeight == 2) providerComponent = new ComponentName(this, GeneralWidget22Provider.class);
        else if (widgetWidth == 3 && widgetHeight == 3) providerComponent = null;
        else if (widgetWidth == 4 && widgetHeight == 2) providerComponent = new ComponentName(this, GeneralWidget42Provider.class);
        else if (widgetWidth == 4 && widgetHeight == 4) providerComponent = new ComponentName(this, GeneralWidget44Provider.class);
        else if (widgetWidth == 4 && widgetHeight == 6) providerComponent = new ComponentName(this, GeneralWidget46Provider.class);
        // 检验尺寸错误
        if(providerComponent == null) {
            // The record inserted above remains in the database even when the size is rejected
            // here.
            ToastUtil.show("组件尺寸有误");
            // Returning here skips the pin request, so no callback or timeout is set up.
            return;
        }
        // 检测支持第三方组件 - 一键添加至桌面
        if(isPinWidgetSupported()) {
            String brandStr = Build.MANUFACTURER;
            if (brandStr == null) brandStr = "";
            // The manufacturer is normalised again, the same way as above, for the brand dispatch.
            brandStr = brandStr.trim().toUpperCase(Locale.ROOT);
            // isPinWidgetSupported already limited the brands to three, so exactly one of the
            // three branches runs. Its final else only covers a manufacturer string that changed
            // between the two reads.
            if (Objects.equals(brandStr, "HUAWEI")) {
                // ====== 华为 一键添加至桌面 ======
                AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(this);
                // The version and support check is repeated inside the branch; if it fails, the
                // user is sent to manual help.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                    // 发出添加到桌面的请求
                    Intent intent = new Intent(this, EditWidgetActivity.class);
                    // SINGLE_TOP makes the callback reuse this activity when it is on top, so the
                    // result arrives in onNewIntent with the in-memory widgetConfig intact.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // This action is the one onNewIntent checks before calling
                    // handlePinWidgetToLauncher.
                    intent.setAction("com.bravotor.windchimeswidget.GeneralWidget.ADD_WIDGET_TO_LAUNCHER");
                    // The database row ID travels in the callback, so the right record gets the
                    // new widget ID.
                    intent.putExtra("recordId", widgetConfigDO.getId());
                    // FLAG_MUTABLE lets the launcher add the new widget ID to the intent. With
                    // FLAG_UPDATE_CURRENT, a repeated request with the same request code replaces
                    // the extras, so the latest recordId is the one delivered.
                    PendingIntent mPendingIntent = PendingIntent.getActivity(this, 67583515, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    // 获取已用的组件IDs
                    appWidgetIds = mAppWidgetManager.getAppWidgetIds(providerComponent);
                    // 发出添加到桌面动作
                    Log.d(webHint, "onNewIntent 发出添加到桌面的请求");
                    // A true result only means the launcher accepted the request; the user may
                    // still cancel. A false result sends the user to the manual help page.
                    boolean isDisplay = mAppWidgetManager.requestPinAppWidget(providerComponent, null, mPendingIntent);
                    Log.d(webHint, "onNewIntent 发出添加到桌面的请求，添加结果："+isDisplay);
                    // On failure, openWidgetHelp also finishes this screen.
                    if (!isDisplay) {
                        // 失败 - 提示手动配置
                        openWidgetHelp();
                    }
                } else {
                    // ====== 不支持添加到桌面 ======
                    // 失败 - 提示手动配置
                    openWidgetHelp();
                }
            }else if (Objects.equals(brandStr, "HONOR")) {
                // ====== 荣耀 ======
                // 同华为处理
                AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(this);
                // This branch repeats the previous brand's steps exactly, including the request
                // code and extras read by handlePinWidgetToLauncher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                    // 发出添加到桌面的请求
                    Intent intent = new Intent(this, EditWidgetActivity.class);
                    // SINGLE_TOP again routes the callback to onNewIntent on this instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setAction("com.bravotor.windchimeswidget.GeneralWidget.ADD_WIDGET_TO_LAUNCHER");
                    intent.putExtra("recordId", widgetConfigDO.getId());
                    // Same request code and flags as the branch above, so both share one
                    // PendingIntent slot.
                    PendingIntent mPendingIntent = PendingIntent.getActivity(this, 67583515, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    // 获取已用的组件IDs
                    appWidgetIds = mAppWidgetManager.getAppWidgetIds(providerComponent);
                    // 发出添加到桌面动作
                    Log.d(webHint, "onNewIntent 发出添加到桌面的请求");
                    // Unlike requestPinWidget, this path sets no timeout and no pending permission
                    // dialog.
                    boolean isDisplay = mAppWidgetManager.requestPinAppWidget(providerComponent, null, mPendingIntent);
                    Log.d(webHint, "onNewIntent 发出添加到桌面的请求，添加结果："+isDisplay);
                    if (!isDisplay) {
                        // 失败 - 提示手动配置
                        openWidgetHelp();
                    }
                } else {
                    // ====== 不支持添加到桌面 ======
                    // 失败 - 提示手动配置
                    openWidgetHelp();
                }
            }else if (Objects.equals(brandStr, "XIAOMI")) {
                // ====== 小米 ======
                // 权限已在方法最前面检查，此处无需再检查
                requestPinWidget(widgetConfigDO);
            }else {
                // 失败 - 提示手动配置
                openWidgetHelp();
            }
        }else {
            // 失败 - 提示手动配置
            openWidgetHelp();
        }
    }

    /**
     * 发起【添加到桌面请求】
     */
    public final void requestPinWidget(WidgetConfigDO widgetConfigDO) {
        // Precondition: providerComponent must already be set by addWidgetToDesktop. A retry from
        // onResume reuses the value from the last call.
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(this);
        // Devices below API 26 or launchers without pin support go straight to manual help.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mAppWidgetManager.isRequestPinAppWidgetSupported()) {
            // 发出添加到桌面的请求
            Intent intent = new Intent(this, EditWidgetActivity.class);
            // The callback intent is built the same way as in the brand branches, so onNewIntent
            // handles all paths alike.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction("com.bravotor.windchimeswidget.GeneralWidget.ADD_WIDGET_TO_LAUNCHER");
            // The record passed in, not a newly saved one, is the one identified in the callback.
            intent.putExtra("recordId", widgetConfigDO.getId());
            // Same request code and flags as the brand branches: a mutable intent so the launcher
            // can add the widget ID.
            PendingIntent mPendingIntent = PendingIntent.getActivity(this, 67583515, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            // 获取已用的组件IDs
            appWidgetIds = mAppWidgetManager.getAppWidgetIds(providerComponent);
            // 发出添加到桌面动作
            Log.d(webHint, "onNewIntent 发出添加到桌面的请求");
            // The result is logged but not acted on. Failure is covered by the delayed task and
            // the permission dialog set up below.
            boolean isDisplay = mAppWidgetManager.requestPinAppWidget(providerComponent, null, mPendingIntent);
            Log.d(webHint, "onNewIntent 发出添加到桌面的请求，添加结果：" + isDisplay);
            // 重置状态标志
            pinWidgetHandled = false;
            // 创建权限弹窗（暂不显示）
            if (permissionsDialog != null) {
                // A dialog left from an earlier attempt is cancelled before it is replaced.
                permissionsDialog.cancel();
            }
            // Created but not shown here. Once the timeout below shows it, onResume reads its
            // widgetConfigDO to retry requestPinWidget with the same saved record.
            permissionsDialog = new RequestWidgetPermissionsDialog(this, widgetConfigDO,
                    new EditWidgetHost(this, 0));
            // 设置4秒超时检查
            binding.getRoot().postDelayed(pinTimeoutRunnable, 4000);

        } else {
            // 失败 - 提示手动配置
            openWidgetHelp();
        }
    }

    /**
     * 添加部件到【桌面启动器】 - 添加到桌面请求的回调
     */
    private void handlePinWidgetToLauncher(Intent otherIntent) {
        // The launcher adds EXTRA_APPWIDGET_ID, whose key is the string "appWidgetId". 0 means the
        // ID is missing and has to be derived.
        int appWidgetId = otherIntent.getIntExtra("appWidgetId", 0);
        // 记录ID
        long recordId = otherIntent.getLongExtra("recordId", 0);
        // 组件IDs
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(this);
        // The current IDs for the same provider are read so they can be compared with the snapshot
        // taken before the request.
        int[] newAppWidgetIds = mAppWidgetManager.getAppWidgetIds(providerComponent);
        // Without an ID, the new one is taken as the difference between the sums after and before.
        // For example, before {12,15} gives 27 and after {12,15,31} gives 58, so 31. Equal sums
        // give 0.
        if (appWidgetId == 0) {
            // 回调未带组件ID时，通过添加前后的组件ID之和推算新增的组件ID
            int[] lastArray = appWidgetIds;
            int[] locationArray = newAppWidgetIds;
            // Null arrays count as empty, so their sum is 0.
            if (lastArray == null) lastArray = new int[0];
            if (locationArray == null) locationArray = new int[0];
            int oldWidgetIdPlusSum = 0;
            for (int oldId : lastArray) {
                oldWidgetIdPlusSum += oldId;
            }
            int newWidgetIdPlusSum = 0;
            for (int newId : locationArray) {
                newWidgetIdPlusSum += newId;
            }
            // A sum that did not grow is treated as a failed add, and the widget ID 0 is saved to
            // the record.
            if (oldWidgetIdPlusSum >= newWidgetIdPlusSum) {
                // 添加组件 - 失败
                appWidgetId = 0;
            } else {
                // 添加组件 - 成功
                appWidgetId = newWidgetIdPlusSum - oldWidgetIdPlusSum;
            }
        }
        // 回调事件
        Log.e(webHint, "onHandlePinWidgetToLauncher 记录ID：" + recordId + "，组件ID：" + appWidgetId);

        // Set before the cleanup so the posted timeout task, which is also removed below, sees
        // that the callback arrived.
        pinWidgetHandled = true;
        // The apply report is sent whether or not a widget ID was found.
        reportInfoPageApply();

        // 关闭弹窗
        if (permissionsDialog != null) {
            // Any permission dialog waiting for the timeout is dropped, since the callback made it
            // unnecessary.
            permissionsDialog.cancel();
        }
        permissionsDialog = null;
        // 取消超时定时器
        binding.getRoot().removeCallbacks(pinTimeoutRunnable);
        // 添加桌面 - 成功
        MyAppDatabase.getInstance().getWidgetConfigHelper().updateRecordWidgetId(recordId, appWidgetId);
        // 发送广播通知 - 组件ID
        Class<?>[] componentArray = new Class[]{
                GeneralWidget11Provider.class,
                GeneralWidget12Provider.class,
                GeneralWidget21Provider.class,
                GeneralWidget22Provider.class,
                GeneralWidget42Provider.class,
                GeneralWidget44Provider.class,
                GeneralWidget46Provider.class,
        };
        // 广播发布
        Intent intent = new Intent();
        // One broadcast goes out without a target, for receivers registered at runtime.
        intent.setAction("com.bravotor.windchimeswidget.GeneralWidget.ACTION_SETUP");
        intent.putExtra("appWidgetId", appWidgetId);
        // The implicit send is followed by one explicit send per provider.
        sendBroadcast(intent);
        // 定向发布
        for (Class<?> receiver : componentArray) {
            // From API 26, implicit broadcasts generally do not reach manifest-declared receivers.
            // Each provider class therefore also gets an explicit copy naming it as the component,
            // carrying the same widget ID.
            intent = new Intent("com.bravotor.windchimeswidget.GeneralWidget.ACTION_SETUP");
            intent.setComponent(new ComponentName(this, receiver));
            intent.putExtra("appWidgetId", appWidgetId);
            // A receiver reached by both the implicit and the explicit send can get ACTION_SETUP
            // twice.
            sendBroadcast(intent);
        }

        // 显示添加成功弹窗
        new PinWidgetDialog(this, new EditWidgetCallback(this)).show();

    }

    // ====== 添加至桌面 ====== end

    /**
     * 构建组件配置数据
     */
    public final WidgetConfigDO buildWidgetConfigDO() {
        // Builds the render-side VO from widgetConfig, draws the preview to a file, then inserts a
        // new WidgetConfigDO and returns it with its row ID set. Each call adds a new row.
        WidgetConfigVO configVO = new WidgetConfigVO();
        configVO.setConfigId(widgetConfig.getConfigId());
        configVO.setWidgetName(widgetConfig.getWidgetName());
        configVO.setWidth(widgetConfig.getWidth());
        configVO.setHeight(widgetConfig.getHeight());
        configVO.setY(widgetConfig.getY());
        configVO.setX(widgetConfig.getX());
        // y尺寸影响高度，x尺寸影响宽度
        int previewWidth = ((int) (configVO.getX() * 70) - 10);
        int previewHeight = ((int) (configVO.getY() * 100) - 10);
        previewWidth = (int)(previewWidth * getResources().getDisplayMetrics().density + 0.5f);
        previewHeight = (int)(previewHeight * getResources().getDisplayMetrics().density + 0.5f);
        configVO.setPreviewWidth(previewWidth);
        configVO.setPreviewHeight(previewHeight);
        // Scale is preview pixels over design size. For example, 390 / 195.0 = 2.0. A width of 0.0
        // gives Infinity from the double division rather than an exception.
        configVO.setScaleWidth(configVO.getPreviewWidth() / widgetConfig.getWidth());
        configVO.setScaleHeight(configVO.getPreviewHeight() / widgetConfig.getHeight());
        // 属性
        HashMap<String, WidgetParamsVO> properties = new HashMap<>();
        Map<String, WidgetConfigBO.PropertiesBO> sourceProperties = widgetConfig.getProperties();
        // Each non-null property becomes a WidgetParamsVO under the same key, carrying its name,
        // data and type.
        for (String key : sourceProperties.keySet()) {
            WidgetConfigBO.PropertiesBO value = sourceProperties.get(key);
            if (value == null) {
                continue;
            }
            WidgetParamsVO paramsVO = new WidgetParamsVO();
            paramsVO.setParamName(value.getName());
            paramsVO.setParamValue(value.getData());
            paramsVO.setParamType(value.getType());
            properties.put(key, paramsVO);
        }
        configVO.setProperties(properties);
        // 布局
        ArrayList<WidgetLayerVO> widgetLayerVOList = new ArrayList<>();
        // Null layers are skipped. The rest are copied field by field, with componentName as the
        // layer name and content as the content param.
        for (WidgetConfigBO.LayersBO item : widgetConfig.getLayers()) {
            if (item == null) {
                continue;
            }
            WidgetLayerVO widgetLayerVO = new WidgetLayerVO();
            widgetLayerVO.setLayerName(item.getComponentName());
            widgetLayerVO.setLayerType(item.getType());
            // 布局参数
            widgetLayerVO.setWidth(item.getWidth());
            widgetLayerVO.setHeight(item.getHeight());
            widgetLayerVO.setMargin(item.getMargin());
            widgetLayerVO.setPadding(item.getPadding());
            widgetLayerVO.setHidden(item.isHidden());
            widgetLayerVO.setContentParam(item.getContent());
            widgetLayerVO.setInitScript(item.getInitScript());
            widgetLayerVO.setClickScript(item.getClickScript());
            widgetLayerVO.setStyleMap(item.getStyle());
            // 启动应用
            widgetLayerVO.setEnableLaunchApp(item.getEnableLaunchApp());
            widgetLayerVO.setLaunchApp(item.getLaunchApp());
            // 记录
            widgetLayerVOList.add(widgetLayerVO);
        }
        configVO.setLayers(widgetLayerVOList);
        // 创建组件预览图
        WidgetPreviewView widget = binding.prvWidget;
        // The config ID plus 10 random characters, hashed with MD5, names the preview file, so
        // each save writes a separate file.
        String imgName = configVO.getConfigId() + RandomUtil.randomString(10);
        // 避免尺寸为0时，创建Bitmap 抛异常
        if (widget.viewWidth <= 0) {
            widget.viewWidth = 1;
        }
        if (widget.viewHeight <= 0) {
            widget.viewHeight = 1;
        }
        // An ARGB_8888 bitmap keeps transparency in the preview.
        Bitmap fxBitmap = Bitmap.createBitmap(widget.viewWidth, widget.viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fxBitmap);
        // The preview view draws itself onto the bitmap's canvas.
        widget.draw(canvas);
        // 保存
        File image = WallpaperUtils.saveBitmapAsWebp(widget.getContext().getExternalFilesDir("WidgetPreview"), fxBitmap, MD5.md5(imgName));
        // 创建对象
        Gson gson = new Gson();
        WidgetConfigDO widgetConfigDO = new WidgetConfigDO();
        // -1 marks "not on the home screen yet". handlePinWidgetToLauncher later replaces it
        // through updateRecordWidgetId.
        widgetConfigDO.setWidgetId(-1);
        widgetConfigDO.setWidgetName(configVO.getWidgetName());
        // A null result from the WebP save is stored as an empty path.
        widgetConfigDO.setPreviewImgPath(image == null ? "" : image.getPath());
        widgetConfigDO.setX(configVO.getX());
        widgetConfigDO.setY(configVO.getY());
        widgetConfigDO.setWidth(configVO.getWidth());
        widgetConfigDO.setHeight(configVO.getHeight());
        widgetConfigDO.setPreviewWidth(configVO.getPreviewWidth());
        widgetConfigDO.setPreviewHeight(configVO.getPreviewHeight());
        widgetConfigDO.setScaleWidth(configVO.getScaleWidth());
        widgetConfigDO.setScaleHeight(configVO.getScaleHeight());
        // The creation time is the current wall-clock time in milliseconds.
        widgetConfigDO.setCreateTime(System.currentTimeMillis());
        // Both forms are stored. initData rebuilds the editor from the BO JSON, while the VO JSON
        // holds the render-ready layout.
        widgetConfigDO.setWidgetConfigBO(gson.toJson(widgetConfig));
        widgetConfigDO.setWidgetConfigVO(gson.toJson(configVO));
        // The database's new row ID is written back onto the object. The pin intents send it as
        // recordId.
        long widgetConfigId = MyAppDatabase.getInstance().getWidgetConfigHelper().insertRecord(widgetConfigDO);
        widgetConfigDO.setId(widgetConfigId);
        // 返回值
        return widgetConfigDO;
    }


    /** 监听设备参数变化，刷新组件显示 */
    public class DeviceParamsReceiver extends BroadcastReceiver {
        /**
         * Holds the outer activity reference explicitly; the inner-class methods below use the
         * outer members directly.
         */
        public final EditWidgetActivity activity = EditWidgetActivity.this;

        /**
         * Runs on the main thread. The refresh is posted to a view's queue rather than run inline.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Every delivery is logged, whichever action it carries.
            Log.e(webHint, "组件刷新：编辑页面收到通知："+intent.getAction());

            // 处理通知
            if("com.bravotor.windchimeswidget.action.ACTION_REFRESH_DEVICE_PARAMS".equals(intent.getAction())) {
                // 刷新预览控件
                binding.llBottomVip.post(this::refreshWidget);
            }
        }

        /** 刷新预览控件 */
        private void refreshWidget() {
            // Runs from the queued post. The isFinishing check stops the work when the activity is
            // closing.
            Log.i(webHint, "EditWidgetActivity 组件刷新 开始");
            // Skips work when the page is finishing; otherwise the preview is set up again.
            if (isFinishing()){
                // 页面已被关闭，忽略渲染
                Log.i(webHint, "EditWidgetActivity 组件刷新 取消，页面已被杀死");
            } else {
                new androidx.constraintlayout.helper.widget.DispatchRunnable(this, 17).run();
            }
        }
    }

    /**
     * Exactly one of the three bottom bars is visible in each case. VIP users see the VIP bar,
     * with the add button only where pinning is supported. Non-VIP users see the VIP-widget bar
     * for VIP widgets, and otherwise the plain bar, whose label depends on pin support.
     */
    public final void updateVipViews() {
        // A VIP user never reaches widgetConfig.isVip(), so this branch works even before
        // widgetConfig is loaded.
        if (MyBaseConfig.isVipUser()) {
            // Pin support decides whether the add-to-launcher button appears next to save.
            if(isPinWidgetSupported()) {
                // 显示：添加到桌面 + 保存组件
                binding.llBottomNotVip.setVisibility(View.GONE);
                binding.llBottomVip.setVisibility(View.VISIBLE);
                binding.llBottomVipWidget.setVisibility(View.GONE);
                binding.tvVipSaveToLibrary.setVisibility(View.VISIBLE);
                binding.tvVipAddToLauncher.setVisibility(View.VISIBLE);
            }else {
                // 显示：保存组件
                binding.llBottomNotVip.setVisibility(View.GONE);
                binding.llBottomVip.setVisibility(View.VISIBLE);
                binding.llBottomVipWidget.setVisibility(View.GONE);
                binding.tvVipSaveToLibrary.setVisibility(View.VISIBLE);
                binding.tvVipAddToLauncher.setVisibility(View.GONE);
            }
        } else if (widgetConfig.isVip()) {
            // VIP 组件：仅显示VIP组件底栏
            binding.llBottomNotVip.setVisibility(View.GONE);
            // Only the VIP-widget bar remains, which holds the open-VIP buttons.
            binding.llBottomVip.setVisibility(View.GONE);
            binding.llBottomVipWidget.setVisibility(View.VISIBLE);
        } else {
            // One button is shown; its label says add or save, depending on whether pinning is
            // supported.
            if(isPinWidgetSupported()) {
                // 非 VIP 组件 + 非 VIP 用户
                binding.llBottomNotVip.setVisibility(View.VISIBLE);
                binding.llBottomVip.setVisibility(View.GONE);
                binding.llBottomVipWidget.setVisibility(View.GONE);
                //  动态修改标题
                binding.tvAddToLauncher.setText("添加到桌面");
            }else {
                // 非 VIP 组件 + 非 VIP 用户
                binding.llBottomNotVip.setVisibility(View.VISIBLE);
                binding.llBottomVip.setVisibility(View.GONE);
                binding.llBottomVipWidget.setVisibility(View.GONE);
                //  动态修改标题
                binding.tvAddToLauncher.setText("保存到组件库");
            }
        }
    }

    /**
     * 初始化渲染 - 可编辑图层
     */
    public final void refreshEditLayers() {
        // 清空原有图层
        binding.llPropertiesBox.removeAllViews();
        // 并存校验
        if(widgetConfig == null) {
            // The old views are removed before the null check, so a missing config leaves an empty
            // panel.
            return;
        }

        // 循环渲染可编辑图层
        List<WidgetConfigBO.EditLayersBO> editList = widgetConfig.getEditLayers();
        // The list is copied before iterating.
        List<WidgetConfigBO.EditLayersBO> tempList = new ArrayList<>(editList);
        for (WidgetConfigBO.EditLayersBO layer : tempList) {
            // 校验类型
            if (layer.getType() == null)  {
                // Entries with a null type produce no view.
                continue;
            }
            // 获取组件类型
            String type = layer.getType();

            // 创建视图，根据类型选择不同的UI实现
            BaseEditLayersView layerView = null;
            // The type string picks the view class; unknown strings produce no view. Each view
            // gets the shared widgetConfig and the same editLayerListener.
            switch (type) {
                case "StringContent":
                    // 字符串编辑
                    layerView = new EditLayersTextView(this, widgetConfig, layer, editLayerListener);
                    break;
                case "Opacity":
                    // 透明度编辑(Opacity)
                    layerView = new EditLayersAlphaView(this, widgetConfig, layer, editLayerListener);
                    break;
                case "FontStyle":
                    // 字体样式编辑
                    layerView = new EditLayersFontView(this, widgetConfig, layer, editLayerListener);
                    break;
                case "FontColor":
                    // 颜色编辑
                    layerView = new EditLayersColorView(this, widgetConfig, layer, editLayerListener);
                    break;
                case "Horoscope":
                    // 星座编辑
                    EditLayersHoroscopeView editLayersHoroscopeView = new EditLayersHoroscopeView(this, widgetConfig, layer, editLayerListener);
                    // The horoscope view starts with index 0 and an empty selection.
                    editLayersHoroscopeView.selectedIndex = 0;
                    editLayersHoroscopeView.selectedHoroscope = "";
                    layerView = editLayersHoroscopeView;
                    break;
                case "Countdown":
                    // 倒数日编辑
                    layerView = new EditLayersPickerView(this, widgetConfig, layer, editLayerListener);
                    break;
                case "Image":
                    // 图片编辑
                    layerView = new EditLayersImageView(this, widgetConfig, layer, editLayerListener);
                    break;
                case "ImageAnimation":
                    // 图片动画层（轮播）
                    layerView = new EditLayersImageAnimationView(this, widgetConfig, layer, editLayerListener);
                    break;
                case "ImageGroup":
                    // 图片组编辑
                    layerView = new EditLayersImageGroupView(this, widgetConfig, layer, editLayerListener);
                    break;
                case "LaunchApp":
                    // 启动应用编辑
                    layerView = new EditLayersLaunchAppView(this, widgetConfig, layer, editLayerListener);
                    break;
                case "PropertyString":
                    // 字符串属性值编辑（PropertyString）
                    layerView = new EditLayersPropertyStringView(this, widgetConfig, layer, editLayerListener);
                    break;
                case "PropertyInteger":
                    // 数值属性值编辑（PropertyInteger）
                    layerView = new EditLayersPropertyIntegerView(this, widgetConfig, layer, editLayerListener);
                    break;
                case "TodoList":
                    // 待办清单
                    EditLayersTodoListView editLayersTodoListView = new EditLayersTodoListView(this, widgetConfig, layer, editLayerListener);
                    editLayersTodoListView.editLauncher = activityResultLauncher;
                    layerView = editLayersTodoListView;
                    break;
                default:
                    // 未实现类型
                    break;
            }
            // Views are mapped by hashCode. This method does not clear the map, so views from
            // earlier calls stay in it after being removed from the layout.
            if (layerView != null) {
                // 映射图层视图
                editLayerViews.put(layerView.hashCode(), layerView);

                // 添加到布局
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each edit view fills the width and wraps its content height.
                layerView.setLayoutParams(layoutParams);
                binding.llPropertiesBox.addView(layerView);
            }
        }

        // 增加间距
        bottomSpacerView = new View(this);
        // 设置布局参数
        if(MyBaseConfig.isVipUser()) {
            // The bottom spacer keeps the last edit view clear of the bottom bar. It uses 125 dp,
            // or 165 dp for non-VIP users while the banner is visible; the choice is fixed at
            // render time.
            bottomSpacerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.base_dp_125)));
        }else {
            // 广告位可见时留出更大间距
            if(binding.adBoxBanner.getVisibility() == View.VISIBLE) {
                bottomSpacerView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) getResources().getDimension(R.dimen.base_dp_165)));
            }else {
                bottomSpacerView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) getResources().getDimension(R.dimen.base_dp_125)));
            }
        }
        // 添加到布局
        binding.llPropertiesBox.addView(bottomSpacerView);

        // 加载预览控件
        binding.prvWidget.setupWidgetConfig(widgetConfig);

        // 图层是否可点击
        boolean clickAble = false;
        // The click hint shows if any layer has a non-empty click script or app launch enabled.
        // The loop keeps going after the first match, which does not change the result.
        for(int x = 0; x < widgetConfig.getLayers().size(); x++) {
            WidgetConfigBO.LayersBO layersBO = widgetConfig.getLayers().get(x);
            if(!TextUtils.isEmpty(layersBO.getClickScript()) || (layersBO.getEnableLaunchApp() != null && layersBO.getEnableLaunchApp())) {
                clickAble = true;
            }
        }
        // 显示提示语
        binding.tvHintClick.setVisibility(clickAble ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List permissions) {
        // The permission tip is dismissed before the request code is checked, so it closes for
        // every denied request.
        PermissionDialogHelper.responseCache.dismissPermissionTip();

        Log.e(webHint, "组件编辑页，onPermissionsDenied  ");
        // The storage request code is the enum ordinal plus a fixed offset; it has to match the
        // code used when the request was made.
        if (requestCode == PermissionCode.STORAGE_CODE.ordinal() + 15830) {
            // 需要调用系统设置打开存储权限
            showStoragePermissionDialog();
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> permissions) {
        // As in the denied handler, the tip is closed first for every result.
        PermissionDialogHelper.responseCache.dismissPermissionTip();

        // A grant counts only if every storage permission is in the granted list. The first one
        // missing shows the dialog and ends the check.
        if (requestCode == PermissionCode.STORAGE_CODE.ordinal() + 15830) {
            for (String permission : PermissionCode.STORAGE_CODE.getPerms()) {
                if (!permissions.contains(permission)) {
                    // 授权失败，弹窗提示
                    Log.e(webHint, "组件编辑页，onPermissionsGranted  showPermissionsDeniedDialog");
                    showStoragePermissionDialog();
                    return;
                }
            }
        }
    }

    /**
     *  === 显示相册权限被拒绝弹窗 ===
     */
    public final void showStoragePermissionDialog() {
        /* 检查是否还能再次请求存储权限 */
        boolean permission = true;
        // The loop stops at the first permission for which no rationale would be shown. For
        // example, with two permissions where the second returns false, the settings dialog
        // appears. An empty list keeps the value true and leads to the toast.
        for(String perm : PermissionCode.STORAGE_CODE.getPerms()){
            permission = ActivityCompat.shouldShowRequestPermissionRationale(this, perm);
            if(!permission){
                break;
            }
        }
        // When Android would not show a rationale, the user is sent to the settings page through a
        // one-button dialog instead of being asked again.
        if(!permission){
            GeneralInfoDialog dialog = new GeneralInfoDialog(this);
            dialog.setTitle("申请授权失败");
            dialog.setContent("请前往设置页开启\"存储\"权限后重试");
            dialog.setRightText("确定");
            // The right button's listener is an EditWidgetCallback on this activity.
            dialog.setRightClickListener(new EditWidgetCallback(this));
            dialog.hideLeftButton();
            dialog.show();
            // The return keeps the toast below from appearing together with the dialog.
            return;
        }
        // 提示
        ToastUtil.show("由于缺少存储权限，无法选择相册图片，请前往设置页授权后重试");
    }


}
