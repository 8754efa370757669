/*
 * Main screen that hosts four tab fragments in a pager whose pages change only through bottom-bar
 * clicks, and keeps the resident widget service running. On each resume, a user who is not VIP
 * gets a chain of two requests: first the VIP items, then the latest uncompleted order. A matching
 * order under ten minutes old shows a countdown view that opens a payment dialog when tapped.
 * showPreferentialCountDown sets the selected item and channel, and clearPendingOrder nulls the
 * item and hides the view. A vertical drag slides the free-ad banner down, and lifting the finger
 * schedules its reset.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ad.ToastUtil;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import logging.AppLogger;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.base.BaseMainActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.windchimeswidget.data.net.api.GetLaunchAppListApi;
import com.bravotor.windchimeswidget.data.net.api.GetUncompletedOrderApi;
import com.bravotor.windchimeswidget.databinding.ActivityMainBinding;
import com.bravotor.windchimeswidget.databinding.ActivitySplashBinding;
import com.bravotor.windchimeswidget.service.WidgetResidentService;
import com.bravotor.windchimeswidget.ui.adapter.MainPageStateAdapter;
import com.bravotor.windchimeswidget.ui.dialog.PayPreferentialDialog;
import com.bravotor.windchimeswidget.ui.dialog.PaySignPreferentialDialog;
import com.bravotor.windchimeswidget.ui.fragment.MineFragment;
import com.bravotor.windchimeswidget.ui.fragment.ThemeFragment;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperFragment;
import com.bravotor.windchimeswidget.ui.fragment.WidgetFragment;

import com.tencent.bugly.proguard.e1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.sla.ServiceUtils;

public class MainActivity extends BaseMainActivity<ActivityMainBinding> {
    /**
     * Tab clicks are ignored while this is false, which is its initial value; nothing in this
     * class sets it to true.
     */
    public boolean tabSwitchEnabled = false; // 默认禁止Tab切换
    /**
     * onResume leaves the banner's visibility alone while this equals 3, the index of MineFragment
     * in the pager.
     */
    public int currentPage = 0;
    /**
     * A non-null value is what lets a tap on vPayPreferential open a dialog; clearPendingOrder
     * sets it back to null.
     */
    public GetVipItemsV2Api.GetVipItemsBean.DataDTO selectedVipItem2;
    /**
     * Set together with the item but never cleared, so it is read only while selectedVipItem2 is
     * non-null.
     */
    public GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO selectedPayChannel2;

    @Override
    public final void onVipConfirmed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("srcPage", "MainActivity");
        startActivity(intent);
        finish();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    public final void initView() {
        super.initView();
        // The service is started only when it is not already running; from API 26 on it must go
        // through startForegroundService, which obliges the service to call startForeground soon
        // after.
        if (!ServiceUtils.isServiceRunning(this, WidgetResidentService.class.getName())) {
            Intent intent = new Intent(this, WidgetResidentService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent);
            } else {
                startService(intent);
            }
        }

        // The order of this list fixes the page indices 0 to 3 that onSingleClick passes to
        // setCurrentItem.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WidgetFragment());
        fragments.add(new WallpaperFragment());
        fragments.add(new ThemeFragment());
        fragments.add(new MineFragment());

        MainPageStateAdapter adapter = new MainPageStateAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.fragments = new ArrayList<>(fragments);
        binding.viewPageContent.setAdapter(adapter);
        // The adapter hands out these same instances, so no page may be recycled and re-added.
        binding.viewPageContent.setOffscreenPageLimit(fragments.size() - 1);
        // Swiping is off, so setCurrentItem in onSingleClick is the only way to change pages.
        binding.viewPageContent.setUserInputEnabled(false);
        binding.viewPageContent.registerOnPageChangeCallback(new MainPageChangeListener(this));

        setOnViewClickListener(800, binding.viewWallpaperBox, binding.viewWidgetBox, binding.viewThemeBox, binding.viewMineBox, binding.vPayPreferential, binding.ivIndexFreeAdBanner);
        // Read here, before any drag can animate the banner, so it holds the banner's resting
        // offset.
        bottomTranslationY = binding.ivIndexFreeAdBanner.getTranslationY();

        // Two tasks go on the same queue: code 1 runs after 1 second and code 0 after 12 seconds.
        binding.getRoot().postDelayed(new MainActivityRunnable(this, 0), 12000);
        Log.e("BaseMainActivity", "Main页面 生命周期 冷启动插屏广告");
        binding.getRoot().postDelayed(new MainActivityRunnable(this, 1), 1000);

        GetLaunchAppListApi.getLaunchAppList();
    }

    @Override
    public void onClick(View view) {}

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        if (binding.viewWidgetBox == v) {
            if (!tabSwitchEnabled) return;
            binding.viewPageContent.setCurrentItem(0);
        }else if (binding.viewWallpaperBox == v) {
            if (!tabSwitchEnabled) return;
            binding.viewPageContent.setCurrentItem(1);
        } else if (binding.viewThemeBox == v) {
            if (!tabSwitchEnabled) return;
            binding.viewPageContent.setCurrentItem(2);
        } else if (binding.viewMineBox == v) {
            if (!tabSwitchEnabled) return;
            binding.viewPageContent.setCurrentItem(3);
        }
        else if (binding.ivIndexFreeAdBanner == v) {
            // The banner always opens the VIP purchase screen, whatever the pager shows.
            startActivity(new Intent(this, VipPayActivity.class));
        } else if (binding.vPayPreferential == v) {
            if (selectedVipItem2 != null) {
                // Pay type 0 uses the plain payment dialog and every other pay type uses the
                // signing dialog; both hand the same item and channel to beginPurchase on
                // confirm.
                if (Objects.equals(selectedVipItem2.getMemberPayType(), 0)) {
                    new PayPreferentialDialog(this, selectedVipItem2, selectedPayChannel2, new MainActivityHolder(this)).show();
                }else {
                    new PaySignPreferentialDialog(this, selectedVipItem2, selectedPayChannel2, new MainActivityRef(this)).show();
                }
            }
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        if (currentPage != 3) {
            binding.ivIndexFreeAdBanner.setVisibility(MyBaseConfig.isVipUser() ? View.GONE : View.VISIBLE);
        }

        if (MyBaseConfig.isVipUser()) {
            clearPendingOrder();
        }else {
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .api(new GetVipItemsV2Api())
                    .request(new OnHttpListener<GetVipItemsV2Api.GetVipItemsBean>() {

                        @Override
                        public void onHttpFail(@NonNull Throwable throwable) {
                            Log.d("BaseMainActivity", "onGetVipItems 接口请求失败：" + throwable.getMessage());
                            throwable.printStackTrace();
                            ToastUtil.show("网络异常，请稍后重试");
                        }

                        @Override
                        public void onHttpSuccess(@NonNull GetVipItemsV2Api.GetVipItemsBean result) {
                            Log.d("BaseMainActivity", "onGetVipItems 接口请求成功：" + new Gson().toJson(result));
                            try {
                                if (result.getCode() == 200) {
                                    // Held for the inner callback, which matches the order's
                                    // goodsId against these items.
                                    List<GetVipItemsV2Api.GetVipItemsBean.DataDTO> finalData = result.getData();

                                    EasyHttp.get(ApplicationLifecycle.getInstance())
                                            .api(new GetUncompletedOrderApi("1"))
                                            .request(new OnHttpListener<GetUncompletedOrderApi.GetUncompletedOrderDTO>() {
                                                @Override
                                                public void onHttpFail(@NonNull Throwable throwable) {
                                                    AppLogger.logFailure(throwable, new StringBuilder("getOrderList 接口请求失败："), "BaseMainActivity");
                                                    clearPendingOrder();
                                                }

                                                @Override
                                                public void onHttpSuccess(@NonNull GetUncompletedOrderApi.GetUncompletedOrderDTO result) {
                                                    Log.d("BaseMainActivity", "getOrderList 接口请求成功：" + new Gson().toJson(result));
                                                    try {
                                                        // Each case that means there is nothing to pay
                                                        // throws here, so it lands in the catch below, which
                                                        // calls clearPendingOrder.
                                                        if (result.getData() == null || result.getData().getType() == null || result.getData().getType() == 0) {
                                                            throw new Exception("不存在待支付订单");
                                                        }

                                                        DateTime createTime = DateUtil.parse(result.getData().getCreateTime());
                                                        // Ten minutes is 600,000 ms: an order created 11
                                                        // minutes ago gives 660,000 and is cleared, while
                                                        // one created 9 minutes ago (540,000) goes on.
                                                        if (System.currentTimeMillis() - createTime.getTime() > 10 * 60 * 1000) {
                                                            throw new Exception("最新一笔订单超过10分钟");
                                                        }

                                                        // 找到匹配的会员项
                                                        for (GetVipItemsV2Api.GetVipItemsBean.DataDTO item : finalData) {
                                                            // Only the first item whose id equals the order's
                                                            // goodsId is handled. If none matches, the loop ends
                                                            // without throwing, so a countdown shown earlier
                                                            // stays as it was.
                                                            if (Objects.equals(item.getId(), result.getData().getGoodsId())) {
                                                                // 验证是否满足显示条件
                                                                if (Objects.equals(item.getMemberPayType(), 0) &&
                                                                        !Objects.equals(item.getLifelong(), true)) {
                                                                    // Items with pay type 0 qualify only when they are
                                                                    // lifelong; items with any other pay type always go
                                                                    // on to the channel check.
                                                                    throw new Exception("非终身会员无需弹待支付");
                                                                }

                                                                // 找到匹配的支付渠道，显示待支付倒计时
                                                                for (GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO channel : item.getPayChannelList()) {
                                                                    // If no channel's pay type matches the order's,
                                                                    // nothing is shown and no clearing happens.
                                                                    if (Objects.equals(channel.getPayType(), result.getData().getPayType())) {
                                                                        showPreferentialCountDown(item, channel, createTime);
                                                                        break;
                                                                    }
                                                                }
                                                                // Returns after the matching item whether or not a
                                                                // channel matched, which also skips the catch.
                                                                return;
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        Log.d("BaseMainActivity", "getOrderList 接口请求失败：" + e.getMessage());
                                                        e.printStackTrace();
                                                        clearPendingOrder();
                                                    }
                                                }
                                            });
                                }else {
                                    // A response code other than 200 only shows a toast and leaves
                                    // the countdown state unchanged.
                                    ToastUtil.show("网络异常，请稍后重试");
                                }
                            } catch (Exception e) {
                            }
                        }

                    });
        }
    }

    @Override
    public final void onApplicationForeground(Activity activity) {
        super.onApplicationForeground(activity);
        if (!Objects.equals(activity, this)) return;
        // Clearing first keeps repeated foreground events from stacking several splash views.
        binding.adBoxWelcome.removeAllViews();
        binding.adBoxWelcome.setVisibility(View.VISIBLE);
        binding.adBoxWelcome.setBackgroundColor(Color.WHITE);
        binding.adBoxWelcome.addView(ActivitySplashBinding.inflate(LayoutInflater.from(this)).getRoot());

        binding.getRoot().postDelayed(new MainActivityRunnable(this, 2), 1200);
    }

    public final void resetBottomBarDelayed() {
        // The 500 ms delay equals the slide-out animation's duration, and the slide began on an
        // earlier move event, so the task runs after the animation has ended.
        binding.ivIndexFreeAdBanner.postDelayed(new MainActivityRunnable(this, 3), 500);
    }

    /**
     * Stores the item and channel for the tap handler, hands the order's creation time to the
     * countdown view, starts it and shows it, and then saves that time under
     * KEY_LAST_NOT_PAY_ORDER.
     */
    public final void showPreferentialCountDown(GetVipItemsV2Api.GetVipItemsBean.DataDTO vipItem, GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO payChannel, DateTime createTime) {
        e1_2.d.getLong("KEY_LAST_NOT_PAY_ORDER", 0L);

        this.selectedVipItem2 = vipItem;
        this.selectedPayChannel2 = payChannel;

        binding.vPayPreferential.setTargetTime(createTime.getTime());
        binding.vPayPreferential.start();
        binding.vPayPreferential.setVisibility(View.VISIBLE);
        e1_2.d.putLong("KEY_LAST_NOT_PAY_ORDER", createTime.getTime());
    }



    /**
     * Called for VIP users, after a failed order request, and for every rejected order. Nulling
     * the item makes later taps on the hidden view do nothing.
     */
    public final void clearPendingOrder() {
        selectedVipItem2 = null;
        binding.vPayPreferential.reset();
        binding.vPayPreferential.setVisibility(View.GONE);
    }

    public float touchDownY;
    /**
     * A move must shift the finger more than 5 pixels up or down from the down point to count as a
     * drag.
     */
    public final int touchSlop = 5;
    /**
     * Limits each gesture to one slide animation; it is cleared on both down and up.
     */
    public boolean swipeTriggered = false;
    public float bottomTranslationY;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownY = ev.getY();
            swipeTriggered = false;
            Log.e("BaseMainActivity", "Main页面 手指按下：" + ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            Log.e("BaseMainActivity", "Main页面 手指移动：" + ev.getY());
            // For example, a down at y 400 and a move to 394 gives -6, whose absolute value 6
            // exceeds 5, so the banner slides.
            float deltaY = ev.getY() - touchDownY;

            if (!MyBaseConfig.isVipUser() && Math.abs(deltaY) > touchSlop && !swipeTriggered) {
                swipeTriggered = true;

                // 获取根布局的高度
                float bottomBarHeight = binding.getRoot().getHeight();

                // 创建属性动画，将ivIndexFreeAdBanner向下移动到根布局高度的位置
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        binding.ivIndexFreeAdBanner,
                        "translationY",
                        binding.ivIndexFreeAdBanner.getTranslationY(), // 从当前位置开始
                        bottomBarHeight // 结束位置：根布局高度
                );
                animator.setDuration(500); // 动画持续时间500毫秒（快速动画）
                animator.setInterpolator(new AccelerateInterpolator()); // 使用加速插值器

                animator.addListener(new MainAnimatorListener(this, 0));
                animator.start(); // 启动动画
            }
        }else if (ev.getAction() == MotionEvent.ACTION_UP) {
            Log.e("BaseMainActivity", "Main页面 手指抬起：" + ev.getY());
            // The reset is scheduled only when this gesture started a slide; otherwise a plain tap
            // would trigger it too.
            if (!MyBaseConfig.isVipUser() && swipeTriggered) {
                resetBottomBarDelayed();
            }
            swipeTriggered = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final String getPageKey() {
        return "MainActivity";
    }

    @Override
    public final String getPageHint() {
        return "首页";
    }
}
