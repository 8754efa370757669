/*
 * Covers the VIP purchase, whose orders the server leaves unpaid, the pending-order countdown on
 * the main screen, the plan list in review mode, the unlock dialog limit, the promotion refresh
 * cap, and the ad points answering with no ad. Each test starts through MainScreenTest.startToMain
 * and then taps through views, using follow to reach the next activity. Helpers lay out lists so
 * rows exist, open a widget template by id, read the newest order from the server's /stub/state,
 * and search the "n0" log tag. Returning to a screen is simulated with a pause and resume through
 * the instrumentation.
 */
package com.bravotor.windchimeswidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.windchimeswidget.databinding.ActivityEditWidgetBinding;
import com.bravotor.windchimeswidget.databinding.ActivityMainBinding;
import com.bravotor.windchimeswidget.databinding.ActivityVipPayBinding;
import com.bravotor.windchimeswidget.databinding.FragmentMineBinding;
import com.bravotor.windchimeswidget.databinding.FragmentWidgetBinding;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;
import com.bravotor.windchimeswidget.ui.dialog.PayPreferentialDialog;
import com.bravotor.windchimeswidget.ui.dialog.PayRetainDialog;
import com.bravotor.windchimeswidget.ui.dialog.SaveWidgetDialog;
import com.bravotor.windchimeswidget.ui.dialog.UnlockWidgetDialog;
import com.bravotor.windchimeswidget.ui.fragment.MineFragment;
import com.bravotor.windchimeswidget.ui.fragment.WidgetFragment;
import com.bravotor.windchimeswidget.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import b6.AdManager;

import java.time.LocalDate;

/** VIP purchase (answers unpaid) and the ad points (against the no-ad SDK stand-in). */
@RunWith(RobolectricTestRunner.class)
public class VipAdsTest extends AppTestBase {

    /**
     * Measures and lays out the view at exactly width × 4000 px so a RecyclerView binds rows for
     * that area. Without this it can have no children, and the child loops and getChildAt calls
     * find nothing.
     */
    private static void layout(View v, int width) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, 4000);
    }

    /** Taps the widget tab's row of that template and follows into the editor. */
    private static ActivityEditWidgetBinding openWidget(MainActivity main, long widgetId) {
        ((ActivityMainBinding) main.binding).viewWidgetBox.performClick();
        // The widget tab is page 0, so its fragment has tag "f0".
        WidgetFragment tab = (WidgetFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // Rows come from the server, so the list stays empty until that answer arrives.
        assertTrue(waitFor(() -> tab.listItemAdapter.getItemCount() > 0, 5_000));
        RecyclerView list = ((FragmentWidgetBinding) tab.binding).rcvWidgetList;
        layout(list, 1080);
        for (int i = 0; i < list.getChildCount(); i++) {
            // getChildAdapterPosition maps each bound child view back to its index in the adapter
            // data, so the right row object is read even if children do not start at index 0.
            Object row = tab.listItemAdapter.getData().get(list.getChildAdapterPosition(list.getChildAt(i)));
            // Rows of other types are skipped. Long.equals is used rather than ==, so a null
            // widget id does not throw on unboxing.
            if (row instanceof GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO
                    && Long.valueOf(widgetId).equals(((GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO) row).getWidgetId())) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        // The editor must be what the row tap opened. The 1.5 s wait lets it load the template
        // before its views are read.
        EditWidgetActivity editor = (EditWidgetActivity) follow(main, 5_000);
        waitFor(() -> false, 1_500);
        return (ActivityEditWidgetBinding) editor.binding;
    }

    private static JsonObject lastOrder() {
        JsonObject state = JsonParser.parseString(get("/stub/state", MyBaseConfig.getGuestToken())).getAsJsonObject();
        com.google.gson.JsonArray orders = state.getAsJsonObject("data").getAsJsonArray("orders");
        // Orders are taken in server order, so the last one is the newest; the result is null when
        // the user has no orders.
        return orders.size() == 0 ? null : orders.get(orders.size() - 1).getAsJsonObject();
    }

    private static boolean logged(String text) {
        // Substring match on any message under tag "n0", so a caller can pass part of a message.
        return ShadowLog.getLogsForTag("n0").stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void vipPageOrdersUnpaidPollsAndMainShowsPendingCountdown() {
        MainActivity main = MainScreenTest.startToMain(20_000);
        ActivityMainBinding mainView = (ActivityMainBinding) main.binding;
        // The free-ad banner opens the VIP page.
        mainView.ivIndexFreeAdBanner.performClick();
        VipPayActivity vip = (VipPayActivity) follow(main, 3_000);
        // Main is paused by hand, so the later callActivityOnResume is a real pause-and-resume
        // pair and runs main's resume logic.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        ActivityVipPayBinding vipView = (ActivityVipPayBinding) vip.binding;
        // The server offers three plans.
        assertTrue(waitFor(() -> vip.vipItemAdapter.getItemCount() == 3, 5_000));
        assertEquals("终身会员", vip.getGoodsItem().getMembershipName()); // the server's default plan
        // A 4000 px width makes both pay-channel rows bind: child 0 is WeChat and child 1 is
        // Alipay.
        layout(vipView.rcvPayType, 4000);
        assertEquals(2, vipView.rcvPayType.getChildCount()); // WeChat, Alipay
        vipView.rcvPayType.getChildAt(1).performClick();
        // Tapping child 1 selects pay type 2 (Alipay).
        assertEquals(2, (int) vip.getPayChannel().getPayType());
        vipView.btnSubmit.performClick();

        // Waits until the server has counted at least three status checks on the newest order,
        // which shows the page keeps polling an unpaid order.
        assertTrue(waitFor(() -> lastOrder() != null && lastOrder().has("statusChecks")
                && lastOrder().get("statusChecks").getAsInt() >= 3, 10_000));
        JsonObject order = lastOrder();
        // goodsId 3 is the default lifelong plan selected above. orderStatus 0 means the order is
        // still unpaid, and the tradeNo must match the one the page holds.
        assertEquals(3, order.get("goodsId").getAsInt());
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals(vip.tradeNo, order.get("tradeNo").getAsString());
        assertFalse(MyBaseConfig.isVipUser());
        assertTrue(get("/app/user/info", MyBaseConfig.getGuestToken()).contains("\"isVip\":false"));

        // Closing the page shows the retain dialog first; closing that dialog finishes the page.
        vipView.ivClose.performClick();
        PayRetainDialog retain = (PayRetainDialog) ShadowDialog.getLatestDialog();
        retain.binding.ivClose.performClick();
        assertTrue(vip.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // Back on main with the unpaid lifelong order, the pending-payment countdown appears, and
        // tapping it opens the preferential dialog.
        assertTrue(waitFor(() -> mainView.vPayPreferential.getVisibility() == View.VISIBLE, 5_000));
        assertEquals("09", mainView.vPayPreferential.binding.tvCountDownMinute.getText().toString());
        mainView.vPayPreferential.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayPreferentialDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // The order is unpaid, so the user is not VIP and the VIP-only template 1004 shows only
        // the VIP-widget bottom bar.
        ActivityEditWidgetBinding locked = openWidget(main, 1004); // a VIP-only template
        assertEquals(View.VISIBLE, locked.llBottomVipWidget.getVisibility());
        assertEquals(View.GONE, locked.llBottomNotVip.getVisibility());
        assertEquals(View.GONE, locked.llBottomVip.getVisibility());
    }

    /** Rule of the countdown: a fresh unpaid order of a one-off, non-lifelong plan is not offered. */
    @Test
    public void pendingCountdownSkipsOneOffPlanAndShowsLifelongOne() {
        MainActivity main = MainScreenTest.startToMain(20_000);
        ActivityMainBinding mainView = (ActivityMainBinding) main.binding;
        String token = MyBaseConfig.getGuestToken();
        // Each pair is {goodsId, payChannelId}: plan 1 on channel 12 and plan 3 on channel 32.
        long[][] orders = {{1, 12}, {3, 32}}; // plan, Alipay channel: monthly one-off, lifelong
        for (long[] o : orders) {
            get("/app/order/ali-pay-v2?goodsId=" + o[0] + "&payChannelId=" + o[1], token); // an order left unpaid
            // Pause then resume makes main check the pending order again, and the 1.5 s wait lets
            // that check answer.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
            waitFor(() -> false, 1_500);
            // Traced: goodsId 1 (the one-off plan) leaves the countdown GONE, and goodsId 3
            // (lifelong) shows it VISIBLE.
            assertEquals(o[0] == 3 ? View.VISIBLE : View.GONE, mainView.vPayPreferential.getVisibility());
        }
    }

    /** VIP purchase by WeChat: WeChat hands its pay answer to the app's entry activity, which passes it on; the order is polled and stays unpaid. */
    @Test
    public void wechatOrderAnswerReachesPayPageThroughEntryActivityAndIsPolled() {
        MainActivity main = MainScreenTest.startToMain(20_000);
        ((ActivityMainBinding) main.binding).ivIndexFreeAdBanner.performClick();
        VipPayActivity vip = (VipPayActivity) follow(main, 3_000);
        ActivityVipPayBinding vipView = (ActivityVipPayBinding) vip.binding;
        assertTrue(waitFor(() -> vip.vipItemAdapter.getItemCount() == 3, 5_000));
        layout(vipView.rcvPayType, 4000);
        // Child 0 selects WeChat, pay type 1.
        vipView.rcvPayType.getChildAt(0).performClick();
        assertEquals(1, (int) vip.getPayChannel().getPayType()); // WeChat
        vipView.btnSubmit.performClick();
        // tradeNo is filled once the server answers the order request.
        assertTrue(waitFor(() -> !vip.tradeNo.isEmpty(), 5_000));
        waitFor(() -> false, 1_500);
        // Even 1.5 s after the order, the server has counted no status check, so polling waits for
        // WeChat's answer.
        assertFalse(lastOrder().has("statusChecks")); // nothing polls before WeChat answers

        // WeChat answers "paid" to <package>.wxapi.WXPayEntryActivity, signed as its SDK signs a message.
        Bundle answer = new Bundle();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // toBundle writes the ERR_OK result into the extras the entry activity reads.
        resp.toBundle(answer);
        String content = "weixin://pay";
        // The extras mimic a message from the WeChat app: token key, content, SDK version and
        // package. The checksum is taken from the SDK's own class with those same three inputs, so
        // the entry activity accepts the message.
        Intent intent = new Intent().setClassName(vip, "com.bravotor.windchimeswidget.wxapi.WXPayEntryActivity").putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // The entry activity finishes itself right after handing the answer on.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());

        // Polling starts only after the answer, and it reaches three checks on the same trade
        // number.
        assertTrue(waitFor(() -> lastOrder().has("statusChecks") && lastOrder().get("statusChecks").getAsInt() >= 3, 10_000));
        assertEquals(vip.tradeNo, lastOrder().get("tradeNo").getAsString());
        assertEquals(0, lastOrder().get("orderStatus").getAsInt());
        // The server keeps the order unpaid, so even a "paid" answer from WeChat does not make the
        // user VIP.
        assertFalse(MyBaseConfig.isVipUser());
    }

    /** Rule of the plan list: a phone in review mode is shown no renewing plan; the server's default one is still selected, and 开通 orders it. */
    @Test
    public void reviewModeSelectsDefaultPlanAmongThoseShown() {
        // Set before the start so the splash and VIP page read review mode from the start.
        MyBaseConfig.setIsReviewStatus(true); // stored by an earlier start that the server answered "in review"
        try {
            MainActivity main = MainScreenTest.startToMain(20_000);
            ((ActivityMainBinding) main.binding).ivIndexFreeAdBanner.performClick();
            VipPayActivity vip = (VipPayActivity) follow(main, 3_000);
            // In review mode only two plans are listed.
            assertTrue(waitFor(() -> vip.vipItemAdapter.getItemCount() == 2, 5_000)); // 连续包月 left out
            assertEquals("终身会员", vip.getGoodsItem().getMembershipName());
            ((ActivityVipPayBinding) vip.binding).btnSubmit.performClick();
            // Submitting orders goodsId 3, the default plan still selected among the two shown.
            assertTrue(waitFor(() -> lastOrder() != null && lastOrder().get("goodsId").getAsInt() == 3, 5_000));
        } finally {
            // Review mode is switched off even if an assertion fails, so it does not carry into
            // later steps.
            MyBaseConfig.setIsReviewStatus(false);
        }
    }

    /** Rule of the unlock dialog: back from the VIP page on a VIP-only template it is shown three times a day, then no more. */
    @Test
    public void unlockDialogOnReturnFromVipPageShowsThreeTimesADay() {
        MainActivity main = MainScreenTest.startToMain(20_000);
        // 1004 is a VIP-only template, so its bottom bar offers the VIP page.
        ActivityEditWidgetBinding editorView = openWidget(main, 1004);
        EditWidgetActivity editor = (EditWidgetActivity) editorView.getRoot().getContext();
        for (int n = 1; n <= 4; n++) {
            // A condition that never holds makes waitFor only let 1 s pass between taps.
            waitFor(() -> false, 1_000); // taps a second apart
            editorView.tvOpenVip2.performClick();
            assertTrue("tap " + n, follow(editor, 3_000) instanceof VipPayActivity);
            // The VIP page is not finished; a pause and resume of the editor stands for coming
            // back from it.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(editor);
            boolean shown = editor.adUnlockDialog != null && editor.adUnlockDialog.isShowing();
            // Traced: returns 1, 2 and 3 show the dialog (n <= 3 is true), and return 4 does not.
            assertEquals("return " + n, n <= 3, shown);
            if (shown) {
                // The dialog is closed so the next tap starts with none showing.
                editor.adUnlockDialog.binding.closeImg.performClick();
            }
        }
    }

    /** Rule of the promotion refresh: the main screen asks again 1 s apart until the server's cap (3 requests). */
    @Test
    public void promotionRefreshRepeatsUpToServerCap() {
        MainScreenTest.startToMain(20_000);
        // 5 s leaves room for more than three requests at 1 s apart, so a count of exactly 3 shows
        // the cap stops them.
        waitFor(() -> false, 5_000);
        assertEquals(3, ShadowLog.getLogsForTag("BaseMainActivity").stream()
                .filter(l -> l.msg.startsWith("refreshPromotionInfo 接口请求成功")).count());
    }

    @Test
    public void adPointsRunThroughAdManagerToNoAdAndScreensGoOn() {
        MainActivity main = MainScreenTest.startToMain(20_000); // splash ad_widget_1 closed with no ad
        assertTrue(waitFor(() -> main.tabSwitchEnabled, 5_000)); // interstitial ad_widget_5 closed
        // The ad configuration from the server has been loaded into AdManager.
        assertTrue(AdManager.INSTANCE.adConfigs.containsKey("ad_widget_4")); // the server's ad dictionary
        ActivityMainBinding mainView = (ActivityMainBinding) main.binding;
        mainView.viewMineBox.performClick();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
        // Error 20001 is the answer each ad load gets here. The Mine tab's banner fails with it,
        // and its box is then hidden.
        assertTrue(waitFor(() -> logged("Banner广告加载失败：20001"), 5_000)); // banner ad_widget_8
        assertEquals(View.GONE, ((FragmentMineBinding) mine.binding).adBoxBanner.getVisibility());
        mainView.viewWidgetBox.performClick();
        WidgetFragment widgets = (WidgetFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // Each ad point passed the app's checks and reached the show step: splash, interstitial,
        // banner and the widget tab's feed.
        for (String eventId : new String[]{"ad_widget_1", "ad_widget_5", "ad_widget_8", "ad_widget_3"}) {
            assertTrue(eventId, logged("广告逻辑已通过，进入展示逻辑，eventId=" + eventId));
        }
        assertTrue(logged("开屏广告加载失败：20001") && logged("插屏广告 onError：20001") && logged("loadFeedAdError code=20001"));
        // No ad ends up stuck: the feed list holds no ad rows, nothing is loading, and no ad is
        // marked as showing.
        assertTrue(widgets.feedAdList.isEmpty()); // feed rows stay plain widget rows
        assertFalse(widgets.adLoading);
        assertFalse(AdManager.INSTANCE.adShowing.get());
    }

    @Test
    public void rewardUnlockShowsDialogRunsNoAdPathAndVipUserIsNotAsked() {
        MainActivity main = MainScreenTest.startToMain(20_000);
        // 1001 is a free template, so the editor shows the non-VIP bar with the unlock path.
        ActivityEditWidgetBinding editor = openWidget(main, 1001);
        assertEquals(View.VISIBLE, editor.llBottomNotVip.getVisibility());
        editor.llAddToLauncher.performClick();
        UnlockWidgetDialog unlock = (UnlockWidgetDialog) ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        // With no reward ad, the unlock dialog closes itself and the save dialog follows within 3
        // s.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SaveWidgetDialog, 3_000));
        assertFalse(unlock.isShowing());
        assertTrue(logged("激励广告 onRewardArrived code=20001"));

        get("/stub/vip", MyBaseConfig.getGuestToken()); // the server now says this user is VIP
        ((ActivityMainBinding) main.binding).viewMineBox.performClick();
        assertTrue(waitFor(MyBaseConfig::isVipUser, 5_000));
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
        // LocalDate.toString gives yyyy-MM-dd, matching how the page prints the expiry 365 days
        // ahead.
        String expiry = "到期时间：" + LocalDate.now().plusDays(365); // the expiry the server stored for this user
        assertTrue(waitFor(() -> expiry.equals(((FragmentMineBinding) mine.binding).tvVipContent.getText().toString()), 5_000));
        // Logs are cleared so the check below sees only what the VIP editor logged.
        ShadowLog.clear();
        ActivityEditWidgetBinding vipEditor = openWidget(main, 1004);
        assertEquals(View.VISIBLE, vipEditor.llBottomVip.getVisibility());
        assertEquals(View.GONE, vipEditor.llBottomNotVip.getVisibility());
        assertEquals(View.GONE, vipEditor.adBoxBanner.getVisibility());
        // For a VIP user the editor shows the VIP bar, hides the banner box and runs no ad point
        // ad_widget_7.
        assertFalse(logged("eventId=ad_widget_7"));
    }
}
