/*
 * Runs the VIP purchase screen: a looping banner video, a horizontal list of VIP products, a list
 * of payment channels, and recommendation sections built by PayRecommendListener. When the base
 * class delivers products, onVipItemsLoaded filters them and picks both the default selection and
 * the retention product. selectVipItem then refreshes the renewal notice, the payment channels and
 * the agreement checkbox for the chosen product. The pay button, or a second tap on the already
 * selected product, goes through checkAgreementAndPay and startLoginOrPay before reaching the base
 * class's startPay. Closing shows a retention dialog unless the user is already VIP or there is no
 * retention product.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.GetRequest;
import com.bravotor.lib_base.base.BaseVipPayActivity;
import com.bravotor.lib_base.base.PhoneCodeLoginCallback;
import com.bravotor.lib_base.base.VipPayTokenListener;
import com.bravotor.lib_base.config.ChannelEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetPayRecommendApi;
import com.bravotor.windchimeswidget.databinding.ActivityVipPayBinding;
import com.bravotor.windchimeswidget.ui.adapter.PayTypeAdapter;
import com.bravotor.windchimeswidget.ui.adapter.VipItemAdapter;
import com.bravotor.windchimeswidget.ui.dialog.LoadingDialog;
import com.bravotor.windchimeswidget.ui.dialog.PayRetainDialog;
import com.bravotor.windchimeswidget.ui.dialog.VipAgreeAgreementDialog;
import com.umeng.umverify.view.UMAuthUIConfig;

import com.gyf.immersionbar.ImmersionBar;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class VipPayActivity extends BaseVipPayActivity<ActivityVipPayBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set by recommendation clicks before leaving this screen: 1 for the wallpaper detail path and
     * 0 for the live wallpaper path.
     */
    public int pageType = 0;
    public VipItemAdapter vipItemAdapter;
    public PayTypeAdapter payTypeAdapter;
    /**
     * Set to true by recommendation clicks of type 1 and type 2.
     */
    public boolean fromRecommend = false;
    /**
     * Created lazily by recommendation clicks and reused across them.
     */
    public LoadingDialog loadingDialog;
    // 兜底商品
    public GetVipItemsV2Api.GetVipItemsBean.DataDTO defaultItem = null;


    @Override
    public final String getPageKey() {
        return "VipPayActivity";
    }

    @Override
    public final String getPageHint() {
        return "VIP付费页";
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityVipPayBinding.inflate(layoutInflater);
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);

        // Views are matched by identity. Closing reports close type 12 without forcing a finished
        // payment.
        if (binding.ivClose == v) {
            // 关闭
            reportPageClose(12, false);
        } else if (binding.btnSubmit == v) {
            // 开通VIP
            checkAgreementAndPay();
        } else if (binding.ivVipAgreementCheck == v) {
            // 用户协议check按钮
            GetVipItemsV2Api.GetVipItemsBean.DataDTO selectItem = vipItemAdapter.getSelectedItem();
            // Flips the agreement choice stored on the selected product. A null selection changes
            // nothing.
            toggleAgreement(selectItem);
        }
    }

    @Override // 初始化沉浸式
    public final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(false);
        bar.navigationBarDarkIcon(false);
        bar.transparentStatusBar();
        // Passing the close button to titleBar lets ImmersionBar offset it below the transparent
        // status bar.
        bar.titleBar(binding.ivClose);
        bar.init();
    }

    @Override // 初始化布局后的视图、视图事件
    public final void initView() {
        super.initView();

        // 顶部背景视频
        binding.videoTopBanner.setVideoURI(Uri.parse("android.resource://" +
                getPackageName() + "/" + R.raw.video_pay_top_banner));
        binding.videoTopBanner.setOnPreparedListener(new LoopingPlayerListener());
        binding.videoTopBanner.start();

        // Vip商品列表
        vipItemAdapter = new VipItemAdapter();
        binding.rcvVipItemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rcvVipItemList.setAdapter(vipItemAdapter);
        // Both lists share VipPayItemClickListener, told apart by the second argument: 0 for
        // products, 1 for payment channels.
        vipItemAdapter.setOnItemClickListener(new VipPayItemClickListener(this, 0));

        // 支付方式列表
        payTypeAdapter = new PayTypeAdapter();
        binding.rcvPayType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rcvPayType.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(new VipPayItemClickListener(this, 1));


        // 获取推荐数据
        ((GetRequest) EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetPayRecommendApi()))
                .request(new PayRecommendListener(this));

        // Registers the close button, the submit button and the agreement check so that their
        // clicks reach onSingleClick.
        setOnViewClickListener(800, binding.ivClose, binding.btnSubmit, binding.ivVipAgreementCheck);
    }

    @Override
    public final void onPayFinished() {
        // A finished payment closes the page with close type 1 and forcePayFinished set to true.
        reportPageClose(1, true);
    }

    @Override
    public final void reportPageClose(int closeType, boolean forcePayFinished) {
        super.reportPageClose(closeType, forcePayFinished);
        // VIP users, and pages with no retention product, leave through exitToSplash. Otherwise
        // the page stays open and a retention dialog shows defaultItem, with a
        // VipPayActivityHolder as its listener.
        if (MyBaseConfig.isVipUser()) {
            exitToSplash();
            return;
        }

        if (null == defaultItem) {
            exitToSplash();
            return;
        }
        GetVipItemsV2Api.GetVipItemsBean.DataDTO retainItem = defaultItem;
        VipPayActivityHolder retainListener = new VipPayActivityHolder(this);
        PayRetainDialog retainDialog = new PayRetainDialog(this);
        retainDialog.listener = retainListener;
        retainDialog.data = retainItem;
        retainDialog.show();
    }

    /**
     * Scrolls the horizontal VIP item list so the item at position sits in its middle; an item
     * not laid out yet is first brought into view.
     */
    public final void scrollToCenter(int position) {
        androidx.recyclerview.widget.RecyclerView list = binding.rcvVipItemList;
        View itemView = list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(position);
        if (itemView == null) {
            list.smoothScrollToPosition(position);
            return;
        }
        // The list scrolls by the gap between the item's center and its own center. For example,
        // left 300 and width 200 give a center of 400; in a 600-wide list that is a scroll of 100
        // to the right.
        int itemCenter = itemView.getLeft() + itemView.getWidth() / 2;
        list.smoothScrollBy(itemCenter - list.getWidth() / 2, 0);
    }

    // 选中商品
    public final void selectVipItem(int position) {
        // Out-of-range positions skip the detail refresh but are still stored as the selection.
        // This includes -1, which onVipItemsLoaded passes when no product is enabled by default.
        if (position >= 0 && position < vipItemAdapter.getItemCount()) {
            // 选中商品
            GetVipItemsV2Api.GetVipItemsBean.DataDTO item = vipItemAdapter.getData().get(position);

            // 延迟100ms滚动
            binding.scrollView.postDelayed(() -> scrollToCenter(position), 100);

            if (null != item) {
                String pastPriceStr = "";
                // memberPayType 0 hides the renewal notice. Any other value shows the price and
                // the duration in days.
                if (Objects.equals(item.getMemberPayType(), 0)) {
                    binding.tvPaySignInfo.setText(pastPriceStr);
                    binding.tvPaySignInfo.setVisibility(View.GONE);
                } else {
                    DecimalFormat df = new DecimalFormat("#.##");
                    String priceStr = df.format(item.getPrice());
                    if (priceStr.contains(".0")) {
                        priceStr = priceStr.substring(0, priceStr.length() - 3);
                    }
                    pastPriceStr = "到期自动续费" + priceStr + "元/" + item.getDurationDays() + "天,可随时取消";
                    binding.tvPaySignInfo.setText(pastPriceStr);
                    binding.tvPaySignInfo.setVisibility(View.VISIBLE);
                }

                // 支付方式
                updatePayTypes(item.getPayChannelList());
                // 协议
                setAgreementText(binding.tvVipAgreement, !Objects.equals(item.getMemberPayType(), 0),
                        getColor(R.color.color_FB7C92));
                // 更新协议选择状态
                updateAgreementCheck(item);
            }
        }

        // Repeat detection runs before selectedPosition is overwritten, so it compares against the
        // old selection. Tapping the selected product again goes straight to the agreement check
        // and payment.
        boolean repeatClick = false;
        // 重复点击同一项
        if (vipItemAdapter.selectedPosition == position && position != -1) {
            repeatClick = true;
        }
        // 更新选择
        vipItemAdapter.selectedPosition = position;
        // A full refresh redraws both the previously selected row and the newly selected one.
        vipItemAdapter.notifyDataSetChanged();
        if (repeatClick) {
            // 重复点击
            checkAgreementAndPay();
        }
    }

    // 更新支付方式列表
    public final void updatePayTypes(List<GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO>
                                payChannels) {
        // Remembers the channel chosen before the product switch, so the same pay type stays
        // selected whenever the new product offers it.
        GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO oldSelectedPayChannel;
        if (payTypeAdapter.selectedPosition < 0 || payTypeAdapter.selectedPosition >= payTypeAdapter.getItemCount()) {
            oldSelectedPayChannel = null;
        } else {
            oldSelectedPayChannel = payTypeAdapter.getData().get(payTypeAdapter.selectedPosition);
        }

        List<GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO> arrayList = payChannels.stream().filter(
                new PayItemFilter(2)).collect(Collectors.toList());
        // The loop keeps the last match. With no earlier channel and selected flags at indices 0
        // and 2, the result is 2. With an earlier channel, it is the last entry with the same
        // payType. If nothing matches it stays -1, and getPayChannel then returns null.
        int selectedPosition = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            if (null == oldSelectedPayChannel) {
                if (Objects.equals(arrayList.get(i).getSelected(), true)) {
                    selectedPosition = i;
                }
            } else if (Objects.equals(arrayList.get(i).getPayType(), oldSelectedPayChannel.getPayType())) {
                selectedPosition = i;
            }
        }
        payTypeAdapter.selectedPosition = selectedPosition;
        payTypeAdapter.notifyDataSetChanged();
        // The new index is stored before the filtered channels replace the adapter data, so the
        // refreshed rows use that index.
        payTypeAdapter.setList(arrayList);
    }

    @Override
    public final GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO getPayChannel() {
        // Returns null before the adapter exists, or while the selection lies outside the current
        // channels, as with -1.
        if (null == payTypeAdapter || payTypeAdapter.selectedPosition < 0 ||
                payTypeAdapter.selectedPosition >= payTypeAdapter.getItemCount()) {
            return null;
        }
        return payTypeAdapter.getData().get(payTypeAdapter.selectedPosition);
    }

    @Override
    public final GetVipItemsV2Api.GetVipItemsBean.DataDTO getGoodsItem() {
        // Returns null until initView has created the product adapter.
        if (null == vipItemAdapter) {
            return null;
        }

        return vipItemAdapter.getSelectedItem();
    }

    @Override
    public final void onVipItemsLoaded(List<GetVipItemsV2Api.GetVipItemsBean.DataDTO> items) {
        // Reset first, so a reload never keeps the retention product of an earlier list. An early
        // return leaves it null.
        defaultItem = null;
        if (null == vipItemAdapter) {
            return;
        }

        int selectIndex = -1;
        List<GetVipItemsV2Api.GetVipItemsBean.DataDTO> arrayList = items.stream().filter(
                new PayItemFilter(1)).collect(Collectors.toList());
        vipItemAdapter.setList(arrayList);
        // Over the filtered list, defaultItem becomes the last product whose memberPayType is not
        // 0, and selectIndex the last with defaultEnabled true. For example, with [one-time,
        // renewing with default, renewing], defaultItem is index 2 and selectIndex is 1.
        for (int i = 0; i < arrayList.size(); i++) {
            GetVipItemsV2Api.GetVipItemsBean.DataDTO item = arrayList.get(i);
            if (!Objects.equals(item.getMemberPayType(), 0)) {
                defaultItem = item;
            }
            if (Objects.equals(item.getDefaultEnabled(), true)) {
                selectIndex = i;
            }
        }

        // 未查询到要展示的商品
        if (null == defaultItem) {
            // If no renewing product exists, the retention product falls back to the last lifelong
            // product, and may stay null.
            for (GetVipItemsV2Api.GetVipItemsBean.DataDTO item : arrayList) {
                if (Objects.equals(item.getLifelong(), true)) {
                    defaultItem = item;
                }
            }
        }

        // Receives -1 when no product is enabled by default, which leaves nothing selected.
        selectVipItem(selectIndex);
    }

    public final void exitToSplash() {
        // A page opened from "SplashActivity_LauncherVIP" just finishes. One opened from
        // "SplashActivity" first starts MainActivity as a fresh task. Any other source just
        // finishes.
        if (Objects.equals(srcPage, "SplashActivity_LauncherVIP")) {
            finish();
        } else {
            if (Objects.equals(srcPage, "SplashActivity")) {
                Intent intent = new Intent(this, MainActivity.class);

                // Clearing the task makes MainActivity the new root, and srcPage is forwarded to
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("srcPage", srcPage);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }

    // 支付协议选择
    public final void updateAgreementCheck(GetVipItemsV2Api.GetVipItemsBean.DataDTO item) {
        if (null == item) {
            return;
        }

        // An explicit user choice sets the icon. Without one, memberPayType 0 shows the
        // default-checked icon and any other product shows unchecked.
        if (null != item.getCheckAgreement()) {
            // 遵照用户的选择
            binding.ivVipAgreementCheck.setImageResource(item.getCheckAgreement() ? R.drawable.icon_vip_agreement_checked :
                    R.drawable.icon_vip_agreement_uncheck);
        } else {
            if (Objects.equals(item.getMemberPayType(), 0)) {
                binding.ivVipAgreementCheck.setImageResource(R.drawable.icon_vip_agreement_check_default);
            } else {
                binding.ivVipAgreementCheck.setImageResource(R.drawable.icon_vip_agreement_uncheck);
            }
        }
    }

    // 点击协议选择
    public final void toggleAgreement(GetVipItemsV2Api.GetVipItemsBean.DataDTO item) {
        if (null == item) {
            return;
        }

        // Without a stored choice, the agreement counts as checked only for memberPayType 0. The
        // toggle stores the opposite as an explicit choice, so later reads use it.
        boolean originCheck;
        if (null != item.getCheckAgreement()) {
            originCheck = item.getCheckAgreement();
        } else {
            originCheck = Objects.equals(item.getMemberPayType(), 0);
        }
        item.setCheckAgreement(!originCheck);
        updateAgreementCheck(item);

    }

    // 检查协议
    public final void checkAgreementAndPay() {
        // Nothing happens when no product is selected.
        GetVipItemsV2Api.GetVipItemsBean.DataDTO item = vipItemAdapter.getSelectedItem();
        if (null == item) {
            return;
        }
        boolean originCheck;
        if (null != item.getCheckAgreement()) {
            originCheck = item.getCheckAgreement();
        } else {
            originCheck = Objects.equals(item.getMemberPayType(), 0);
        }
        // When the agreement is unchecked, VipAgreeAgreementDialog is told whether the product
        // renews and gets a PayRecommendClickListener holding the selected item.
        if (originCheck) {
            // 登录或支付
            startLoginOrPay();
        } else {
            new VipAgreeAgreementDialog(this, !Objects.equals(item.getMemberPayType(), 0),
                    new PayRecommendClickListener(this, item)).show();

        }
    }

    public final void startLoginOrPay() {
        com.tencent.bugly.proguard.e1_2.d.putLong("KEY_LAST_NOT_PAY_ORDER", 10L);
        // tradeNo is cleared before each login or payment attempt.
        tradeNo = "";
        // Without a user token, only vivo-channel users who are not promotion users must log in
        // first. All other users, and any user with a token, go straight to startPay.
        if (TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
            ChannelEnum currentChannel = MyBaseConfig.getChannelEnum();
            boolean promotionUser = MyBaseConfig.isPromotionUser();
            if (currentChannel == ChannelEnum.vivo && !promotionUser) {
                // When payInProgress is true, one-click verification runs through verifyHelper.
                // Otherwise a phone code login dialog opens with PhoneCodeLoginCallback(this, 6).
                if (payInProgress) {
                    // vivo渠道特殊处理
                    int phoneType;
                    // The orientation value passed to the auth page is 3 when the SDK level is
                    // exactly O, and 7 otherwise.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                        phoneType = 3;
                    } else {
                        phoneType = 7;
                    }
                    verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                            .setAppPrivacyOne("《自定义隐私协议》", "https://www.baidu.com")
                            .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                            .setPrivacyState(false)
                            .setCheckboxHidden(true)
                            .setStatusBarColor(Color.TRANSPARENT)
                            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                            .setLightColor(true)
                            .setAuthPageActIn("in_activity", "out_activity")
                            .setAuthPageActOut("in_activity", "out_activity")
                            .setVendorPrivacyPrefix("《")
                            .setVendorPrivacySuffix("》")
                            .setLogoImgPath("mytel_app_launcher")
                            .setScreenOrientation(phoneType)
                            .create());
                    // The loading dialog shows first. VipPayTokenListener then receives the result
                    // of getLoginToken, which is called with 5000 as its timeout.
                    dialog.showLoading();
                    VipPayTokenListener tokenListener = new VipPayTokenListener(this);
                    verifyHelper.setAuthListener(tokenListener);
                    verifyHelper.getLoginToken(this, 5000);

                } else {
                    new PhoneCodeLoginDialog(this, new PhoneCodeLoginCallback(this, 6)).show();
                }
            } else {
                startPay();
            }
        } else {
            startPay();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The banner video pauses with the activity, and onResume restarts it.
        binding.videoTopBanner.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.videoTopBanner.start();
    }

    @Override
    public void onClick(View v) {

    }
}
