/*
 * Shows a bottom-anchored dialog that offers to pin launcher shortcuts for a list of
 * AppQuickStartVO entries, or to open permission settings instead. The confirm button passes the
 * list to addShortcutsRecursively. That method takes one usable entry per call and skips it if its
 * package is not installed, if it is already in a known launcher favorites table, or if it lacks
 * an icon or target; otherwise it requests a pinned shortcut. Each request registers a
 * ShortcutReceiver whose runnable calls the method again with the remaining entries, so the chain
 * only moves on when the shortcut-created broadcast arrives. The static lastReceiver is shared
 * across calls, so each new registration can first drop the previous receiver.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;
import com.bravotor.windchimeswidget.databinding.DialogOpenShortcutsBinding;
import com.bravotor.windchimeswidget.utils.PermissionSettingsUtil;
import com.bravotor.windchimeswidget.utils.ShortcutReceiver;
import com.tencent.bugly.proguard.e1_2;

import callback.ShortcutCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.ui.DialogIds;

public class OpenShortcutsDialog extends BaseDialog<DialogOpenShortcutsBinding> {

    public final ShortcutCallback callback;
    /**
     * Icons keyed by AppQuickStartVO id; addShortcutsRecursively looks them up with param.getId(),
     * and an entry without a bitmap gets no shortcut.
     */
    public final HashMap bitmaps;

    /**
     * Static, so it spans calls and dialog instances; it lets the next request unregister the
     * prior receiver, and if the referent is already gone get() yields null and no unregister is
     * attempted.
     */
    private static WeakReference<ShortcutReceiver> lastReceiver;

    public final ArrayList shortcutList = new ArrayList<>();

    public OpenShortcutsDialog(Activity context, ArrayList shortcutList,
                               HashMap bitmaps, ShortcutCallback callback) {
        super(context);
        // The dialog keeps its own list holding the caller's element references, so later changes
        // to the caller's list do not alter what the confirm button processes.
        this.shortcutList.clear();
        this.shortcutList.addAll(shortcutList);

        this.bitmaps = bitmaps;
        this.callback = callback;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getAnimationStyle() {
        return DialogIds.BOTTOM_ANIM_STYLE;
    }

    @Override
    public final int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Each required child is looked up in turn and id always holds the last one tried, so the
        // first missing view is the one named in the exception; openDes and openTitle are only
        // checked for presence and are not stored in the binding.
        View view = inflater.inflate(R.layout.dialog_open_shortcuts, null, false);
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = R.id.openDes;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.openShortCutsTips;
                TextView openShortCutsTips = (TextView) ViewBindings.findChildViewById(view, id);
                if (openShortCutsTips != null) {
                    id = R.id.openTitle;
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.openedBt;
                        ShapeButton openedBt = (ShapeButton) ViewBindings.findChildViewById(view, id);
                        if (openedBt != null) {
                            id = R.id.toOpen;
                            ShapeButton toOpen = (ShapeButton) ViewBindings.findChildViewById(view, id);
                            if (toOpen != null) {
                                return new DialogOpenShortcutsBinding((ShapeConstraintLayout) view, ivClose,
                                        openShortCutsTips, openedBt, toOpen);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // Registers all four tappable views so their taps are routed to onSingleClick.
        setOnViewClickListener(800, binding.openedBt, binding.toOpen, binding.ivClose, binding.openShortCutsTips);
    }

    @Override
    public final void onSingleClick(View view) {
        if (view == binding.openedBt) {
            // The dialog is passed in so the chain can dismiss it when it ends, but it is also
            // dismissed right away; later steps run from broadcast receivers and do not need the
            // dialog to stay visible.
            addShortcutsRecursively(shortcutList, activity, this, bitmaps, callback);
            dismiss();
        } else if (view == binding.toOpen) {
            PermissionSettingsUtil.openPermissionSettings(activity);
            dismiss();
        } else if (view == binding.openShortCutsTips) {
            // Puts KEY_ALREADY_KNOW = true through e1_2.d before closing.
            e1_2.d.putBoolean("KEY_ALREADY_KNOW", true);
            dismiss();
        } else if (view == binding.ivClose) {
            dismiss();
        }
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        return true;
    }

    /**
     * Processes one entry per call and recurses on the rest, either directly when an entry is
     * skipped, or later through the registered receiver after a pin request. The chain ends when
     * no usable entries remain, when pinning is unsupported, or when an exception is caught.
     */
    public static void addShortcutsRecursively(ArrayList paramsList,
                                               Activity activity,
                                               OpenShortcutsDialog dialog,
                                               Map bitmaps,
                                               ShortcutCallback callback) {
        // Empty input finishes the chain: the callback refreshes its button state and the dialog
        // is dismissed.
        if (paramsList == null || paramsList.isEmpty()) {
            if (callback != null) {
                Log.d("OpenShortcutsDialog---", "onSuccess--start: " + paramsList.size());
                callback.updateButtonState();
            }
            if (dialog != null) dialog.dismiss();
            return;
        }
        // Keeps only entries that name an activity, a backup activity or a jump URL; the recursive
        // calls pass the already filtered remainder, so repeating this filter removes nothing
        // there.
        ArrayList array = new ArrayList<>();
        for (AppQuickStartVO appQuickStartVO : (ArrayList<AppQuickStartVO>) paramsList) {
            if (!TextUtils.isEmpty(appQuickStartVO.getAppActivityName()) || !TextUtils.isEmpty(appQuickStartVO.getAppActivityNameBackup()) || !TextUtils.isEmpty(appQuickStartVO.getAppJumpUrl())) {
                array.add(appQuickStartVO);
            }
        }
        // With nothing usable the method returns here, without calling updateButtonState and
        // without dismissing.
        if (array.isEmpty()) {
            return;
        }

        // Takes the head entry; array now holds the rest for the next call. Example: a filtered
        // [A, B, C] gives param A and array [B, C].
        AppQuickStartVO param = (AppQuickStartVO) array.remove(0);
        Log.d("测试移除快捷方式", "添加前 移除返回: " + param.getAppPackage());

        String jumpClass;
        // The primary activity name wins; the backup is used only when the primary is empty, and
        // it may itself be empty when only a jump URL exists.
        if (!TextUtils.isEmpty(param.getAppActivityName())) {
            jumpClass = param.getAppActivityName();
        } else {
            jumpClass = param.getAppActivityNameBackup();
        }

        Log.d("测试快捷方式", "判定是否安装目标App: " + param.getAppName() + "，" + param.getAppPackage());

        //判断目标App是否安装
        String jumpPackage = param.getAppPackage();
        PackageManager packageManager = activity.getPackageManager();
        // getPackageInfo throws NameNotFoundException for a package that is not installed; the
        // entry is then skipped and the rest are processed.
        try {
            //如果安装了则获取包信息,否则抛出异常
            packageManager.getPackageInfo(jumpPackage, 0);
        } catch (PackageManager.NameNotFoundException exception) {
            addShortcutsRecursively(array, activity, dialog, bitmaps, callback);
            return;
        }

        //桌面收藏中已有该应用的启动入口时跳过，继续创建下一个快捷方式
        String packageToCheck = param.getAppPackage();
        // Favorites providers of several launchers are tried in order; only a hit in one of these
        // tables marks the app as already placed.
        String[] uriAuthorities = new String[]{
                "com.android.launcher.settings",
                "com.android.launcher2.settings",
                "com.sec.android.app.launcher.settings",
                "com.huawei.android.launcher.settings"
        };

        boolean isDefaultLauncher = false;

        // The lookup key is the package's launch intent; a package without one (null) skips the
        // favorites check entirely.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageToCheck);
        if (intent != null) {
            mainOut:
            for (String uriAuthority : uriAuthorities) {
                Cursor cursor = null;
                try {
                    // Queries for a favorites row whose intent column equals the launch intent in
                    // URI form. A match stops the search, and an exception from a missing or
                    // inaccessible provider is swallowed so the next authority is tried. The
                    // finally block closes each cursor.
                    Uri favoritesUri = Uri.parse("content://" + uriAuthority + "/favorites");
                    cursor = activity.getContentResolver().query(
                            favoritesUri,
                            new String[]{"intent"},
                            "intent=?",
                            new String[]{
                                    intent.toUri(0)
                            },
                            null
                    );
                    if (cursor != null && cursor.getCount() > 0) {
                        isDefaultLauncher = true;
                        break mainOut;
                    }
                } catch (Exception ignored) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        // The app already has an entry on the launcher, so this one is skipped and the remainder
        // handled.
        if (isDefaultLauncher) {
            addShortcutsRecursively(array, activity, dialog, bitmaps, callback);
            return;
        }

        // The shortcut id depends only on the package, so two entries with the same package share
        // one id.
        String requestCode = "shortcut_" + param.getAppPackage();
        Bitmap bitmap = (Bitmap) bitmaps.get(param.getId());

        String TAG = "ShortcutHelper";
        // Needs an icon, some target (activity class or URL), a package and a non-null name. If
        // any is missing the entry is skipped; when it was the last entry, the chain finishes with
        // the callback and dismissal.
        if (bitmap == null || (TextUtils.isEmpty(jumpClass) && TextUtils.isEmpty(param.getAppJumpUrl())) || TextUtils.isEmpty(param.getAppPackage()) || param.getAppName() == null) {
            if (!array.isEmpty()) {
                addShortcutsRecursively(array, activity, dialog, bitmaps, callback);
            } else {
                if (callback != null) {
                    callback.updateButtonState();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                Log.d("OpenShortcutsDialog---", "关键参数为空: " + array.size());
            }
            return;
        }

        String label = param.getAppName();
        String jumpUri = param.getAppJumpUrl();
        // Captures the remainder list; ShortcutReceiver runs this to continue the chain once the
        // launcher reports the shortcut.
        Runnable shortcutCreatedReceiver = () -> addShortcutsRecursively(array, activity, dialog, bitmaps, callback);

        try {
            // When the launcher cannot pin, a toast is shown and the chain stops without calling
            // the callback or dismissing.
            if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
                // 设备不支持快捷方式创建
                Toast.makeText(activity, "设备不支持快捷方式", Toast.LENGTH_SHORT).show();
                return;
            }

            // 创建 PendingIntent 用于快捷方式创建完成回调
            Intent callbackIntent = new Intent("com.bravotor.windchimeswidget.SHORTCUT_CREATED");
            callbackIntent.putExtra("request_code", param.getAppPackage());
            // Broadcast whose action matches the IntentFilter registered below; the launcher fires
            // its IntentSender after pinning, which advances the chain. Request code 1001 is
            // fixed, and the flag depends on the SDK level.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    activity,
                    1001,
                    callbackIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            ? PendingIntent.FLAG_IMMUTABLE
                            : PendingIntent.FLAG_UPDATE_CURRENT
            );


            Intent shortcutIntent = new Intent();
            // An activity class yields an explicit component intent; otherwise the jump URL is
            // opened with ACTION_VIEW in a new task. The final else stops the chain, though the
            // earlier check already rules it out.
            if (!TextUtils.isEmpty(jumpClass)) {
                // 设置快捷方式的 Intent
                shortcutIntent.setAction(Intent.ACTION_VIEW);
                shortcutIntent.setPackage(param.getAppPackage());
                shortcutIntent.setClassName(param.getAppPackage(), jumpClass);
            } else if (!TextUtils.isEmpty(jumpUri)) {
                // 没有启动类时通过跳转链接打开
                shortcutIntent.setAction(Intent.ACTION_VIEW);
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shortcutIntent.setData(Uri.parse(jumpUri));
            } else {
                return;
            }

            // 构建快捷方式信息
            ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, requestCode)
                    .setShortLabel(label)
                    .setLongLabel(label)
                    .setIcon(IconCompat.createWithBitmap(bitmap))
                    .setIntent(shortcutIntent)
                    .build();

            // 请求创建快捷方式，并设置回调
            ShortcutManagerCompat.requestPinShortcut(
                    activity,
                    shortcut,
                    pendingIntent.getIntentSender()
            );

            // Drops the previous receiver so only one continuation listens at a time;
            // IllegalArgumentException, which is thrown when it is no longer registered, is
            // ignored.
            ShortcutReceiver previous = lastReceiver != null ? lastReceiver.get() : null;
            if (previous != null) {
                try {
                    activity.unregisterReceiver(previous);
                } catch (IllegalArgumentException ignored) {
                }
            }
            // The new receiver carries this call's remainder and listens on the same action as
            // callbackIntent.
            ShortcutReceiver shortcutReceiver = new ShortcutReceiver(shortcutCreatedReceiver);
            lastReceiver = new WeakReference<>(shortcutReceiver);
            activity.registerReceiver(
                    shortcutReceiver,
                    new IntentFilter("com.bravotor.windchimeswidget.SHORTCUT_CREATED"),
                    android.content.Context.RECEIVER_EXPORTED
            );

        } catch (Exception e) {
            // Any failure here is logged and ends the chain without the callback or dismissal.
            Log.d(TAG, e.toString());
        }
    }
}
