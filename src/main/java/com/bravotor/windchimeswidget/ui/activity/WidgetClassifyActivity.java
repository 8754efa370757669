/*
 * Shows the widgets of one category in a grid. initView reads the category id and name from the
 * intent, finishes at once when the id is missing, and otherwise sets the title and wires the
 * adapter and click listeners. onResume fetches the category's widget list over HTTP each time the
 * page becomes visible and replaces the adapter's rows on success. classifyId is shared by that
 * request and by getBusinessId.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.GetRequest;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.component.MyTitleView;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.windchimeswidget.databinding.ActivityWidgetListBinding;
import com.bravotor.windchimeswidget.ui.adapter.WidgetListItemAdapter;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 组件列表页面
 */
public class WidgetClassifyActivity extends BaseActivity<ActivityWidgetListBinding> {

    // 页面 Key
    @Override
    public final String getPageKey() {
        return "WidgetClassifyActivity";
    }

    // 页面提示
    @Override
    public final String getPageHint() {
        return "组件分类页";
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_widget_list, null, false);
        // Views are checked in layout order. id holds the one being looked up, so the exception
        // names the first view that is missing.
        int id = R.id.navTitle;
        MyTitleView navTitle = (MyTitleView) ViewBindings.findChildViewById(view, id);
        if (navTitle != null) {
            id = R.id.rcvWidgetList;
            RecyclerView rcvWidgetList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rcvWidgetList != null) {
                return new ActivityWidgetListBinding((LinearLayout) view, navTitle, rcvWidgetList);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // 设置沉浸栏
    @Override
    public final void initImmersionBar() {
        ImmersionBar immersionHelper = ImmersionBar.with(this);
        // Passing true to both calls requests dark status and navigation icons; titleBar pads the
        // title below the transparent status bar.
        immersionHelper.statusBarDarkFont(true);
        immersionHelper.navigationBarDarkIcon(true);
        immersionHelper.transparentStatusBar();
        immersionHelper.titleBar(binding.navTitle);
        immersionHelper.init();
    }

    // 分类 ID
    public long classifyId = -9L;

    // 分类名称
    public String classifyName = "";

    // 组件列表适配器
    public WidgetListItemAdapter adapter;

    @Override
    public final String getBusinessId() {
        // Returns the category id as text, for example "-9" before initView has read the intent.
        return String.valueOf(classifyId);
    }

    @Override
    public final void initView() {
        Intent intent = this.getIntent();
        // Defaults are reset first, so a null intent leaves the -9 marker in place and the page
        // finishes.
        classifyId = -9L;
        classifyName = "";
        if (intent != null) {
            classifyId = intent.getLongExtra("classifyId", -9L);
            classifyName = intent.getStringExtra("classifyName");
        }
        // 页面标识异常
        if (classifyId == -9L) {
            this.finish();
            return;
        }
        // getStringExtra returns null when the extra is absent; here that becomes an empty title.
        if (TextUtils.isEmpty(classifyName)) classifyName = "";
        binding.navTitle.getTitleText().setText(classifyName);
        adapter = new WidgetListItemAdapter();
        // The grid has 12 spans; how many spans each item takes is decided by the span size lookup
        // set below.
        binding.rcvWidgetList.setLayoutManager(new GridLayoutManager(this, 12));
        binding.rcvWidgetList.setAdapter(adapter);
        adapter.setGridSpanSizeLookup(new androidx.core.view.inputmethod.ViewCallbackRouter(this, 16));
        adapter.setOnItemClickListener(new WidgetClassifyClickListener(this));
        this.setOnViewClickListener(800, binding.navTitle.getLeftIcon());
    }

    // 每次回到该页面都重新请求分类组件列表
    @Override
    public final void onResume() {
        super.onResume();
        // The request is bound to the application lifecycle, not to this activity. It is sent with
        // the category id and the fixed values 1 and 200.
        GetRequest getRequest = (GetRequest) EasyHttp
                .get(ApplicationLifecycle.getInstance())
                .api(new GetClassifyWidgetListConfig(classifyId, 1, 200));
        getRequest.request(new OnHttpListener<GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO>() {
            @Override
            public void onHttpFail(@NonNull Throwable throwable) {
                // A failed request is only logged; the list keeps whatever it showed before.
                logging.AppLogger.logFailure(throwable,
                        new StringBuilder("initWidgetList 接口请求失败："), "BaseActivity");
            }

            @Override
            public void onHttpSuccess(@NonNull GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO dto) {
                Log.d("BaseActivity", "initWidgetList=" + 1 + " 接口请求成功：" + new Gson().toJson(dto));
                // 返回码为 200，即服务正常
                if (Integer.valueOf(dto.getCode()).equals(200)) {
                    try {
                        // 刷新列表数据
                        adapter.setList(dto.getRows());
                    } catch (Exception e) {
                        // An exception while setting the list is printed, and the page keeps
                        // running with the earlier data.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        // The back icon in the title bar is the only view registered for clicks, and tapping it
        // closes the page.
        if (view == binding.navTitle.getLeftIcon()) {
            this.finish();
        }
    }
}
