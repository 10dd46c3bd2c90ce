/*
 * Shows the terms text and lets the user accept it through a toolbar menu action, passing each
 * user action to the injected presenter. The presenter is started in onStart and stopped in
 * onDestroyView, and it reports back through showLoading, showError and showContent, each of which
 * switches the binding's view state. The binding exists only after onCreateView, so every view
 * update goes through safe calls and does nothing when there is no view. The menu provider is
 * registered while the view is set up, and the accept item is shown only when the navigation
 * arguments allow it.
 */
package nl.melleRa.views.appactivation.acceptterms

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.core.presentation.ViewState
import nl.melleRa.databinding.FragmentAppActivationAcceptTermsBinding
import unnamed.AcceptTermsPresenter
import unnamed.AcceptTermsView
import unnamed.ActionIds
import unnamed.ActivityView
import unnamed.AppActivationAcceptTermsFragmentArgs
import unnamed.BaseFragment
import unnamed.LoginStep
import unnamed.MenuHelper
import unnamed.MenuIds

/**
 * Fragment representing the UI to view and accept terms of service.
 * This fragment is intended to be used when the user has just activated the app, and therefore we know the 'name' of this fragment will be
 * [LoginStep.ACCEPT_TERMS].
 */
class AppActivationAcceptTermsFragment : BaseFragment(), AcceptTermsView, MenuProvider {

    @Inject
    lateinit var presenter: AcceptTermsPresenter

    /**
     * Assigned in onCreateView and nullable, so presenter callbacks that arrive without a view are
     * ignored.
     */
    private var binding: FragmentAppActivationAcceptTermsBinding? by nullableViewLifecycle()

    @Inject
    lateinit var activityView: ActivityView

    /**
     * Holds the navigation arguments, read lazily from the fragment's arguments; only canAccept is
     * used, to decide whether the accept item is visible.
     */
    private val viewModel: AppActivationAcceptTermsFragmentArgs by navArgs()

    /**
     * The fragment itself is the lifecycle owner, not its view lifecycle; the menu provider
     * registration in setUpViews is tied to it.
     */
    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAppActivationAcceptTermsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        presenter.stop()
        super.onDestroyView()
    }

    /**
     * Returning true consumes the accept click; any other item returns false so other menu
     * handlers can still process it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        ActionIds.acceptTerms -> {
            presenter.accept()
            true
        }
        else -> false
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view starts in the data state until the presenter, started later in onStart, reports
        // loading, error or content.
        binding?.setState(ViewState.DATA)
        setUpViews()
    }

    override fun showLoading() {
        binding?.setState(ViewState.LOADING)
    }

    override fun showError(errorCode: Int?, message: String?) {
        binding?.setState(ViewState.ERROR)
        binding?.errorView?.setErrorMessage(message)
    }

    override fun showContent(content: String) {
        binding?.setState(ViewState.DATA)
        binding?.descriptionView?.text = content
    }

    override fun getScreen() = LoginStep.ACCEPT_TERMS

    private fun setUpViews() {
        activityView.setupToolbar()
        activityView.refreshMenu()

        // Makes links inside the terms text clickable.
        binding?.descriptionView?.movementMethod = LinkMovementMethod.getInstance()
        binding?.errorView?.setOnRetryClickListener { presenter.retry() }

        // With RESUMED as the minimum state, the accept menu appears only while the fragment is
        // resumed.
        requireActivity().addMenuProvider(this, getLifecycleOwner(), Lifecycle.State.RESUMED)
    }

    override fun makeLiveRegion() {
        binding?.liveRegionView?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        MenuHelper.instance.addMenu(menu, menuInflater, MenuIds.acceptTerms, menuScreen)
        // If the inflated menu has no accept item, nothing is changed and the menu is not
        // refreshed.
        menu.findItem(ActionIds.acceptTerms)?.let {
            it.isVisible = viewModel.canAccept()
            activityView.refreshMenu()
        }
    }

    /**
     * Both overrides defer to the MenuProvider interface defaults.
     */
    override fun onPrepareMenu(menu: Menu) = super.onPrepareMenu(menu)

    override fun onMenuClosed(menu: Menu) = super.onMenuClosed(menu)
}
