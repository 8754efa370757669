package com.bravotor.windchimeswidget.ui.component;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.databinding.EditTodoListViewBinding;
import com.bravotor.windchimeswidget.ui.activity.EditTodoListActivity;
import com.bravotor.windchimeswidget.ui.activity.WidgetStyleEditor;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditLayersTodoListView extends BaseEditLayersView {

    public EditTodoListViewBinding binding;

    /**
     * Left empty; this view shows the layer title in the tvDate label built by initContent.
     */
    @Override
    public final void initTitle() {
    }

    @Override
    public final void initContent() {
        // Inflated without a parent, so the XML root's layout params are dropped; they are
        // replaced further down before the view is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.edit_todo_list_view, null, false);
        int tvDateId = R.id.tvDate;
        TextView tvDate = (TextView) ViewBindings.findChildViewById(view, tvDateId);
        // Fails fast with a NullPointerException naming the resource if the layout lacks tvDate.
        if (tvDate == null) {
            String resourceName = view.getResources().getResourceName(tvDateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new EditTodoListViewBinding((LinearLayout) view, tvDate);

        tvDate.setText("编辑" + layerConfig.getTitle());

        // Registers the whole row with the base click helper.
        setOnViewClickListener(800, binding.rootView);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayoutParams.topMargin = (int) this.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9);
        binding.rootView.setLayoutParams(rootLayoutParams);
        addView(binding.rootView);
    }

    @Override
    public final void onSingleClick(View view) {
        WidgetConfigBO.EditLayersBO layer = layerConfig;
        try {
            Map<String, WidgetConfigBO.PropertiesBO> properties = this.config.getProperties();
            // Null or empty content throws here; the catch below only prints it, so nothing is
            // launched.
            WidgetConfigBO.PropertiesBO p = CalendarWidgetUtils.resolveProperty(layer.getContent()[0], properties);
            if (p != null && p.getType() == ParamTypeEnum.todoList && p.getData() != null) {
                // The data is copied into an ArrayList so the Serializable putExtra overload can
                // carry it. The property's own list stays untouched until a result returns.
                ArrayList todoList = new ArrayList<>((List) p.getData());
                Intent intent = new Intent(getContext(), EditTodoListActivity.class);
                intent.putExtra("todoTitle", layer.getTitle());
                intent.putExtra("todoList", todoList);
                // With no launcher assigned, the tap is silently ignored.
                if (this.editLauncher != null) {
                    editLauncher.launch(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 启动待办编辑页面的启动器
    public ActivityResultLauncher editLauncher;

    @Override
    public final void onActivityResult(ActivityResult result) {
        WidgetConfigBO.EditLayersBO layer = layerConfig;
        try {
            // Cancelled or other result codes change nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent resultIntent = result.getData();
                // A null result intent throws here and is caught; a missing title extra leaves the
                // title null.
                String title = resultIntent.getStringExtra("resultTodoTitle");
                ArrayList todoList = (ArrayList) resultIntent.getSerializableExtra("resultTodoList");
                Map<String, WidgetConfigBO.PropertiesBO> properties = this.config.getProperties();
                // The property is resolved again from current config, so the returned list
                // replaces whatever data it holds now.
                WidgetConfigBO.PropertiesBO p = CalendarWidgetUtils.resolveProperty(layer.getContent()[0], properties);
                if (p != null && p.getType() == ParamTypeEnum.todoList && p.getData() != null) {
                    p.setData(todoList);
                    layer.setTitle(title);
                    binding.textView.setText("编辑" + layer.getTitle());
                    // 通知data数据变更
                    if (this.listener != null) {
                        ((WidgetStyleEditor) this.listener).setContentsByIds(layer.getLayers(), layer.getContent());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EditLayersTodoListView(BaseActivity baseActivity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(baseActivity, config, layerConfig, listener);
    }
}
