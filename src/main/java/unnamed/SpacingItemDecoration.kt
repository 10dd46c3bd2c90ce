/*
 * Gives every list row a bottom offset of the list_item_spacing dimension, read once in pixels
 * when built.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.melleRa.R

/**
 * Space below each row of a list.
 */
class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.list_item_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position is not checked, so the last row gets the space too.
        outRect.bottom = spacing
    }
}
