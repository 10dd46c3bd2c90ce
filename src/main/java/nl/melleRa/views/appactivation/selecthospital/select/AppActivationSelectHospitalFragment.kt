/*
 * Lists health-care institutions to choose from, with a search box that filters them through the
 * presenter. `onViewCreated` installs an adapter built with the presenter and then asks the
 * presenter to load the institutions. The presenter answers through `showLoading`, `showHospitals`
 * or `showEmptyMessage`, each of which switches the progress indicator and the empty message. The
 * text-changed listener is added in `onStart` and removed in `onStop`, and `presenter.onStop` is
 * called during `onStop` as well.
 */
package nl.melleRa.views.appactivation.selecthospital.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import nl.melleRa.R
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo
import nl.melleRa.databinding.FragmentAppActivationSelectHospitalBinding
import unnamed.HealthCareInfoAdapter
import unnamed.InstitutionsPresenter
import unnamed.InstitutionsView
import unnamed.LoginStep
import unnamed.ScreenLockHelper
import unnamed.SelectBaseFragment

class AppActivationSelectHospitalFragment : SelectBaseFragment(), InstitutionsView {

    /**
     * This is null outside the view's lifetime. Every access uses `?.`, so calls made without a
     * view do nothing.
     */
    private var binding by nullableViewLifecycle<FragmentAppActivationSelectHospitalBinding>()
    override val screenType: LoginStep
        get() = LoginStep.SELECT_ORGANIZATION
    /**
     * Must be set before `onViewCreated`, because `setupViews` passes it to the adapter and
     * `loadInstitutions` is called right after.
     */
    lateinit var presenter: InstitutionsPresenter

    /** <---------------------------------- LIFECYCLE --------------------------------------> */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        presenter.loadInstitutions()
    }

    private fun setupViews() {
        // The adapter is created once per view. `showHospitals` later casts it back to
        // `HealthCareInfoAdapter` to feed it new items.
        binding?.hospitalList?.adapter = HealthCareInfoAdapter(requireActivity(), presenter)
        // Focus is moved to the root and cleared from the search widgets, so the search field is
        // not focused when the screen opens.
        binding?.root?.requestFocus()
        binding?.searchContainer?.clearFocus()
        binding?.searchInput?.clearFocus()
        // The Done action hides the keyboard and returns true, which consumes the event. Any other
        // action returns false and is left to the default handling.
        binding?.searchInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ScreenLockHelper.hideKeyboard(activity)
                true
            } else {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each text change passes the new text to the presenter for filtering. The listener is
        // only active between `onStart` and `onStop`.
        binding?.searchInput?.setOnTextChangedListener { presenter.filterInstitutions(it) }
    }

    override fun onStop() {
        binding?.searchInput?.clearTextChangedListener()
        presenter.onStop()
        super.onStop()
    }

    override fun setLiveRegion() {
        binding?.title?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    override fun asView(): LifecycleOwner = this

    override fun showLoading() {
        binding?.progress?.visibility = View.VISIBLE
    }

    override fun showHospitals(hospitals: List<HealthCareInfo>) {
        binding?.progress?.visibility = View.GONE
        // The empty message is hidden only for a non-empty result. An empty list leaves its
        // visibility unchanged, and the adapter still receives the empty list.
        if (hospitals.isNotEmpty()) binding?.emptyMessage?.visibility = View.GONE
        (binding?.hospitalList?.adapter as? HealthCareInfoAdapter)?.setItems(hospitals)
    }

    override fun showEmptyMessage(message: String?) {
        binding?.progress?.visibility = View.GONE
        binding?.emptyMessage?.visibility = View.VISIBLE
        // A null message falls back to the `empty_hospital_result` string resource.
        binding?.emptyMessage?.text = message ?: getString(R.string.empty_hospital_result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = FragmentAppActivationSelectHospitalBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }
}
