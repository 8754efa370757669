package logging;

import android.util.Log;

import java.util.Map;

/**
 * Static log and string-building helpers shared by the app (the callers once named it under
 * several packages: common, util, app.util, helper, helpers, log, app.log).
 */
public final class AppLogger {

    private AppLogger() {
    }

    /** Logs msg followed by value as an error under tag. */
    public static void log(String msg, Object value, String tag) {
        // msg and value are joined with no separator: log("n=", 3, t) logs "n=3", and a null value
        // prints "null".
        Log.e(tag, msg + value);
    }

    /** Logs msg followed by value as an error under tag. */
    public static void log(int value, String msg, String tag) {
        Log.e(tag, msg + value);
    }

    /** Logs msg followed by value as a warning under tag. */
    public static void warn(int value, String msg, String tag) {
        Log.w(tag, msg + value);
    }

    /** Logs msg followed by value at debug level under tag. */
    public static void debug(String msg, Object value, String tag) {
        Log.d(tag, msg + value);
    }

    /** Joins the parts, e.g. concat("a", "b", "c") gives "abc". */
    public static String concat(String... parts) {
        return newBuilder(parts).toString();
    }

    /** The value with prefix in front, e.g. padLeft(7, "0") gives "07". */
    public static String padLeft(int value, String prefix) {
        // The prefix is always added with no width check, so padLeft(12, "0") gives "012".
        return prefix + value;
    }

    /** A builder holding the parts in order. */
    public static StringBuilder newBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part appends "null".
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder builderOf(String seed) {
        // seed must not be null, since new StringBuilder(null) throws NullPointerException.
        return new StringBuilder(seed);
    }

    /** Appends first and then second to builder and returns the whole text. */
    public static String buildClickScript(String first, String second, StringBuilder builder) {
        // The builder is changed in place, so a second call appends the parts again.
        return builder.append(first).append(second).toString();
    }

    /** Appends value and then suffix to builder and returns the whole text. */
    public static String appendInt(String suffix, int value, StringBuilder builder) {
        // value goes in before suffix whatever the parameter order, so appendInt("px", 12, b) adds
        // "12px".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The text from index start with the last dropCount characters removed, e.g.
     * dropEnd("$[name]", 1, 2) gives "name" and dropEnd("9.00", 3, 0) gives "9".
     */
    public static String dropEnd(String text, int dropCount, int start) {
        // Throws StringIndexOutOfBoundsException when start + dropCount exceeds the length.
        return text.substring(start, text.length() - dropCount);
    }

    /** Logs a failed request: the message in builder followed by the throwable's message, as an error under tag. */
    public static void logFailure(Throwable throwable, StringBuilder builder, String tag) {
        // A throwable with no message appends "null".
        builder.append(throwable.getMessage());
        Log.e(tag, builder.toString());
    }

    /** Puts value under key in map and starts the next key: a builder holding prefix then name. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static StringBuilder putAndStart(Map map, Object key, Object value, String prefix, String name) {
        // The map is written first; the returned builder starts the next key, not this one.
        map.put(key, value);
        return new StringBuilder(prefix).append(name);
    }

    /** Records a step of a flow at debug level under tag. */
    public static void record(String tag, String msg) {
        Log.d(tag, msg);
    }
}
