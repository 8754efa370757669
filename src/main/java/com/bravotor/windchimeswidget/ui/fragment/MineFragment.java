/*
 * Builds and drives the account page: it binds the layout's views by hand, fills the user header
 * and VIP card from stored account values, and sends taps on its cards and rows to other screens
 * or to a login flow. inflateBinding has to succeed first, because every other method reads views
 * through binding. refreshView reads the stored phone, avatar, name, VIP flags and expiry date,
 * and picks a guest header or a logged-in header depending on whether a user token exists.
 * onResume clears any ad in adBoxBanner, hides that container and posts a delayed task; onDestroy
 * clears and hides the same container.
 */
package com.bravotor.windchimeswidget.ui.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import b6.AdManager;
import app.ad.AppConfigHolder;
import app.ad.ToastUtil;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.RandomUtil;

import com.bumptech.glide.Glide;
import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.base.BaseMineFragment;
import com.bravotor.lib_base.base.MineTokenListener;
import com.bravotor.lib_base.base.PhoneCodeLoginCallback;
import com.bravotor.lib_base.component.MarqueeTextView;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.FragmentMineBinding;
import com.bravotor.windchimeswidget.ui.activity.AboutMeActivity;
import com.bravotor.windchimeswidget.ui.activity.FeedbackActivity;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.MyWallpaperActivity;
import com.bravotor.windchimeswidget.ui.activity.MyWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.SettingActivity;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;
import com.tencent.bugly.proguard.e1_2;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.Locale;

import com.gyf.immersionbar.ImmersionBar;

public class MineFragment extends BaseMineFragment<FragmentMineBinding, MainActivity> {

    @Override
    public final String getPageKey() {
        return "MineFragment";
    }

    @Override
    public final String getPageHint() {
        return "我的页";
    }

    // Sets up the system bar style, with the page title as the title bar
    @Override
    public final void onPageVisible() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentStatusBar();
        bar.titleBar(binding.tvFragmentTitle);
        // init applies the options set on the builder above; the calls before it only configure it
        // and change nothing on screen by themselves.
        bar.init();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registers these ten views with the base class's click handling; onSingleClick below
        // tells them apart by comparing the tapped view against each binding field.
        setOnViewClickListener(800, new View[]{binding.llCardWidget, binding.llCardWallpaper, binding.tvUserLogin,
                binding.clVipBox, binding.linearFeedback, binding.linearContactCustomerService, binding.linearAboutMe,
                binding.linearSetting, binding.linearDebug, binding.linearUseTutorial});
        // The debug row is visible only in a debug configuration; GONE also drops it from the
        // layout, so the rows below it move up instead of leaving a gap.
        binding.linearDebug.setVisibility(MyBaseConfig.isDebug() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the root's layout params are not
        // resolved against a container at this point.
        View view = inflater.inflate(R.layout.fragment_mine, null, false);
        // Bind every required child view; a missing one ends in the exception below
        int id = R.id.adBoxBanner;
        FrameLayout adBoxBanner = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (adBoxBanner != null) {
            id = R.id.btnRechargeVip;
            TextView btnRechargeVip = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnRechargeVip != null) {
                id = R.id.clVipBox;
                ConstraintLayout clVipBox = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (clVipBox != null) {
                    id = R.id.ivTitleSettingBg;
                    // ivTitleSettingBg, like ivVipCrown, tvCustomerPhone, tvCustomerPhoneIcon and
                    // tvVipTitle, is only checked for presence: the layout must contain it, but
                    // the binding does not keep a reference to it.
                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.ivUserAvatar;
                        ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivUserAvatar != null) {
                            id = R.id.ivUserAvatarVipMarker;
                            ImageView ivUserAvatarVipMarker = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivUserAvatarVipMarker != null) {
                                id = R.id.ivVipCrown;
                                if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.linearAboutMe;
                                    LinearLayout linearAboutMe = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearAboutMe != null) {
                                        id = R.id.linearContactCustomerService;
                                        LinearLayout linearContactCustomerService = (LinearLayout) ViewBindings
                                                .findChildViewById(view, id);
                                        if (linearContactCustomerService != null) {
                                            id = R.id.linearDebug;
                                            LinearLayout linearDebug = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    id);
                                            if (linearDebug != null) {
                                                id = R.id.linearFeedback;
                                                LinearLayout linearFeedback = (LinearLayout) ViewBindings
                                                        .findChildViewById(view, id);
                                                if (linearFeedback != null) {
                                                    id = R.id.linearSetting;
                                                    LinearLayout linearSetting = (LinearLayout) ViewBindings
                                                            .findChildViewById(view, id);
                                                    if (linearSetting != null) {
                                                        id = R.id.linearUseTutorial;
                                                        LinearLayout linearUseTutorial = (LinearLayout) ViewBindings
                                                                .findChildViewById(view, id);
                                                        if (linearUseTutorial != null) {
                                                            id = R.id.llCardWallpaper;
                                                            LinearLayout llCardWallpaper = (LinearLayout) ViewBindings
                                                                    .findChildViewById(view, id);
                                                            if (llCardWallpaper != null) {
                                                                id = R.id.llCardWidget;
                                                                LinearLayout llCardWidget = (LinearLayout) ViewBindings
                                                                        .findChildViewById(view, id);
                                                                if (llCardWidget != null) {
                                                                    id = R.id.tvCustomerPhone;
                                                                    if ((TextView) ViewBindings.findChildViewById(view,
                                                                            id) != null) {
                                                                        id = R.id.tvCustomerPhoneIcon;
                                                                        if ((ImageView) ViewBindings.findChildViewById(view,
                                                                                id) != null) {
                                                                            id = R.id.tvFragmentTitle;
                                                                            TextView tvFragmentTitle = (TextView) ViewBindings
                                                                                    .findChildViewById(view, id);
                                                                            if (tvFragmentTitle != null) {
                                                                                id = R.id.tvUserLogin;
                                                                                TextView tvUserLogin = (TextView) ViewBindings
                                                                                        .findChildViewById(view, id);
                                                                                if (tvUserLogin != null) {
                                                                                    id = R.id.tvUserName;
                                                                                    MarqueeTextView tvUserName = (MarqueeTextView) ViewBindings
                                                                                            .findChildViewById(view, id);
                                                                                    if (tvUserName != null) {
                                                                                        id = R.id.tvVipContent;
                                                                                        TextView tvVipContent = (TextView) ViewBindings
                                                                                                .findChildViewById(view, id);
                                                                                        if (tvVipContent != null) {
                                                                                            id = R.id.tvVipTitle;
                                                                                            if ((TextView) ViewBindings
                                                                                                    .findChildViewById(view, id) != null) {
                                                                                                // The layout root must be a ConstraintLayout or this
                                                                                                // cast throws ClassCastException; the arguments must
                                                                                                // follow the order of the FragmentMineBinding
                                                                                                // constructor's parameters.
                                                                                                return new FragmentMineBinding((ConstraintLayout) view,
                                                                                                        adBoxBanner, btnRechargeVip, clVipBox,
                                                                                                        ivUserAvatar, ivUserAvatarVipMarker,
                                                                                                        linearAboutMe, linearContactCustomerService,
                                                                                                        linearDebug, linearFeedback, linearSetting,
                                                                                                        linearUseTutorial, llCardWallpaper,
                                                                                                        llCardWidget, tvFragmentTitle, tvUserLogin,
                                                                                                        tvUserName, tvVipContent);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the first one found missing, so the message
        // names it; for example, a missing linearDebug produces a message ending in the package
        // name followed by ":id/linearDebug".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void refreshView() {
        try {
            // Each read below passes an empty string or false as its second argument; with those
            // values the code that follows shows the guest header and the non-VIP card.
            e1_2 prefs = AppConfigHolder.INSTANCE;
            String phone = prefs.d.getString("KEY_BASE_USER_PHONE", "");
            String avatar = prefs.d.getString("KEY_BASE_USER_AVATAR", "");
            String userName = prefs.d.getString("KEY_BASE_USER_NAME", "");
            String expirationDate = prefs.d.getString("KEY_BASE_USER_VIP_EXPIRATION", "");
            boolean isVip = prefs.d.getBoolean("KEY_BASE_USER_IS_VIP", false);
            boolean isVipLong = prefs.d.getBoolean("KEY_BASE_USER_IS_VIP_LONG", false);
            //拼接玩家名称
            String suffix;
            String csjDeviceId = MyBaseConfig.getCsjDeviceId();
            // The guest suffix is the last four characters of the device ID in upper case, so an
            // ID ending in "ab3f" gives "AB3F". An empty ID, or one shorter than five characters,
            // falls back to four random digits, which differ on each refresh.
            if (!TextUtils.isEmpty(csjDeviceId) && csjDeviceId.length() >= 5) {
                suffix = csjDeviceId.substring(csjDeviceId.length() - 4).toUpperCase(Locale.ROOT);
            } else {
                suffix = RandomUtil.randomNumbers(4);
            }
            // No token means the user is logged out: the stored name is shown if there is one,
            // otherwise the guest name. The login button stays visible and the bundled default
            // avatar is loaded.
            if (TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
                String newName = "游客" + suffix;
                if(TextUtils.isEmpty(userName)) {
                    binding.tvUserName.setText(newName);
                } else {
                    binding.tvUserName.setText(userName);
                }
                binding.tvUserLogin.setText("登录");
                binding.tvUserLogin.setVisibility(View.VISIBLE);
                Glide.with(binding.ivUserAvatar).load(R.drawable.icon_my_avatar).into(binding.ivUserAvatar);
            } else {
                // Logged in: the phone number comes first as the display name, then the stored
                // name, then the guest name.
                if (TextUtils.isEmpty(phone)) {
                    if(TextUtils.isEmpty(userName)) {
                        binding.tvUserName.setText("游客" + suffix);
                    } else {
                        binding.tvUserName.setText(userName);
                    }
                } else {
                    binding.tvUserName.setText(phone);
                }
                //头像
                Glide.with(binding.ivUserAvatar)
                        .load(avatar)
                        .placeholder(R.drawable.icon_my_avatar)
                        .error(R.drawable.icon_my_avatar)
                        .into(binding.ivUserAvatar);
                // The login button is hidden once a token exists, so its click branch can only be
                // reached while the user is logged out.
                binding.tvUserLogin.setVisibility(View.GONE);
            }
            // VIP users see the avatar marker and no recharge button; isVipLong replaces the
            // expiry text whatever date is stored.
            if (isVip) {
                //是会员
                binding.ivUserAvatarVipMarker.setVisibility(View.VISIBLE);
                binding.btnRechargeVip.setVisibility(View.GONE);
                if (isVipLong) {
                    binding.tvVipContent.setText("到期时间：终身会员");
                } else {
                    // The stored expiry is parsed by Hutool's format-detecting parser and shown as
                    // year-month-day only, which drops any time part; a string it cannot parse
                    // ends up in the catch and shows the "unknown" text.
                    try {
                        DateTime startDateTime = DateUtil.parse(expirationDate);
                        binding.tvVipContent.setText("到期时间：" + DateUtil.format(startDateTime, "yyyy-MM-dd"));
                    } catch (Exception e) {
                        binding.tvVipContent.setText("到期时间：未知");
                    }
                }
            } else {
                // Non-VIP: the marker is hidden, and the recharge button is shown along with the
                // ad-free offer text.
                binding.ivUserAvatarVipMarker.setVisibility(View.GONE);
                binding.btnRechargeVip.setVisibility(View.VISIBLE);
                binding.tvVipContent.setText("开通该VIP,即享免广告特权");
            }
        } catch (Exception e) {
            // A failure anywhere in the block is only logged; views already set before the failure
            // keep their new values and the remaining views keep their old ones.
            e.printStackTrace();
        }
    }

    @Override
    public final void onSingleClick(View v) {
        // Each branch compares the tapped view by reference against a binding field; a view that
        // matches no branch does nothing.
        if (binding.llCardWidget == v) {
            startActivity(new Intent(getContext(), MyWidgetActivity.class));
        } else if (binding.llCardWallpaper == v) {
            startActivity(new Intent(getContext(), MyWallpaperActivity.class));
        } else if (binding.tvUserLogin == v) {
            // Login starts only while there is no token; with a token, the tap does nothing.
            if (TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
                // When isBusy is true, the one-tap auth page is styled and a token is requested;
                // otherwise a phone code login dialog opens.
                if (isBusy) {
                    // On API 26 only, the auth page takes the orientation of the activity behind
                    // it; every other version uses sensor-driven portrait.
                    int screenType = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                            .setAppPrivacyOne("《自定义隐私协议》", "https://www.baidu.com")
                            .setAppPrivacyColor(Color.GRAY,  Color.parseColor("#002E00"))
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
                            .setScreenOrientation(screenType)
                            .create());
                    // The loading state is shown, and the listener attached, before the token
                    // request starts.
                    loginDialog.showLoading();
                    MineTokenListener listener = new MineTokenListener(this);
                    verifyHelper.setAuthListener(listener);
                    verifyHelper.getLoginToken(activity, 5000);
                } else {
                    new PhoneCodeLoginDialog(activity, new PhoneCodeLoginCallback(this, 3)).show();
                }
            }
        } else if (binding.linearSetting == v) {
            startActivity(new Intent(getContext(), SettingActivity.class));
        } else if (binding.linearFeedback == v) {
            startActivity(new Intent(getContext(), FeedbackActivity.class));
        } else if (binding.linearContactCustomerService == v) {//导航客服
            // An empty or null customer service link stops here with a toast, so WebActivity is
            // never opened without a URL.
            if (TextUtils.isEmpty(customerLink)) {
                ToastUtil.show("客服链接为空，请联系管理员");
                return;
            }
            // WebActivity receives the page title and the link through the "title" and "url"
            // extras.
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("title", "在线客服");
            intent.putExtra("url", customerLink);
            startActivity(intent);
        } else if (binding.linearAboutMe == v) {
            startActivity(new Intent(getContext(), AboutMeActivity.class));
        } else if (binding.clVipBox == v) {//开通会员
            // A tap on the VIP card does nothing for current VIP users; other users open the
            // payment screen, tagged with "MainSetting" as the source page.
            if (MyBaseConfig.isVipUser()) {
                return; //已开通会员
            }
            Intent mIntent = new Intent(activity, VipPayActivity.class);
            mIntent.putExtra("srcPage", "MainSetting");
            startActivity(mIntent);
        }
    }

    @Override
    public final void onDestroy() {
        // The banner's express ads are released and the container hidden before the base class
        // teardown runs, while binding is still readable.
        AdManager.INSTANCE.destroyExpressAds(binding.adBoxBanner);
        binding.adBoxBanner.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A banner left from an earlier visit is cleared and hidden on every resume; the runnable
        // posted on the root view runs 800 ms later.
        AdManager.INSTANCE.destroyExpressAds(binding.adBoxBanner);
        binding.adBoxBanner.setVisibility(View.GONE);
        binding.rootView.postDelayed(new androidx.constraintlayout.helper.widget.DispatchRunnable(this, 21), 800);
    }

}
