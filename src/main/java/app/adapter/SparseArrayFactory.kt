package app.adapter

import android.util.SparseArray

/**
 * Singleton factory for an empty SparseArray
 */
object SparseArrayFactory: () -> SparseArray<Any?>  {
    /**
     * Returns a new empty array on every call, never a shared one.
     */
    override fun invoke(): SparseArray<Any?>{
        return SparseArray()
    }

}
