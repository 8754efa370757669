/*
 * Runs one of many unrelated UI, cache, I/O and wallpaper actions as a Runnable, chosen by an
 * integer kind and applied to a single target object. The constructor only stores the pair, and
 * all work happens in run, where each kind casts target to the type it expects and acts on that
 * object's state. Callers must pair each kind with a matching target, because a mismatched pair
 * fails with a ClassCastException when run executes, not when the object is built. Several
 * branches touch shared state: a static toast guarded by a lock, an activity's loading flag, and a
 * wallpaper engine's bitmaps and paint.
 */
package androidx.constraintlayout.helper.widget

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import cn.hutool.cache.impl.TimedCache
import cn.hutool.core.io.IoUtil
import cn.hutool.core.text.csv.CsvReader
import com.hjq.http.EasyLog
import com.hjq.http.callback.BaseCallback
import com.hjq.http.request.HttpRequest
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.BaseDraggable
import com.bravotor.lib_base.config.MyBaseConfig
import com.bravotor.windchimeswidget.databinding.ActivityEditWidgetBinding
import com.bravotor.windchimeswidget.databinding.ActivityWallpaperDetailBinding
import com.bravotor.windchimeswidget.databinding.ActivityWallpaperTouchBinding
import com.bravotor.windchimeswidget.databinding.FragmentMineBinding
import com.bravotor.windchimeswidget.service.TouchWallpaperService
import com.bravotor.windchimeswidget.service.WidgetResidentService
import com.bravotor.windchimeswidget.ui.activity.AdCloseListener
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity
import com.bravotor.windchimeswidget.ui.activity.EditWidgetHost
import com.bravotor.windchimeswidget.ui.activity.MainAdListener
import com.bravotor.windchimeswidget.ui.activity.WallpaperDetailActivity
import com.bravotor.windchimeswidget.ui.activity.WallpaperTouchActivity
import com.bravotor.windchimeswidget.ui.dialog.SaveWidgetDialog
import com.bravotor.windchimeswidget.ui.fragment.MineFragment
import com.bravotor.windchimeswidget.ui.fragment.WidgetFragment
import com.bravotor.windchimeswidget.utils.WallpaperUtils
import com.tencent.bugly.proguard.e1_2
import b6.AdManager
import app.ad.ToastUtil
import callbacks.UnlockAdCallback
import org.xutils.common.util.MD5
import app.sla.ServiceUtils
import support.WallpaperEngine
import java.io.ByteArrayInputStream

class DispatchRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    /**
     * run can be invoked more than once, and each call repeats its whole branch; for kind 3 that
     * means the toast is replaced again.
     */
    override fun run() {
        when (kind) {
            // Each kind casts target to one fixed type; other kinds do nothing.
            3 -> {
                // Holding ToastUtil.lock across cancel, create, configure and show keeps the
                // shared toast field from changing between these steps for any code that takes the
                // same lock.
                val view = target as FrameLayout
                synchronized(ToastUtil.lock) {
                    val t = ToastUtil.toast
                    if (t != null) {
                        t.cancel()
                        ToastUtil.toast = null
                    }
                    // The new toast is centred with zero offsets, uses the target FrameLayout as
                    // its custom view and has duration 0, which is Toast.LENGTH_SHORT; the field
                    // is re-read and null-checked before each setter.
                    ToastUtil.toast = Toast(ToastUtil.context)
                    val toast: Toast? = ToastUtil.toast
                    if (toast != null) {
                        toast.setGravity(Gravity.CENTER, 0, 0)
                    }
                    val toast2: Toast? = ToastUtil.toast
                    if (toast2 != null) {
                        toast2.setView(view)
                    }
                    val toast3: Toast? = ToastUtil.toast
                    if (toast3 != null) {
                        toast3.setDuration(0)
                    }
                    val toast4: Toast? = ToastUtil.toast
                    if (toast4 != null) {
                        toast4.show()
                    }
                }
            }
            4 -> {
                // Kind 4 shows the permission window held by the ToastUtil instance only when one
                // exists; a null window makes this branch a no-op.
                val window: EasyWindow<*>? = (target as ToastUtil).permissionWindow
                if (window != null) {
                    window.show()
                }
            }
            // Kinds 5, 7, 9, 15 and 23 each hand the target to a single call: pruning a timed
            // cache, closing a CSV reader, closing a byte stream, or passing the object to a
            // static method.
            5 -> (target as TimedCache<*, *>).prune()
            7 -> (target as CsvReader).close()
            9 -> IoUtil.close(target as ByteArrayInputStream)
            15 -> EasyLog.a(target as HttpRequest<*>)
            16 -> {
                val callback = target as UnlockAdCallback
                val activity = callback.owner as EditWidgetActivity
                // Kind 16 branches on the button's current label: when it equals the fixed text,
                // addWidgetToDesktop is called; any other label first rebuilds the widget config,
                // then opens a SaveWidgetDialog whose edit holder is an EditWidgetHost built from
                // the activity and 3.
                if ((activity.binding as ActivityEditWidgetBinding).tvAddToLauncher.text.toString() == "\u6dfb\u52a0\u5230\u684c\u9762") {
                    activity.addWidgetToDesktop()
                } else {
                    activity.buildWidgetConfigDO()
                    val saveCallback = EditWidgetHost(activity, 3)
                    val dialog = SaveWidgetDialog(activity)
                    dialog.editHolder = saveCallback
                    dialog.show()
                }
            }
            17 -> {
                val receiver = target as EditWidgetActivity.DeviceParamsReceiver
                // Kind 17 pushes the activity's widgetConfig into the preview view, so the preview
                // shows whatever that config holds when this runs.
                val activity = receiver.activity
                (activity.binding as ActivityEditWidgetBinding).prvWidget.setupWidgetConfig(activity.widgetConfig)
            }
            // Kind 18 only re-enables tab switching on the listener's activity; this branch never
            // sets it back to false.
            18 -> (target as MainAdListener).activity.tabSwitchEnabled = true
            19 -> {
                // Kind 19 empties the progress text and hides the progress view with GONE, so the
                // view also stops taking layout space.
                val activity = target as WallpaperDetailActivity
                (activity.binding as ActivityWallpaperDetailBinding).progressText.text = ""
                (activity.binding as ActivityWallpaperDetailBinding).progressView.visibility = View.GONE
            }
            20 -> {
                val activity = target as WallpaperTouchActivity
                synchronized(activity) {
                    // the flag keeps a second tap from applying the wallpaper twice
                    if (!activity.loading.get()) {
                        activity.loading.set(true)
                        // Both layers are written as WebP under the "TouchWallpaper" external
                        // files directory, each named by the MD5 of its source path, so the same
                        // source path always maps to the same file name.
                        val externalFilesDir = activity.getExternalFilesDir("TouchWallpaper")
                        val topBitmap = (activity.binding as ActivityWallpaperTouchBinding).ivWallpaper.topBitmap
                        val file = WallpaperUtils.saveBitmapAsWebp(externalFilesDir, topBitmap, MD5.md5(activity.topImgPath))
                        val bottomBitmap = (activity.binding as ActivityWallpaperTouchBinding).ivWallpaper.bottomBitmap
                        val file1 = WallpaperUtils.saveBitmapAsWebp(externalFilesDir, bottomBitmap, MD5.md5(activity.bottomImgPath))
                        // The wallpaper is applied only when both files were written; if either
                        // save returns null, the flag is cleared and nothing else happens.
                        if (file != null && file1 != null) {
                            // A rowsId of -1 marks that no record exists yet, so
                            // saveTouchWallpaper runs once and later passes reuse the stored id.
                            if (activity.rowsId == -1L) {
                                activity.rowsId = WallpaperUtils.saveTouchWallpaper(
                                    activity, topBitmap, activity.topImgPath, bottomBitmap,
                                    activity.bottomImgPath, activity.widgetId
                                )
                            }
                            try {
                                WallpaperManager.getInstance(activity).clear()
                            } catch (e: Exception) {
                                // clearing the current wallpaper is best effort
                            }
                            // The same two absolute paths are both persisted under fixed keys and
                            // attached to the intent below.
                            e1_2.d.putString("touch_wallpaper_top_url", file.absolutePath)
                            e1_2.d.putString("touch_wallpaper_bottom_url", file1.absolutePath)
                            // The intent uses the platform's live-wallpaper change action with
                            // TouchWallpaperService in this package as the preselected component.
                            val intent = Intent()
                            intent.action = "android.service.wallpaper.CHANGE_LIVE_WALLPAPER"
                            val packageName = activity.packageName
                            val name = TouchWallpaperService::class.java.name
                            intent.putExtra(
                                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                ComponentName(packageName, name)
                            )
                            intent.putExtra("topImageUrl", file.absolutePath)
                            intent.putExtra("bottomImageUrl", file1.absolutePath)
                            // The loading dialog is dismissed before the system screen starts, and
                            // the flag is cleared only after startActivity returns.
                            val loadingDialog: AppCompatDialog? = activity.loadingDialog
                            if (loadingDialog != null) {
                                loadingDialog.dismiss()
                            }
                            activity.startActivity(intent)
                            activity.loading.set(false)
                        } else {
                            activity.loading.set(false)
                        }
                    }
                }
            }
            21 -> {
                val fragment = target as MineFragment
                // Kind 21 does nothing for VIP users; for others, the banner container becomes
                // visible first, then an ad is requested for the "ad_widget_8" slot with
                // ServiceUtils(fragment, 13) and AdCloseListener(fragment, 1) as callbacks.
                if (!MyBaseConfig.isVipUser()) {
                    (fragment.binding as FragmentMineBinding).adBoxBanner.visibility = View.VISIBLE
                    AdManager.INSTANCE.showAd("ad_widget_8", ServiceUtils(fragment, 13), AdCloseListener(fragment, 1))
                }
            }
            // Kind 22 reloads widgets for the fragment's currently selected index, not a fixed
            // one.
            22 -> (target as WidgetFragment).loadClassifyWidgets((target as WidgetFragment).selectedIndex)
            23 -> BaseCallback.a(target as BaseCallback)
            24 -> {
                val engine = target as WallpaperEngine
                // Kind 24 renders one frame; lockCanvas may return null, and then nothing is
                // drawn, while the finally block posts only a canvas that was actually locked,
                // even if drawing throws.
                val surfaceHolder: SurfaceHolder = engine.surfaceHolder
                var canvas: Canvas? = null
                try {
                    canvas = surfaceHolder.lockCanvas()
                    if (canvas != null) {
                        // Clearing with mode CLEAR makes every frame start transparent, so nothing
                        // from the previous frame survives.
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                        if (engine.isTouching) {
                            // While touching, the bottom image is the backdrop, and the top image
                            // is drawn into a separate layer sized to the top bitmap, where the
                            // brush is applied; restoreToCount then composites that layer over the
                            // bottom.
                            canvas.drawBitmap(engine.bottomBitmap, 0.0f, 0.0f, null)
                            // the brush is drawn onto the top layer with the engine's transfer mode
                            val saveLayer = canvas.saveLayer(
                                0.0f, 0.0f,
                                engine.topBitmap.width.toFloat(), engine.topBitmap.height.toFloat(), null
                            )
                            canvas.drawBitmap(engine.topBitmap, 0.0f, 0.0f, engine.paint)
                            engine.paint.xfermode = engine.xfermode
                            val brush = engine.brushBitmap
                            // The brush is centred on the touch point: a 40x40 brush at touch
                            // (100, 200) is drawn from (80, 180).
                            canvas.drawBitmap(
                                brush,
                                engine.touchX - brush.width / 2.0f,
                                engine.touchY - engine.brushBitmap.height / 2.0f,
                                engine.paint
                            )
                            // Resetting the xfermode to null keeps later draws with the same
                            // paint, such as the top bitmap in the next frame, from reusing the
                            // blend mode.
                            engine.paint.xfermode = null
                            canvas.restoreToCount(saveLayer)
                        } else {
                            // With no touch, only the top image is drawn and the bottom one stays
                            // hidden.
                            canvas.drawBitmap(engine.topBitmap, 0.0f, 0.0f, null)
                        }
                    }
                } finally {
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas)
                    }
                }
            }
            // Kinds 25 and 26 forward to a single refresh call on the resident service or on the
            // draggable.
            25 -> (target as WidgetResidentService).refreshWidgets()
            26 -> (target as BaseDraggable).refreshLocationCoordinate()
            else -> Unit
        }
    }
}
