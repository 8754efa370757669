/*
 * Draws home-screen widgets from a per-widget JSON config saved in the database, and handles their
 * refresh, setup, click and update broadcasts; subclasses only supply a layout, a preview icon, a
 * selection activity and a log tag. onReceive and onUpdate load a widget's WidgetConfigDO from
 * MyAppDatabase, parse its WidgetConfigVO with Gson and pass it to updateWidget. updateWidget
 * turns horoscope parameters into placeholder entries and runs every layer's init script. It then
 * builds the layers into RemoteViews and wires click regions that go back to this provider, open
 * EditWidgetActivity or view a URI. Each draw also resets one shared 15-second alarm to
 * CheckServiceReceiver.
 */
package com.bravotor.windchimeswidget.ui.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import cn.hutool.core.date.DateUtil;

import com.google.gson.Gson;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.config.ClickRectVO;
import com.bravotor.windchimeswidget.config.ClickTypeEnum;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.WidgetConfigVO;
import com.bravotor.windchimeswidget.config.WidgetLayerVO;
import com.bravotor.windchimeswidget.config.WidgetParamsVO;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;
import com.bravotor.windchimeswidget.service.CheckServiceReceiver;
import com.bravotor.windchimeswidget.service.WidgetResidentService;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.utils.HoroscopeVO;
import com.bravotor.windchimeswidget.utils.ZodiacNames;
import com.bravotor.windchimeswidget.utils.WidgetUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class BaseGeneralWidgetProvider
        extends AppWidgetProvider {

    private static final String ACTION_SETUP = "com.bravotor.windchimeswidget.GeneralWidget.ACTION_SETUP";
    /**
     * Unlike the other actions, this one is sent with a per-region suffix and is matched by prefix
     * in onReceive.
     */
    private static final String ACTION_CLICK = "com.bravotor.windchimeswidget.GeneralWidget.ACTION_CLICK";
    private static final String ACTION_UPDATE = "com.bravotor.windchimeswidget.GeneralWidget.ACTION_UPDATE";
    private static final String ACTION_EDIT = "com.bravotor.windchimeswidget.GeneralWidget.ACTION_EDIT";
    private static final String ACTION_CHECK_SERVICE = "com.bravotor.windchimeswidget.GeneralWidget.ACTION_CHECK_SERVICE";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // When the update broadcast carries widget ids, super.onReceive passes it to onUpdate, so
        // those widgets are drawn there as well as in the branch below.
        super.onReceive(context, intent);
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        // A missing extra gives 0; only the setup, click and update branches use this id.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        Log.d(getLogTag(), "onReceive 自定义消息 action=" + intent.getAction() + ",widgetId=" + appWidgetId);

        // A null or empty action stops here, so the startsWith call below never sees null.
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        // The custom device-params action is handled like the system broadcasts: every widget
        // bound to this provider class is redrawn.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())
                || AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED.equals(intent.getAction())
                || Objects.equals(intent.getAction(), AppWidgetManager.ACTION_APPWIDGET_ENABLED)
                || "com.bravotor.windchimeswidget.action.ACTION_REFRESH_DEVICE_PARAMS".equals(intent.getAction())
        ) {
            // 更新当前所有widget
            int[] appWidgetIds = mgr.getAppWidgetIds(new ComponentName(context, getProviderClass()));
            Log.d(getLogTag(), "检查当前组件：" + getProviderClass().getSimpleName() + "，IDs为：" + Arrays.toString(appWidgetIds));
            // Unlike onUpdate, widgets with no saved record are skipped here and keep what they
            // last showed.
            for (int currId : appWidgetIds) {
                // 读取保存的配置信息
                WidgetConfigDO record = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(currId);

                // 没有配置记录的跳过
                if (record != null) {
                    WidgetConfigVO config = new Gson().fromJson(record.getWidgetConfigVO(), WidgetConfigVO.class);
                    updateWidget(context, mgr, currId, config);
                }
            }

            // After the redraw, a broadcast is sent to the WidgetResidentService component with
            // the request-params refresh action.
            Intent intentService = new Intent(context, WidgetResidentService.class);
            intentService.setAction("com.bravotor.windchimeswidget.action.ACTION_REFRESH_REQUEST_PARAMS");
            context.sendBroadcast(intentService);
        } else if (ACTION_SETUP.equals(intent.getAction())) {
            // 只更新当前widget
            int[] appWidgetIds = mgr.getAppWidgetIds(new ComponentName(context, getProviderClass()));
            Log.d(getLogTag(), "检查当前组件：" + getProviderClass().getSimpleName() + "，IDs为：" + Arrays.toString(appWidgetIds));
            // The loop only checks that the id from the intent belongs to this provider; an id
            // from another provider matches nothing, and nothing is drawn.
            for (int currId : appWidgetIds) {
                // 在小部件列表中找到当前后台小部件ID
                if (currId == appWidgetId) {
                    // 读取保存的配置信息
                    WidgetConfigDO record = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(appWidgetId);

                    Log.d(getLogTag(), "onReceive 自定义消息 action=" + intent.getAction() + ",widgetId=" + appWidgetId + "，ConfigDO：" + new Gson().toJson(record));

                    // 如果找不到数据库记录，说明配置记录被删除了
                    if (record == null) {
                        // 什么都不做
                        return;
                    }

                    // 根据配置绘制
                    WidgetConfigVO config = new Gson().fromJson(record.getWidgetConfigVO(), WidgetConfigVO.class);
                    updateWidget(context, mgr, appWidgetId, config);
                }
            }
        } else if (intent.getAction().startsWith(ACTION_CLICK)) {
            String script = intent.getStringExtra("script");
            String json = intent.getStringExtra("config");
            boolean clickSave = intent.getBooleanExtra("clickSave", false);
            // This config is the snapshot that was serialized when the widget was last drawn,
            // placeholder entries included.
            WidgetConfigVO config = new Gson().fromJson(json, WidgetConfigVO.class);

            // 执行脚本逻辑，保持参数值
            WidgetUtils.runInitScript(context, script, config);

            // 是否保存参数配置？
            // 读取保存的配置信息
            WidgetConfigDO record = clickSave ? MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(appWidgetId) : null;
            if (record != null) {

                // 保存最新的配置信息
                Gson gson = new Gson();
                WidgetConfigBO widgetConfigBO = gson.fromJson(record.getWidgetConfigBO(), WidgetConfigBO.class);
                Map<String, WidgetParamsVO> properties = config.getProperties();
                Map<String, WidgetConfigBO.PropertiesBO> propertiesBOS = widgetConfigBO.getProperties();
                // A name is copied only if the stored WidgetConfigBO also has it, so entries
                // missing from either side, such as placeholder keys, are skipped.
                for (String name : properties.keySet()) {
                    WidgetParamsVO widgetParamsVO = properties.get(name);

                    // 判断保存参数是否为空，为空跳过
                    if (widgetParamsVO == null) {
                        continue;
                    }

                    // 更新保存参数
                    WidgetConfigBO.PropertiesBO propertiesBO = propertiesBOS.get(name);
                    // 判断保存参数是否为空，为空跳过
                    if (propertiesBO == null) {
                        continue;
                    }
                    propertiesBO.setName(widgetParamsVO.getParamName());
                    propertiesBO.setData(widgetParamsVO.getParamValue());
                    propertiesBO.setType(widgetParamsVO.getParamType());
                    propertiesBOS.put(name, propertiesBO);
                }
                widgetConfigBO.setProperties(propertiesBOS);

                String widgetConfigBOStr = gson.toJson(widgetConfigBO);
                String configStr = gson.toJson(config);

                // The updated BO and the whole drawn config are both written, so a later refresh
                // from this record draws the post-script values.
                MyAppDatabase.getInstance().getWidgetConfigHelper().updateRecordWidgetConfig(record.getId(), widgetConfigBOStr, configStr);
            }

            // The redraw runs whether or not a record was found and saved.
            updateWidget(context, mgr, appWidgetId, config);
        } else if (ACTION_UPDATE.equals(intent.getAction())) {
            // Redraws from the config carried in the intent, without reading or writing the
            // database.
            String json = intent.getStringExtra("config");
            WidgetConfigVO config = new Gson().fromJson(json, WidgetConfigVO.class);

            updateWidget(context, mgr, appWidgetId, config);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(getLogTag(), "onUpdate,appWidgetIds=" + Arrays.toString(appWidgetIds));

        // Widgets with no saved record get the empty layout, whose tap opens the selection
        // activity.
        for (int appWidgetId : appWidgetIds) {
            // 读取保存的配置信息
            WidgetConfigDO record = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(appWidgetId);

            // 如果配置为空的话，就给一个空的布局
            if (record == null) {
                updateWidget(context, appWidgetManager, appWidgetId, null);
                continue;
            }

            WidgetConfigVO config = new Gson().fromJson(record.getWidgetConfigVO(), WidgetConfigVO.class);
            updateWidget(context, appWidgetManager, appWidgetId, config);
        }
    }

    /**
     * 更新 widget view
     */
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, WidgetConfigVO config) {
        // A null config means the widget has no saved configuration yet.
        if (config == null) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_empty);
            views.setImageViewResource(R.id.ivEmptyIcon, getPreviewIcon());

            Intent configIntent = new Intent(context, getSelectActivityClass());
            configIntent.setAction(ACTION_CLICK);
            configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The request code is the widget id, so each widget gets its own PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, configIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            views.setOnClickPendingIntent(R.id.rootBox, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, views);
            return;
        }
        // Gson reads the saved integers back as Double ("30.0"); they are drawn as the integers
        // they are.
        for (WidgetParamsVO p : config.getProperties().values()) {
            // The change is made in place, so the alarm and click intents serialized below carry
            // the integer.
            if (p.getParamType() == ParamTypeEnum.Integer && p.getParamValue() instanceof Double) {
                p.setParamValue(((Double) p.getParamValue()).intValue());
            }
        }

        // 设置系统检查心跳
        Log.d(getLogTag(), "保活 设置延时检查广播");
        // The fixed request code makes one alarm for every widget and provider. Cancelling and
        // then setting it pushes it back on each draw, and it carries the config of the widget
        // drawn last. Example: a draw at elapsed 100000 ms sets it for 115000 ms; a draw at 105000
        // ms moves it to 120000 ms.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent receiverIntent = new Intent(context, CheckServiceReceiver.class);
        receiverIntent.setAction(ACTION_CHECK_SERVICE);
        receiverIntent.putExtra("config", new Gson().toJson(config));
        receiverIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 798551815);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 798551815, receiverIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        long triggerAtMillis = SystemClock.elapsedRealtime() + 15 * 1000;
        alarmManager.cancel(pendingIntent);
        alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis, pendingIntent);

        Map<String, WidgetParamsVO> properties = config.getProperties();
        // 生成占位符参数表格式的参数
        Map<String, WidgetParamsVO> extProperties = new HashMap<>();
        // Each horoscope parameter yields twelve placeholder entries keyed "%[name.field]", and
        // other types add nothing. A parameter named "star" gives "%[star.date]", "%[star.name]"
        // and so on up to "%[star.summary]".
        for (WidgetParamsVO vo : properties.values()) {
            if (vo == null) {
                continue;
            }

            // 如果当前参数值是空的，直接跳过
            if (vo.getParamValue() == null) {
                continue;
            }

            // 生日星座参数配置，特殊逻辑处理
            if (vo.getParamType() == ParamTypeEnum.StringHoroscope) {
                String beanName = vo.getParamName();
                // The value is cast to String, so a horoscope parameter holding another type
                // throws ClassCastException here.
                HoroscopeVO horoscopeVO = ZodiacNames.getHoroscope(((String) vo.getParamValue()));

                // With no match, every text field is empty and every numeric field is 50.
                if (horoscopeVO == null) {
                    extProperties.put("%[" + beanName + ".date]", new WidgetParamsVO("%[" + beanName + ".date]", "起止时间", ParamTypeEnum.String, ""));
                    extProperties.put("%[" + beanName + ".name]", new WidgetParamsVO("%[" + beanName + ".name]", "名称", ParamTypeEnum.String, ""));
                    extProperties.put("%[" + beanName + ".color]", new WidgetParamsVO("%[" + beanName + ".color]", "幸运色", ParamTypeEnum.String, ""));
                    extProperties.put("%[" + beanName + ".number]", new WidgetParamsVO("%[" + beanName + ".number]", "幸运数字", ParamTypeEnum.Integer, 50));
                    extProperties.put("%[" + beanName + ".position]", new WidgetParamsVO("%[" + beanName + ".position]", "幸运方位", ParamTypeEnum.String, ""));
                    extProperties.put("%[" + beanName + ".allIndex]", new WidgetParamsVO("%[" + beanName + ".allIndex]", "综合指数", ParamTypeEnum.Integer, 50));
                    extProperties.put("%[" + beanName + ".health]", new WidgetParamsVO("%[" + beanName + ".health]", "健康指数", ParamTypeEnum.Integer, 50));
                    extProperties.put("%[" + beanName + ".love]", new WidgetParamsVO("%[" + beanName + ".love]", "爱情指数", ParamTypeEnum.Integer, 50));
                    extProperties.put("%[" + beanName + ".money]", new WidgetParamsVO("%[" + beanName + ".money]", "财运指数", ParamTypeEnum.Integer, 50));
                    extProperties.put("%[" + beanName + ".work]", new WidgetParamsVO("%[" + beanName + ".work]", "工作指数", ParamTypeEnum.Integer, 50));
                    extProperties.put("%[" + beanName + ".qFriend]", new WidgetParamsVO("%[" + beanName + ".qFriend]", "幸运星座", ParamTypeEnum.String, ""));
                    extProperties.put("%[" + beanName + ".summary]", new WidgetParamsVO("%[" + beanName + ".summary]", "今日概述", ParamTypeEnum.String, ""));
                } else {
                    // The start and end millisecond values are formatted as month.day without zero
                    // padding; March 21 to April 19 gives "3.21~4.19". The position field stays
                    // empty even when a horoscope is found.
                    extProperties.put("%[" + beanName + ".date]", new WidgetParamsVO("%[" + beanName + ".date]", "起止时间", ParamTypeEnum.String, DateUtil.format(new Date(horoscopeVO.getDateStart()), "M.d") + "~" + DateUtil.format(new Date(horoscopeVO.getDateEnd()), "M.d")));
                    extProperties.put("%[" + beanName + ".name]", new WidgetParamsVO("%[" + beanName + ".name]", "名称", ParamTypeEnum.String, horoscopeVO.getName()));
                    extProperties.put("%[" + beanName + ".color]", new WidgetParamsVO("%[" + beanName + ".color]", "幸运色", ParamTypeEnum.String, horoscopeVO.getColor()));
                    extProperties.put("%[" + beanName + ".number]", new WidgetParamsVO("%[" + beanName + ".number]", "幸运数字", ParamTypeEnum.Integer, horoscopeVO.getNumber()));
                    extProperties.put("%[" + beanName + ".position]", new WidgetParamsVO("%[" + beanName + ".position]", "幸运方位", ParamTypeEnum.String, ""));
                    extProperties.put("%[" + beanName + ".allIndex]", new WidgetParamsVO("%[" + beanName + ".allIndex]", "综合指数", ParamTypeEnum.Integer, horoscopeVO.getAllIndex()));
                    extProperties.put("%[" + beanName + ".health]", new WidgetParamsVO("%[" + beanName + ".health]", "健康指数", ParamTypeEnum.Integer, horoscopeVO.getHealth()));
                    extProperties.put("%[" + beanName + ".love]", new WidgetParamsVO("%[" + beanName + ".love]", "爱情指数", ParamTypeEnum.Integer, horoscopeVO.getLove()));
                    extProperties.put("%[" + beanName + ".money]", new WidgetParamsVO("%[" + beanName + ".money]", "财运指数", ParamTypeEnum.Integer, horoscopeVO.getMoney()));
                    extProperties.put("%[" + beanName + ".work]", new WidgetParamsVO("%[" + beanName + ".work]", "工作指数", ParamTypeEnum.Integer, horoscopeVO.getWork()));
                    extProperties.put("%[" + beanName + ".qFriend]", new WidgetParamsVO("%[" + beanName + ".qFriend]", "幸运星座", ParamTypeEnum.String, horoscopeVO.getQfriend()));
                    extProperties.put("%[" + beanName + ".summary]", new WidgetParamsVO("%[" + beanName + ".summary]", "今日概述", ParamTypeEnum.String, horoscopeVO.getSummary()));
                }
                continue;
            }
        }
        // The entries go into the config's own map, so init scripts, layer builders and the
        // serialized intents below all see them; each redraw overwrites the same keys.
        properties.putAll(extProperties);

        List<WidgetLayerVO> layers = config.getLayers();

        // 桌面每次更新，首先执行初始化代码
        for (WidgetLayerVO layer : layers) {
            WidgetUtils.runInitScript(context, layer.getInitScript(), config);
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutResId());
        // 首先清空当前桌面的所有控件布局
        views.removeAllViews(R.id.rootBox);
        Class<? extends BaseGeneralWidgetProvider> currClass = getClass();
        // 构建图层
        List<ClickRectVO> clickRects = new ArrayList<>();
        for (WidgetLayerVO layer : layers) {
            // A null result means the layer has no click regions; regions are collected in layer
            // order.
            ClickRectVO[] vos = WidgetUtils.buildLayer(context, views, config, layer);
            if (vos != null) {
                Collections.addAll(clickRects, vos);
            }
        }

        // 添加最顶层的点击区域，跳转编辑组件
        clickRects.add(0, new ClickRectVO(0, 0, 0, 0, ClickTypeEnum.jumpEditWidget, ""));

        // 为各点击区域绑定点击事件
        RemoteViews clickView = new RemoteViews(context.getPackageName(), R.layout.layer_click_rect);
        for (int i = 0; i < clickRects.size(); i++) {
            ClickRectVO clickRect = clickRects.get(i);
            int flBoxId = WidgetUtils.getFlBoxClickId(i);
            int clickViewId = WidgetUtils.getIvClickId(i);
            // A slot id of -1 means no view exists for that index, so regions past the last slot
            // are dropped; regions of null or none type are left untouched.
            if (flBoxId == -1 || clickViewId == -1 || clickRect.getClickType() == null || clickRect.getClickType() == ClickTypeEnum.none) {
                continue;
            }

            if (clickRect.getClickType() == ClickTypeEnum.jumpEditWidget) {
                Intent configIntent = new Intent(context, EditWidgetActivity.class);
                configIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                configIntent.setAction(ACTION_EDIT);
                configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                configIntent.putExtra("widgetConfigId", config.getConfigId());
                // The widget id as request code with FLAG_UPDATE_CURRENT keeps one edit
                // PendingIntent per widget, with its extras refreshed on every draw.
                PendingIntent editPendingIntent = PendingIntent.getActivity(context, appWidgetId, configIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                clickView.setOnClickPendingIntent(clickViewId, editPendingIntent);
            } else if (clickRect.getClickType() == ClickTypeEnum.clickScript) {
                String script = clickRect.getClickScript();
                // A region with an empty script gets no handler, and its frame stays as the layout
                // defines it.
                if (TextUtils.isEmpty(script)) {
                    continue;
                }
                Intent editIntent = new Intent(context, currClass);
                // All regions share the widget id as request code and PendingIntent matching
                // ignores extras. The hash suffix therefore keeps regions apart, so
                // FLAG_CANCEL_CURRENT does not replace one region's intent with another's.
                editIntent.setAction(ACTION_CLICK + "_" + clickRect.hashCode());
                editIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                editIntent.putExtra("script", script);
                // The config sent here already holds placeholder entries and init-script results,
                // so the click handler starts from the state as drawn.
                editIntent.putExtra("config", new Gson().toJson(config));
                editIntent.putExtra("clickSave", clickRect.isClickSave());
                // The broadcast is addressed to this concrete provider class, so the click returns
                // to onReceive of the same widget type.
                clickView.setOnClickPendingIntent(clickViewId, PendingIntent.getBroadcast(context, appWidgetId, editIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT));
            } else if (clickRect.getClickType() == ClickTypeEnum.jumpSchemeUri) {
                String script = clickRect.getClickScript();

                if (TextUtils.isEmpty(script)) {
                    continue;
                }
                Intent intentSchemeUri = new Intent(Intent.ACTION_VIEW);
                intentSchemeUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The script text itself is the URI to view; FLAG_ACTIVITY_NEW_TASK is required to
                // start an activity from a non-activity context.
                intentSchemeUri.setData(Uri.parse(script));
                clickView.setOnClickPendingIntent(clickViewId, PendingIntent.getActivity(context, appWidgetId, intentSchemeUri, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT));
            }

            // The region's four values become padding on the slot frame, which insets the
            // clickable view inside it.
            clickView.setViewPadding(flBoxId, clickRect.getLeft(), clickRect.getTop(), clickRect.getRight(), clickRect.getBottom());
            clickView.setViewVisibility(flBoxId, View.VISIBLE);
        }
        // A single overlay holding every click slot is added after all layers, so it sits above
        // them in rootBox.
        views.addView(R.id.rootBox, clickView);

        // 最后绘制界面
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Icon shown on the empty layout of an unconfigured widget.
     */
    public abstract int getPreviewIcon();

    /**
     * Activity opened when an unconfigured widget is tapped.
     */
    public abstract Class getSelectActivityClass();

    public abstract String getLogTag();

    /**
     * Layout whose rootBox receives the layers and the click overlay.
     */
    public abstract int getLayoutResId();

    /**
     * Used to look up this provider's widget ids; it returns the runtime class unless a subclass
     * pins it.
     */
    public Class getProviderClass() {
        return this.getClass();
    }
}
