/*
 * Turns the pay-recommendation response into on-screen sections inside the VIP pay activity, and
 * routes taps on recommended items. onHttpSuccess builds one inflated section per category and
 * appends it to the activity's recommendation container. Each section has a title and a horizontal
 * list backed by a PayRecommendItemAdapter. handleRecommendClick reads the tapped item's type and
 * then opens a widget loading dialog, opens the wallpaper detail screen, or requests live
 * wallpaper details. The activity's loadingDialog, pageType and fromRecommend fields are written
 * here and read by the activity.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.windchimeswidget.data.net.api.GetLiveWallpaperDetailApi;
import com.bravotor.windchimeswidget.data.net.api.GetPayRecommendApi;
import com.bravotor.windchimeswidget.databinding.ActivityVipPayBinding;
import com.bravotor.windchimeswidget.databinding.IncludePayRecommendBinding;
import com.bravotor.windchimeswidget.ui.adapter.PayRecommendItemAdapter;
import com.bravotor.windchimeswidget.ui.dialog.LoadingDialog;
import com.bravotor.windchimeswidget.ui.dialog.LoadingWidgetDialog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Keeps the owning activity so that both the response handler and the click handling can reach its
 * binding, its layout inflater and its shared fields.
 */
class PayRecommendListener implements OnHttpListener<GetPayRecommendApi.GetPayRecommendDTO> {
    final VipPayActivity owner;

    public PayRecommendListener(VipPayActivity activity) { owner = activity; }

    // 推荐元素过滤入口
    public static boolean acceptRecommendItem(GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO item) {
        // An item is accepted only when checkVisible passes it, that is, when its type is present
        // and below 3.
        return checkVisible(item);
    }

    // 推荐元素点击入口
    public static void dispatchRecommendClick(PayRecommendListener listener, PayRecommendItemAdapter itemAdapter,
                                              BaseQuickAdapter adapter, View view, int position) {
        // Static entry point that forwards to the private handler, so a click can be routed
        // through a given listener instance from outside this class.
        listener.handleRecommendClick(itemAdapter, adapter, view, position);
    }

    /**
     * A null or empty data list ends the call after the success log, and no section is added.
     */
    @Override
    public void onHttpSuccess(@NonNull GetPayRecommendApi.GetPayRecommendDTO resultBean) {
        Log.d("VipPayActivity", "getPayRecommendApi 接口请求成功：" + new Gson().toJson(resultBean));

        List<GetPayRecommendApi.GetPayRecommendDTO.DataDTO> recommendData;
        try {
            recommendData = resultBean.getData();
            if (null == recommendData || recommendData.isEmpty()) {
                throw new Exception("推荐元素为空");
            }
        } catch (Exception e) {
            return;
        }

        // Each category becomes its own section, in response order. If inflating or filling a
        // section throws, the loop breaks: later categories are dropped, and sections already
        // added stay on screen.
        for (GetPayRecommendApi.GetPayRecommendDTO.DataDTO data : recommendData) {
            // 创建推荐分类的ViewBinding
            IncludePayRecommendBinding categoriesViewBinding;
            try {
                categoriesViewBinding = IncludePayRecommendBinding.inflate(owner.getLayoutInflater());
            } catch (Exception e) {
                break;
            }

            RecyclerView recommendList = categoriesViewBinding.recommendList;
            VipPayActivity rootActivity = owner;

            try {
                ((ActivityVipPayBinding) rootActivity.binding).llRecommendBox.addView(categoriesViewBinding.rootView);
                categoriesViewBinding.recommendTitle.setText(data.getCategory());

                BaseQuickAdapter<GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO, BaseViewHolder>
                        recommendAdapter = new PayRecommendItemAdapter();
                recommendList.setLayoutManager(new LinearLayoutManager(owner, RecyclerView.HORIZONTAL, false));
                recommendList.setAdapter(recommendAdapter);
                // Items pass through PayItemFilter(0) before reaching the adapter, so the click
                // position used later indexes this filtered list.
                List<GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO> arrayList =
                        data.getList().stream().filter(new PayItemFilter(0))
                                .collect(Collectors.toList());

                recommendAdapter.setList(arrayList);
                // The click listener is given this listener and the section's adapter, so each
                // section resolves taps against its own data.
                recommendAdapter.setOnItemClickListener(new PayRecommendClickListener(this, recommendAdapter));
            } catch (Exception e) {
                // 吞掉Exception
                break;
            }
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.e("VipPayActivity", "getPayRecommendApi 接口请求失败：" + throwable.getMessage());
    }

    /**
     * The position indexes itemAdapter's current data. Types 0, 1 and 2 each lead to a different
     * screen; any other type does nothing.
     */
    private void handleRecommendClick(PayRecommendItemAdapter itemAdapter, BaseQuickAdapter adapter,
                                      View view, int position) {
        GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO listItem =
                (GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO) itemAdapter.getData().get(position);
        // 点击推荐
        if (listItem.getType() == 0) {
            long liveWallpaperId = listItem.getSourceId();
            new LoadingWidgetDialog(owner, liveWallpaperId,
                    new PayWidgetLoadCallback(owner, liveWallpaperId)).show();
        } else if (listItem.getType() == 1) {
            if (null == owner.loadingDialog) {
                owner.loadingDialog = new LoadingDialog(owner);
            }

            // The loading dialog is shared with the activity and reused if it already exists. Each
            // click replaces its dismiss listener with a new ActivityDismissListener(owner, 1).
            owner.loadingDialog.setOnDismissListener(new ActivityDismissListener(owner, 1));
            owner.loadingDialog.show();

            // These fields are set before the detail screen starts, so the activity can later tell
            // that the user left through a recommendation, with page type 1.
            owner.fromRecommend = true;
            owner.pageType = 1;

            Intent intent = new Intent(owner, WallpaperDetailActivity.class);
            intent.putExtra("id", listItem.getSourceId());
            intent.putExtra("type", owner.pageType);
            intent.putExtra("minUrl", listItem.getImgUrl());
            owner.startActivity(intent);
            // The dialog is dismissed right after startActivity, so it covers only the launch and
            // fires its dismiss listener at once.
            if (null != owner.loadingDialog) {
                owner.loadingDialog.dismiss();
            }
        } else if (listItem.getType() == 2) {
            // 跳转动态界面
            if (null == owner.loadingDialog) {
                owner.loadingDialog = new LoadingDialog(owner);
            }
            owner.loadingDialog.setOnDismissListener(new ActivityDismissListener(owner, 1));
            owner.loadingDialog.show();

            // pageType 0 marks the live wallpaper path. Unlike type 1, this method leaves the
            // loading dialog showing after it starts the detail request.
            owner.pageType = 0;
            owner.fromRecommend = true;
            // 请求壁纸详情
            GetLiveWallpaperDetailApi.fetchLiveWallpaperDetail(
                    listItem.getSourceId(),
                    new VipPayWallpaperCallback(owner, listItem)
            );
        }
    }

    /**
     * A null type is rejected. Any type below 3 passes, negative ones included; for example, 2
     * passes and 3 is rejected.
     */
    private static boolean checkVisible(@NonNull GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO item) {
        if (null == item.getType()) {
            return false;
        }

        return item.getType() < 3;
    }


}
