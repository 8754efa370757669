/*
 * Turns a click on an item view into an adapter callback: type 0 goes to the adapter's
 * onItemClick, any other type to onItemChildClick. Both paths read the holder's position at click
 * time, so items inserted or removed after binding do not leave a stale index.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AdapterClickListener(
    private val viewHolder: BaseViewHolder,
    private val adapter: BaseQuickAdapter<*, *>,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(it: View) {
        when (type) {
            0 -> {
                val adapter = adapter
                val holder = viewHolder
                val position = holder.bindingAdapterPosition
                // A holder that is no longer bound, for example while its item is being removed,
                // reports NO_POSITION (-1), and the click is dropped instead of being sent with an
                // invalid index.
                if (position == RecyclerView.NO_POSITION) return
                adapter.f?.onItemClick(adapter, it, position)
            }

            else -> {
                val adapter = adapter
                val holder = viewHolder
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                adapter.g_3?.onItemChildClick(position, it)
            }
        }
    }

}
