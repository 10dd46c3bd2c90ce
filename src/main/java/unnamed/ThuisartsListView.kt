package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The Thuisarts list screen as its presenter sees it.
 */
interface ThuisartsListView {
    val searchQuery: String

    fun getLifecycleOwner(): LifecycleOwner

    fun showLoading()

    fun showData(list: List<ThuisartsSubjectItem>)

    fun showError(message: String?)

    fun filterList(text: String)
}
