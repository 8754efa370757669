package com.bravotor.windchimeswidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.data.net.config.JsonRequestServer;
import com.hjq.http.EasyConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Starts the server stand-in on the port the manifest's BASE_API_HOST names (once per JVM) and
 * drives the app as Android would: the main looper runs while the network answers.
 */
public abstract class AppTestBase {
    public static final int PORT = 18931;
    public static StubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null && portFree()) {
            server = StubServer.start(PORT);
        }
    }

    private static boolean portFree() {
        try (ServerSocket socket = new ServerSocket(PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Each test is a new phone: the tokens MyBaseConfig caches for its process are cleared, and so
     * is the device id the AppLog stand-in caches, so each test is a new device (user) on the server.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        for (String name : new String[]{"userToken", "guestToken"}) {
            java.lang.reflect.Field field = MyBaseConfig.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        java.lang.reflect.Field did = com.bytedance.bdtracker.d.class.getDeclaredField("did");
        did.setAccessible(true);
        did.set(com.bytedance.applog.AppLog.a, null);
    }

    /** A GET to the server stand-in, as the app would send it with that token. */
    public static String get(String path, String token) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + PORT + path).openConnection();
            c.setRequestProperty("authorization", token);
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone loses the network, or gets it back: while offline, every request to the server fails. */
    public static void setOffline(boolean offline) {
        String host = MyBaseConfig.getBaseApiHost();
        if (offline) {
            try (ServerSocket closed = new ServerSocket(0)) {
                host = "http://127.0.0.1:" + closed.getLocalPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        ((JsonRequestServer) EasyConfig.getInstance().getServer()).host = host;
    }

    /** Normal permissions are granted at install time on a phone. */
    public static void grantInstallPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionCode.INIT_NECESSARY_CODE.getPerms());
    }

    /** Runs the main looper (and its clock) until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The next intent the context starts, waited for; null if none comes in time. */
    public static Intent nextStarted(ContextWrapper from, long millis) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Waits until the activity starts another one, then creates and shows that one. */
    public static Activity follow(Activity from, long millis) {
        Intent next = nextStarted(from, millis);
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
