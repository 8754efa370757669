/*
 * On Android API 26 and 27 only, finds Thread's static getUncaughtExceptionPreHandler by
 * reflection on first use, caches the outcome in _preHandler, and passes a given exception to the
 * handler it returns.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.f;

import kotlinx.coroutines.t;

import org.jetbrains.annotations.Nullable;

public final class PreHandlerDispatcher extends AbstractCoroutineContextElement implements f {

    /**
     * Holds this instance as a marker for "not looked up yet"; afterwards it holds the found
     * Method or null, so a failed lookup is never retried.
     */
    @Nullable
    private volatile Object _preHandler = this;

    public PreHandlerDispatcher() {
        super(t.a);
    }

    public final void invokePreHandler(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            // the reflective lookup is cached; a missing pre-handler method is tolerated
            Method m;
            Object obj = _preHandler;
            if (obj != this) {
                m = (Method) obj;
            } else {
                //Thread.getUncaughtExceptionPreHandler()
                try {
                    Method tempMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                    // Only a public static method is kept, because it is later invoked with a null
                    // receiver.
                    if (Modifier.isPublic(tempMethod.getModifiers()) && Modifier.isStatic(tempMethod.getModifiers()))
                        m = tempMethod;
                    else
                        m = null;
                } catch (Throwable ex) {
                    m = null;
                }

                _preHandler = m;
            }

            Object h = m != null ? m.invoke(null, null) : null;
            Thread.UncaughtExceptionHandler handler = h instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) h : null;

            // A null cached method, or a returned object that is not an UncaughtExceptionHandler,
            // means the exception is passed to no handler.
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
