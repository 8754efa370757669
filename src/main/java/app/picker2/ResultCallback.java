/*
 * Single-method callback that delivers its result as an untyped Object.
 */
package app.picker2;

public interface ResultCallback {
    void onResult(Object result);
}
