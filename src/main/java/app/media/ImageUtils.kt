/*
 * Stateless helpers gathered in one object. They cover SHA-1 hex hashing, logging shortcuts over
 * TrackerConfig.logger, image sample size, EXIF rotation, JPEG writing, colour alpha, a coroutine
 * scope runner and a reflective system property read. Each logging helper returns silently when
 * its config, or its context where one is taken, is null. recordLog and initTracker are
 * @Synchronized on this object, so the two never run at the same time.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.ads.util.AdUtils
import app.media2.MediaUtils
import io.UriStreamOpener
import text.TextUtil
import tracker.TrackerConfig
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import kotlin.collections.b0
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.l_2
import kotlinx.coroutines.q0
import kotlinx.coroutines.z_2
import kotlinx.coroutines.internal.p

object ImageUtils {


    /**
     * @param hexString
     * @return 字符串SHA-1加密
     */
    fun sha1Hex(hexString: String): String? {
        // Any exception, such as a missing SHA-1 provider, yields null, as does input that
        // TextUtil.isEmpty rejects.
        return try {
            if (TextUtil.isEmpty(hexString)) return null
            val messageDigest = MessageDigest.getInstance("SHA-1")
            messageDigest.update(hexString.toByteArray(charset("UTF-8")))
            val bytes = messageDigest.digest()
            val stringBuilder = StringBuilder()
            for (i in bytes.indices) {
                // %02x formats a negative byte as its unsigned value, so -1 becomes "ff". The
                // 20-byte digest always gives 40 lowercase hex characters.
                stringBuilder.append(String.format("%02x", bytes[i]))
            }
            stringBuilder.toString()
        } catch (e : Exception) {
            null
        }
    }

    @Synchronized
    fun recordLog(mContext: Context?, `val`: String, mid: String, sensorTrackerConfig: TrackerConfig?) {
        if (mContext == null || sensorTrackerConfig == null) {
            return
        }
        // Any Throwable from the write is printed through AdUtils and swallowed, so the caller
        // never sees the failure.
        try {
            b0.e(mContext, sensorTrackerConfig.logger.keyFor(`val`), mid)
        } catch (throwable: Throwable) {
            AdUtils.printStackTraceToString(throwable)
        }
    }

    fun logBiz(mid: String, sensorTrackerConfig: TrackerConfig?) {
        if (sensorTrackerConfig == null) {
            return
        }
        sensorTrackerConfig.logger.logEvent("biz", mid)
    }


    fun logWithDetail(
        mConfig: TrackerConfig?,
        mid: String,
        id: String,
        detail: String
    ) {
        if (mConfig == null) {
            return
        }
        // id and detail are joined with a bar, so id "42" and detail "ok" are logged as "42|ok"
        // under the event name mid.
        mConfig.logger.logEvent(mid, "$id|$detail")
    }

    fun logError(mConfig: TrackerConfig?, mid: String, type: String, t: Throwable?) {
        if (mConfig == null) {
            return
        }
        mConfig.logger.logDetail(mid, type, EventLogger.stackTraceOf(t))
    }

    fun logBizError(mConfig: TrackerConfig?, mid: String, t: Throwable?, type: String) {
        if (mConfig == null) {
            return
        }
        // Unlike logError, the type is folded into the detail text as "type: trace" under the
        // fixed "biz" tag.
        mConfig.logger.logDetail("biz", mid, "$type: ${EventLogger.stackTraceOf(t)}")
    }


    @Throws(IOException::class)
    fun StringBuilder.appendValue(value: Any?, formatter: ((Any?) -> CharSequence)?) {
        when (formatter) {
            // A formatter, when given, handles every value, null included. Without one, a null is
            // appended through the CharSequence overload, which StringBuilder writes as "null".
            null -> when (value) {
                null, is CharSequence -> append(value as CharSequence?)
                is Char -> append(value)
                else -> append(value.toString())
            }
            else -> append(formatter(value))
        }
    }

    /**
     * 分割
     */
    fun parseQueryValue(url: String): String? {
        var value: String? = null
        // Trailing empty parts are dropped, as String.split(regex) does
        val record = url.split("=").dropLastWhile { it.isEmpty() }
        // "key=\"v\"" splits to ["key", "\"v\""] and returns v with its quotes stripped. "a=b=c"
        // returns only "b". "key=" leaves one part and returns null.
        if (record.size > 1) {
            value = record[1]
            if (value.contains("\"")) {
                value = value.replace("\"", "")
            }
        }
        return value
    }

    @Synchronized
    fun initTracker(
        context: Context?, key: String,
        msg: String, mConfig: TrackerConfig?
    ) {
        if (context == null || mConfig == null) {
            return
        }
        AppLogger.write(context, mConfig.logger, key, msg)
    }

    fun logMessage(
        mConfig: TrackerConfig?,
        mid: String,
        id: String,
        detail: String
    ) {
        if (mConfig == null) {
            return
        }
        mConfig.logger.logDetail(mid, id, detail)
    }

    /**
     * Helper method for validating Zoom levels which are set
     *
     * @param min   Minimum zoom
     * @param mid   The Medium zoom level
     * @param max   The Maximum zoom level
     * @throws IllegalArgumentException Exception thrown if zoom levels are split incorrectly
     */
    @Throws(IllegalArgumentException::class)
    fun checkZoomLevels(min: Float, mid: Float, max: Float) {
        // The order must be strict, so equal levels also throw: (1, 1, 3) fails the first check.
        if (min >= mid) {
            throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
        } else if (mid >= max) {
            throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
        }
    }

    fun calculateInSampleSize(width: Int, height: Int): Int {
        var widthTemp = width
        var heightTemp = height
        // Odd sizes are rounded up to even before the ratio is taken, so 4001 becomes 4002.
        if (widthTemp % 2 == 1) widthTemp += 1
        if (heightTemp % 2 == 1) heightTemp += 1
        val longSide = max(widthTemp, heightTemp)
        val shortSide = min(widthTemp, heightTemp)
        val scale = shortSide.toFloat() / longSide
        // For shapes squarer than 9:16, the long side picks the step. For example, 3000x4000 gives
        // scale 0.75 and long side 4000, which returns 2, and a long side of 10240 returns 8.
        return if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) 1
            else if (longSide < 4990) 2
            else if (longSide in 4991..10239) 4
            else {
                longSide / 1280
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            (longSide / 1280).takeIf { it != 0 } ?: 1
        } else {
            // This equals ceil(shortSide/1280): 1000x3000 returns 1. A zero dimension makes the
            // divisor infinite, so the result is 0.
            ceil(longSide / (1280.toDouble() / scale)).toInt()
        }
    }

    fun getExifRotation(mContext: Context, imageFile: String): Int {
        var input: InputStream? = null
        try {
            var orientation: Int
            // Content URIs are read through a stream opened by UriStreamOpener. Any other string
            // is treated as a file path.
            if (PathUtils.isContentUri(imageFile)) {
                input = UriStreamOpener.open(mContext, Uri.parse(imageFile))
                val exif = ExifInterface(
                    input
                )
                orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } else {
                val exif = ExifInterface(
                    imageFile
                )
                orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            }

            // Flip and transpose orientations, like a missing tag, map to 0. Any exception also
            // returns 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    return 90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    return 180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    return 270
                }
                else -> {
                    return 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        } finally {
            MediaUtils.closeQuietly(input)
        }
    }

    fun compressBitmapToStream(btp: Bitmap, fileOutputStream: FileOutputStream) {
        var baos: ByteArrayOutputStream? = null
        try {
            baos = ByteArrayOutputStream()
            // The bitmap is written as JPEG at quality 60 straight into the file stream. This
            // method closes that stream, so the caller must not use it afterwards, and errors are
            // printed rather than thrown.
            btp.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream)
            fileOutputStream.write(baos!!.toByteArray())
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            MediaUtils.closeQuietly(fileOutputStream)
            MediaUtils.closeQuietly(baos)
        }
    }
    fun withAlpha(color: Int, alpha: Float): Int {
        // alpha is taken as 0..1 and rounded to a byte that replaces the colour's top byte. For
        // example, 0.5 gives 128 (0x80), so 0x00FF3366 becomes 0x80FF3366.
        return (255 * alpha + 0.5f).toInt() shl 24 or (color and 0x00FFFFFF)
    }

    /**
     * Runs [block] on [receiver] with [scope] as its continuation and completes [scope] with the result.
     * Returns [COROUTINE_SUSPENDED] while the block or the scope's children are still running.
     */
    @Suppress("UNCHECKED_CAST")
    fun runScoped(scope: p, receiver: p, block: suspend p.() -> Any?): Any? {
        val result = try {
            (block as (p, p) -> Any?).invoke(receiver, scope)
        } catch (e: Throwable) {
            l_2(e, false)
        }
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        // The reply from scope.t decides the outcome: z_2.d_3 returns COROUTINE_SUSPENDED, an l_2
        // rethrows its stored throwable a, a q0 is unwrapped to its a, and anything else is
        // returned unchanged.
        val state = scope.t(result)
        if (state === z_2.d_3) {
            return COROUTINE_SUSPENDED
        }
        if (state is l_2) {
            throw state.a
        }
        return (state as? q0)?.a ?: state
    }


    fun getSystemProperty(propName: String, defaultValue: String): String { // 获取属性值
        try {
            // The hidden android.os.SystemProperties.get(String, String) is reached by reflection.
            // Because the method is static, the Class passed to invoke is ignored. If reflection
            // fails, the exception is swallowed and "" is returned, not defaultValue.
            val p = Class.forName("android.os.SystemProperties")
            val method = p.getMethod("get", *arrayOf<Class<*>>(String::class.java, String::class.java))
            return (method.invoke(p, *arrayOf<Any>(propName, defaultValue))) as String
        } catch (e: Exception) {
            e.toString()
        }
        return ""
    }
}
