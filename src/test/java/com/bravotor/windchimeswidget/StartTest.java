/*
 * Checks the first step of a fresh start: the splash shows the privacy dialog. Each test opens a
 * new splash through startFresh. One test taps agree and checks the stored choice and the
 * permission request. The other taps refuse and catches System.exit through a temporary
 * SecurityManager, so the JVM keeps running and the exit code can be checked.
 */
package com.bravotor.windchimeswidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.bravotor.lib_base.dialog.PrivacyProtectionDialog;
import com.bravotor.windchimeswidget.ui.activity.SplashActivity;
import com.tencent.bugly.proguard.e1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/**
 * Start, first step: a fresh install opens the splash with the privacy dialog; refusing ends the app,
 * agreeing stores the choice and asks for the start permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    private static PrivacyProtectionDialog startFresh() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs work posted to the main looper during setup, so the dialog is up before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyProtectionDialog);
        assertTrue(dialog.isShowing());
        return (PrivacyProtectionDialog) dialog;
    }

    @Test
    public void agreeStoresChoiceAndRequestsStartPermissions() {
        PrivacyProtectionDialog dialog = startFresh();
        dialog.binding.btnAgree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(e1_2.d.getBoolean("KEY_BASE_AGREE_AGREEMENT", false));
        // The agree callback holds the splash that opened the dialog; its permission flag shows
        // the start permissions were asked for.
        SplashActivity activity = (SplashActivity) dialog.agreeCallback.activity;
        assertTrue(activity.isRequestingPermissions);
    }

    @Test
    public void refuseEndsTheApp() {
        PrivacyProtectionDialog dialog = startFresh();
        SecurityManager previous = System.getSecurityManager();
        // -1 marks that exit was never called, so the assertion on 0 fails if refuse does not end
        // the app.
        int[] status = {-1};
        // checkPermission allows everything, so setting the manager back and other calls still
        // work. Only checkExit throws, which turns System.exit into an exception thrown out of
        // performClick.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            dialog.binding.btnRefuse.performClick();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // The previous manager is restored even if the click throws something else, so later
            // tests can exit normally.
            System.setSecurityManager(previous);
        }
        assertEquals(0, status[0]);
        // Refusing must not store the agreement flag under the key that agreeing sets.
        assertFalse(e1_2.d.getBoolean("KEY_BASE_AGREE_AGREEMENT", false));
    }
}
