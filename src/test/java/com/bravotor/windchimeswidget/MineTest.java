/*
 * Drives the Mine tab end to end against the local StubServer. Each test reaches the main screen
 * through MainScreenTest.startToMain, switches to the Mine fragment, then acts only by tapping
 * views and following the activities they start. Login goes through the phone-code dialog, with
 * the SMS code read back from the server's /stub/sms endpoint, and results are checked both on
 * screen and in the server's own answers. The helpers need an order: openMine before any tap,
 * loginAs only once the main screen's promotion refreshes are logged, and confirmInSecurity only
 * after logging in with 13800001111.
 */
package com.bravotor.windchimeswidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.databinding.BaseDialogGeneralInfoBinding;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.lib_base.dialog.LoginAgreeAgreementDialog;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.windchimeswidget.databinding.ActivityMainBinding;
import com.bravotor.windchimeswidget.databinding.FragmentMineBinding;
import com.bravotor.windchimeswidget.ui.activity.AboutMeActivity;
import com.bravotor.windchimeswidget.ui.activity.AccountSecurityActivity;
import com.bravotor.windchimeswidget.ui.activity.FeedbackActivity;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.MyWallpaperActivity;
import com.bravotor.windchimeswidget.ui.activity.MyWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.SettingActivity;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;
import com.bravotor.windchimeswidget.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Phone-code login, logout, account deletion; settings, about, feedback, pages, my entries. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTestBase {

    /**
     * Starts the app fresh, allowing up to 20 s to reach the main screen.
     */
    private static MineFragment openMine() {
        return openMine(MainScreenTest.startToMain(20_000));
    }

    /**
     * Fails unless the main screen accepts tab switches within 5 s, so the Mine tap is never
     * swallowed; a null result means the Mine fragment was not attached under that tag.
     */
    private static MineFragment openMine(MainActivity main) {
        assertTrue(waitFor(() -> main.tabSwitchEnabled, 5_000));
        ((ActivityMainBinding) main.binding).viewMineBox.performClick();
        // A condition that never holds turns waitFor into a plain 300 ms run of the main looper
        // and its clock, giving the fragment time to attach before the lookup.
        waitFor(() -> false, 300);
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
    }

    /** Taps a view as a user does: shown on the screen, with a size, and labelled by the text given. */
    private static void tap(View v, String label) {
        // The view must be shown, have a visible area of nonzero height and end within the root
        // view's height, so a control pushed off the bottom of the screen fails here instead of
        // being clicked anyway.
        Rect onScreen = new Rect();
        assertTrue(label, v.isShown() && v.getGlobalVisibleRect(onScreen) && onScreen.height() > 0
                && onScreen.bottom <= v.getRootView().getHeight());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches this view or any descendant whose text contains the label,
        // ignoring case, so the label may sit in a child of a clickable row.
        v.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(label, found.isEmpty());
        v.performClick();
    }

    /** Taps login on Mine: one-click login is not available, so the phone-code dialog opens. */
    private static PhoneCodeLoginDialog openLogin(MineFragment mine, String phone) {
        tap(mine.binding.tvUserLogin, "登录");
        // getLatestDialog reports the most recently created dialog, so the wait passes only once
        // the phone-code dialog is the newest one.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof PhoneCodeLoginDialog, 3_000));
        PhoneCodeLoginDialog dialog = (PhoneCodeLoginDialog) ShadowDialog.getLatestDialog();
        dialog.binding.etInputPhone.setText(phone);
        dialog.binding.tvGetMsgCode.performClick();
        // The get-code button's text turning into a countdown shows the request for a code went
        // through, so the server holds a code to read back.
        assertTrue(waitFor(() -> dialog.binding.tvGetMsgCode.getText().toString().startsWith("倒计时"), 5_000));
        return dialog;
    }

    /** The text of the app's toast on screen (its own view: a box holding an icon and a text). */
    private static String toast() {
        // Reads the app's own toast layout: child 0 of the toast view is the box, and the box's
        // child 1 is the text; null when no toast has been shown yet.
        Toast t = ShadowToast.getLatestToast();
        ViewGroup box = t == null ? null : (ViewGroup) ((ViewGroup) t.getView()).getChildAt(0);
        return box == null ? null : ((TextView) box.getChildAt(1)).getText().toString();
    }

    /** The page's web view loaded the server's page at that path, which shows that title. */
    private static void assertPageServed(WebActivity page, String path, String title) {
        // Checks both that the web view was pointed at the server's URL and, by fetching the same
        // path directly, that the page there carries the expected h1 title.
        assertEquals(server.baseUrl() + path, shadowOf(page.binding.webview).getLastLoadedUrl());
        assertTrue(get(path, "").contains("<h1>" + title + "</h1>"));
    }

    private static String smsCode(String phone) {
        // The regex keeps just the digits of the "code" field; an answer with no such field comes
        // back unchanged and the login then fails.
        return get("/stub/sms?phone=" + phone, "").replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
    }

    /**
     * Logs in once the main screens' promotion refreshes (3 user-info requests each, the server's cap)
     * have all answered: a guest's answer arriving after the login would store the guest's empty phone.
     */
    private static void loginAs(MineFragment mine, String phone, int refreshes) {
        // The count is cumulative over the test, 3 per main screen started, so the first login
        // waits for 3 and the second, after logout restarts the main screen, for 6.
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("BaseMainActivity").stream()
                .filter(l -> l.msg.startsWith("refreshPromotionInfo 接口请求成功")).count() == refreshes, 15_000));
        PhoneCodeLoginDialog login = openLogin(mine, phone);
        login.binding.etInputPhoneCode.setText(smsCode(phone));
        login.binding.btnLogin.performClick(); // not yet agreed: the agreement dialog asks, agreeing logs in
        ((LoginAgreeAgreementDialog) ShadowDialog.getLatestDialog()).binding.btnRight.performClick();
        // Login counts as done only when both the Mine header and the stored KEY_BASE_USER_PHONE
        // value hold the phone.
        assertTrue(waitFor(() -> phone.equals(mine.binding.tvUserName.getText().toString())
                && phone.equals(com.tencent.bugly.proguard.e1_2.d.getString("KEY_BASE_USER_PHONE", "")), 5_000));
        assertFalse(login.isShowing());
        assertEquals(View.GONE, mine.binding.tvUserLogin.getVisibility());
    }

    /** Mine -> settings -> account security, then the confirming button of the dialog the given row opens. */
    private static AccountSecurityActivity confirmInSecurity(MineFragment mine, boolean logout) {
        tap(mine.binding.linearSetting, "设置");
        // follow builds the started activity itself, so the settings screen is real and its rows
        // can be clicked.
        SettingActivity setting = (SettingActivity) follow(mine.activity, 3_000);
        setting.binding.linearAccountSecurity.performClick();
        AccountSecurityActivity security = (AccountSecurityActivity) follow(setting, 3_000);
        // The expected number is fixed, so this helper only fits a session logged in with
        // 13800001111.
        assertEquals("13800001111", security.binding.tvPhoneNum.getText().toString());
        (logout ? security.binding.tvLogout : security.binding.linearCancelAccount).performClick();
        // Both the logout and the delete rows ask through a GeneralInfoDialog, confirmed by its
        // right-hand button.
        confirmLatestDialog();
        return security;
    }

    /**
     * The casts fail if the newest dialog is of another type.
     */
    private static void confirmLatestDialog() {
        ((BaseDialogGeneralInfoBinding) ((GeneralInfoDialog) ShadowDialog.getLatestDialog()).binding).btnRight.performClick();
    }

    /**
     * Logs in, keeps the session through an offline refresh, logs out, logs in again and deletes
     * the account, checking the token and the server at each step.
     */
    @Test
    public void phoneCodeLoginShowsUserThenLogoutAndDeleteAccount() {
        MineFragment mine = openMine();
        loginAs(mine, "13800001111", 3);
        String token = MyBaseConfig.getUserToken();
        // The server ties the token to the account: its user info must show the number just logged
        // in.
        assertTrue(get("/app/user/info", token).contains("\"phoneNumber\":\"13800001111\""));

        // Offline when Mine shows again: its user-info attempts all fail, and the user stays logged in.
        setOffline(true);
        ((ActivityMainBinding) ((MainActivity) mine.activity).binding).viewThemeBox.performClick();
        waitFor(() -> false, 900); // the tabs take one tap in 800 ms
        ((ActivityMainBinding) ((MainActivity) mine.activity).binding).viewMineBox.performClick();
        // Three failed GetUserInfoApi attempts logged by BaseMineFragment show Mine gave up; the
        // token must survive them, which is checked once back online.
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("BaseMineFragment").stream()
                .filter(l -> l.msg.startsWith("GetUserInfoApi 接口请求失败")).count() == 3, 10_000));
        setOffline(false);
        assertEquals(token, MyBaseConfig.getUserToken());

        AccountSecurityActivity security = confirmInSecurity(mine, true);
        // Logout leaves the cached token empty rather than null, which isEmpty relies on.
        assertTrue(MyBaseConfig.getUserToken().isEmpty());
        // Logout starts the main screen again; follow builds it and openMine reaches its Mine tab,
        // which must offer login once more.
        MineFragment again = openMine((MainActivity) follow(security, 3_000));
        assertEquals("登录", again.binding.tvUserLogin.getText().toString());

        // 6 because the log holds the first main screen's 3 refreshes plus the new screen's 3.
        loginAs(again, "13800001111", 6);
        String token2 = MyBaseConfig.getUserToken();
        confirmInSecurity(again, false);
        assertTrue(waitFor(() -> "注销成功".equals(toast()), 5_000));
        assertTrue(MyBaseConfig.getUserToken().isEmpty());
        // After deletion the server refuses the old token with code 401.
        assertTrue(get("/app/user/info", token2).contains("\"code\":401"));
    }

    @Test
    public void wrongCodeIsRefusedAndDialogStays() {
        MineFragment mine = openMine();
        PhoneCodeLoginDialog login = openLogin(mine, "13800002222");
        String code = smsCode("13800002222");
        // Picks a code sure to differ from the one sent: 000000, or 111111 when the server
        // happened to send 000000.
        login.binding.etInputPhoneCode.setText(code.equals("000000") ? "111111" : "000000");
        // Ticking the agreement box first means the login tap goes straight to the server with no
        // agreement dialog.
        login.binding.ivCheckBox.performClick();
        login.binding.btnLogin.performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(toast()), 5_000));
        // A refused code keeps the dialog open, stores no token and leaves the Mine header
        // offering login.
        assertTrue(login.isShowing());
        assertTrue(MyBaseConfig.getUserToken().isEmpty());
        assertEquals("登录", mine.binding.tvUserLogin.getText().toString());
    }

    @Test
    public void settingsAboutFeedbackPagesAndMyEntriesOpen() {
        MineFragment mine = openMine();
        Activity main = mine.activity;
        FragmentMineBinding b = mine.binding;

        // Each row is tapped by its visible label and the started screen is built with follow from
        // the main activity.
        tap(b.linearFeedback, "意见反馈");
        FeedbackActivity feedback = (FeedbackActivity) follow(main, 3_000);
        feedback.binding.etInputFeedInfo.setText("小组件很好用");
        feedback.binding.etInputPhone.setText("13800003333");
        assertTrue(feedback.binding.btnSubmit.getTop() > feedback.binding.etInputPhone.getTop()); // under the fields
        tap(feedback.binding.btnSubmit, "提交");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof GeneralInfoDialog, 5_000));
        // /stub/state shows what the server recorded, proving the feedback text reached it and not
        // just that a dialog appeared.
        assertTrue(get("/stub/state", "").contains("\"content\":\"小组件很好用\""));
        confirmLatestDialog();
        // Confirming the success dialog finishes the feedback screen.
        assertTrue(feedback.isFinishing());

        tap(b.linearAboutMe, "关于我们");
        AboutMeActivity about = (AboutMeActivity) follow(main, 3_000);
        assertTrue(about.binding.tvAppName.getText().toString().endsWith(" v1.2.19"));

        tap(b.linearSetting, "设置");
        SettingActivity setting = (SettingActivity) follow(main, 3_000);
        // No one is logged in during this test, so settings hides the account security row.
        assertEquals(View.GONE, setting.binding.linearAccountSecurity.getVisibility());
        setting.binding.linearUserAgreement.performClick();
        WebActivity agreement = (WebActivity) follow(setting, 3_000);
        assertEquals("用户协议", agreement.binding.navTitle.titleText.getText().toString());
        assertPageServed(agreement, "/protection/v15t1.html", "用户协议");

        // Waits until Mine's customerLink is filled in before tapping the row whose web page uses
        // it.
        assertTrue(waitFor(() -> !mine.customerLink.isEmpty(), 5_000));
        tap(b.linearContactCustomerService, "在线客服");
        WebActivity service = (WebActivity) follow(main, 3_000);
        assertEquals("在线客服", service.binding.navTitle.titleText.getText().toString());
        assertPageServed(service, "/customer-service.html", "在线客服");

        tap(b.llCardWidget, "我的组件");
        // Each cast fails if a different activity starts, and assertNotNull fails if none starts
        // within 3 s.
        assertNotNull((MyWidgetActivity) follow(main, 3_000));
        tap(b.llCardWallpaper, "我的壁纸");
        assertNotNull((MyWallpaperActivity) follow(main, 3_000));
        tap(b.clVipBox, "开通会员");
        assertNotNull((VipPayActivity) follow(main, 3_000));
    }
}
