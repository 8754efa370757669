/*
 * Hosts an H5 page in a WebView and lets that page pick a single gallery image. initView reads the
 * "title" and "url" extras and finishes at once if either is missing or empty. Otherwise it
 * creates the reportImg directory, configures the WebView, attaches the chrome handler and page
 * client, and loads the URL. Image picking is driven by state: onResume opens the selector only
 * while filePathCallback is non-null and storage permission is held. The permission callbacks fall
 * back to a settings dialog or a toast when storage access is missing.
 */
package com.bravotor.lib_base;

import com.gyf.immersionbar.ImmersionBar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.databinding.BaseActivityWebBinding;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.core.view.inputmethod.ViewCallbackRouter;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;


import com.bravotor.windchimeswidget.utils.UCropConfigurer;
import util.SharedInstances;
import app.ad.ToastUtil;

import app.web.FileChooserCallback;
import app.web.LongClickBlocker;
import app.web.WebChromeHandler;
import app.web.WebPageClient;

public class WebActivity extends BaseActivity<BaseActivityWebBinding> {

    public static final int DEFAULT_CODE = 0;

    /**
     * Both default to empty, but getStringExtra overwrites them and yields null for an absent
     * extra; initView treats null and empty alike.
     */
    public String title = "";
    public String url = "";

    /**
     * Acts as the pending-request flag: every onResume with storage permission opens the picture
     * selector while this is non-null.
     */
    public ValueCallback filePathCallback;

    /**
     * Created in initView and used as the crop output directory in openPictureSelector, so the
     * selector must not run before initView has passed its early finish.
     */
    public File reportImgDir;

    @Override
    public final String getPageKey() {
        return "ProtectionActivity";
    }

    @Override
    public final String getPageHint() {
        return "用户协议页";
    }


    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return BaseActivityWebBinding.inflate(inflater);
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentStatusBar();
        // The options only take effect when init() runs, so it has to stay the last call in this
        // chain.
        bar.init();
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
        }

        Log.e("WebActivity", "前端H5 链接：" + title + "---" + url);

        // Both extras are required; for example a launch with a url but no title finishes here,
        // before any directory or WebView work.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        // App-specific external pictures folder; mkdirs also creates missing parents, and the
        // exists check leaves an existing folder as it is.
        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/reportImg";
        reportImgDir = new File(path);
        if (!reportImgDir.exists()) {
            reportImgDir.mkdirs();
        }

        binding.navTitle.titleText.setText(title);

        WebChromeHandler webChromeHandler = new WebChromeHandler(this,
                binding.progressBar, binding.webview);

        FileChooserCallback fileChooserCallback = new FileChooserCallback(WebActivity.this);

        // initWebView installs the WebViewClient and the chrome client follows, so both are
        // attached before loadUrl starts the first load.
        initWebView(binding.webview, binding.progressBar, fileChooserCallback);

        binding.webview.setWebChromeClient(webChromeHandler);

        binding.webview.loadUrl(url);

        // onSingleClick below finishes the activity when this left button is the clicked view.
        setOnViewClickListener(800 , binding.navTitle.leftButton);
    }

    /**
     * Applies display settings, the long-click listener and the WebSettings, then hands
     * fileChooserCallback to the WebPageClient.
     */
    private void initWebView(WebView webView,
                                    ProgressBar progressBar,
                                    FileChooserCallback fileChooserCallback) {

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setBackgroundColor(Color.WHITE);
        webView.setLongClickable(true);
        webView.setOnLongClickListener(new LongClickBlocker());

        // JavaScript and DOM storage are on, and LOAD_NO_CACHE makes each load fetch the page from
        // the network rather than a cached copy.
        WebSettings settings = webView.getSettings();

        // 启用 JavaScript
        settings.setJavaScriptEnabled(true);
        // 提高渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 启用 DOM 存储
        settings.setDomStorageEnabled(true);
        // 启用数据库
        settings.setDatabaseEnabled(true);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许文件访问
        settings.setAllowFileAccess(true);
        // 启用插件
        settings.setPluginState(WebSettings.PluginState.ON);
        // 允许媒体播放自动
        settings.setMediaPlaybackRequiresUserGesture(false);
        // 启用地理位置定位
        settings.setGeolocationEnabled(true);
        // 启用图像加载
        settings.setLoadsImagesAutomatically(true);
        // 阻止加载网络图片
        settings.setBlockNetworkImage(true);
        // 禁用内置缩放
        settings.setBuiltInZoomControls(false);
        // 默认文本编码 UTF-8
        settings.setDefaultTextEncodingName("UTF-8");
        // 禁用缩放
        settings.setSupportZoom(false);
        // 禁用保存表单数据
        settings.setSaveFormData(false);
        // 禁用显示缩放控件
        settings.setDisplayZoomControls(false);
        // 允许内容访问
        settings.setAllowContentAccess(true);
        // 启用插件
        settings.setPluginState(WebSettings.PluginState.ON);
        // 允许两者都使用宽视口布局和加载 overview 模式
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 禁用保存密码
        settings.setSavePassword(false);
        // 混合内容兼容模式
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 允许支持多个窗口
        settings.setSupportMultipleWindows(true);
        // 单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 正常文本大小
        settings.setTextSize(WebSettings.TextSize.NORMAL);

        webView.setWebViewClient(new WebPageClient(fileChooserCallback, webView));
    }

    /**
     * Opens the gallery without a camera entry and with min and max both 1, so exactly one image
     * is chosen. The crop copy goes through UCropConfigurer, and the result goes to a new
     * FileChooserCallback rather than the instance given to WebPageClient.
     */
    public final void openPictureSelector() {
        PictureSelectionModel model = PictureSelector.create(this).openGallery();
        PictureSelectionConfig config = model.config;
        config.displayCamera = false;
        config.maxSelectNum = 1;
        config.minSelectNum = 1;
        config.imageEngine = SharedInstances.imageEngine;
        // -1 x -1: no size limit or fixed ratio; the copy goes to reportImg
        config.cropEngine = new UCropConfigurer(reportImgDir.getAbsolutePath(), -1, -1);
        model.forResult(new FileChooserCallback(WebActivity.this));
    }

    /**
     * Left empty; the back button is handled in onSingleClick.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (binding.navTitle.leftButton == view) {
            finish();
        }
    }

    /**
     * The check runs on every resume, so the selector opens whenever a request is pending and
     * storage permission is held at that moment.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (hasPermissions(PermissionCode.STORAGE_CODE)) {
            if (filePathCallback != null) {
                openPictureSelector();
            }
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {
        // The permission tip is dismissed for any request code; only the storage request code
        // leads on to the dialog or toast.
        SharedInstances.toast.dismissPermissionTip();
        Log.e("WebActivity", "组件编辑页，onPermissionsDenied  ");
        // 请求码为枚举序号加偏移
        if (requestCode == PermissionCode.STORAGE_CODE.ordinal() + 15830) {
            showStoragePermissionDialog();
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, @NonNull List<String> permissions) {
        SharedInstances.toast.dismissPermissionTip();
        if (requestCode == PermissionCode.STORAGE_CODE.ordinal() + 15830) {
            String[] perms = PermissionCode.STORAGE_CODE.getPerms();
            // Every STORAGE_CODE permission must be in the granted list; the first missing one
            // shows the dialog, and the break keeps it to one showing.
            for (String perm : perms) {
                if (!permissions.contains(perm)) {
                    Log.e("WebActivity", "组件编辑页，onPermissionsGranted  showPermissionsDeniedDialog");
                    showStoragePermissionDialog();
                    break;
                }
            }
        }
    }


    /**
     * Checks READ_EXTERNAL_STORAGE_CODE permissions rather than STORAGE_CODE ones.
     * shouldShowRequestPermissionRationale returns false once the user chose not to be asked
     * again, so one false result shows the one-button dialog; otherwise only a toast appears.
     */
    public final void showStoragePermissionDialog() {
        String[] perms = PermissionCode.READ_EXTERNAL_STORAGE_CODE.getPerms();
        boolean isPermanentlyDenied = false;
        for (String perm : perms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(WebActivity.this, perm)) {
                isPermanentlyDenied = true;
                break;
            }
        }
        if (isPermanentlyDenied) {
            GeneralInfoDialog generalInfoDialog = new GeneralInfoDialog(WebActivity.this);
            generalInfoDialog.setTitle("申请授权失败");
            generalInfoDialog.setContent("请前往设置页开启\"存储\"权限后重试");
            generalInfoDialog.setRightText("确定");
            // 确定按钮的点击处理
            generalInfoDialog.setRightClickListener(new ViewCallbackRouter(this, 9));
            generalInfoDialog.hideLeftButton();
            generalInfoDialog.show();
        }else {
            ToastUtil.showToast("由于缺少存储权限，无法选择相册图片，请前往设置页授权后重试");
        }


    }
}
