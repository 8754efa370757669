/*
 * Drives a fresh install from the splash screen to the main screen against the base class's
 * server, then checks what the main screen shows. startToMain is the shared entry point, and other
 * test classes use it too. It grants permissions, builds the splash, waits for the privacy dialog,
 * taps agree, and follows the activities the app opens. One test checks that the guest token the
 * app got is accepted by the server. Another stops the server and restarts it afterwards. A third
 * taps each bottom box and checks the pager page and the fragment found under tag "f" plus that
 * page.
 */
package com.bravotor.windchimeswidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.dialog.PrivacyProtectionDialog;
import com.bravotor.windchimeswidget.databinding.ActivityMainBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.SplashActivity;
import com.bravotor.windchimeswidget.ui.fragment.MineFragment;
import com.bravotor.windchimeswidget.ui.fragment.ThemeFragment;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperFragment;
import com.bravotor.windchimeswidget.ui.fragment.WidgetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Start to the main screen, online and offline; the bottom bar switches tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

    /** A new user's phone: install permissions, splash, agree, then follow the app. */
    public static MainActivity startToMain(long millis) {
        // Permissions are granted before the splash is built, because setup() runs its create,
        // start and resume steps at once.
        grantInstallPermissions();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The wait's result is not asserted: if no privacy dialog appears within 2 s, the cast or
        // field access on the next line fails the test instead.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyProtectionDialog, 2_000);
        ((PrivacyProtectionDialog) ShadowDialog.getLatestDialog()).binding.btnAgree.performClick();
        // follow comes from the base class and gets the splash and the time budget; the activity
        // it returns must be the main screen for the start to count as reached.
        Activity next = follow(splash.get(), millis);
        assertTrue("reached " + next, next instanceof MainActivity);
        // The splash finished itself when it opened the main screen: a phone stops and destroys it,
        // which ends its user-info polling.
        assertTrue(splash.get().isFinishing());
        // Runs the rest of the splash lifecycle by hand, as a phone would after finish(), so
        // nothing from the splash keeps running into later steps.
        splash.pause().stop().destroy();
        return (MainActivity) next;
    }

    @Test
    public void freshStartReachesMainWithGuestTokenFromServer() {
        // A 20 s budget covers the splash, its server calls and any delay before the main screen
        // opens.
        startToMain(20_000);
        String token = MyBaseConfig.getGuestToken();
        // A non-empty token shows that the guest login reached the server during start.
        assertFalse(token.isEmpty());
        // The server answers code 200 for that token, so it is the server's token and not a local
        // placeholder.
        assertTrue(get("/app/user/info", token).contains("\"code\":200"));
    }

    @Test
    public void serverDownStillReachesMainAfterDelay() {
        // The server is set to null after stopping, and the finally block must start it again so
        // that later tests find it running.
        server.stop();
        server = null;
        try {
            startToMain(20_000);
            // With no server the guest token stays empty, yet the main screen is still reached
            // within the same 20 s.
            assertTrue(MyBaseConfig.getGuestToken().isEmpty());
        } finally {
            // Runs even when an assertion fails, so the next test has a server.
            startServer();
        }
    }

    @Test
    public void bottomTabsSwitchFragments() {
        MainActivity main = startToMain(20_000);
        // Taps are ignored until the main screen sets tabSwitchEnabled, so the clicks below would
        // do nothing without this wait.
        assertTrue(waitFor(() -> main.tabSwitchEnabled, 5_000));
        ActivityMainBinding binding = (ActivityMainBinding) main.binding;
        View[] boxes = {binding.viewWallpaperBox, binding.viewThemeBox, binding.viewMineBox, binding.viewWidgetBox};
        Class<?>[] fragments = {WallpaperFragment.class, ThemeFragment.class, MineFragment.class, WidgetFragment.class};
        // Page index for each box above, in the same order. The widget tab is page 0, so starting
        // with the wallpaper box makes every tap move off the current page. For example, i = 3
        // taps the widget box and expects page 0 and tag "f0".
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].performClick();
            // A condition that never holds makes waitFor simply let 300 ms pass, so the page
            // switch and fragment resume can run.
            waitFor(() -> false, 300);
            assertEquals(pages[i], binding.viewPageContent.getCurrentItem());
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + pages[i]);
            assertNotNull(shown);
            assertTrue(fragments[i].isInstance(shown));
            // The fragment shown must also be resumed, not just created under that tag.
            assertTrue(shown.isResumed());
        }
    }
}
