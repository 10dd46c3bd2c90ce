/*
 * Shows a searchable list of subject items supplied by an injected presenter, with loading, data,
 * empty and error states. The presenter is attached on resume and detached on pause, and it drives
 * the screen through showLoading, showData, showError and filterList. A search field in the
 * toolbar menu forwards each text change to the presenter. Swipe-to-refresh and the error view's
 * retry button both ask the presenter to refresh.
 */
package nl.melleRa.features.content.thuisarts.presentation.list

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.core.presentation.ViewState
import nl.melleRa.features.content.databinding.FragmentThuisartsListBinding
import nl.melleRa.ui.widgets.StyledSearchView
import unnamed.ListDividerDecoration
import unnamed.ResourceIdsDrawable
import unnamed.ResourceIdsId
import unnamed.ResourceIdsMenu
import unnamed.ResourceIdsString
import unnamed.ThuisartsListAdapter
import unnamed.ThuisartsListBaseFragment
import unnamed.ThuisartsListPresenter
import unnamed.ThuisartsSubjectItem
import unnamed.ThuisartsListView

class ThuisartsListFragment : ThuisartsListBaseFragment(), ThuisartsListView, MenuProvider {
    @Inject
    lateinit var presenter: ThuisartsListPresenter

    /**
     * Lazy because it needs the activity and the injected presenter, which are only available once
     * the fragment is attached; setupRecyclerView is its first use.
     */
    private val adapter by lazy { ThuisartsListAdapter(requireActivity(), presenter) }
    /**
     * Nullable, so every UI update below goes through ?. and does nothing while no binding is set.
     */
    private var binding: FragmentThuisartsListBinding? by nullableViewLifecycle()
    private var searchView: StyledSearchView? = null

    override fun getTrackingName() = "Thuisarts search"
    /**
     * Empty string until the menu has created the search view, or while it holds no query.
     */
    override val searchQuery: String get() = searchView?.query?.toString().orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentThuisartsListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLogoOnly(ResourceIdsDrawable.logo)

        setupRecyclerView()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Attaching on resume and detaching on pause, before super, limits presenter updates to
        // the resumed state.
        presenter.attach()
    }

    override fun onPause() {
        presenter.detach()
        super.onPause()
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun showLoading() {
        binding?.setViewState(ViewState.LOADING)
    }

    override fun showData(list: List<ThuisartsSubjectItem>) {
        binding?.setViewState(ViewState.DATA)
        // Stops the pull-to-refresh spinner once data arrives, whether the refresh came from a
        // swipe or not.
        binding?.swipeRefresh?.isRefreshing = false
        adapter.setItems(list)

        // An empty list shows only the empty view; the refresh container is hidden as well, so
        // pull-to-refresh is unavailable until a non-empty list is shown again.
        if (list.isEmpty()) {
            binding?.emptyView?.visibility = View.VISIBLE
            binding?.swipeRefresh?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE
        } else {
            binding?.emptyView?.visibility = View.GONE
            binding?.swipeRefresh?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.VISIBLE
        }
    }

    override fun showError(message: String?) {
        binding?.setViewState(ViewState.ERROR)
        binding?.errorView?.setErrorMessage(message)
    }

    override fun filterList(text: String) {
        // Filtering happens inside the adapter on the items last passed to setItems.
        adapter.filter(text)
    }

    // region SearchMenuProvider interface

    override fun onPrepareMenu(menu: Menu) {
        super.onPrepareMenu(menu)
    }

    override fun onMenuClosed(menu: Menu) {
        super.onMenuClosed(menu)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(ResourceIdsMenu.menu_search, menu)
        // findItem may return null, and the search view is only wired up when the inflated menu
        // contains the search action.
        menu.findItem(ResourceIdsId.action_search)?.let { setupSearchView(it) }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Leaves every item to the other handlers.
        return false
    }

    // endregion

    private fun setupRecyclerView() {
        binding?.recyclerView?.addItemDecoration(ListDividerDecoration(requireContext()))
        binding?.recyclerView?.adapter = adapter
        // Registered with Lifecycle.State.RESUMED, so the search menu is present only while this
        // fragment is resumed.
        requireHostActivity().addMenuProvider(this, getLifecycleOwner(), Lifecycle.State.RESUMED)
    }

    private fun setupSearchView(item: MenuItem) {
        // The cast throws if the menu item's action view is not a StyledSearchView.
        searchView = item.actionView as StyledSearchView
        searchView?.run {
            val searchableInfo =
                (requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager).getSearchableInfo(
                    requireActivity().componentName
                )

            queryHint = getString(ResourceIdsString.search_hint)

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false leaves the SearchView to perform its default submit action.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Every keystroke, including clearing the field to an empty string, is sent to
                    // the presenter.
                    presenter.search(newText)
                    return false
                }
            })

            // getSearchableInfo returns null when the activity has no searchable configuration.
            setSearchableInfo(searchableInfo)
        }
    }

    private fun setupListeners() {
        // Swipe and retry both end in presenter.refresh, so they behave identically.
        binding?.swipeRefresh?.setOnRefreshListener(::onRefreshRequested)
        binding?.errorView?.setOnRetryClickListener(::onRetryRequested)
    }

    private fun onRefreshRequested() {
        presenter.refresh()
    }

    private fun onRetryRequested(view: View) {
        presenter.refresh()
    }
}
