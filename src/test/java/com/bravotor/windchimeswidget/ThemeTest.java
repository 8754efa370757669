/*
 * Checks the theme tab against the local StubServer. themeList starts the app fresh, opens the
 * themes tab and waits for its first category's list; openFirstTheme then opens the first row's
 * ThemeDetailActivity, on which the tests act. The main field holds the MainActivity that
 * themeList started, so later follows and tab taps depend on that call coming first in each test.
 * Server state such as likes and VIP is read or set over HTTP with the guest token, while
 * Robolectric shadows take the launcher's part: pinning widgets and shortcuts, installed packages
 * and the wallpaper.
 */
package com.bravotor.windchimeswidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.service.WallpaperChangeReceiver;
import com.bravotor.windchimeswidget.databinding.ActivityMainBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.ThemeDetailActivity;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;
import com.bravotor.windchimeswidget.ui.dialog.OpenShortcutsDialog;
import com.bravotor.windchimeswidget.ui.dialog.ThemeSetWidgetDialog;
import com.bravotor.windchimeswidget.ui.fragment.ThemeCategoryItemFragment;
import com.bravotor.windchimeswidget.ui.fragment.ThemeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Theme tab by category, detail, like; applying a theme's wallpaper, widgets and icons. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest extends AppTestBase {

    /**
     * Set by themeList; tab taps and follows from the list start from it.
     */
    private MainActivity main;

    /** From a fresh start: the themes tab, its first category's list, and the first theme's detail. */
    ThemeDetailActivity openFirstTheme(List<String> titles) {
        // Records the first two row titles so the caller can check the list order.
        RecyclerView list = themeList();
        for (int i = 0; i < 2; i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvThemeTitle)).getText().toString());
        }
        list.getChildAt(0).performClick();
        // A row tap starts the detail screen, which follow builds; themeDetail becomes non-null
        // once its data has arrived.
        ThemeDetailActivity detail = (ThemeDetailActivity) follow(main, 3_000);
        assertTrue(waitFor(() -> detail.themeDetail != null, 5_000));
        return detail;
    }

    /** From a fresh start: the themes tab and its first category's list. */
    RecyclerView themeList() {
        // Starts the app fresh, allowing up to 20 s for the main screen, and keeps it in main.
        main = MainScreenTest.startToMain(20_000);
        assertTrue(waitFor(() -> main.tabSwitchEnabled, 5_000));
        ((ActivityMainBinding) main.binding).viewThemeBox.performClick();
        // The categories must be exactly the two the server lists, in this order, before the first
        // category's fragment is read.
        ThemeFragment tab = (ThemeFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        assertTrue(waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("f0") != null, 5_000));
        assertEquals(Arrays.asList("推荐", "简约"), tab.categories);
        RecyclerView list = ((ThemeCategoryItemFragment) tab.getChildFragmentManager().findFragmentByTag("f0")).binding.recyclerView;
        // At least two rows are needed because openFirstTheme reads titles from rows 0 and 1.
        assertTrue(waitFor(() -> list.getChildCount() >= 2, 5_000));
        return list;
    }

    /** The i-th row of a list shown in a dialog, laid out as on a screen. */
    static View row(RecyclerView list, int i) {
        // RecyclerView adds its children during layout, so a list inside a dialog is given a
        // 1080x1920 measure and layout pass before child i is read.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    /**
     * Text of the TextView with that id inside the row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void themeTabListsByCategoryAndDetailLikeCountsOnServer() {
        List<String> titles = new ArrayList<>();
        ThemeDetailActivity detail = openFirstTheme(titles);
        assertEquals(Arrays.asList("蓝色海洋", "紫色流光"), titles);
        assertEquals("蓝色海洋", detail.binding.themeDetailTitle.getText().toString());
        assertEquals("该主题包含以下2个图标", detail.binding.includeAppIcon.getText().toString());
        String before = detail.binding.tvCollect.getText().toString();
        assertTrue(before, before.endsWith(" 点赞"));
        // Turns text such as "12 点赞" into 12, so after one tap the screen must show "13 点赞" and
        // the server 13.
        int likes = Integer.parseInt(before.replace(" 点赞", ""));

        detail.binding.ivHart.performClick();
        // A second of looper time lets the like reach the server and the count update.
        waitFor(() -> false, 1_000);
        assertEquals((likes + 1) + " 点赞", detail.binding.tvCollect.getText().toString());
        // The server's own detail for id 5001 must show the raised count and that this guest liked
        // it.
        String onServer = get("/app/theme/detail?id=5001", MyBaseConfig.getGuestToken());
        assertTrue(onServer, onServer.contains("\"likes\":" + (likes + 1)) && onServer.contains("\"liked\":true"));
    }

    /** Offline, the detail doesn't load: its use and like buttons do nothing. Closing it releases its receiver. */
    @Test
    public void detailTapsBeforeItLoadsDoNothingAndClosingReleasesIt() {
        RecyclerView list = themeList();
        // Going offline after the list has loaded but before the tap means only the detail's own
        // request fails.
        setOffline(true);
        list.getChildAt(0).performClick();
        ThemeDetailActivity detail = (ThemeDetailActivity) follow(main, 3_000);
        waitFor(() -> false, 1_000);
        assertEquals(null, detail.themeDetail);
        detail.binding.useTheme.performClick();
        // Runs the looper between taps so the like tap is not taken as part of the first one.
        waitFor(() -> false, 900);
        detail.binding.ivHart.performClick();
        assertEquals(null, detail.useContentDialog);
        setOffline(false);

        // Back online, the looper runs before the nav button is pressed.
        waitFor(() -> false, 900);
        detail.binding.themeNav.navLeftButton.performClick();
        assertTrue(detail.isFinishing());
        // onDestroy is driven by hand here; after it, no WallpaperChangeReceiver may remain
        // registered with the application.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(detail);
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(w.getBroadcastReceiver() instanceof WallpaperChangeReceiver);
        }
    }

    @Test
    public void reTappingTheCurrentCategoryKeepsItsTitleBold() {
        // The detail is opened and closed only to leave the themes tab set up with category 0
        // selected.
        openFirstTheme(new ArrayList<>()).finish();
        ThemeFragment tab = (ThemeFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        TextView current = tab.binding.themeTab.getTitleView(0);
        assertEquals(Typeface.DEFAULT_BOLD, current.getTypeface());
        current.performClick();
        // Tapping the selected category again must not toggle its title back to normal weight.
        assertEquals(Typeface.DEFAULT_BOLD, current.getTypeface());
    }

    @Test
    public void applyThemeSetsWallpaperPinsWidgetsAndIconsForVipOnly() {
        ThemeDetailActivity detail = openFirstTheme(new ArrayList<>());
        detail.binding.useIcon.performClick();
        // Icons need VIP: a tap from a non-VIP user opens the pay screen instead.
        assertTrue(follow(detail, 2_000) instanceof VipPayActivity);

        // The user became VIP on the server; the mine tab refreshes the account.
        get("/stub/vip", MyBaseConfig.getGuestToken());
        ((ActivityMainBinding) main.binding).viewMineBox.performClick();
        // isVipUser turns true once the account refresh from the Mine tab has been stored.
        assertTrue(waitFor(MyBaseConfig::isVipUser, 5_000));
        // This phone's launcher pins widgets and shortcuts; WeChat and Alipay are installed.
        shadowOf(AppWidgetManager.getInstance(detail)).setRequestPinAppWidgetSupported(true);
        shadowOf(detail.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(true);
        for (String pkg : new String[]{"com.tencent.mm", "com.eg.android.AlipayGphone"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(detail.getPackageManager()).installPackage(info);
        }
        // shortcutMap reaching 2 entries shows the detail found both installed apps.
        assertTrue(waitFor(() -> detail.shortcutMap.size() == 2, 5_000));

        detail.binding.useTheme.performClick();
        // The use dialog lists its three options in this order, read through the row helper.
        RecyclerView options = detail.useContentDialog.binding.themeSetRlv;
        assertEquals("设置壁纸", text(row(options, 0), R.id.setBt));
        assertEquals("添加组件", text(row(options, 1), R.id.setBt));
        assertEquals("应用图标", text(row(options, 2), R.id.setBt));

        // Wallpaper: the theme's image becomes the home-screen wallpaper.
        row(options, 0).findViewById(R.id.setBt).performClick();
        // Row 0 of the wallpaper dialog's list sets its image.
        row(detail.useContentDialog.wallpaperDialog.binding.themeSetList, 0).findViewById(R.id.setWallpaperBt).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(detail);
        // The shadow WallpaperManager keeps the bitmap set under FLAG_SYSTEM, the home screen's
        // wallpaper.
        assertTrue(waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 5_000));
        assertFalse(detail.useContentDialog.wallpaperDialog.progressDialog.isShowing()); // "正在设置..." closed
        // The back key closes the wallpaper list, as it closes any dialog a touch outside closes.
        detail.useContentDialog.wallpaperDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A dialog acts on back at the key-up that follows a tracked key-down, so both events are
        // sent.
        detail.useContentDialog.wallpaperDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(detail.useContentDialog.wallpaperDialog.isShowing());

        // Widget: saved, pinned by the launcher, bound to its new id, drawn by the provider.
        row(options, 1).findViewById(R.id.setBt).performClick();
        ThemeSetWidgetDialog widgets = (ThemeSetWidgetDialog) ShadowDialog.getLatestDialog();
        row(widgets.binding.themeSetList, 0).findViewById(R.id.addToDeskBt).performClick();
        // The pin request's callback comes back as the next intent started on the application; its
        // appWidgetId extra is the new widget's id, 0 if absent.
        Intent pinned = nextStarted(RuntimeEnvironment.getApplication(), 5_000);
        assertNotNull(pinned);
        int widgetId = pinned.getIntExtra("appWidgetId", 0);
        // Delivering the callback to the detail as a new intent is what saves the record under
        // that id and has the provider draw it.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(detail, pinned);
        waitFor(() -> false, 1_000);
        assertEquals("简约时钟", MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(widgetId).getWidgetName());
        assertNotNull(shadowOf(AppWidgetManager.getInstance(detail)).getViewFor(widgetId));
        assertEquals("设置成功", text(row(options, 1), R.id.setBt));
        // The newest dialog is dismissed first, then the widget list itself.
        ShadowDialog.getLatestDialog().dismiss();
        widgets.dismiss();

        // Icons: one shortcut per installed app, the next after the launcher confirms the last.
        row(options, 2).findViewById(R.id.setBt).performClick();
        ((OpenShortcutsDialog) ShadowDialog.getLatestDialog()).binding.openedBt.performClick();
        ShortcutManager shortcuts = detail.getSystemService(ShortcutManager.class);
        // Each pass waits for the n-th pinned shortcut, then sends the broadcast the detail takes
        // as the launcher's confirmation, so it requests the next; two passes cover both apps.
        for (int n = 1; n <= 2; n++) {
            // count copies n because the lambda needs an effectively final value.
            int count = n;
            assertTrue(waitFor(() -> shortcuts.getPinnedShortcuts().size() == count, 2_000));
            detail.sendBroadcast(new Intent("com.bravotor.windchimeswidget.SHORTCUT_CREATED"));
        }
        // Lets the last broadcast be handled before the ids are read.
        waitFor(() -> false, 500);
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo s : shortcuts.getPinnedShortcuts()) {
            ids.add(s.getId());
        }
        // Shortcut ids are "shortcut_" followed by the app's package name.
        assertTrue(ids.toString(), ids.containsAll(Arrays.asList("shortcut_com.tencent.mm", "shortcut_com.eg.android.AlipayGphone")));
        assertEquals("设置成功", text(row(options, 2), R.id.setBt));
    }
}
