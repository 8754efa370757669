/*
 * Builds, encrypts and sends payment-gateway requests, and also supplies standalone helpers for
 * password-based AES hex encryption, screen and bar metrics, bitmap sample sizes and file URIs.
 * The instance field kind picks the request flavour. sendRequest chooses an endpoint and calls
 * doSignedRequest, which builds a params JSON through buildParams and buildJsonBody and a body
 * JSON from device and session data. It then RSA-encrypts a fresh session key, packs three
 * length-prefixed parts, posts them with headers from buildHeaders, and unpacks the
 * length-prefixed reply. The static lock serialises createLogInfo, which is the only place that
 * builds the device-id record.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import codec.KeyDecoder;

import com.alipay.sdk.app.EnvUtils$EnvEnum;
import com.bravotor.windchimeswidget.utils.WallpaperDownloadListener;

import crypto.RandomHolder;

import device.DeviceIdStore;

import logging.AppLogger;

import http.HttpClient;

import app.identifier.ServerEnvironmentConfig;
import app.identifier.StorageClient;

import app.media2.AdLogConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.zip.Adler32;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.b0;
import kotlin.collections.o;

import app.media.ImageUtils;
import app.media.MediaUtils;
import media.PrefStore;
import media.SdkState;
import app.media.ViewVisibilityHelper;

import mediation.EnvConfig;
import app.ads.mediation.MediationAdapter;

import model.AppInfo;

import net.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

import request.Request;

import rom.RomBrands;

import session.TidStore;

import sysinfo.DeviceUtils;

import text.TextChecks;

import token.TokenValue;

import tracking.TrackerConfig;

import app.ads.util.AdUtils;

import wallet.WalletPackages;

/**
 * Instances differ only in kind; every static helper can be used without an instance.
 */
public final class FileUtils {
    public static WallpaperDownloadListener deviceInfo = null;
    /**
     * Held for the whole of createLogInfo, so only one thread at a time sets up DeviceIdStore and
     * fills a record.
     */
    public static final Object lock = new Object();
    public static boolean initStarted;
    public static boolean initDone;
    /**
     * Selects the branch in buildParams, buildHeaders, sendRequest and doSignedRequest. Kind 1
     * adds ap_req and api version 5.0.0. Kind 2 is the signed log upload with api /sdk/log. Kind 3
     * is the raw log upload whose buildHeaders map is empty. Kind 0 and any other value take the
     * default cashier path.
     */
    public final int kind;

    public FileUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Returns null for a null context or when no device id can be read. Otherwise it fills a new
     * record: callback holds the id, fontName and fontSuffix share one SdkState.nextValue()
     * result, id holds the current time in milliseconds, and fontPrefix is empty. The record is
     * then passed through checksumInfo before it is returned.
     */
    public static WallpaperDownloadListener createLogInfo(Context context) {
        String join;
        if (context == null) {
            return null;
        }
        synchronized (lock) {
            // Double-checked creation: the second null test inside DeviceIdStore.LOCK stops two
            // racing callers from each constructing and init-ing a store.
            if (DeviceIdStore.instance == null) {
                synchronized (DeviceIdStore.LOCK) {
                    if (DeviceIdStore.instance == null) {
                        DeviceIdStore.instance = new DeviceIdStore(context);
                        DeviceIdStore.instance.init();
                    }
                }
            }
            DeviceIdStore store = DeviceIdStore.instance;
            // Reads under the store's own monitor; when cachedId is null, the id comes from loadId
            // instead.
            synchronized (store) {
                join = store.cachedId;
                if (join == null) {
                    join = store.loadId();
                }
            }
            if (TextChecks.isEmpty(join)) {
                return null;
            }
            // Only one trailing newline is removed, so "abc\n\n" becomes "abc\n".
            if (join.endsWith("\n")) {
                join = join.substring(0, join.length() - 1);
            }
            WallpaperDownloadListener parts = new WallpaperDownloadListener();
            // Every field gets a non-null default first; the lines below then overwrite all of
            // them except fontPrefix, which stays empty.
            parts.fontName = "";
            parts.fontPrefix = "";
            parts.fontSuffix = "";
            parts.callback = "";
            parts.id = 0L;
            long currentTimeMillis = System.currentTimeMillis();
            parts.fontSuffix = SdkState.nextValue();
            parts.fontName = parts.fontSuffix;
            parts.id = currentTimeMillis;
            parts.fontPrefix = "";
            parts.callback = join;
            checksumInfo(parts);
            return parts;
        }
    }

    /**
     * Builds a 15-character string by taking the characters at indices 0, 4, 8 … 56 of the
     * 59-character literal. Each round wraps the previous result in a builder from
     * AppLogger.builderOf and appends one character.
     */
    public static String buildSeedString() {
        int index = 0;
        String seed = new String();
        while (index < 58) {
            StringBuilder builder = AppLogger.builderOf(seed);
            builder.append("idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#".charAt(index));
            seed = builder.toString();
            index += 4;
        }
        return seed;
    }

    /**
     * Derives an AES key with PBKDF2-HMAC-SHA1 from the password and a fresh 16-byte salt (10
     * iterations, 128 bits). It encrypts with AES/CBC/PKCS5Padding under the IV from getIv, and
     * returns salt plus cipher text as upper-case hex. For example, 5 plaintext bytes pad to one
     * 16-byte block, giving 32 bytes or 64 hex characters. Any exception, including a null IV,
     * yields null. decryptHex reverses this.
     */
    public static String encryptHex(String password, String plainText) {
        try {
            PBEKeySpec createKeySpec = createKeySpec(password);
            byte[] bytes = plainText.getBytes();
            byte[] iv = getIv();
            byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(createKeySpec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, secretKeySpec, new IvParameterSpec(iv));
            byte[] salt = createKeySpec.getSalt();
            // The buffer holds the salt and then the cipher output, so doFinal writes straight
            // after the salt; the whole backing array is hex-encoded.
            ByteBuffer allocate = ByteBuffer.allocate(salt.length + instance.getOutputSize(bytes.length));
            allocate.put(salt);
            instance.doFinal(ByteBuffer.wrap(bytes), allocate);
            byte[] output = allocate.array();
            if (output == null) {
                return "";
            }
            // salt followed by the cipher text, as upper-case hex
            StringBuffer hex = new StringBuffer(output.length * 2);
            for (int index = 0; index < output.length; index++) {
                byte value = output[index];
                // value >> 4 sign-extends negative bytes, so & 0xf keeps the index within 0..15;
                // byte -1 becomes "FF".
                hex.append("0123456789ABCDEF".charAt(value >> 4 & 0xf));
                hex.append("0123456789ABCDEF".charAt(value & 0xf));
            }
            return hex.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Loads a class named by a literal run through ViewVisibilityHelper.decode, creates it with
     * its no-argument constructor, and reflectively calls its nextBytes(byte[]) to fill a 16-byte
     * salt. The spec pairs that salt with the password, 10 iterations and a 128-bit key length.
     * Each call produces a new salt, which is why decryptHex rebuilds the spec using the salt
     * stored in its input.
     */
    public static PBEKeySpec createKeySpec(String password) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> cls = Class.forName(new String(ViewVisibilityHelper.decode("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=")));
        Object newInstance = cls.newInstance();
        Object[] arguments = new Object[1];
        Class<?>[] parameterTypes = new Class[1];
        byte[] salt = new byte[16];
        parameterTypes[0] = salt.getClass();
        arguments[0] = salt;
        Method method = cls.getMethod("nextBytes", parameterTypes);
        method.setAccessible(true);
        method.invoke(newInstance, arguments);
        return new PBEKeySpec(password.toCharArray(), salt, 10, 128);
    }

    /**
     * Returns a record tagged "NP" carrying the current time, the utdid and the stored sequence
     * cut to a short; a stored 70000 becomes 4464. If anything throws, it tries an "EX" record
     * with zero time, an empty token and sequence 0. It returns null only if that also fails.
     */
    public static MediationAdapter createStatusRecord() {
        MediationAdapter statusRecord = null;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            TokenValue utdid = new TokenValue(StorageClient.getInstance().getUtdid());
            Context context = StorageClient.getInstance().context;
            long sequence;
            // The sequence preference is read while holding the SdkState class monitor.
            synchronized (SdkState.class) {
                sequence = PrefStore.getLong(context, "alipay_cashier_ap_seq_v");
            }
            return MediationAdapter.create("NP", currentTimeMillis, utdid, (short) sequence, new ServerEnvironmentConfig(16));
        } catch (Exception unused) {
            try {
                statusRecord = MediationAdapter.create("EX", 0L, new TokenValue(""), (short) 0, new ServerEnvironmentConfig(16));
            } catch (Exception ignored) {
            }
            return statusRecord;
        }
    }

    /**
     * Nests the two values, so ("cashier", "main") gives
     * {"action":{"type":"cashier","method":"main"}}.
     */
    public static JSONObject buildActionJson(String type, String method) throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject action = new JSONObject();
        action.put("type", type);
        action.put("method", method);
        root.put("action", action);
        return root;
    }

    /**
     * Concatenates callback, fontSuffix, id, fontPrefix and fontName in that order. It returns at
     * once when the result is empty; otherwise it runs an Adler-32 pass over the platform-default
     * bytes.
     */
    public static void checksumInfo(WallpaperDownloadListener info) {
        String str = (String) info.callback + info.fontSuffix + info.id + info.fontPrefix + info.fontName;
        if (TextChecks.isEmpty(str)) {
            return;
        }
        Adler32 adler32 = new Adler32();
        adler32.reset();
        adler32.update(str.getBytes());
        adler32.getValue();
    }

    /**
     * Joins the values of the "msp-gzip" header with commas; Boolean.valueOf accepts only "true"
     * in any case. A missing header gives null and so false, and two values "true,true" also give
     * false.
     */
    public static boolean isGzipped(HttpResponse response) {
        List list = (List) ((Map) response.headers).get("msp-gzip");
        return Boolean.valueOf(list == null ? null : TextUtils.join(",", list));
    }

    /**
     * Reverses encryptHex. Hex pairs become bytes, and a trailing odd character is ignored because
     * length is hex.length() / 2. The first 16 bytes are the salt, which is combined with the
     * password from a new spec to rebuild the key; the rest is decrypted with the same IV. Wrong
     * keys, bad hex or padding errors all end in null, as does text that fails the byte check
     * below.
     */
    public static String decryptHex(String password, String hex) {
        try {
            PBEKeySpec createKeySpec = createKeySpec(password);
            int length = hex.length() / 2;
            byte[] data = new byte[length];
            for (int index = 0; index < length; index++) {
                int start = index * 2;
                data[index] = Integer.valueOf(hex.substring(start, start + 2), 16).byteValue();
            }
            byte[] iv = getIv();
            byte[] decrypted = null;
            // Input of 16 bytes or fewer holds no cipher text, so decrypted stays null and the
            // thrown exception leads to null.
            if (length > 16) {
                // the first 16 bytes are the salt
                PBEKeySpec keySpec = new PBEKeySpec(createKeySpec.getPassword(), Arrays.copyOf(data, 16), 10, 128);
                byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec).getEncoded();
                SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
                Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 2 is Cipher.DECRYPT_MODE.
                instance.init(2, secretKeySpec, new IvParameterSpec(iv));
                decrypted = instance.doFinal(data, 16, length - 16);
            }
            if (decrypted == null) {
                throw new Exception();
            }
            String text = new String(decrypted);
            byte[] bytes = text.getBytes();
            int byteCount = bytes.length;
            boolean printable = false;
            int position = 0;
            while (true) {
                if (position >= byteCount) {
                    printable = true;
                    break;
                }
                byte value = bytes[position];
                // Rejects bytes 0..31 and 127. Bytes of multibyte characters are negative as
                // signed bytes and pass, so non-ASCII text is still returned.
                if ((value >= 0 && value <= 31) || value >= Byte.MAX_VALUE) {
                    break;
                }
                position++;
            }
            if (printable) {
                return text;
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Takes every second character of the 48-character literal (24 characters) and decodes them
     * with ViewVisibilityHelper.decode. Built from a fixed literal, it gives encryptHex and
     * decryptHex the same IV. A failure prints the trace and returns null.
     */
    public static byte[] getIv() {
        try {
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < 48; index += 2) {
                builder.append("AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0".charAt(index));
            }
            return ViewVisibilityHelper.decode(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compares the bitmap's byte count with the runtime's total memory, capped at 100 MiB. If the
     * bitmap is larger, it doubles inSampleSize and returns true. For example, a 120 MiB bitmap
     * with 256 MiB total hits the cap and turns a sample size of 1 into 2. A null bitmap counts as
     * 0 bytes and returns false.
     */
    public static boolean reduceBitmapSample(Bitmap bitmap, BitmapFactory.Options options) {
        long byteCount = bitmap != null ? bitmap.getByteCount() : 0L;
        long totalMemory = Runtime.getRuntime().totalMemory();
        if (totalMemory > 100 * 1024 * 1024) {
            totalMemory = 104857600;
        }
        if (byteCount <= totalMemory) {
            return false;
        }
        options.inSampleSize *= 2;
        return true;
    }

    /**
     * A null argument is a no-op, and an IOException from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null && closeable instanceof Closeable) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Rounds odd sizes up to even, then picks a divisor from the short/long side ratio. For
     * near-square images (ratio above 0.5625), the long side sets 1 below 1664, 2 below 4990, and
     * 4 between 4990 and 10240. Otherwise it uses max / 1280, so exactly 4990 gives 3. For
     * 1920x1080 the ratio is exactly 0.5625, so the middle band gives 1920 / 1280 = 1. Narrower
     * images use ceil(short side / 1280): 4000x2000 gives ceil(4000 / 2560) = 2. A 0x0 image gives
     * a NaN ratio and returns 0.
     */
    public static int calculateSampleSize(int width, int height) {
        double longSide;
        int sampleSize;
        if (width % 2 == 1) {
            width++;
        }
        if (height % 2 == 1) {
            height++;
        }
        int max = Math.max(width, height);
        float ratio = (float) Math.min(width, height) / max;
        if (ratio <= 1.0f && ratio > 0.5625d) {
            if (max < 1664) {
                return 1;
            }
            if (max < 4990) {
                return 2;
            }
            if (max > 4990 && max < 10240) {
                return 4;
            }
            return max / 1280;
        }
        double ratioValue = ratio;
        if (ratioValue <= 0.5625d && ratioValue > 0.5d) {
            sampleSize = max / 1280;
            if (sampleSize == 0) {
                return 1;
            }
        } else {
            longSide = max;
            sampleSize = (int) Math.ceil(longSide / (1280.0d / ratioValue));
        }
        return sampleSize;
    }

    /**
     * Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 26 dp at
     * density 2.75 is 71.5, which becomes 72.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getApplicationContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * An existing file goes straight to FileProvider under the package name plus
     * ".utilcode.fileprovider". For a missing file, the absolute path is passed to c.b, and a null
     * result returns null. If the returned file is also missing, devices below API 29 get null.
     * From API 29 on, the path is tried as a content URI opened read-only, and a null descriptor
     * or FileNotFoundException returns null. The URI returned is always built from the argument
     * file, not the resolved one.
     */
    public static Uri getFileUri(File file) {
        int utilFlag = com.blankj.utilcode.util.c.a;
        if (!file.exists()) {
            String absolutePath = file.getAbsolutePath();
            File resolved = com.blankj.utilcode.util.c.b(absolutePath);
            if (resolved == null) {
                return null;
            }
            if (!resolved.exists()) {
                if (Build.VERSION.SDK_INT < 29) {
                    return null;
                }
                try {
                    AssetFileDescriptor openAssetFileDescriptor = AdUtils.getApp().getContentResolver().openAssetFileDescriptor(Uri.parse(absolutePath), "r");
                    if (openAssetFileDescriptor == null) {
                        return null;
                    }
                    try {
                        openAssetFileDescriptor.close();
                    } catch (IOException ignored) {
                    }
                } catch (FileNotFoundException notFound) {
                    return null;
                }
            }
        }
        return FileProvider.getUriForFile(AdUtils.getApp(), AdUtils.getApp().getPackageName() + ".utilcode.fileprovider", file);
    }

    public static int getScreenWidth(Context context) {
        // getRealSize includes system decoration areas, so this is the full physical width in the
        // current rotation.
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService("window");
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * Subtracts the status bar height from the real screen height, and also subtracts the
     * navigation bar height when hasNavigationBar reports one. The navigation bar height comes
     * from the system dimension for the current orientation; a missing resource counts as 0.
     */
    public static int getContentHeight(Context context) {
        int screenHeight = getScreenHeight(context);
        int topHeight;
        if (hasNavigationBar(context)) {
            int statusBarHeight = getStatusBarHeight(context);
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, which picks the portrait or
            // landscape dimension name.
            boolean portrait = context.getResources().getConfiguration().orientation == 1;
            int navigationBarHeight = 0;
            if (hasNavigationBar(context)) {
                String name = portrait ? "navigation_bar_height" : "navigation_bar_height_landscape";
                try {
                    int identifier = Resources.getSystem().getIdentifier(name, "dimen", "android");
                    if (identifier > 0) {
                        int appHeight = context.getResources().getDimensionPixelSize(identifier);
                        int systemHeight = Resources.getSystem().getDimensionPixelSize(identifier);
                        if (systemHeight >= appHeight) {
                            navigationBarHeight = systemHeight;
                        } else {
                            // When the app-scaled value exceeds the system value, the app value is
                            // converted by system density over app density and rounded half away
                            // from zero. For example, 96 px at app density 3 and system density 2
                            // gives 64.
                            float density = context.getResources().getDisplayMetrics().density;
                            float scaled = appHeight * Resources.getSystem().getDisplayMetrics().density / density;
                            navigationBarHeight = (int) (scaled >= 0.0f ? scaled + 0.5f : scaled - 0.5f);
                        }
                    }
                } catch (Resources.NotFoundException ignored) {
                }
            }
            topHeight = navigationBarHeight + statusBarHeight;
        } else {
            topHeight = getStatusBarHeight(context);
        }
        return screenHeight - topHeight;
    }

    public static int getScreenHeight(Context context) {
        // Same as getScreenWidth but returns the real height.
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService("window");
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * Reads the system status_bar_height dimension and rescales it like the navigation bar in
     * getContentHeight when the app value is larger. If that throws, it reads the system value
     * directly; if the result is still 0, it falls back to 26 dp.
     */
    public static int getStatusBarHeight(Context context) {
        Resources system = Resources.getSystem();
        int identifier = system.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (identifier > 0) {
            try {
                int appHeight = context.getResources().getDimensionPixelSize(identifier);
                height = system.getDimensionPixelSize(identifier);
                if (height < appHeight) {
                    float density = context.getResources().getDisplayMetrics().density;
                    float scaled = appHeight * system.getDisplayMetrics().density / density;
                    height = scaled >= 0.0f ? (int) (scaled + 0.5f) : (int) (scaled - 0.5f);
                }
            } catch (Exception unused) {
                Resources fallbackSystem = Resources.getSystem();
                height = fallbackSystem.getDimensionPixelSize(fallbackSystem.getIdentifier("status_bar_height", "dimen", "android"));
            }
        }
        // At density 2 the fallback is dpToPx(26) = 52 px.
        return height == 0 ? dpToPx(context, 26.0f) : height;
    }

    /**
     * Non-Activity contexts return false. It first looks among the decor view's children for a
     * visible view whose resource entry name is navigationBarBackground. If one is found on a
     * device whose brand or manufacturer contains RomBrands.NAMES[0] and the API level is below
     * 29, the global navigationbar_hide_bar_enabled setting decides: 0 means a bar is shown. In
     * every other case, or if that read throws, the bar counts as shown only while flag 2
     * (SYSTEM_UI_FLAG_HIDE_NAVIGATION) is clear.
     */
    public static boolean hasNavigationBar(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        int childCount = viewGroup.getChildCount();
        boolean visible = false;
        int index = 0;
        while (true) {
            if (index >= childCount) {
                break;
            }
            View childAt = viewGroup.getChildAt(index);
            int viewId = childAt.getId();
            if (viewId != -1) {
                String entryName = "";
                try {
                    entryName = activity.getResources().getResourceEntryName(viewId);
                } catch (Exception ignored) {
                }
                // Visibility 0 is View.VISIBLE.
                if ("navigationBarBackground".equals(entryName) && childAt.getVisibility() == 0) {
                    visible = true;
                    break;
                }
            }
            index++;
        }
        if (visible) {
            String manufacturer = "unknown";
            String brand;
            try {
                brand = !TextUtils.isEmpty(Build.BRAND) ? Build.BRAND.toLowerCase() : "unknown";
            } catch (Throwable ignored) {
                brand = "unknown";
            }
            try {
                if (!TextUtils.isEmpty(Build.MANUFACTURER)) {
                    manufacturer = Build.MANUFACTURER.toLowerCase();
                }
            } catch (Throwable ignored) {
            }
            String romName = RomBrands.NAMES[0];
            if ((brand.contains(romName) || manufacturer.contains(romName)) && Build.VERSION.SDK_INT < 29) {
                try {
                    // getInt without a default throws when the setting is absent; that is caught
                    // and falls through to the system UI flag check.
                    return Settings.Global.getInt(activity.getContentResolver(), "navigationbar_hide_bar_enabled") == 0;
                } catch (Exception ignored) {
                }
            }
            visible = (viewGroup.getSystemUiVisibility() & 2) == 0;
        }
        return visible;
    }

    public static boolean isContentUri(Uri uri) {
        // Only a non-null URI with the exact scheme "content" matches.
        return uri != null && "content".equals(uri.getScheme());
    }

    /**
     * Kind 1 adds an "ap_req" entry, a JSON string holding the Base64 status record (ap_q), link
     * token, process uid, state, process info, user info and cached string, to the caller's params
     * map. It then logs "ap_q|userInfo". If anything throws before ap_req is stored, the error is
     * logged as APMEx1 and params go out without it. Every kind ends in buildJsonBody.
     */
    public String buildParams(TrackerConfig trackerConfig, HashMap<String, String> data, HashMap<String, String> params) throws JSONException {
        switch (this.kind) {
            case 1:
                HashMap<String, String> extraParams = new HashMap<>();
                try {
                    MediationAdapter createStatusRecord = createStatusRecord();
                    JSONObject request = new JSONObject();
                    Context context = trackerConfig != null ? trackerConfig.context : null;
                    if (context == null) {
                        // Without a tracker context, the application context of the shared
                        // StorageClient is used.
                        context = StorageClient.getInstance().context.getApplicationContext();
                    }
                    String userInfo = DeviceUtils.getUserInfo(context, trackerConfig);
                    String fetchCachedString = MediaUtils.fetchCachedString(context, trackerConfig);
                    String statusText = "";
                    String query;
                    if (createStatusRecord != null) {
                        SecureRandom random = RandomHolder.RANDOM;
                        // Flags 3 are Base64.NO_PADDING | NO_WRAP, giving one unpadded line.
                        query = Base64.encodeToString((byte[]) createStatusRecord.data, 3);
                    } else {
                        query = "";
                    }
                    request.put("ap_q", query);
                    request.put("ap_link_token", trackerConfig != null ? trackerConfig.linkToken : "");
                    // -200 is kept when myUid throws.
                    int uid = -200;
                    try {
                        uid = android.os.Process.myUid();
                    } catch (Throwable th) {
                        AdUtils.printStackTraceToString(th);
                    }
                    request.put("u_pd", String.valueOf(uid));
                    request.put("u_lk", String.valueOf(DeviceUtils.formatState(DeviceUtils.readState())));
                    request.put("u_pi", String.valueOf(trackerConfig != null ? trackerConfig.processInfo : "_"));
                    request.put("u_fu", userInfo);
                    request.put("u_oi", fetchCachedString);
                    extraParams.put("ap_req", request.toString());
                    StringBuilder builder = new StringBuilder();
                    if (createStatusRecord != null) {
                        SecureRandom random = RandomHolder.RANDOM;
                        statusText = Base64.encodeToString((byte[]) createStatusRecord.data, 3);
                    }
                    builder.append(statusText);
                    builder.append("|");
                    builder.append(userInfo);
                    ImageUtils.logWithDetail(trackerConfig, "biz", "ap_q", builder.toString());
                } catch (Exception e) {
                    ImageUtils.logError(trackerConfig, "biz", "APMEx1", e);
                }
                params.putAll(extraParams);
                params.toString();
                return buildJsonBody(trackerConfig, data, params);
            default:
                return buildJsonBody(trackerConfig, data, params);
        }
    }

    /**
     * Kind 2 sends the gzip flag, an octet-stream type and CBC mode. Kind 3 returns an empty map.
     * Every other kind adds the fixed operation, version and app id, plus Msp-Param built from
     * externalInfo. For Msp-Param, externalInfo is split on "&", and for each of biz_type, biz_no,
     * trade_no and app_userid the first matching pair with a non-empty value from
     * ImageUtils.parseQueryValue is kept. These are joined as "key=value;" with the last ";"
     * dropped through AppLogger.dropEnd. Matching uses contains, so any pair holding the key text
     * counts.
     */
    public HashMap buildHeaders(boolean gzip, String externalInfo) {
        switch (this.kind) {
            case 2:
                HashMap logHeaders = new HashMap();
                logHeaders.put("msp-gzip", String.valueOf(gzip));
                logHeaders.put("content-type", "application/octet-stream");
                logHeaders.put("des-mode", "CBC");
                return logHeaders;
            case 3:
                return new HashMap();
            default:
                HashMap headers = new HashMap();
                headers.put("msp-gzip", String.valueOf(gzip));
                headers.put("Operation-Type", "alipay.msp.cashier.dispatch.bytes");
                headers.put("content-type", "application/octet-stream");
                headers.put("Version", "2.0");
                headers.put("AppId", "TAOBAO");
                String mspParam = "";
                if (!TextUtils.isEmpty(externalInfo)) {
                    String[] split = externalInfo.split("&");
                    if (split.length != 0) {
                        String bizType = null;
                        String bizNo = null;
                        String tradeNo = null;
                        String appUserId = null;
                        for (String pair : split) {
                            if (TextUtils.isEmpty(bizType)) {
                                bizType = !pair.contains("biz_type") ? null : ImageUtils.parseQueryValue(pair);
                            }
                            if (TextUtils.isEmpty(bizNo)) {
                                bizNo = !pair.contains("biz_no") ? null : ImageUtils.parseQueryValue(pair);
                            }
                            if (TextUtils.isEmpty(tradeNo)) {
                                // Pairs starting with out_trade_no are skipped, so for
                                // "out_trade_no=9&trade_no=7" only the second pair feeds trade_no.
                                tradeNo = (!pair.contains("trade_no") || pair.startsWith("out_trade_no")) ? null : ImageUtils.parseQueryValue(pair);
                            }
                            if (TextUtils.isEmpty(appUserId)) {
                                appUserId = !pair.contains("app_userid") ? null : ImageUtils.parseQueryValue(pair);
                            }
                        }
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(bizType)) {
                            builder.append("biz_type=" + bizType + ";");
                        }
                        if (!TextUtils.isEmpty(bizNo)) {
                            builder.append("biz_no=" + bizNo + ";");
                        }
                        if (!TextUtils.isEmpty(tradeNo)) {
                            builder.append("trade_no=" + tradeNo + ";");
                        }
                        if (!TextUtils.isEmpty(appUserId)) {
                            builder.append("app_userid=" + appUserId + ";");
                        }
                        String joined = builder.toString();
                        mspParam = joined.endsWith(";") ? AppLogger.dropEnd(joined, 1, 0) : joined;
                    }
                }
                headers.put("Msp-Param", mspParam);
                headers.put("des-mode", "CBC");
                return headers;
        }
    }

    /**
     * Kind 2 posts a signed log request with no tracker config. Kind 3 passes the UTF-8 payload
     * through o.e and posts it with fixed log headers and Content-Encoding Gzip. It then reads the
     * reply as UTF-8, first running it through o.i when the msp-gzip header is "true", and returns
     * it as content with an empty header. Other kinds choose the pre-sandbox, sandbox or
     * production gateway from EnvConfig.env and post a signed request. A null response throws.
     */
    public AppInfo sendRequest(TrackerConfig trackerConfig, Context context, String payload) throws IOException, JSONException {
        switch (this.kind) {
            case 2:
                return doSignedRequest(null, context, payload, "https://mcgw.alipay.com/sdklog.do", true);
            case 3:
                byte[] compressed = o.e(payload.getBytes(Charset.forName("UTF-8")));
                HashMap headers = new HashMap();
                headers.put("utdId", StorageClient.getInstance().getUtdid());
                headers.put("logHeader", "RAW");
                headers.put("bizCode", "alipaysdk");
                headers.put("productId", "alipaysdk_android");
                headers.put("Content-Encoding", "Gzip");
                headers.put("productVersion", "15.8.30");
                HttpResponse response = HttpClient.execute(context, new Request(compressed, headers, "https://loggw-exsdk.alipay.com/loggw/logUpload.do"));
                Objects.toString(response);
                if (response == null) {
                    throw new RuntimeException("Response is null");
                }
                boolean isGzipped = isGzipped(response);
                String content;
                try {
                    byte[] body = (byte[]) response.body;
                    if (isGzipped) {
                        body = o.i(body);
                    }
                    content = new String(body, Charset.forName("UTF-8"));
                } catch (Exception e) {
                    AdUtils.printStackTraceToString(e);
                    // A failure to turn the body into text returns null rather than throwing.
                    return null;
                }
                return new AppInfo("", content);
            default:
                String url = "https://mobilegw.alipay.com/mgw.htm";
                if (EnvConfig.env == EnvUtils$EnvEnum.PRE_SANDBOX) {
                    url = "https://mobilegw.alipaydev.com/mgw.htm";
                } else if (EnvConfig.env == EnvUtils$EnvEnum.SANDBOX) {
                    url = "https://mobilegw.dl.alipaydev.com/mgw.htm";
                } else if (context != null) {
                    TextUtils.isEmpty("https://mobilegw.alipay.com/mgw.htm");
                }
                return doSignedRequest(trackerConfig, context, payload, url, true);
        }
    }

    /**
     * Sends one encrypted request and decodes the reply. sessionKey is the shared secret: it goes
     * RSA-encrypted inside the request, is passed with the body to b0.j, and is passed again to
     * b0.h to read the reply, so one value must serve both directions. If the reply's data.params
     * carries a non-empty public_key, the key is stored through Request.setPublicKey. When
     * retryOnNewKey is true, the whole request is then repeated once with retryOnNewKey false, so
     * there is at most one repeat, and the repeat's result replaces the first.
     */
    public AppInfo doSignedRequest(TrackerConfig trackerConfig, Context context, String externalInfo, String url, boolean retryOnNewKey) throws JSONException {
        String buildParams;
        JSONObject buildActionJson;
        String body = externalInfo;
        String sessionKey = DeviceUtils.randomString(24);
        int currentKind = this.kind;
        // Kind 2 uses the log API; all others send cashier data with api_version 5.0.0 for kind 1
        // and 4.9.0 otherwise.
        if (currentKind != 2) {
            HashMap<String, String> data = new HashMap<>();
            data.put("device", Build.MODEL);
            data.put("namespace", "com.alipay.mobilecashier");
            data.put("api_name", "com.alipay.mcpay");
            String apiVersion = "4.9.0";
            switch (currentKind) {
                case 0:
                    break;
                case 1:
                    apiVersion = "5.0.0";
                    break;
                default:
                    apiVersion = "4.9.0";
                    break;
            }
            data.put("api_version", apiVersion);
            buildParams = buildParams(trackerConfig, data, new HashMap<>());
        } else {
            HashMap<String, String> data = new HashMap<>();
            data.put("api_name", "/sdk/log");
            data.put("api_version", "1.0.0");
            HashMap<String, String> params = new HashMap<>();
            params.put("log_v", "1.0");
            buildParams = buildParams(trackerConfig, data, params);
        }
        // Kinds 0 and 1 and unknown kinds get an action object; kinds 2 and 3 get none.
        switch (this.kind) {
            case 0:
                buildActionJson = buildActionJson("cashier", "main");
                break;
            case 1:
                buildActionJson = buildActionJson("sdkConfig", "obtain");
                break;
            case 2:
            case 3:
                buildActionJson = null;
                break;
            default:
                buildActionJson = buildActionJson("cashier", "main");
                break;
        }
        // Kinds 2 and 3 send externalInfo unchanged as the body; other kinds replace it with a
        // JSON object built below.
        switch (this.kind) {
            case 2:
            case 3:
                break;
            default:
                StorageClient storageClient = StorageClient.getInstance();
                TidStore tidStore = TidStore.load(storageClient.context);
                // Keys from later sources overwrite earlier ones; the first source is empty, so
                // merged starts as a copy of the action object, or empty when the action is null.
                JSONObject[] sources = {new JSONObject(), buildActionJson};
                JSONObject merged = new JSONObject();
                boolean hasMspApp = false;
                try {
                    for (int index = 0; index < 2; index++) {
                        JSONObject source = sources[index];
                        if (source != null) {
                            Iterator<String> keys = source.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                merged.put(next, source.get(next));
                            }
                        }
                    }
                } catch (JSONException e) {
                    AdUtils.printStackTraceToString(e);
                }
                try {
                    // A Throwable part-way through keeps the fields already put, logs BodyErr, and
                    // still sends the partial object.
                    merged.put("external_info", externalInfo);
                    merged.put("tid", tidStore.tid);
                    merged.put("user_agent", Request.current().buildUserAgent(trackerConfig, tidStore));
                    merged.put("has_alipay", DeviceUtils.isAlipayInstalled(trackerConfig, storageClient.context, WalletPackages.DEFAULT, false));
                    Context appContext = storageClient.context;
                    try {
                        // Flag 128 is PackageManager.GET_META_DATA; a NameNotFoundException leaves
                        // hasMspApp false.
                        if (appContext.getPackageManager().getPackageInfo("com.alipay.android.app", 128) != null) {
                            hasMspApp = true;
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    merged.put("has_msp_app", hasMspApp);
                    merged.put("app_key", "YOUR_APP_KEY");
                    merged.put("utdid", storageClient.getUtdid());
                    merged.put("new_client_key", tidStore.clientKey);
                    merged.put("pa", Request.packageAttributes(storageClient.context));
                } catch (Throwable th) {
                    ImageUtils.logError(trackerConfig, "biz", "BodyErr", th);
                    AdUtils.printStackTraceToString(th);
                }
                body = merged.toString();
                break;
        }
        int offset = 0;
        // These headers are built with gzip false only to read "iSr", which is null when the map
        // has no such key. The headers actually sent are rebuilt later with the real gzip flag.
        HashMap buildHeaders = buildHeaders(false, externalInfo);
        String iSr = (String) buildHeaders.get("iSr");
        byte[] paramBytes = buildParams.getBytes();
        byte[] bodyBytes = body.getBytes();
        boolean gzipped = false;
        try {
            // If o.e throws, the body stays as plain bytes and gzipped stays false, so the
            // msp-gzip header reports false.
            bodyBytes = o.e(bodyBytes);
            gzipped = true;
        } catch (Exception ignored) {
        }
        String publicKey = AdLogConfig.publicKey;
        ByteArrayOutputStream keyStream = null;
        byte[] encryptedKey;
        try {
            // The public key is decoded from AdLogConfig.publicKey as X.509 bytes. Any failure
            // here leaves encryptedKey null.
            byte[] keyBytes = KeyDecoder.decode(publicKey);
            PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            instance.init(1, generatePublic);
            byte[] sessionKeyBytes = sessionKey.getBytes("UTF-8");
            int blockSize = instance.getBlockSize();
            keyStream = new ByteArrayOutputStream();
            // Encrypts the key bytes in chunks of getBlockSize, with the last chunk taking the
            // remainder. With 24 bytes and a block size of 16, that gives chunks of 16 and 8, each
            // with its own RSA output.
            for (; offset < sessionKeyBytes.length; offset += blockSize) {
                keyStream.write(instance.doFinal(sessionKeyBytes, offset,
                        sessionKeyBytes.length - offset < blockSize ? sessionKeyBytes.length - offset : blockSize));
            }
            encryptedKey = keyStream.toByteArray();
        } catch (Exception e) {
            AdUtils.printStackTraceToString(e);
            encryptedKey = null;
        } finally {
            if (keyStream != null) {
                try {
                    keyStream.close();
                } catch (IOException e) {
                    AdUtils.printStackTraceToString(e);
                }
            }
        }
        // Part order is params JSON, encrypted session key, then b0.j applied to the session key,
        // body bytes and iSr.
        byte[][] parts = {paramBytes, encryptedKey, b0.j(sessionKey, bodyBytes, iSr)};
        ByteArrayOutputStream byteArrayOutputStream = null;
        DataOutputStream dataOutputStream = null;
        byte[] packed;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            // each part is written as a five-digit length followed by its bytes
            for (int index = 0; index < 3; index++) {
                byte[] part = parts[index];
                // Each length is a zero-padded five-digit decimal, so a 123-byte part is written
                // as "00123". A null part throws here; the error is caught and packed ends up
                // null.
                dataOutputStream.write(String.format(Locale.getDefault(), "%05d", Integer.valueOf(part.length)).getBytes());
                dataOutputStream.write(part);
            }
            dataOutputStream.flush();
            packed = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            AdUtils.printStackTraceToString(e);
            packed = null;
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        HashMap requestHeaders = buildHeaders(gzipped, externalInfo);
        HttpResponse response = HttpClient.execute(context, new Request(packed, requestHeaders, url));
        if (response == null) {
            throw new RuntimeException("Response is null.");
        }
        // Whether to pass the reply through o.i comes from the reply's own msp-gzip header, not
        // from what was sent.
        boolean isGzipped = isGzipped(response);
        byte[] responseBody = (byte[]) response.body;
        String responseISr = (String) buildHeaders.get("iSr");
        ByteArrayInputStream byteArrayInputStream = null;
        String header = null;
        String content;
        try {
            // response: length-prefixed header, then length-prefixed encrypted content
            byteArrayInputStream = new ByteArrayInputStream(responseBody);
            // Reply layout is five digits for the header length, the header text, five digits for
            // the content length, and then the encrypted content. For example, "00002ok00000"
            // gives header "ok" and null content.
            byte[] headerLength = new byte[5];
            byteArrayInputStream.read(headerLength);
            byte[] headerBytes = new byte[Integer.parseInt(new String(headerLength))];
            byteArrayInputStream.read(headerBytes);
            header = new String(headerBytes);
            byte[] contentLength = new byte[5];
            byteArrayInputStream.read(contentLength);
            int length = Integer.parseInt(new String(contentLength));
            // Zero content length leaves content null without calling b0.h.
            if (length > 0) {
                byte[] encrypted = new byte[length];
                byteArrayInputStream.read(encrypted);
                byte[] decrypted = b0.h(sessionKey, encrypted, responseISr);
                if (isGzipped) {
                    decrypted = o.i(decrypted);
                }
                content = new String(decrypted);
            } else {
                content = null;
            }
        } catch (Exception e) {
            AdUtils.printStackTraceToString(e);
            content = null;
        } finally {
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        AppInfo appInfo;
        // A result exists when at least one of header or content was read.
        if (header == null && content == null) {
            appInfo = null;
        } else {
            appInfo = new AppInfo(header, content);
        }
        if (appInfo != null && !TextUtils.isEmpty(appInfo.data)) {
            try {
                // A missing data object or params value that is not an object throws
                // JSONException, which returns the first result without repeating.
                JSONObject dataJson = new JSONObject(appInfo.data).getJSONObject("data");
                if (!dataJson.has("params")) {
                    return appInfo;
                }
                String optString = dataJson.getJSONObject("params").optString("public_key", null);
                if (TextUtils.isEmpty(optString)) {
                    return appInfo;
                }
                Request.setPublicKey(optString);
                if (!retryOnNewKey) {
                    return appInfo;
                }
            } catch (JSONException e) {
                AdUtils.printStackTraceToString(e);
                return appInfo;
            }
            appInfo = doSignedRequest(trackerConfig, context, externalInfo, url, false);
        }
        return appInfo;
    }

    /**
     * Produces {"data":{...data entries..., "params":{...params entries...}}}. A "params" key
     * already in data is overwritten by the nested object.
     */
    public final String buildJsonBody(TrackerConfig trackerConfig, HashMap<String, String> data, HashMap<String, String> params) throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject dataJson = new JSONObject();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            dataJson.put(entry.getKey(), entry.getValue());
        }
        JSONObject paramsJson = new JSONObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            paramsJson.put(entry.getKey(), entry.getValue());
        }
        dataJson.put("params", paramsJson);
        root.put("data", dataJson);
        return root.toString();
    }
}
