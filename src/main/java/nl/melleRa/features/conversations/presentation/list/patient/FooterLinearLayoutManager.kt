/*
 * Lays out a vertical list like LinearLayoutManager, but pins children of one given view type to
 * the bottom edge when the content ends above it. After attaching to a RecyclerView, it requests
 * one extra layout once the first global layout has happened.
 */
package nl.melleRa.features.conversations.presentation.list.patient

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FooterLinearLayoutManager(
    context: Context,
    private val footerItemViewType: Int
) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
    private var recyclerView: RecyclerView? = null

    override fun layoutDecorated(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (getItemViewType(child) != footerItemViewType) {
            super.layoutDecorated(child, left, top, right, bottom)
            return
        }

        // Moves the footer down to the bottom edge when it ends above it
        val shouldOffsetForNotFillingScreen = (orientation == VERTICAL && bottom < height - paddingBottom)
        // Example: height 1000, bottom padding 20 and a footer bottom of 700 give an offset of
        // 280, so the footer ends at 980; a footer already at or past 980 gets an offset of 0.
        val offset = if (shouldOffsetForNotFillingScreen) (height - paddingBottom - bottom) else 0
        super.layoutDecorated(child, left, top + offset, right, bottom + offset)
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view
        if (view != null) {
            // The listener removes itself before requesting layout; if it stayed registered, each
            // requested layout would fire it again and request another.
            view.viewTreeObserver?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        view.requestLayout()
                    }
                }
            )
        }
    }
}
