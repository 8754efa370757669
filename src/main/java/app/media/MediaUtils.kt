/*
 * Collects helpers for a media picker, a key-value store and coroutine contexts. listMedia walks
 * one folder, filters its files by the selector's mode, extension list, size and duration, and
 * turns each remaining file into a LocalMedia; buildMediaFolder sorts that list and wraps it in a
 * LocalMediaFolder. updateCache and removeEntry both take the MediaUtils::class.java monitor
 * around their store work, so those blocks never run at the same time. The other functions stand
 * alone: byte packing, throwable suppression on close, rectangle value mapping, string fetches
 * through CachedExecutor, and coroutine element key matching.
 */
package app.media

import android.content.Context
import android.graphics.RectF
import android.text.TextUtils
import cache.CachedExecutor
import cache.ExtendedInfoQuery
import cache.InfoQuery
import cn.hutool.core.collection.j
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.tencent.bugly.proguard.y
import core.SdkConfig
import environment.ServerEnvironmentConfig
import filter.MediaFileFilter
import logging.ErrorLogger
import mediainfo.MediaInfoUtils
import platform.PlatformSupport
import app.config.AppConfigProvider
import request.RequestContext
import sdk.SdkVersions
import selector.SelectorConfig
import selector.ServiceUtils
import storage.FileUtils
import store.CacheStore
import java.io.Closeable
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.collections.b0
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object MediaUtils {
    @JvmField
    var cacheStore: CacheStore? = null

    @JvmStatic
    @Synchronized
    fun updateCache(context: Context?, localMedia: WeatherRepository?, folder: String?, str: String?) {
        // A null context, localMedia or folder makes this a silent no-op; str may be null and is
        // passed on as is.
        if (context == null || localMedia == null || folder == null) {
            return
        }
        // The key is written with str only when it is non-empty, but the background thread starts
        // either way, even with an empty or null key.
        var storeUtils = localMedia.resolveKey(folder)
        // This block holds the same class monitor as removeEntry, so the key write and the thread
        // start never interleave with a removal.
        synchronized(MediaUtils::class.java) {
            if (!TextUtils.isEmpty(storeUtils)) {
                b0.e(context, storeUtils, str)
            }
            Thread(y(storeUtils, context, 1)).start() }
    }

    @JvmStatic
    fun removeEntry(context: Context?, str: String?): Boolean {
        synchronized(MediaUtils::class.java) {
            var storeUtils: FileUtils?
            val canAlluxioStorage: Boolean = SdkConfig.getInstance().isCanAlluxioStorage
            // The store variant follows the SDK's storage flag: 2 when it is set, 3 otherwise.
            storeUtils = if (!canAlluxioStorage) {
                FileUtils(3)
            } else {
                FileUtils(2)
            }
            return try {
                // A non-null load result means the entry exists, so it is removed and true is
                // returned; a null result returns false, and any throwable is logged and reported
                // as false instead of being thrown.
                val cacheStore: Any? = storeUtils.load(null as String?, context, str)
                if (cacheStore != null) {
                    b0.d(context, str)
                    true
                } else {
                    false
                }
            } catch (th: Throwable) {
                ErrorLogger.log(th)
                false
            }
        }
    }

    @JvmStatic
    fun intToBytes(value: Int): ByteArray {
        // Packs value big-endian into four bytes, so 258 gives [0, 0, 1, 2]. In value shr 8 % 256
        // the remainder binds first, so it is a plain shift by 8, and toByte keeps the low 8 bits;
        // -1 therefore gives four 0xFF bytes.
        val tempValue = ByteArray(4)
        tempValue[3] = (value % 256).toByte()
        tempValue[2] = (value shr 8 % 256).toByte()
        tempValue[1] = (value shr 16 % 256).toByte()
        tempValue[0] = (value shr 24 % 256).toByte()
        return tempValue
    }

    @JvmStatic
    fun addSuppressed(th: Throwable, exception: Throwable) {
        // Throwable.addSuppressed rejects a throwable added to itself, so the identity check drops
        // that case before delegating.
        if (th !== exception) {
            PlatformSupport.instance.addSuppressed(th, exception)
        }
    }

    @JvmStatic
    fun fetchCachedString(context: Context?, llInfo: RequestContext?): String? {
        // When fetching is disabled, this returns an empty string at once without calling the
        // executor.
        if (!SdkConfig.getInstance().fetchEnabled) {
            return ""
        }
        // Compared with fetchString, this call passes 1 instead of 3, a 200-millisecond duration
        // instead of 3 seconds, an InfoQuery on the application context, and true as the final
        // flag.
        return CachedExecutor.execute(
            1, 1L, TimeUnit.DAYS, AppConfigProvider(14), InfoQuery(context?.applicationContext),
            true, 200L, TimeUnit.MILLISECONDS, llInfo, true
        ) as String?
    }

    @JvmStatic
    fun fetchString(context: Context?, llInfo: RequestContext?): String? {
        // Unlike fetchCachedString, this has no enabled check, and the request context goes both
        // to the query and to the executor.
        val applicationContext: Context? = context?.applicationContext
        return CachedExecutor.execute(
            3, 1L, TimeUnit.DAYS, ServerEnvironmentConfig(15), ExtendedInfoQuery(applicationContext, llInfo),
            true, 3L, TimeUnit.SECONDS, llInfo, false
        ) as String?
    }

    @JvmStatic
    fun closeFinally(closeable: Closeable?, th: Throwable?) {
        // A null closeable is ignored. With no earlier failure, a close exception propagates; with
        // one, the close exception is attached to th as suppressed, so th stays the primary error.
        if (closeable != null) {
            if (th == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (th2: Throwable) {
                addSuppressed(th, th2)
            }
        }
    }

    @JvmStatic
    fun rotateRectPoints(src: RectF, ratio: Float, rotation: Int): FloatArray {
        // Returns four values taken from the rectangle's edges for each rotation, with ratio
        // scaling only the last two; rect (10, 20, 30, 40), ratio 2 and rotation 0 give [10, 20,
        // 60, 20]. Rotations other than the seven listed use the else branch.
        return when (rotation) {
            0 -> floatArrayOf(src.left, (src.top), (src.right * ratio), (src.top))
            90 -> floatArrayOf(src.left, (src.bottom), src.left, (src.top * ratio))
            180 -> floatArrayOf(src.right, (src.top), (src.left * ratio), (src.top))
            270 -> floatArrayOf(src.left, (src.top), src.left, ((src.bottom) * ratio))
            45 -> floatArrayOf(src.left, (src.bottom), (src.right * ratio), (src.top * ratio))
            135 -> floatArrayOf(src.right, (src.bottom), (src.left * ratio), ((src.top) * ratio))
            225 -> floatArrayOf(src.right, (src.top), (src.left * ratio), ((src.bottom) * ratio))
            else -> floatArrayOf(src.left, (src.top), (src.right * ratio), ((src.bottom) * ratio))
        }
    }

    @JvmStatic
    fun getElement(hVar: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
        // Mirrors get on a single element: it returns itself when the keys are equal and null
        // otherwise.
        return if (hVar.key == key) hVar else null
    }

    @JvmStatic
    fun listMedia(context: Context?, folderPath: String?): ArrayList<LocalMedia>? {
        // A null or empty path gives null, while a missing folder or one that cannot be listed
        // gives an empty list.
        if (TextUtils.isEmpty(folderPath)) return null
        val result = ArrayList<LocalMedia>()
        val folder = File(folderPath)
        if (!folder.exists()) return result
        val files = folder.listFiles(MediaFileFilter(0)) ?: return result

        val config: SelectorConfig = ServiceUtils.getInstance().getSelectionConfig()
        // If MD5 is unavailable, md5 stays null and each id falls back to the file's modification
        // time in seconds.
        var md5: MessageDigest? = null
        try {
            md5 = MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        for (file in files) {
            val url = file.absolutePath
            val ext = MediaInfoUtils.getMimeType(url)
            // Modes 1, 2 and 3 keep only images, videos or audio, further limited to the
            // configured extensions when that list is non-empty; any other mode lets every type
            // through here.
            when (config.chooseMode) {
                1 -> {
                    if (!MimeTypes.isImage(ext)) continue
                    if (config.imageExtensions != null && config.imageExtensions!!.size > 0) {
                        if (!config.imageExtensions!!.contains(ext)) continue
                    }
                }

                2 -> {
                    if (!MimeTypes.isVideo(ext)) continue
                    if (config.videoExtensions != null && config.videoExtensions!!.size > 0) {
                        if (!config.videoExtensions!!.contains(ext)) continue
                    }
                }

                3 -> {
                    if (!MimeTypes.isAudio(ext)) continue
                    if (config.audioExtensions != null && config.audioExtensions!!.size > 0) {
                        if (!config.audioExtensions!!.contains(ext)) continue
                    }
                }
            }

            // Config database types are skipped, as are files whose size is 0 or less.
            if (MimeTypes.isConfigDb(ext)) continue

            val path = file.absolutePath
            val size = file.length()
            if (size <= 0L) continue

            val absolutePath = file.absolutePath
            val id: Long
            if (md5 != null) {
                // digest also resets md5, so one instance can serve each file in turn; the id is
                // the low 64 bits of the 128-bit hash and can be negative.
                md5.update(absolutePath.toByteArray())
                id = BigInteger(1, md5.digest()).toLong()
            } else {
                id = file.lastModified() / 1000
            }

            // Every file in the folder gets the same bucket id, derived from the folder name's
            // hash.
            val bucketId = b0.u(folder.name.hashCode())
            val dateModified = file.lastModified() / 1000

            var width: Int
            var height: Int
            var duration: Long = 0

            // Width, height and duration come from the metadata reader for the file's type; images
            // keep duration 0.
            if (MimeTypes.isVideo(ext)) {
                val metadata = MediaInfoUtils.getVideoMetadata(context, path)
                width = metadata.width
                height = metadata.height
                duration = metadata.duration
            } else if (MimeTypes.isAudio(ext)) {
                val metadata = MediaInfoUtils.getAudioMetadata(context, path)
                width = metadata.width
                height = metadata.height
                duration = metadata.duration
            } else {
                val metadata = MediaInfoUtils.getImageMetadata(context, path)
                width = metadata.width
                height = metadata.height
            }

            // 有些视频/音频无法读取出数据，过滤掉
            if ((MimeTypes.isVideo(ext) || MimeTypes.isAudio(ext)) && duration == 0L) {
                continue
            }

            val m = LocalMedia()
            m.a = id
            m.b = absolutePath
            m.c = absolutePath
            m.B = file.name
            m.C = folder.name
            m.j = duration
            m.p = config.chooseMode
            m.o = ext
            m.s = width
            m.t = height
            m.z = size
            m.D = bucketId
            m.E =
                dateModified
            // The sandbox path is set to the absolute path only when SdkVersions reports sandbox
            // support, and is null otherwise.
            m.i = if (SdkVersions.isSandboxSupported()) absolutePath else null
            result.add(m)
        }
        return result
    }

    @JvmStatic
    fun buildMediaFolder(context: Context?, folderPath: String?): LocalMediaFolder? {
        val result: LocalMediaFolder?

        val resultMedia: ArrayList<LocalMedia>? = listMedia(context, folderPath)
        // A null or empty listing gives null, not an empty folder.
        if (resultMedia != null && resultMedia.size > 0) {
            // The order produced by j(4) decides which file represents the folder.
            Collections.sort(resultMedia, j(4))
            // 取第一个作为数据
            val media = resultMedia[0]

            result = LocalMediaFolder()
            result.b = media.C // 文件夹名
            result.c = media.b // 第一个文件path
            result.d = media.o // 第一个类型
            // The folder also takes the first file's bucket id, the total file count and the full
            // sorted list.
            result.a = media.D
            result.e = resultMedia.size
            result.g = resultMedia
        } else {
            // 数据为空
            result = null
        }

        return result
    }

    @JvmStatic
    fun removeElement(hVar: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
        // Mirrors minusKey on a single element: removing its own key leaves an empty context, and
        // any other key leaves it unchanged.
        return if ((hVar.key == key)) EmptyCoroutineContext else hVar
    }
}
