/*
 * Shows the profile screen as a list whose state and content a presenter drives through the
 * ProfileContract callbacks. The view binding is created in onCreateView and held only for the
 * view's lifecycle, so every view update goes through a nullable binding and is skipped once the
 * view is gone. onViewCreated wires the list adapter, the retry button and the title.
 * presenter.start and presenter.stop bracket the visible period in onStart and onStop, and the
 * presenter answers through showLoading, showError or showData.
 */
package nl.melleRa.views.bottommenu.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.core.presentation.ViewState
import unnamed.BaseFragment
import unnamed.ItemPresenter
import unnamed.ItemResources
import unnamed.ProfileAdapter
import unnamed.ProfileContract
import unnamed.ProfileListItem
import unnamed.StringResIds
import unnamed.ViewBindingBase

class ProfileFragment: ProfileFragmentBase(), ProfileContract {

    private var binding: ViewBindingBase? by nullableViewLifecycle()

    /**
     * Must be assigned before onViewCreated, because the lazy adapter reads it there, and before
     * onStart calls start on it.
     */
    lateinit var presenter: ItemPresenter

    lateinit var resource: ItemResources


    /**
     * Built on first access in setupRecyclerView and then kept for the fragment instance, so a
     * recreated view reuses the same adapter.
     */
    private val adapter by lazy {
        ProfileAdapter(
            activity = requireActivity(),
            presenter = presenter,
            resource = resource
        )
    }
    override val contract
        get() = this
    override val trackingName: String
        get() = "Profile"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        bindRetryListener()
        setTitle()

    }

    private fun setTitle() {
        val title = getString(StringResIds.profile_title)
        setTitle(title)
    }

    private fun bindRetryListener() {
        // Retrying only asks the presenter again; the presenter then reports the new state through
        // the contract callbacks.
        binding?.errorView?.setOnRetryClickListener(this::onRetryClicked)
    }

    private fun onRetryClicked(view: View) {
        presenter.retry()
    }

    override fun showLoading() {
        binding?.setViewState(ViewState.LOADING)
    }

    override fun showError(message: String?) {
        binding?.setViewState(ViewState.ERROR)
        binding?.errorView?.setErrorMessage(message)
    }

    override fun showData(items: List<ProfileListItem>) {
        binding?.setViewState(ViewState.DATA)
        adapter.setItems(items)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ViewBindingBase.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun scrollToProfileInfo() {
        adapter.scrollToProfileInfo()
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        // The presenter is stopped before the superclass's onStop, the reverse of the order used
        // in onStart.
        presenter.stop()
        super.onStop()
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
    }

}
