/*
 * Static helpers called from Java through @JvmStatic and @JvmField members: a 600 ms call
 * throttle, routing an ad load either to a plugin bridge or to the original loader, toggling
 * load-more footer views, dp-to-px conversion, a cubic easing curve, and lazy lookup of the
 * Application. getApp, setApp and getProcessName share the app field. getApp fills app by
 * reflection and hands the result to setApp. setApp registers lifecycle callbacks and, on the
 * first assignment, starts a background task. The last fallback of getProcessName calls getApp, so
 * it needs app set or reflection to succeed.
 */
package app.ads.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.l_2
import com.blankj.utilcode.util.p
import com.blankj.utilcode.util.r
import com.bykv.vk.openvk.api.proto.Bridge
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ad.listener.bridge.OriginLoaderCallback
import app.media2.AdLogConfig
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

internal object AdUtils {

    private const val TAG = "Utils"

    @JvmField
    var state: UtilsState? = null

    @JvmField
    var flag = false

    /**
     * Holds the Application once setApp accepts one; getApp returns it directly when it is
     * non-null.
     */
    @JvmField
    var app: Application? = null

    /**
     * Elapsed-realtime time of the last call that isFrequentCall let through; starts at 0.
     */
    @JvmField
    var lastCheckTime = 0L

    /**
     * The window runs from the last accepted call, not the last call. With lastCheckTime 1000, a
     * call at 1500 returns true and leaves 1000 stored; a call at 1700 returns false and stores
     * 1700.
     */
    @JvmStatic
    fun isFrequentCall(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        return if (currentTime - lastCheckTime < 600L) {
            true
        } else {
            lastCheckTime = currentTime
            false
        }
    }


    /**
     * Uses the plugin bridge only when the slot's load_type is "load_plugin_gdt_adapter_v2" and
     * both context and calls are non-null. In every other case, including a null slot or missing
     * extras, it falls back to originLoaderCallback.useOriginLoader().
     */
    @JvmStatic
    fun loadGdtAdapter(
            context: Context?,
            adSlot: MediationAdSlotValueSet?,
            calls: Bridge?,
            resultCallback: Bridge?,
            originLoaderCallback: OriginLoaderCallback
    ) {

        val loadType =
            if (adSlot == null || adSlot.extraObject == null) "" else adSlot.extraObject["load_type"] as String?

        val loadGdtAdapter =
            //控制是否能加载插件gdt sdk
            (TextUtils.equals(loadType, "load_plugin_gdt_adapter_v2")
                    ) && calls != null

        // Only a real Boolean under load_can_log enables logging; a missing key, a string or any
        // other type gives false.
        val canLog = if (adSlot == null || adSlot.extraObject == null) {
            false
        } else {
            val obj = adSlot.extraObject["load_can_log"]
            if (obj is Boolean) {
                obj
            } else {
                false
            }
        }

        // Set globally before any dispatch, so this flag also applies to later loads that pass no
        // slot.
        AdLogConfig.canLog = canLog

        var hasLoadPlugin = false
        // calls is already known to be non-null here; context may still be null, and then
        // hasLoadPlugin stays false and the fallback below runs.
        if (loadGdtAdapter) {
            if (context != null && calls != null) {
                hasLoadPlugin = true
                val callRequestVS: MediationValueSetBuilder = MediationValueSetBuilder.create()
                callRequestVS!!.add(10010, resultCallback)
                callRequestVS!!.add(10011, "gdt")
                callRequestVS.add(10000, context)
                // The request carries resultCallback, the "gdt" tag and the context under the
                // listed integer keys; the result of the call is ignored.
                calls.call<Any>(20000,
                    callRequestVS.build(),
                    null)
            }
        }

        if (!loadGdtAdapter || !hasLoadPlugin) {
            originLoaderCallback.useOriginLoader()

        }
    }

    @JvmStatic
    fun printStackTraceToString(exception: Throwable?) {
        try {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            // A null exception fails the !! assertion, and that error is caught below and ignored
            // like any other.
            exception!!.printStackTrace(printWriter)
            stringWriter.toString()
        } catch (th: Throwable) {
        }
    }

    @JvmStatic
    fun setLoadMoreStatus(holder: BaseViewHolder, loadMoreStatus: LoadMoreStatus) {
        // Each known status shows exactly one of the four footer views and hides the other three;
        // any other status leaves them as they are.
        when (loadMoreStatus) {
            LoadMoreStatus.Complete -> {
                holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.VISIBLE
                holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
            }
            LoadMoreStatus.Loading -> {
                holder.getView<View>(R.id.load_more_loading_view).visibility = View.VISIBLE
                holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
            }
            LoadMoreStatus.Fail -> {
                holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.VISIBLE
                holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
            }
            LoadMoreStatus.End -> {
                holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                holder.getView<View>(R.id.load_more_load_end_view).visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }


    @JvmStatic
    fun dpToPx(dp: Float): Int ///dp 转 px
    {
        // Uses the system display density, not the app's resources. Adding 0.5 rounds positive
        // results to the nearest integer: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun easeInOutCubic(t: Float, c: Float, d: Float): Float {
        var t = t
        return if (((t / (d / 2)).also {
                t = it
            }) < 1) {
            c / 2 * t * t * t + 0f
        } else c / 2 * ((t - 2).also {
            t = it
        } * t * t + 2) + 0f
    }

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    @JvmStatic
    fun getApp(): Application {
        if (app != null) return app!!
        // Only the four reflection exceptions listed are turned into null; anything else, such as
        // a failed cast, propagates to the caller.
        val app1: Application? = try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThread = r.c()
            val application = activityThreadClass.getMethod("getApplication").invoke(activityThread)
            if (application != null) application as Application else null
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            null
        }
        // setApp ignores a null argument, so a failed lookup leaves app null and the throw below
        // fires.
        setApp(app1)
        if (app == null) {
            throw NullPointerException("reflect failed.")
        }
        // getProcessName may call getApp again, but app is already set at this point, so that call
        // returns at once.
        Log.i(TAG, getProcessName() + " reflect app success.")
        return app!!
    }

    @JvmStatic
    fun setApp(application: Application?) {

        // A null argument only logs; any Application already stored is kept.
        if (application == null) {
            Log.e(TAG, "app is null.")
            return
        }
        // First assignment: register the callbacks, then run the task once on the executor stored
        // under keys -2 and 5.
        if (app == null) {
            app = application
            application.registerActivityLifecycleCallbacks(r.g)
            val runnable = a_2(0)
            // Fetches the shared pool stored under keys -2/5, creating it on first use
            val pools = p.b
            val executor: ExecutorService
            // Locking the pool map means that concurrent first calls create at most one executor
            // for key 5.
            synchronized(pools) {
                @Suppress("UNCHECKED_CAST")
                val map = pools[-2] as MutableMap<Int, ExecutorService>?
                if (map == null) {
                    val newMap = ConcurrentHashMap<Int, ExecutorService>()
                    executor = l_2.a()
                    newMap[5] = executor
                    pools[-2] = newMap
                } else {
                    val cached = map[5]
                    if (cached == null) {
                        executor = l_2.a()
                        map[5] = executor
                    } else {
                        executor = cached
                    }
                }
            }
            executor.execute(runnable)
            return
        }
        // Setting the same instance again is a no-op. A different instance moves the callbacks to
        // it after clearing r.g.a, without rerunning the startup task.
        if (app == application) return
        r.g.a.clear()
        app!!.unregisterActivityLifecycleCallbacks(r.g)
        app = application
        application.registerActivityLifecycleCallbacks(r.g)
    }

    /**
     * Tries three sources in turn, moving on while the result is empty: the first line of
     * /proc/<pid>/cmdline, the ActivityManager process list, and then reflection through
     * mLoadedApk and mActivityThread. It returns "" when all of them fail.
     */
    private fun getProcessName(): String? {
        var processName: String? = ""
        try {
            val cmdline = File("/proc/" + Process.myPid() + "/cmdline")
            val reader = BufferedReader(FileReader(cmdline))
            // An empty file makes readLine return null; the resulting exception is caught and the
            // next source is tried.
            processName = reader.readLine().trim()
            reader.close()
        } catch (e: Exception) {
            e.printStackTrace()
            processName = ""
        }
        if (TextUtils.isEmpty(processName)) {
            processName = processNameByActivityManager
            if (TextUtils.isEmpty(processName)) {
                try {
                    val context = getApp()
                    val ActivityThread = context.javaClass.getField("mLoadedApk")
                    ActivityThread.isAccessible = true
                    val activityThread = ActivityThread[context]
                    val mActivityThread =
                        activityThread.javaClass.getDeclaredField("mActivityThread")
                    mActivityThread.isAccessible = true
                    val activityThread1 = mActivityThread[activityThread]
                    val getProcessName =
                        activityThread1.javaClass.getDeclaredMethod("getProcessName")
                    // This step can leave processName null if the reflected method returns null.
                    processName = getProcessName.invoke(activityThread1) as String?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return processName
    }

    /**
     * Returns the name of the running process whose pid matches this one. A null service, an empty
     * list, no match or any exception all give "".
     */
    private val processNameByActivityManager: String
        private get() {
            try {
                val am: ActivityManager = getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                    ?: return ""
                val pInfo = am.runningAppProcesses
                if (pInfo.isNullOrEmpty()) return ""
                val pid = Process.myPid()
                for (aInfo in pInfo) {
                    if (aInfo.pid == pid) {
                        if (aInfo.processName != null) {
                            return aInfo.processName
                        }
                    }
                }
            } catch (ignore: Exception) {
            }
            return ""
        }
}
