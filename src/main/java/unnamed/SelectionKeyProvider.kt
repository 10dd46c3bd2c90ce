/*
 * Maps RecyclerView rows to string selection keys, made from the adapter's item ids, for the
 * selection library. Both classes read the adapter with !!, so they throw if no adapter is set.
 */
package unnamed

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

/** Messages are selected by their id, as text. */
class SelectionKeyProvider(private val recyclerView: RecyclerView) : ItemKeyProvider<String>(SCOPE_MAPPED) {
    override fun getKey(position: Int): String = recyclerView.adapter!!.getItemId(position).toString()

    /**
     * A linear scan over every item, so each lookup costs one getItemId per row. A key that no
     * item has any more gives NO_POSITION.
     */
    override fun getPosition(key: String): Int =
        (0 until recyclerView.adapter!!.itemCount).firstOrNull { recyclerView.adapter!!.getItemId(it).toString() == key } ?: RecyclerView.NO_POSITION
}

/** The message row under a touch. */
class SelectionDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<String>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
        // A touch outside every child row gives null, which the library takes as no item.
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val holder = recyclerView.getChildViewHolder(view)
        return object : ItemDetails<String>() {
            // The holder is captured and its position is read only when the library asks, so the
            // value reflects the adapter at that later time.
            override fun getPosition(): Int = holder.bindingAdapterPosition
            override fun getSelectionKey(): String = holder.itemId.toString()
        }
    }
}
