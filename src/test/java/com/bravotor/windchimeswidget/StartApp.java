package com.bravotor.windchimeswidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.bravotor.lib_base.dialog.PrivacyProtectionDialog;
import com.bravotor.windchimeswidget.databinding.ActivityMainBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): launches SplashActivity as Android does on a new phone, against the
 * server stand-in, follows the app as far as it goes (from the main screen on to the VIP page) and
 * saves a screenshot of each screen under target/screens/. Not part of the test run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void tour() throws Exception {
        grantInstallPermissions();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs pending main-thread work so the privacy dialog is shown before the first
        // screenshot.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.save("01-splash-privacy", splash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only agrees when the privacy dialog is the latest dialog; otherwise the app is followed
        // as it stands.
        if (dialog instanceof PrivacyProtectionDialog) {
            ((PrivacyProtectionDialog) dialog).binding.btnAgree.performClick();
        }
        // A longer limit than later steps, as the start may wait on the server.
        Activity next = follow(splash, 30_000);
        // 01 is the splash, so numbering goes on from 02.
        int n = 2;
        while (next != null) {
            waitFor(() -> false, 1_500);
            // %02d keeps files in order: 2 becomes "02".
            Screens.save(String.format("%02d-%s", n++, next.getClass().getSimpleName()), next);
            if (next instanceof MainActivity) {
                MainActivity main = (MainActivity) next;
                waitFor(() -> main.tabSwitchEnabled, 5_000);
                ActivityMainBinding binding = (ActivityMainBinding) main.binding;
                View[] boxes = {binding.viewWidgetBox, binding.viewWallpaperBox, binding.viewThemeBox, binding.viewMineBox};
                String[] names = {"widgets", "wallpapers", "themes", "mine"};
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].performClick();
                    waitFor(() -> false, 2_000);
                    Screens.save(String.format("%02d-main-%s", n++, names[i]), main);
                }
                // The free-ad banner opens the VIP page (plans, pay channels, agreement check).
                binding.ivIndexFreeAdBanner.performClick();
                Activity vip = follow(main, 3_000);
                waitFor(() -> false, 1_500);
                // n is not incremented, as this is the last screenshot.
                Screens.save(String.format("%02d-%s", n, vip.getClass().getSimpleName()), vip);
                // The tour ends at the VIP page; other screens are followed until follow returns
                // null.
                break;
            }
            next = follow(next, 3_000);
        }
    }
}
