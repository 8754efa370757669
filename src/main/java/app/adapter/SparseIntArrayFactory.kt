package app.adapter

import android.util.SparseIntArray

/**
 * Singleton factory for an empty SparseIntArray
 */
object SparseIntArrayFactory: () -> SparseIntArray {
    /**
     * Returns a new empty array on every call, never a shared one.
     */
    override fun invoke(): SparseIntArray {
        return SparseIntArray()
    }

}
