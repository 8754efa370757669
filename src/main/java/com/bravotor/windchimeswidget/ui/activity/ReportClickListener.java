/*
 * Drives the report screen's buttons, with the action code fixed at construction choosing to close
 * the screen, submit the report or open the gallery to pick images. Submitting validates the
 * contact and content fields, collects the remote URLs of uploaded images from the image
 * container, joins them and posts the report, with ReportSubmitCallback handling the answer. The
 * activity's imageLoaded flag is shared with that callback and blocks a second submit while one is
 * in flight.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.PostReportApi;
import com.bravotor.windchimeswidget.utils.UCropConfigurer;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;
import app.ad.PermissionDialogHelper;
import app.ad.ToastUtil;
import app.sla.ServiceUtils;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ReportClickListener implements View.OnClickListener {

    /**
     * 0 closes the screen, 1 submits, and any other value opens the image picker.
     */
    public final int action;
    public final ReportActivity reportActivity;

    public ReportClickListener(ReportActivity activity, int code) {
        action = code;
        reportActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                reportActivity.finish();
                break;
            case 1:
                String mobile = reportActivity.binding.mobileText.getText().toString().trim();
                // Checks run in the order contact, content, in-flight flag; the first one that
                // fails shows its toast and stops, so nothing is sent.
                if (mobile.isEmpty()) {
                    ToastUtil.show("请输入您的手机号/微信号/QQ号");
                    break;
                }
                String reportContent = reportActivity.binding.reportContent.getText().toString().trim();
                if (reportContent.isEmpty()) {
                    ToastUtil.show("请输入举报内容");
                    break;
                }
                if (reportActivity.imageLoaded) {
                    ToastUtil.show("正在处理，请勿重复点击！");
                    break;
                }
                PostReportApi postReportApi = new PostReportApi();
                postReportApi.setMobile(mobile);
                // Starts as an empty string so a report without images still sends a value; it is
                // replaced only if URLs are collected below.
                postReportApi.setImageUrl("");
                postReportApi.setReportContent(reportContent);
                postReportApi.setSourceId(String.valueOf(reportActivity.id));
                postReportApi.setReportType(reportActivity.type);
                postReportApi.setResourceType(reportActivity.resourceType);
                List<String> imgList = new ArrayList<>();
                if (!reportActivity.pendingPaths.isEmpty()) {
                    // Each child of binding.imgView is one picked image; its textValue holds the
                    // uploaded URL.
                    int childCount = reportActivity.binding.imgView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View itemView = reportActivity.binding.imgView.getChildAt(i);
                        ProgressBar pb = itemView.findViewById(R.id.progressBar);
                        // A visible progress bar means that image is still uploading, so the whole
                        // click is abandoned with return and imageLoaded stays false, letting the
                        // user tap again later.
                        if (pb.getVisibility() == View.VISIBLE) {
                            ToastUtil.show("图片还未上传完完成！");
                            return;
                        }
                        String remoteUrl = ((TextView) itemView.findViewById(R.id.textValue)).getText().toString();
                        imgList.add(remoteUrl);
                    }
                }
                if (!imgList.isEmpty()) {
                    // 拼接为 a,b,c 格式
                    StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < imgList.size(); j++) {
                        sb.append(imgList.get(j));
                        if (j < imgList.size() - 1) {
                            sb.append(",");
                        }
                    }
                    postReportApi.setImageUrl(sb.toString());
                }
                // Set before the request starts so a second tap hits the check above;
                // ReportSubmitCallback clears it on failure and leaves it set on success.
                reportActivity.imageLoaded = true;
                PostReportApi.postReport(postReportApi, new ReportSubmitCallback(reportActivity));
                break;
            default:
                PermissionCode code = PermissionCode.STORAGE_CODE;
                // Without storage permission, a tip is shown and permission is requested, and the
                // picker is not opened on this tap.
                if (!reportActivity.hasPermissions(code)) {
                    PermissionDialogHelper.responseCache.showPermissionTip(reportActivity, "选择相册图片,需要您提供存储访问权限");
                    reportActivity.requestPermissions("选择相册图片,需要您提供存储访问权限", code);
                } else {
                    // Cropped images are written to a reportImg folder under the app's external
                    // pictures directory, which is created on first use.
                    String dirPath = reportActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/reportImg";
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    PictureSelectionModel request = PictureSelector.create(reportActivity).openGallery();
                    PictureSelectionConfig options = request.config;
                    options.displayCamera = false;
                    // Single-selection mode allows one image and any other mode up to three, with
                    // at least one required.
                    options.maxSelectNum = options.selectionMode == 1 ? 1 : 3;
                    options.minSelectNum = 1;
                    options.imageEngine = WallpaperUtils.recordCache;
                    UCropConfigurer cropConfigurer = new UCropConfigurer();
                    cropConfigurer.maxWidth = -1;
                    cropConfigurer.maxHeight = -1;
                    cropConfigurer.outputDir = dirPath;
                    options.cropEngine = cropConfigurer;
                    // The picked results go to a ServiceUtils listener bound to the report screen
                    // rather than back to this class.
                    request.forResult(new ServiceUtils(reportActivity, 9));
                }
                break;
        }
    }
}
