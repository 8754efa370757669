/*
 * Looks up Throwable.addSuppressed(Throwable) once, when the class is first initialized, and
 * exposes it as addSuppressedMethod, which is null if the runtime's Throwable has no such public
 * method.
 */
package app.suppress

import java.lang.reflect.Method

internal object SuppressMethodHolder {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods: Array<Method> = Throwable::class.java.methods
        var result: Method? = null
        for (method in methods) {
            if (method.name == "addSuppressed") {
                val parameters: Array<Class<*>> = method.parameterTypes
                // Checking the single Throwable parameter guards against picking some other
                // overload of the same name.
                if (parameters.size == 1 && parameters[0] == Throwable::class.java) {
                    result = method
                    break
                }
            }
        }
        addSuppressedMethod = result

        // Throwable.getSuppressed() method
        for (method in methods) {
            if ("getSuppressed" == method.name) {
                break
            }
        }
    }
}
