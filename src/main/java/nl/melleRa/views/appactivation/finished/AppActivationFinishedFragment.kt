/*
 * Shows the last screen of app activation and passes its button press to the presenter. The
 * presenter is attached in onResume and detached in onDestroyView, and it calls back into
 * setSuccessTexts, setErrorTexts or showError to fill in the title, description and button. All
 * view access goes through a nullable binding, so a callback that arrives while no view exists
 * changes nothing.
 */
package nl.melleRa.views.appactivation.finished

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import nl.melleRa.R
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentAppActivationFinishedActivationBinding
import unnamed.ActivationFinishedPresenter
import unnamed.ActivationFinishedView
import unnamed.ActivityView
import unnamed.BaseFinishedFragment
import unnamed.LoginStep

class AppActivationFinishedFragment : BaseFinishedFragment(), ActivationFinishedView {

    @Inject
    lateinit var presenter: ActivationFinishedPresenter

    @Inject
    lateinit var activityView: ActivityView

    /**
     * Holds the view binding only while the fragment's view exists; it is null outside that span,
     * so every binding?. call is then skipped.
     */
    private var binding by nullableViewLifecycle<FragmentAppActivationFinishedActivationBinding?>()

    /**
     * Tells the shared activity view to set up this step, then to finish setting it up.
     */
    private fun initActivityView() {
        activityView.prepareStep()
        activityView.finishStepPreparation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedBinding = FragmentAppActivationFinishedActivationBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityView()
        setUpClickListener()
    }

    /**
     * Detaches the presenter before super so it stops calling back before the views are torn down.
     */
    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach()
    }

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun showLoading() {
        // NO NEED
    }

    /**
     * Stops the button's progress indicator and shows the generic description when message is
     * null; errorCode is not used.
     */
    override fun showError(errorCode: Int?, message: String?) {
        binding?.apply {
            button.hideProgress()
            title.text = getString(R.string.registration_error_title)
            description.text = message ?: getString(R.string.something_went_wrong_description)
        }
    }

    override fun setSuccessTexts() {

        binding?.title?.text = getString(R.string.activation_finished_title)
        binding?.description?.text = getString(R.string.activation_finished_description)
        binding?.button?.text = getString(R.string.activation_finished_submit_button)
    }

    override fun setErrorTexts() {
        binding?.title?.text = getString(R.string.login_finished_error_title)
        binding?.description?.text = getString(R.string.login_finished_error_description)
        binding?.button?.text = getString(R.string.login_finished_error_retry_button)
    }

    /**
     * Marks this screen as the FINISHED login step.
     */
    override fun getStep(): LoginStep = LoginStep.FINISHED

    /**
     * Assertive live regions make screen readers announce the title and description as soon as
     * they change.
     */
    override fun setUpAccessibility() {
        binding?.title?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
        binding?.description?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    private fun setUpClickListener() {
        binding?.button?.setOnClickListener { presenter.submit() }
    }
}
