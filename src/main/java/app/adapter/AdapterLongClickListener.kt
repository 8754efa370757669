/*
 * Sends a long press on a list row to the adapter's handler for that row's view type. On each
 * press it reads the holder's current position and passes the handler the holder, the pressed
 * view, the item at that position and the position, returning the handler's result.
 */
package app.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A type of 0 expects a BaseBinderAdapter and any other value expects a BaseProviderMultiAdapter;
 * a mismatch throws ClassCastException at the cast.
 */
class AdapterLongClickListener(
    private val viewHolder: BaseViewHolder,
    private val adapter: BaseQuickAdapter<*, *>,
    private val type : Int,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        when(type) {
            0 -> {
                val adapter = adapter as BaseBinderAdapter
                val holder = viewHolder
                val position = holder.bindingAdapterPosition
                // The position is read at press time, so a row being removed returns false and the
                // press is not consumed.
                if (position == RecyclerView.NO_POSITION) return false
                return adapter.p(holder.itemViewType).onLongClick(holder, v, adapter.d_3[position], position)
            }

            else -> {
                val adapter = adapter as BaseProviderMultiAdapter<*>
                val holder = viewHolder
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return false
                val itemViewType = holder.itemViewType
                // Reading the Lazy value creates it on first use.
                val providers = (adapter.k as Lazy<*>).value as SparseArray<*>
                // An unregistered view type returns false instead of throwing.
                val provider = providers.get(itemViewType) as? BaseItemProvider<Any?> ?: return false
                return provider.onLongClick(holder, v, adapter.d_3[position], position)
            }
        }
    }

}
