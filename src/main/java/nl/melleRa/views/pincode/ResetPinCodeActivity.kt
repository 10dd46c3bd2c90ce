/*
 * Hosts the PIN reset flow: a PIN field and keypad send each key press to the injected presenter,
 * which calls back through the ResetPinCodeView methods to set the title, highlight dots, show
 * rules or errors, toggle loading and ask for reset confirmation. The presenter holds the current,
 * first and input PIN strings. The activity only copies them into the saved-instance Bundle and
 * hands them back in onCreate, before onStart calls presenter.start(). Each presenter.start() in
 * onStart is paired with presenter.release() in onStop. When the step completes, it returns
 * RESULT_OK and finishes.
 */
package nl.melleRa.views.pincode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import nl.melleRa.R
import unnamed.ActivityResetPinCodeBinding
import unnamed.AuthenticationType
import unnamed.KeyboardButton
import unnamed.KeyboardListener
import unnamed.PinCodeRule
import unnamed.ResetPinCodePresenter
import unnamed.ResetPinCodeView
import unnamed.TextResourceProvider
import unnamed.startAnimationIfEnabled

/**
 * View responsible for handling the Pin Code entry, creation and validation
 *
 */
class ResetPinCodeActivity : BasePinCodeActivity(), ResetPinCodeView {

    companion object {

        /**
         * The result set in onActivationStepCompleted reaches the caller only if this intent is
         * started for a result.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, ResetPinCodeActivity::class.java)
        }

    }

    @Inject
    lateinit var presenter: ResetPinCodePresenter

    @Inject
    lateinit var textResource: TextResourceProvider

    private lateinit var binding: ActivityResetPinCodeBinding

    override fun getScreenName() = "Reset pin"

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Shows a Dialog to confirm or cancel the reset
     */

    override fun showResetDialog() {
        // Both buttons go back to presenter.resetPin, true for OK and false for cancel, so the
        // presenter decides what follows either choice.
        MaterialAlertDialogBuilder(this, typeFaceProvider.getDialogTheme())
                .setTitle(R.string.reset_warning_title)
                .setMessage(getString(R.string.reset_warning))
                .setPositiveButton(R.string.ok, { _, _ -> onResetConfirmed() })
                .setNegativeButton(R.string.cancel, { _, _ -> onResetCancelled() })
                .show()
    }

    private fun onResetConfirmed() {
        presenter.resetPin(true)
    }

    private fun onResetCancelled() {
        presenter.resetPin(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pin_code)
        val title = getString(R.string.reset_title)
        setToolbarTitle(title)
        // Try to restore presenter state on recreation.
        presenter.restoreCurrentPinCode(savedInstanceState?.getString("current_pincode_value"))
        presenter.restoreFirstPinCode(savedInstanceState?.getString("first_pincode_value"))
        // On a first launch savedInstanceState is null, so the current and first PINs are restored
        // as null while the input PIN falls back to an empty string.
        presenter.restoreInputPinCode(savedInstanceState?.getString("input_pincode_value") ?: "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate, or restoration gets null or empty
        // values without any error.
        outState.putString("current_pincode_value", presenter.getCurrentPinCode())
        outState.putString("first_pincode_value", presenter.getFirstPinCode())
        outState.putString("input_pincode_value", presenter.getInputPinCode())
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreate has restored the PIN state, so the presenter starts from the
        // recovered values.
        presenter.start()
    }

    override fun onStop() {
        presenter.release()
        super.onStop()
    }

    override fun showImage(imageUrl: String) {
    }

    override fun showTitle(title: String, subtitle: String?) {
        binding.title.text = title
        binding.subtitle.text = subtitle ?: ""
    }

    override fun showHeader() {
    }

    override fun showIcon() {
    }

    override fun setupPinPad(length: Int, isAuthenticationAvailable: Boolean, authenticationType: AuthenticationType) {
        binding.pinField.setPinLength(length)
        // Every keypad button is forwarded unchanged to presenter.onKeyPressed; this screen does
        // no PIN logic itself.
        binding.keyboard.configure(isAuthenticationAvailable, authenticationType.fingerprintHeader(), object : KeyboardListener {

            override fun onKeyboardClick(keyboardButtonEnum: KeyboardButton) {
                presenter.onKeyPressed(keyboardButtonEnum)
            }

            override fun onObscuredTouch() {
                // The dialog cannot be dismissed by back or outside taps, so a button must be
                // chosen: the positive one only closes it, the negative one calls
                // presenter.onResetRequested(false).
                MaterialAlertDialogBuilder(this@ResetPinCodeActivity, typeFaceProvider.getDialogTheme())
                        .setCancelable(false)
                        .setTitle(R.string.pin_disable_dialog_title)
                        .setMessage(getString(R.string.pin_disable_dialog_message))
                        .setPositiveButton(R.string.pin_disable_dialog_button_cancel, null)
                        .setNegativeButton(R.string.pin_disable_dialog_button_disable) { _, _ -> presenter.onResetRequested(false) }
                        .show()
            }
        })
        binding.helpButton.visibility = View.GONE
        // An assertive live region makes accessibility services announce error text as soon as it
        // changes.
        binding.messageContainer.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE)
    }

    override fun highlightDot(position: Int) {
        binding.pinField.highlightDot(position)
    }

    override fun showErrorMessage(errorCode: Int?, message: String) {
        // showErrorMessage, showErrors and showRules each show one of the rules and message
        // containers and hide the other, so only one is visible at a time.
        binding.rulesContainer.visibility = View.GONE
        binding.messageContainer.visibility = View.VISIBLE
        val fullMessage: String

        // Example: errorCode 42 with message "Wrong PIN" gives "Wrong PIN (42)"; a null code
        // leaves the message as is.
        if (errorCode != null) {
            fullMessage = message + " (" + errorCode.toInt() + ")"
        } else {
            fullMessage = message
        }
        binding.errorText.text = fullMessage
        // The shake is applied to the PIN field through startAnimationIfEnabled, which decides
        // whether it plays.
        startAnimationIfEnabled(this, binding.pinField, AnimationUtils.loadAnimation(this@ResetPinCodeActivity, R.anim.pin_error))
    }

    override fun hideMessage() {
        binding.messageContainer.visibility = View.GONE
    }

    override fun showLoadingOverlay() {
        binding.loadingOverlay.visibility = View.VISIBLE
    }

    override fun hideLoadingOverlay() {
        // INVISIBLE keeps the overlay's layout space, unlike the GONE used for the containers.
        binding.loadingOverlay.visibility = View.INVISIBLE
    }

    override fun showLoadingIndicator() {
        binding.loadingIndicator.visibility = View.VISIBLE
    }

    override fun showRules(rules: List<PinCodeRule>) {
        binding.messageContainer.visibility = View.GONE
        binding.rulesContainer.visibility = View.VISIBLE
        binding.rulesHeader.text = getString(R.string.pin_rules_header)
        // Each rule is turned into display text by textResource, in list order.
        binding.rulesList.setBulletList(rules.map { rule -> textResource.getText(rule) })
    }

    override fun showErrors(errors: List<PinCodeRule>) {
        binding.rulesContainer.visibility = View.GONE
        binding.messageContainer.visibility = View.VISIBLE
        // joinToString uses its default ", " separator, so two failed rules with texts A and B
        // show as "A, B".
        binding.errorText.text = errors.map { error -> textResource.getText(error) }.joinToString()
    }

    override fun hideErrors() {
        // The message container holding the error text is hidden here.
        binding.messageContainer.visibility = View.GONE
    }

    override fun shouldShowBackButton() = true

    /** The PIN is changed: back to the profile, which says so. */
    override fun onActivationStepCompleted() {
        // The extra tells the caller which profile item was edited.
        setResult(Activity.RESULT_OK, Intent().putExtra("editProfileType", "PIN_CODE"))
        finish()
    }
}
