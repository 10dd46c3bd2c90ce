/*
 * Drives one PIN pad for two modes, chosen by the setPinCode navigation argument: setting a new
 * PIN through SetPinCodePresenter or verifying one through VerifyPinCodePresenter. The chosen
 * presenter receives key presses, submit and secondary clicks and reset requests, and calls back
 * into this view to draw dots, rules, errors and progress. The typed PIN and the set presenter's
 * first PIN are written to the saved-state bundle and restored once the view exists. The presenter
 * is started in onStart and released only in onDestroyView, so it survives stop/start cycles.
 */
package nl.melleRa.views.appactivation.pincode

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentAppActivationPincodeBinding
import unnamed.ActivityView
import unnamed.AnimationResources
import unnamed.AppActivationPinCodeFragmentArgs
import unnamed.AuthenticationType
import unnamed.KeyboardButton
import unnamed.KeyboardListener
import unnamed.LoginStep
import unnamed.PinCodeFragmentHiltBase
import unnamed.PinCodeInputPresenter
import unnamed.PinCodeInputView
import unnamed.PinCodeRule
import unnamed.ResourceIds
import unnamed.SetPinCodePresenter
import unnamed.TextResourceProvider
import unnamed.VerifyPinCodePresenter
import unnamed.startAnimationIfEnabled

class AppActivationPinCodeFragment : PinCodeFragmentHiltBase(), PinCodeInputView {

    /**
     * Holds the navigation arguments despite its name; setPinCode is read both here and in
     * getHeaderModel.
     */
    private val viewModel: AppActivationPinCodeFragmentArgs by navArgs()
    /**
     * Resolved once on first access, so both presenters must be assigned by then. setPinCode true
     * selects presenterSetup, false selects presenterVerify.
     */
    val pinPresenter: PinCodeInputPresenter by lazy {
        if (viewModel.setPinCode) presenterSetup else presenterVerify
    }

    lateinit var presenterSetup: SetPinCodePresenter

    lateinit var presenterVerify: VerifyPinCodePresenter

    lateinit var textResource: TextResourceProvider

    /**
     * Receives key-event callback registration and step-completion notices forwarded from the
     * presenter.
     */
    lateinit var appActivationView: ActivityView

    private var binding: FragmentAppActivationPincodeBinding? by nullableViewLifecycle()

    override fun getLifecycleOwner(): LifecycleOwner = this

    /**
     * Also decides in showRules whether the rules container is shown.
     */
    override fun getHeaderModel(): LoginStep =
        if (viewModel.setPinCode) LoginStep.SET_PIN_CODE else LoginStep.VERIFY_PIN_CODE

    /************************************************
     * LIFECYCLE
     ************************************************/

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
        // Called in both modes, with null when there is no saved state; this mirrors
        // onSaveInstanceState, which always saves it.
        presenterSetup.restoreFirstPinCode(savedInstanceState?.getString(KEY_FIRST_PINCODE))
        // orEmpty means a fresh start restores an empty input rather than null.
        pinPresenter.restoreInputPinCode(savedInstanceState?.getString(KEY_INPUT_PINCODE).orEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAppActivationPincodeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are stored as plain strings under the companion keys and read back in
        // onViewCreated.
        outState.putString(KEY_FIRST_PINCODE, presenterSetup.getFirstPinCode())
        outState.putString(KEY_INPUT_PINCODE, pinPresenter.getInputPinCode())
    }

    override fun onStart() {
        super.onStart()
        pinPresenter.start()
    }

    override fun onDestroyView() {
        // Release is tied to view teardown, not onStop, so the presenter keeps its state across
        // stop/start.
        pinPresenter.release()
        super.onDestroyView()
    }

    private fun setUpListeners() {
        binding?.submitButton?.setOnClickListener { pinPresenter.onSubmitClicked() }
        binding?.secondaryButton?.setOnClickListener { pinPresenter.onSecondaryButtonClicked() }
    }

    /************************************************
     * CALLBACKS
     ************************************************/

    override fun showErrors(errors: List<PinCodeRule>) {
        // Errors replace the rules panel. joinToString uses ", " by default, so two rules become
        // "first, second".
        binding?.rulesContainer?.visibility = View.GONE
        binding?.errorContainer?.visibility = View.VISIBLE
        binding?.errorText?.text = errors.joinToString { textResource.getText(it) }
    }

    override fun showErrorMessage(errorCode: Int?, message: String) {
        binding?.errorContainer?.visibility = View.VISIBLE
        // An errorCode of 42 with message "Wrong PIN" shows "Wrong PIN (42)"; a null code shows
        // the message alone.
        binding?.errorText?.text = errorCode?.let { "$message ($errorCode)" } ?: message
        requireContext().startAnimationIfEnabled(
            binding?.pinCodeField,
            AnimationUtils.loadAnimation(requireContext(), AnimationResources.pin_error)
        )
    }

    override fun clearForm() {
        // Only hides the secondary button; the dots and any error text are left as they are.
        binding?.secondaryButton?.visibility = View.GONE
    }

    override fun showSecondaryButton() {
        binding?.secondaryButton?.visibility = View.VISIBLE
    }

    override fun showRules(rules: List<PinCodeRule>) {
        binding?.errorContainer?.visibility = View.GONE
        // Rules appear only in set mode; in verify mode the container is hidden even when rules
        // are passed.
        binding?.rulesContainer?.visibility = if (getHeaderModel() == LoginStep.SET_PIN_CODE) View.VISIBLE else View.GONE
        binding?.rulesTitle?.text = getString(ResourceIds.via_pincode_set_digitcode)
        binding?.rulesList?.setBulletList(rules.map { textResource.getText(it) })
    }

    override fun showTitle(
        title: String,
        subtitle: String?
    ) {
        binding?.titleView?.text = title
        binding?.subtitleView?.text = subtitle.orEmpty()
    }

    override fun highlightDot(index: Int) {
        binding?.pinCodeField?.highlightDot(index)
    }

    override fun setupAccessibility() {
        binding?.titleView?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    override fun setupPinPad(
        numberOfDigits: Int,
        enableFingerprint: Boolean,
        authenticationType: AuthenticationType
    ) {
        // The dot count follows numberOfDigits, so highlightDot indexes must stay below it.
        binding?.pinCodeField?.setPinLength(numberOfDigits)
        binding?.keyboardView?.configure(
            enableFingerprint,
            authenticationType.fingerprintHeader(),
            object : KeyboardListener {
                override fun onKeyboardClick(keyboardButtonEnum: KeyboardButton) =
                    pinPresenter.onKeyPressed(keyboardButtonEnum)

                // The dialog cannot be dismissed by tapping outside it. OK closes it with no
                // action, and the reset button calls onResetRequested(false).
                override fun onObscuredTouch() {
                    MaterialAlertDialogBuilder(requireContext(), getThemeProvider().getDialogTheme())
                        .setCancelable(false)
                        .setTitle(ResourceIds.via_pincode_alert_digitcode)
                        .setMessage(getString(ResourceIds.via_pincode_alert_digitcode_description))
                        .setPositiveButton(ResourceIds.ok, null)
                        .setNegativeButton(ResourceIds.via_pincode_cancel_as_reset) { _, _ ->
                            pinPresenter.onResetRequested(false)
                        }
                        .show()
                }
            }
        )
    }

    override fun hideErrors() {
        binding?.errorContainer?.visibility = View.GONE
    }

    override fun enableSubmit() {
        binding?.submitButton?.isEnabled = true
    }

    override fun disableSubmit() {
        binding?.submitButton?.isEnabled = false
    }

    override fun hideSetPinHint() {
        binding?.rulesContainer?.visibility = View.GONE
    }

    override fun showSubmit() {
        binding?.submitButton?.visibility = View.VISIBLE
    }

    override fun hideSubmit() {
        binding?.submitButton?.visibility = View.GONE
    }

    override fun showSubmitProgress() {
        // Disables submit along with showing progress; hideSubmitProgress does not re-enable it,
        // so the presenter must call enableSubmit afterwards.
        binding?.submitButton?.showProgress()
        disableSubmit()
    }

    override fun hideSubmitProgress() {
        binding?.submitButton?.hideProgress()
    }

    override fun showLoading() {
        binding?.loadingView?.visibility = View.VISIBLE
    }

    /**
     * These callbacks have no visible effect on this screen.
     */
    override fun showImage(imageUrl: String) = Unit
    override fun presenterSetupField() = Unit
    override fun onPinCodeCleared() = Unit
    override fun onPinCodeComplete() = Unit

    /**
     * Key events are registered through the activity view.
     */
    override fun registerKeyEventCallback(callback: KeyEvent.Callback) =
        appActivationView.registerKeyEventCallback(callback)

    override fun onActivationStepCompleted() = appActivationView.onActivationStepCompleted()

    companion object {
        // Changing these keys loses any state saved under the old names.
        private const val KEY_FIRST_PINCODE = "first_pincode_value"
        private const val KEY_INPUT_PINCODE = "input_pincode_value"
    }
}
