/*
 * Shows the loading step of app activation and changes how errors appear based on a start provider
 * read from the activity's intent extras. Views are set up in onViewCreated, and button and retry
 * clicks go to the presenter, which is attached in onResume. The presenter drives the screen
 * through showLoading and showError, which set the binding's viewState. showError picks inline
 * text for APP, a dialog for PINCODE_RESET and the error view for any other provider.
 * onDestroyView undoes the setup: it detaches the presenter, releases the loading step and, for
 * RELOAD, removes the start provider extra from the intent.
 */
package nl.melleRa.views.appactivation.loading

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import nl.melleRa.R
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.core.presentation.ViewState
import nl.melleRa.databinding.FragmentAppActivationLoadingBinding
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider
import unnamed.ActivationLoadingPresenter
import unnamed.ActivationLoadingView
import unnamed.ActivityView
import unnamed.BaseLoadingFragment
import unnamed.LoginStep

class AppActivationLoadingFragment : BaseLoadingFragment(), ActivationLoadingView {

    @Inject
    lateinit var presenter: ActivationLoadingPresenter

    @Inject
    lateinit var activityView: ActivityView

    /**
     * Non-null only while the view exists, so presenter callbacks after onDestroyView leave the UI
     * unchanged.
     */
    private var binding by nullableViewLifecycle<FragmentAppActivationLoadingBinding?>()

    /**
     * prepareLoadingStep here is paired with releaseLoadingStep in onDestroyView. The layout also
     * receives the start provider, and the success icon is tinted white.
     */
    private fun initViews() {
        activityView.prepareLoadingStep()
        activityView.prepareStep()
        activityView.finishStepPreparation()
        binding?.startProvider = getStartProvider()
        binding?.success?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        binding?.loadingText?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    private fun setUpClickListeners() {
        binding?.primaryButton?.setOnClickListener {
            presenter.onPrimaryButtonClicked()
        }
        binding?.secondaryButton?.setOnClickListener {
            presenter.onSecondaryButtonClicked()
        }
        binding?.tertiaryButton?.setOnClickListener {
            presenter.onTertiaryButtonClicked()
        }
        binding?.errorView?.setOnRetryClickListener {
            presenter.retry()
        }
    }

    /**
     * The dialog cannot be cancelled, so the positive button, which reports to the presenter, is
     * its only exit.
     */
    private fun showPinCodeResetDialog() {
        MaterialAlertDialogBuilder(requireContext(), getThemeProvider().getDialogTheme())
            .setCancelable(false)
            .setTitle(R.string.reset_pin_dialog_title)
            .setMessage(getString(R.string.reset_pin_dialog_message))
            .setPositiveButton(R.string.reset_pin_dialog_positive_button) { _,_ ->
                presenter.onPinCodeResetErrorConfirmed()
            }
            .show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedBinding = FragmentAppActivationLoadingBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setUpClickListeners()
    }

    /**
     * Detaches the presenter and releases the loading step before super tears the view down.
     * Removing the extra for RELOAD means a later getStartProvider call no longer reads RELOAD
     * from this intent.
     */
    override fun onDestroyView() {
        presenter.detach()
        activityView.releaseLoadingStep()
        if (getStartProvider() == AppActivationStartProvider.RELOAD)
            activity?.intent?.removeExtra("intent_start_provider")
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach()
    }

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun showLoading() {
        binding?.viewState = ViewState.LOADING
    }

    /**
     * With a null message and an APP start, the description shows the generic something-went-wrong
     * text and the secondary button stops its progress. With PINCODE_RESET, the error text is not
     * shown and the reset dialog appears instead.
     */
    override fun showError(errorCode: Int?, message: String?) {
        val errorMessage = message ?: getString(R.string.something_went_wrong_description)
        when(getStartProvider()) {
            AppActivationStartProvider.APP -> {
                binding?.viewState = ViewState.ERROR
                binding?.description?.text = errorMessage
                binding?.secondaryButton?.hideProgress()
            }
            AppActivationStartProvider.PINCODE_RESET -> {
                showPinCodeResetDialog()
            }
            else -> {
                binding?.viewState = ViewState.ERROR
                binding?.errorView?.setErrorMessage(errorMessage)
            }
        }
    }

    /**
     * Read from the intent on each call; null when there is no activity or no such extra.
     */
    override fun getToken(): String? = activity?.intent?.getStringExtra("intent_token")

    /**
     * Read from the intent on each call; a missing activity or extra passes an empty string to
     * fromSystemName.
     */
    override fun getStartProvider(): AppActivationStartProvider = AppActivationStartProvider.fromSystemName(activity?.intent?.getStringExtra("intent_start_provider") ?: "")

    override fun getStep(): LoginStep = LoginStep.LOADING

    /**
     * An assertive live region makes screen readers announce the success title as soon as it
     * changes.
     */
    override fun setUpAccessibility() {
        binding?.successTitle?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }
}
