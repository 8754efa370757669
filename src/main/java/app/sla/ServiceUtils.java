/*
 * Holds one multi-role helper whose int mode and untyped target decide what each instance does:
 * Gson object constructor and (de)serialization context, ad host lookups, tab, list, click and
 * media-selection callbacks, a settings stack and an ordered string map. The constructors fill
 * target according to mode, and each callback casts target to the type its role expects, so an
 * instance must only receive the calls of the role it was built for, or a ClassCastException
 * follows. The switch-based methods branch on mode, so the same method returns different things
 * for different modes. Static helpers for outlines, service checks and pixel conversion need no
 * instance.
 */
package app.sla;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.action.ActionCallback;
import app.ad.EditHost;
import app.picker2.ListCallback;
import app.ad.RoundCornerOutline;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.ObjectConstructor;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravotor.windchimeswidget.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.dialog.AuthSession;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;
import com.bravotor.windchimeswidget.databinding.ActivityReportBinding;
import com.bravotor.windchimeswidget.databinding.FragmentMineBinding;
import com.bravotor.windchimeswidget.databinding.FragmentThemeLayoutBinding;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.ReportActivity;
import com.bravotor.windchimeswidget.ui.activity.ReportImageRemoveListener;
import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollActivity;
import com.bravotor.windchimeswidget.ui.activity.WallpaperDetailActivity;
import com.bravotor.windchimeswidget.ui.fragment.MineFragment;
import com.bravotor.windchimeswidget.ui.fragment.MyWidgetListFragment;
import com.bravotor.windchimeswidget.ui.fragment.ThemeFragment;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperCategoryItemFragment;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperScrollListener;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperTouchCategoryItemFragment;
import com.bravotor.windchimeswidget.ui.fragment.WallpaperTouchScrollListener;
import com.bravotor.windchimeswidget.ui.fragment.WidgetScrollListener;
import com.bravotor.windchimeswidget.utils.ImageUploadUtil;
import com.umeng.umverify.listener.UMCustomInterface;

import tasks.TokenUploadRunnable;
import app.ads.gdt.WallpaperScrollHost;
import cn.hutool.core.exceptions.ExceptionUtil;
import app.anim.WindowAnimStyle;
import app.event.EventCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.picker2.MediaSelectCallback;
import com.flyco.tablayout.listener.OnTabSelectListener;
import app.task.TaskCallback;
import com.bravotor.windchimeswidget.utils.UploadCallback;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// Shared callback object; "mode" selects which role an instance plays and how "target" is interpreted.
public final class ServiceUtils implements ObjectConstructor, JsonSerializationContext, JsonDeserializationContext, UMCustomInterface, TaskCallback, MediaSelectCallback, EditHost, OnItemChildClickListener, OnTabSelectListener, ListCallback, ActionCallback, EventCallback {

    /**
     * Lazily created shared instance, published through volatile so the double-checked locking in
     * getInstance never hands out a half-built object.
     */
    public static volatile ServiceUtils instance;
    public static ServiceUtils defaultHelper;

    /**
     * Fixed at construction; every switch in the class reads it to choose a branch, so it must
     * match the type stored in target.
     */
    public final int mode;
    /**
     * Its runtime type depends on mode: a map, set, list, date format, Gson, Constructor, Type,
     * fragment, activity or other host object, and each method casts it without checking.
     */
    public Object target;
    public Object application;

    /**
     * Leaves target null, so it has to be assigned before any method that casts it is called.
     */
    public ServiceUtils(int mode, boolean pooled) {
        this.mode = mode;
    }

    /**
     * Clipping to the outline makes the view's background and content follow the rounded shape,
     * not just its shadow.
     */
    public static void setRoundedOutline(int radius, View view) {
        view.setOutlineProvider(new RoundCornerOutline(radius));
        view.setClipToOutline(true);
    }

    /**
     * Checks once without the lock for speed, then again inside it so two racing threads cannot
     * both construct; mode 0 falls to the default branch and gets a LinkedList target.
     */
    public static ServiceUtils getInstance() {
        if (instance == null) {
            synchronized (ServiceUtils.class) {
                if (instance == null) {
                    instance = new ServiceUtils(0);
                }
            }
        }
        return instance;
    }

    /**
     * Matches both the caller's uid and the fully qualified class name, so a same-named service in
     * another app never counts; Integer.MAX_VALUE asks for the whole list, and an empty list
     * yields false.
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        List<ActivityManager.RunningServiceInfo> runningServices = ((ActivityManager) context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE);
        int myUid = android.os.Process.myUid();
        for (ActivityManager.RunningServiceInfo info : runningServices) {
            if (info.uid == myUid && info.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest dp: 100px at density 3.0 gives 33.33 +
     * 0.5 = 33.83, so 33; 5px at density 2.0 gives 2.5 + 0.5 = 3.0, so 3.
     */
    public static int pxToDp(Context context, float px) {
        return (int) ((px / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Mode 4 calls the no-arg Constructor in target; any other mode treats target as the generic
     * Type of an EnumSet.
     */
    @Override
    public Object construct() {
        switch (this.mode) {
            case 4: {
                Constructor<?> cons = (Constructor) this.target;
                try {
                    return cons.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke " + cons + " with no args", e);
                } catch (InvocationTargetException e2) {
                    // Unwraps the InvocationTargetException so the exception the constructor
                    // itself threw becomes the cause.
                    throw new RuntimeException("Failed to invoke " + cons + " with no args", e2.getTargetException());
                } catch (IllegalAccessException e3) {
                    // An access failure is treated as impossible and raised as an AssertionError,
                    // not as a JSON error.
                    throw new AssertionError(e3);
                }
            }
            default: {
                Type type = (Type) this.target;
                if (type instanceof ParameterizedType) {
                    // For EnumSet<Color> the first type argument is Color.class, giving an empty
                    // EnumSet of Color; a raw EnumSet or a type-variable argument reaches one of
                    // the JsonIOException throws.
                    Type elemType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elemType instanceof Class) {
                        return EnumSet.noneOf((Class) elemType);
                    }
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                throw new JsonIOException("Invalid EnumSet type: " + type.toString());
            }
        }
    }

    /**
     * Passes the AuthTask held in target to AuthTask's static a method.
     */
    @Override
    public void perform() {
        AuthTask.a((AuthTask) this.target);
    }

    /**
     * Only mode 13 supplies a container, the banner ad box of MineFragment's binding; modes 10,
     * 11, 16, 18 and every other mode give null.
     */
    @Override
    public ViewGroup getContainer() {
        switch (this.mode) {
            case 10: {
                return null;
            }
            case 11: {
                return null;
            }
            case 13: {
                return ((FragmentMineBinding) ((MineFragment) this.target).binding).adBoxBanner;
            }
            case 16: {
                return null;
            }
            case 18: {
                return null;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Position indexes the adapter's current data, so the clicked row and the config always
        // come from the same list.
        MyWidgetListFragment frag = (MyWidgetListFragment) this.target;
        WidgetConfigDO config = (WidgetConfigDO) frag.widgetAdapter.getData().get(position);
        if (view.getId() == R.id.flBoxLayer) {
            // Both the whole config and its config id go in the extras for the editor.
            Intent intent = new Intent(frag.getContext(), EditWidgetActivity.class);
            intent.putExtra("widgetDO", config);
            intent.putExtra("widgetConfigId", config.getConfigId());
            frag.startActivity(intent);
        } else if (view.getId() == R.id.ivSelectFlag) {
            // Deletes the row by id and then reloads the list, so the removed widget disappears
            // from the adapter; clicks on any other child view do nothing.
            MyAppDatabase.getInstance().getWidgetConfigHelper().removeItem(config.getId());
            frag.refreshWidgetList();
        }
    }

    @Override
    public void onTabReselect(int position) {
        // Tapping the current tab again leaves its bold title as it is.
    }

    /**
     * Parses json into the given type, which may be parameterized so generic element types
     * survive.
     */
    public Object deserialize(JsonElement json, Type type) {
        // Both directions delegate to the Gson instance held in target.
        return ((Gson) this.target).fromJson(json, type);
    }

    @Override
    public void onListLoaded(List ads) {
        switch (this.mode) {
            case 17: {
                // Mode 17 serves WallpaperCategoryItemFragment; every other mode is taken as
                // WallpaperTouchCategoryItemFragment with the same steps on differently named
                // fields.
                WallpaperCategoryItemFragment frag = (WallpaperCategoryItemFragment) this.target;
                // Cleared before the null or empty check, so the loading flag resets on every
                // response, including one with no ads.
                frag.adLoading = false;
                if (ads != null && !ads.isEmpty()) {
                    Log.d("BaseFragment", "getFeedAdList= 信息流请求成功：" + ads.size());
                    if (frag.adCache == null) {
                        frag.adCache = new ArrayList<>();
                    }
                    // Appends rather than replaces, so ads from earlier responses stay cached
                    // alongside the new ones.
                    frag.adCache.addAll(ads);
                    // Ads are bound only while the fragment has an activity and is visible and
                    // attached; otherwise they just wait in the cache.
                    if (frag.activity != null && !frag.isHidden() && !frag.isDetached() && !frag.isRemoving()) {
                        WallpaperCategoryItemFragment.attachAdsToItems(frag);
                    }
                }
                return;
            }
            default: {
                WallpaperTouchCategoryItemFragment frag = (WallpaperTouchCategoryItemFragment) this.target;
                frag.adLoading = false;
                if (ads != null && !ads.isEmpty()) {
                    Log.d("BaseFragment", "getFeedAdList= 信息流请求成功：" + ads.size());
                    if (frag.feedAdList == null) {
                        frag.feedAdList = new ArrayList<>();
                    }
                    frag.feedAdList.addAll(ads);
                    if (frag.activity != null && !frag.isHidden() && !frag.isDetached() && !frag.isRemoving()) {
                        WallpaperTouchCategoryItemFragment.bindFeedAds(frag);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onTabSelect(int position) {
        // With density 3.0 the -5dp offset becomes -15 + 0.5 = -14.5, which the int cast truncates
        // toward zero to -14px.
        ThemeFragment frag = (ThemeFragment) this.target;
        ((FragmentThemeLayoutBinding) frag.binding).themeTab.setTextBold(1);
        // Icon offset of -5dp converted to pixels.
        ((FragmentThemeLayoutBinding) frag.binding).themeTab.setTitleIcon(position, com.bravotor.lib_base.R.drawable.base_tab_layout_title_icon,
                (int) (-5.0f * frag.getContext().getResources().getDisplayMetrics().density + 0.5f));
    }

    /**
     * Returns the host activity for the same modes getContainer recognises: 10 wallpaper scroll,
     * 11 wallpaper detail, 13 the mine fragment, 16 and 18 the fragments behind the scroll
     * listeners, and any other mode a widget scroll listener's fragment.
     */
    @Override
    public BaseActivity getActivity() {
        switch (this.mode) {
            case 10: {
                return (WallPaperScrollActivity) ((WallpaperScrollHost) this.target).activity;
            }
            case 11: {
                return (WallpaperDetailActivity) ((TokenUploadRunnable) this.target).activity;
            }
            case 13: {
                return ((MineFragment) this.target).activity;
            }
            case 16: {
                return ((WallpaperScrollListener) this.target).fragment.activity;
            }
            case 18: {
                return ((WallpaperTouchScrollListener) this.target).fragment.activity;
            }
            default: {
                return ((WidgetScrollListener) this.target).fragment.activity;
            }
        }
    }

    /**
     * Writes the LinkedHashMap in target as an array of two-element arrays in insertion order, so
     * {a=1, b=2} becomes [["a","1"],["b","2"]]; the String constructor reads this same shape back.
     */
    public String toJsonString() {
        try {
            JSONArray arr = new JSONArray();
            for (Map.Entry<String, String> entry : ((LinkedHashMap<String, String>) this.target).entrySet()) {
                JSONArray row = new JSONArray();
                row.put(entry.getKey()).put(entry.getValue());
                arr.put(row);
            }
            return arr.toString();
        } catch (Throwable t) {
            ExceptionUtil.stacktraceToString(t);
            // Any failure yields "[]", so callers always get parseable JSON.
            return new JSONArray().toString();
        }
    }

    /**
     * Treats target as a stack of selection configs; when it is empty a fresh default config is
     * returned but not pushed onto it.
     */
    public PictureSelectionConfig lastItem() {
        LinkedList stack = (LinkedList) this.target;
        return stack.size() > 0 ? (PictureSelectionConfig) stack.getLast() : new PictureSelectionConfig();
    }

    public void onCancel() {
    }

    /**
     * Closes the privacy page through the verify helper of the AuthSession held in target; the
     * context argument is not used.
     */
    public void onClick(Context context) {
        ((AuthSession) this.target).verifyHelper.quitPrivacyPage();
    }

    /**
     * Builds the default animations on first use and stores them back in target, so later calls
     * return the same object; the second enter and exit pair reuse the first pair's resources.
     */
    public WindowAnimStyle getAnimConfig() {
        WindowAnimStyle result = (WindowAnimStyle) this.target;
        if (result == null) {
            int enterIn = R.anim.ps_anim_enter;
            int enterOut = R.anim.ps_anim_exit;
            WindowAnimStyle animConfig = new WindowAnimStyle();
            animConfig.enterAnim = enterIn;
            animConfig.exitAnim = enterOut;
            animConfig.secondEnterAnim = enterIn;
            animConfig.secondExitAnim = enterOut;
            this.target = animConfig;
        }
        return (WindowAnimStyle) this.target;
    }

    /**
     * Uses the value's runtime class; the overload taking a Type keeps generic information that
     * this one loses.
     */
    public JsonElement serialize(Object src) {
        return ((Gson) this.target).toJsonTree(src);
    }

    public ServiceUtils(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onSelected(ArrayList list) {
        ReportActivity activity = (ReportActivity) this.target;
        // The new selection replaces the pending list and the views are rebuilt from it.
        activity.pendingPaths = list;
        ((ActivityReportBinding) activity.binding).imgPlaceholder.setVisibility(list.isEmpty() ? 0 : 8);
        ((ActivityReportBinding) activity.binding).imgView.removeAllViews();
        for (LocalMedia item : (ArrayList<LocalMedia>) activity.pendingPaths) {
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // by hand at the end of the loop.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.report_upload_img_item, ((ActivityReportBinding) activity.binding).imgView, false);
            ImageView imgView = (ImageView) itemView.findViewById(R.id.image);
            ImageView removeBtn = (ImageView) itemView.findViewById(R.id.clear);
            TextView progressText = (TextView) itemView.findViewById(R.id.textValue);
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            Glide.with(activity).load(item.getPath()).into(imgView);
            File thumb = new File(item.getAvailablePath());
            // Upload starts as soon as a tile is built, for every item in the list on each call;
            // the returned request id is handed to the remove listener, and the tile's progress
            // bar and label go to the callback.
            String requestId = ImageUploadUtil.startImageUpload(item.getPath(), thumb, new UploadCallback(progressBar, progressText, 7));
            removeBtn.setOnClickListener(new ReportImageRemoveListener(activity, item, itemView, requestId));
            ((ActivityReportBinding) activity.binding).imgView.addView(itemView);
        }
    }

    public JsonElement serialize(Object src, Type type) {
        return ((Gson) this.target).toJsonTree(src, type);
    }

    /**
     * Reads the nested-array format that toJsonString writes; only elements 0 and 1 of each row
     * are used. A repeated key overwrites the earlier value but keeps its first position. A parse
     * failure stops the loop with the rows read so far kept, and invalid JSON leaves the map
     * empty.
     */
    public ServiceUtils(String json) {
        this.mode = 1;
        this.target = new LinkedHashMap();
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONArray row = arr.getJSONArray(i);
                ((LinkedHashMap) this.target).put(row.getString(0), row.getString(1));
            }
        } catch (Throwable t) {
            ExceptionUtil.stacktraceToString(t);
        }
    }

    public ServiceUtils(int mode) {
        this.mode = mode;
        // Mode 1 gets an ordered map, 3 a HashSet, 21 a millisecond timestamp formatter and every
        // other mode, including the 0 used by getInstance, a LinkedList.
        switch (mode) {
            case 1: {
                this.target = new LinkedHashMap();
                return;
            }
            case 3: {
                this.target = new HashSet();
                return;
            }
            case 21: {
                // Locale.US keeps the digits ASCII whatever the device language.
                this.target = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
                return;
            }
            default: {
                this.target = new LinkedList();
                return;
            }
        }
    }
}
