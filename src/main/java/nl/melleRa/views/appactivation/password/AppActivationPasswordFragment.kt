/*
 * Collects a single password and hands all decisions to the presenter: button clicks, the
 * keyboard's Done action and text edits go to it, and it calls back into this view to toggle
 * progress, field errors and whether submit is enabled. Submit starts disabled when the view is
 * created. The text listener and the presenter run together, attached and started in onStart and
 * detached and stopped in onStop.
 */
package nl.melleRa.views.appactivation.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentAppActivationPasswordBinding
import unnamed.AppActivationPasswordPresenter
import unnamed.AppActivationPasswordView
import unnamed.FieldInfo
import unnamed.FormFieldType
import unnamed.LoginStep
import unnamed.PasswordFragmentHiltBase
import unnamed.ResourceIds
import unnamed.ScreenLockHelper

class AppActivationPasswordFragment : PasswordFragmentHiltBase(), AppActivationPasswordView {

    /**
     * Must be assigned before onStart, which calls start() on it; reading it while unassigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AppActivationPasswordPresenter

    /**
     * Every access goes through ?., so a view callback that arrives while this is null does
     * nothing instead of crashing.
     */
    private var binding: FragmentAppActivationPasswordBinding? by nullableViewLifecycle()

    /************************************************
     * CALLBACKS
     ************************************************/
    override val formFields: List<FieldInfo>
        get() = listOf(
            FieldInfo(
                "password",
                binding?.passwordInput?.text.toString(),
                FormFieldType.PASSWORD
            )
        )

    override fun getLoginStep(): LoginStep =
        LoginStep.VERIFY_EMAIL_PASSWORD

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Submit stays disabled until the presenter calls enableSubmit.
        resetState()
        setUpListeners()
    }

    private fun setUpListeners() {
        binding?.submitButton?.setOnClickListener { presenter.onSubmitClicked() }
        binding?.secondaryButton?.setOnClickListener { presenter.onSecondaryActionClicked() }
        // Only IME_ACTION_DONE is consumed by returning true; any other action returns false so
        // the keyboard's default handling still runs.
        binding?.passwordInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.onDoneAction()
                true
            } else false
        }
    }

    override fun showProgress() {
        binding?.submitButton?.showProgress()
    }

    override fun hideProgress() {
        binding?.submitButton?.hideProgress()
    }

    override fun showFieldError(
        fieldInfo: FieldInfo,
        errorMessage: String?
    ) {
        // The single password layout is used whatever fieldInfo says; a null message falls back to
        // the generic error string.
        binding?.passwordInputLayout?.error = errorMessage ?: getString(ResourceIds.error)
        binding?.passwordInputLayout?.isErrorEnabled = true
    }

    override fun clearFieldError(fieldInfo: FieldInfo) {
        binding?.passwordInputLayout?.isErrorEnabled = false
        // Puts the show/hide password icon back after an error is cleared, and skips the
        // assignment when that mode is already set.
        if (binding?.passwordInputLayout?.endIconMode != TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
            binding?.passwordInputLayout?.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        }
    }

    private fun resetState() {
        disableSubmit()
    }

    override fun enableSubmit() {
        binding?.submitButton?.isEnabled = true
    }

    override fun disableSubmit() {
        binding?.submitButton?.isEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentAppActivationPasswordBinding.inflate(
                inflater,
                container,
                false
            )
        // Stored before returning the root so onViewCreated and setUpListeners find a non-null
        // binding.
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Text changes reach the presenter only between onStart and onStop; the listener is
        // registered before start() runs.
        binding?.passwordInput?.setOnTextChangedListener { presenter.onPasswordChanged() }
        presenter.start()
    }

    override fun onStop() {
        binding?.passwordInput?.clearTextChangedListener()
        // The listener is removed before stop(), so edits made after this point are not forwarded
        // to a stopped presenter.
        presenter.stop()
        super.onStop()
    }

    /************************************************
     * LOGIC
     ************************************************/

    override fun onFieldChanged(fieldInfo: FieldInfo) = Unit

    override fun setupAccessibility() {
        // An assertive live region makes accessibility services announce title changes
        // immediately.
        binding?.titleView?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    override fun hideKeyboard() {
        ScreenLockHelper.hideKeyboard(activity)
    }
}
