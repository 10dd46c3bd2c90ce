package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh only works with the list scrolled to its top. */
class ScrollRefreshListener(private val refreshLayout: SwipeRefreshLayout) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        refreshLayout.isEnabled = !recyclerView.canScrollVertically(-1)
    }
}
