/*
 * Attaches one throwable to another as suppressed through the cached reflective method, doing
 * nothing when that method is null; the strategy defaults to DefaultSuppressionStrategy.
 */
package app.suppress

import strategy.DefaultSuppressionStrategy
import strategy.SuppressionStrategy

internal open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): SuppressionStrategy {
        return DefaultSuppressionStrategy()
    }
}
