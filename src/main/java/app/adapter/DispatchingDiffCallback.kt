/*
 * Sends DiffUtil's three comparisons to a per-class ItemCallback, which is looked up in adapter.k
 * by the old item's runtime class. Pairs of different classes, and classes with no entry, get
 * fixed answers: contents count as the same, identity falls back to equals, and there is no
 * payload. A list holding several item types can therefore diff each type with its own rules.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseBinderAdapter

@Suppress("UNCHECKED_CAST")
class DispatchingDiffCallback constructor(private val adapter: BaseBinderAdapter) :
    DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem::class.java != newItem::class.java) {
            return true
        }
        val callback = adapter.k[oldItem::class.java]
                as DiffUtil.ItemCallback<Any>? ?: return true
        return callback.areContentsTheSame(oldItem, newItem)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem::class.java != newItem::class.java) {
            // When the classes differ, equals decides identity. This is normally false, so
            // DiffUtil treats the pair as a removal plus an insertion and never asks for their
            // contents.
            return oldItem == newItem
        }
        val callback = adapter.k[oldItem::class.java]
                as DiffUtil.ItemCallback<Any>? ?: return oldItem == newItem
        return callback.areItemsTheSame(oldItem, newItem)
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        if (oldItem::class.java != newItem::class.java) {
            return null
        }

        val callback = adapter.k[oldItem::class.java]
                as DiffUtil.ItemCallback<Any>? ?:  return null
        return callback.getChangePayload(oldItem, newItem)
    }

}
