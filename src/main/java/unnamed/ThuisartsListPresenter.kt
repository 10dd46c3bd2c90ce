/*
 * Holds one LiveData for the subject fetch and observes it on the view's lifecycle owner. attach
 * reuses the existing data or, the first time, starts a fetch. refresh detaches, fetches again and
 * reattaches. A search only asks the view to filter, and each successful load reapplies the
 * current search text.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import unnamed.Resource.ResourceStatus

/**
 * Loads the subjects once and keeps showing them while the view is attached; the search box
 * filters what was loaded, and a refresh loads again.
 */
class ThuisartsListPresenter(
    private val view: ThuisartsListView,
    private val subjectsSource: SubjectsSource,
    private val fragment: Fragment,
) {
    private var subjects: LiveData<Resource<List<ThuisartsSubjectItem>?>>? = null

    fun attach() {
        // observe returns Unit, so the elvis branch runs only when subjects is null. refresh sets
        // subjects before calling attach again, which ends the recursion after one step.
        subjects?.observe(view.getLifecycleOwner(), ::show) ?: refresh()
    }

    fun detach() {
        subjects?.removeObservers(view.getLifecycleOwner())
    }

    fun search(text: String) {
        view.filterList(text)
    }

    fun refresh() {
        // The old LiveData's observers go first so its late results can't reach the view.
        detach()
        subjects = fetchInBackground { subjectsSource.fetchSubjects() }
        attach()
    }

    fun onItemSelected(item: ThuisartsSubjectItem) {
        NavHostFragment.findNavController(fragment)
            .navigate(ThuisartsDetailDestinations.start(item.id, item.details?.link))
    }

    private fun show(resource: Resource<List<ThuisartsSubjectItem>?>) {
        when (resource.status) {
            ResourceStatus.LOADING -> view.showLoading()
            ResourceStatus.SUCCESS -> {
                view.showData(resource.data.orEmpty())
                // Reapplying the current query keeps a typed search in effect after new data
                // arrives.
                view.filterList(view.searchQuery)
            }
            ResourceStatus.ERROR, ResourceStatus.SESSION_TIMEOUT -> view.showError(resource.message)
        }
    }
}
