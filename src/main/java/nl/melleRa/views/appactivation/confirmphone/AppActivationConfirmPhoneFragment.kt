/*
 * Shows the app-activation screen where the user enters an SMS confirmation code and reports back
 * to a presenter. Button clicks, the keyboard Done action and text edits go to the presenter. The
 * presenter's callbacks then drive the submit button's progress and enabled state and the input's
 * error and end icon. Every view access goes through the nullable binding, so callbacks made while
 * no view exists do nothing. The resend button is hidden when activation started from a PIN-code
 * reset.
 */
package nl.melleRa.views.appactivation.confirmphone

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavArgsLazy
import com.google.android.material.textfield.TextInputLayout
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentAppActivationConfirmPhoneBinding
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider
import unnamed.AppActivationConfirmPhoneFragmentArgs
import unnamed.BaseFragment
import unnamed.ConfirmPhonePresenter
import unnamed.DrawableIds
import unnamed.FieldInfo
import unnamed.FormFieldType
import unnamed.LoginStep
import unnamed.ResourceIds
import unnamed.ScreenLockHelper

class AppActivationConfirmPhoneFragment : BaseFragment(), ConfirmPhoneView {
    /**
     * Set in onCreateView and read only through safe calls, so a null binding turns every view
     * method into a no-op.
     */
    private var binding: FragmentAppActivationConfirmPhoneBinding? by nullableViewLifecycle()

    /**
     * Parsed lazily from the fragment arguments by ConfirmPhoneArgumentsProvider, which throws
     * IllegalStateException if no arguments are set. The first access happens in
     * updateResendVisibility during onViewCreated.
     */
    private val viewModel: AppActivationConfirmPhoneFragmentArgs by NavArgsLazy(
        AppActivationConfirmPhoneFragmentArgs::class,
        ConfirmPhoneArgumentsProvider(this)
    )

    /**
     * Must be assigned before onStart or any click or editor action; otherwise reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ConfirmPhonePresenter

    override fun showMessage(text: String) {
        binding?.editTextConfirmPhoneCode?.setText(text)
    }

    override fun showLoading() {
        binding?.buttonConfirmPhone?.showProgress()
    }

    override fun hideLoading() {
        binding?.buttonConfirmPhone?.hideProgress()
    }

    override fun onPhoneConfirmed() {
        showConfirmDialog(
            this,
            getString(ResourceIds.reset_phone_password_title),
            getString(ResourceIds.reset_phone_password_desc)
        ) {
            // The dialog's confirm callback restarts activation with this fragment's current
            // arguments bundle.
            restartActivation(arguments)
        }
    }

    override fun hideKeyboard() {
        ScreenLockHelper.hideKeyboard(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        val inflatedBinding = FragmentAppActivationConfirmPhoneBinding.inflate(
            inflater,
            container,
            false
        )
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun refresh() {
        binding?.buttonConfirmPhone?.showProgress()
    }

    override fun getPresenterState(): LifecycleOwner = this

    override fun onBack() {
        binding?.buttonConfirmPhone?.isEnabled = true
    }

    override fun showTitle(fieldInfo: FieldInfo, error: String?) {
        // A null error falls back to the generic error text, so the layout never shows an empty
        // error once errors are enabled.
        binding?.inputLayoutConfirmPhoneCode?.error = error ?: getString(ResourceIds.error_generic)
        binding?.inputLayoutConfirmPhoneCode?.isErrorEnabled = true
    }

    override fun openItem(fieldInfo: FieldInfo) {
        binding?.inputLayoutConfirmPhoneCode?.isErrorEnabled = false
        // Shows a custom delete icon at the end of the input; removeItem sets the mode back to
        // END_ICON_NONE.
        binding?.inputLayoutConfirmPhoneCode?.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding?.inputLayoutConfirmPhoneCode?.endIconDrawable = ContextCompat.getDrawable(
            requireContext(),
            DrawableIds.ic_delete
        )
    }

    override fun getLoginStep() = LoginStep.VERIFY_SMS_TOKEN

    override fun setupAccessibility() {
        binding?.labelConfirmPhoneCode?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    /**
     * Always returns exactly one field, keyed "confirmation_code" and typed CONFIRMATION_CODE,
     * carrying the current input text.
     */
    override fun getItems(): List<FieldInfo> = binding?.editTextConfirmPhoneCode?.text.toString().let { confirmationCode ->
        listOf(
            FieldInfo(
                "confirmation_code",
                confirmationCode,
                FormFieldType.CONFIRMATION_CODE
            )
        )
    }

    override fun removeItem(fieldInfo: FieldInfo) {
        binding?.inputLayoutConfirmPhoneCode?.isErrorEnabled = false
        binding?.inputLayoutConfirmPhoneCode?.endIconMode = TextInputLayout.END_ICON_NONE
    }

    override fun dismiss() {
        binding?.buttonConfirmPhone?.isEnabled = false
    }

    /**
     * The View parameter is kept only so the signature matches the click-listener lambdas in
     * bindListeners.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onSubmitClick(view: View) {
        presenter.onConfirmClick()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onResendClick(view: View) {
        presenter.onRequestNewCodeClick()
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE is consumed; any other action returns false so the default editor
        // handling still runs.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.onKeyboardDone()
            true
        } else false
    }

    private fun bindListeners() {
        binding?.buttonConfirmPhone?.setOnClickListener { onSubmitClick(it) }
        binding?.buttonGetSmsCode?.setOnClickListener { onResendClick(it) }
        binding?.editTextConfirmPhoneCode?.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(
                v,
                actionId,
                event
            )
        }
    }

    private fun updateResendVisibility() {
        // Disables the submit button first, so it stays off until something such as onBack enables
        // it again.
        dismiss()
        // For example, PINCODE_RESET hides the resend button with GONE, and any other start
        // provider shows it.
        binding?.buttonGetSmsCode?.visibility = if (viewModel.startProvider != AppActivationStartProvider.PINCODE_RESET) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores saved state before the view is configured; saveState in onSaveInstanceState is
        // the matching write.
        restoreState(savedInstanceState)
        updateResendVisibility()
        bindListeners()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Attached on start and cleared in onStop, so the presenter only gets code-change events
        // while the fragment is started.
        binding?.editTextConfirmPhoneCode?.setOnTextChangedListener { presenter.onCodeChanged() }
        presenter.onStart()
    }

    override fun onStop() {
        binding?.editTextConfirmPhoneCode?.clearTextChangedListener()
        presenter.onStop()
        // super.onStop runs last, after the listener is removed and the presenter is stopped.
        super.onStop()
    }
}
