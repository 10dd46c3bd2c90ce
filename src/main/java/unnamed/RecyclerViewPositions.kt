/*
 * Four extensions each ask the list's layout manager for one bound of the visible rows, using a
 * safe cast so a missing or non-linear manager gives -1 instead of throwing.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Positions of the rows in view; -1 without a linear layout. */
fun RecyclerView.firstVisibleItemPosition(): Int = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1

fun RecyclerView.lastVisibleItemPosition(): Int = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1

/**
 * Only rows shown whole count here, so this can differ from the plain first visible row.
 */
fun RecyclerView.firstCompletelyVisibleItemPosition(): Int = (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1

fun RecyclerView.lastCompletelyVisibleItemPosition(): Int = (layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: -1
