package com.bravotor.windchimeswidget.ui.activity.select_widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;
import com.bravotor.windchimeswidget.databinding.FragmentMyWidgetListBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;

import java.util.List;

/**
 * Base for the widget-size picker screens; each subclass fixes one grid size through getX/getY and
 * names the provider that receives the setup broadcast.
 */
public abstract class BaseSelectWidgetActivity extends BaseActivity<FragmentMyWidgetListBinding> {

    public int widgetId;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentMyWidgetListBinding.inflate(inflater);
    }

    public abstract Class getProviderClass();

    public abstract void showRecords(List<WidgetConfigDO> resList);

    public abstract int getX();

    public abstract int getY();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        widgetId = 0;
        if (intent != null) {
            // Widget hosts launch this screen with the target widget id; INVALID_APPWIDGET_ID is
            // the fallback when the extra is absent.
            widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // intent is dereferenced here without the null check used above, so a null intent would
        // throw before the id test.
        Log.d(BaseSelectWidgetActivity.class.getSimpleName(), "onReceive 自定义消息,appWidgetIds=" + ",action=" + intent.getAction() + ",appWidgetId=" + this.widgetId);

        // Only 0 ends the screen here; an absent extra gives INVALID_APPWIDGET_ID, which is not 0
        // and passes through.
        if (widgetId == 0) {
            finish();
            return;
        }

        // 需要Activity取消按钮返回结果
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The result is set to cancelled up front so that backing out leaves the host with a
        // cancelled result carrying this widget id.
        setResult(RESULT_CANCELED, resultValue);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The query runs on every resume, so records added elsewhere show up when the user
        // returns.
        List<WidgetConfigDO> resList = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordForXY(getX(), getY());
        // A null or empty result hides the list and shows the empty layout, and showRecords is not
        // called.
        if (resList == null || resList.isEmpty()) {
            binding.widgetList.setVisibility(View.GONE);
            binding.emptyView.rootView.setVisibility(View.VISIBLE);
            return;
        }
        binding.widgetList.setVisibility(View.VISIBLE);
        binding.emptyView.rootView.setVisibility(View.GONE);
        showRecords(resList);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
    }

    /**
     * A record whose widgetId is -1 is claimed in place; any other record is copied into a new
     * row, so one template can back several widgets.
     */
    public final void saveWidgetConfig(WidgetConfigDO wcdo) {
        // widgetId为-1表示该记录尚未绑定组件,直接绑定到当前组件
        if (wcdo.getWidgetId() == -1) {
            MyAppDatabase.getInstance().getWidgetConfigHelper().updateRecordWidgetId(wcdo.getId(), widgetId);
            // The in-memory object is updated too, so callers holding wcdo see the new binding.
            wcdo.setWidgetId(widgetId);
        } else {
            // 插入表
            WidgetConfigDO wc = new WidgetConfigDO();
            wc.setPreviewImgPath(wcdo.getPreviewImgPath());
            wc.setWidgetId(widgetId);
            wc.setConfigId(wcdo.getConfigId());
            wc.setWidgetName(wcdo.getWidgetName());
            wc.setX(wcdo.getX());
            wc.setY(wcdo.getY());
            wc.setWidth(wcdo.getWidth());
            wc.setHeight(wcdo.getHeight());
            wc.setPreviewWidth(wcdo.getPreviewWidth());
            wc.setPreviewHeight(wcdo.getPreviewHeight());
            wc.setScaleWidth(wcdo.getScaleWidth());
            wc.setScaleHeight(wcdo.getScaleHeight());
            // The copy gets a fresh creation time; all other fields come from the template record.
            wc.setCreateTime(System.currentTimeMillis());
            wc.setWidgetConfigBO(wcdo.getWidgetConfigBO());
            wc.setWidgetConfigVO(wcdo.getWidgetConfigVO());
            MyAppDatabase.getInstance().getWidgetConfigHelper().insertRecord(wc);
        }

        // 更新widget
        Intent hintIntent = new Intent();
        // The broadcast is explicit to this size's provider, so only that provider receives
        // ACTION_SETUP for widgetId.
        hintIntent.setComponent(new ComponentName(this, getProviderClass()));
        hintIntent.setAction("com.bravotor.windchimeswidget.GeneralWidget.ACTION_SETUP");
        hintIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        sendBroadcast(hintIntent);

        // 跳转MainActivity
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK drops this picker and any earlier screens from the task, so back does not
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("srcPage", BaseSelectWidgetActivity.class.getSimpleName());
        startActivity(intent);
        // finish() here leaves the cancelled result from onCreate in place.
        finish();
    }
}
