/*
 * Runs the phone-number step of app activation: it inflates a view binding, sends the keyboard
 * Done action and submit clicks to the presenter, and implements the view calls the presenter uses
 * to toggle the submit button, show progress, and set or clear the phone field's error. Every
 * binding access is null-safe, so calls made with no view do nothing. The presenter is attached in
 * onStart after the text listener is set, and detached in onStop after the listener is cleared and
 * any dialog is dismissed. showAlert opens a choice dialog whose confirm button requests the
 * permission, but only on API 33 and up and only when it is not yet granted.
 */
package nl.melleRa.views.appactivation.setupphone

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentAppActivationPhoneBinding
import unnamed.ActivityView
import unnamed.AbstractFormFragment
import unnamed.AppActivationPhonePresenter
import unnamed.AppActivationPhoneView
import unnamed.CameraPermissionChecker
import unnamed.ChoiceDialogFragment
import unnamed.DrawableIds
import unnamed.FieldInfo
import unnamed.FormFieldType
import unnamed.LoginStep
import unnamed.ResourceIds
import unnamed.ScreenLockHelper

class AppActivationSetupPhoneFragment : AbstractFormFragment(), AppActivationPhoneView {

    /**
     * Kept so that a later showAlert or onStop can dismiss the dialog that is already showing.
     */
    private var alertDialog: ChoiceDialogFragment? = null
    private var binding by nullableViewLifecycle<FragmentAppActivationPhoneBinding>()

    @Inject lateinit var presenter: AppActivationPhonePresenter
    @Inject lateinit var activityView: ActivityView

    /**
     * Read at call time, so it holds the current text; with no binding the value becomes the
     * string "null", since toString is called on a nullable.
     */
    override fun getFields(): List<FieldInfo> = listOf(
            FieldInfo(
                    "phone",
                    binding?.phoneInput?.text.toString(),
                    FormFieldType.PHONE)
    )

    override fun getLoginStep(): LoginStep =
            LoginStep.REGISTER_PHONE_NUMBER

    private fun setupListeners() {
        // Returning true for Done consumes the action, so the default Done handling is skipped;
        // any other action returns false and is handled as usual.
        binding?.phoneInput?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    presenter.onSubmitImeAction()
                    true
                }
                else -> {
                    false
                }
            }
        }

        binding?.submitButton?.setOnClickListener { presenter.onSubmitClicked() }
    }

    private fun initViews() {
        activityView.setupActionBar()
        // The button starts disabled and stays that way until the presenter calls
        // enableSubmitButton.
        disableSubmitButton()
    }

    override fun announceError() {
        // With an assertive live region, accessibility services announce changes to it right away
        // and interrupt current speech.
        binding?.liveRegion?.accessibilityLiveRegion =
                View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding = FragmentAppActivationPhoneBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // Set here and cleared in onStop, so the presenter gets text changes only while it is
        // attached.
        binding?.phoneInput?.setOnTextChangedListener { presenter.onPhoneChanged() }
        presenter.attach()
    }

    override fun onStop() {
        binding?.phoneInput?.clearTextChangedListener()
        // Uses dismissAllowingStateLoss because onStop can run after state is saved, when a plain
        // dismiss may throw.
        alertDialog?.dismissAllowingStateLoss()
        presenter.detach()
        super.onStop()
    }

    override fun disableSubmitButton() {
        binding?.submitButton?.isEnabled = false
    }

    override fun enableSubmitButton() {
        binding?.submitButton?.isEnabled = true
    }

    override fun showProgress() {
        binding?.submitButton?.showProgress()
    }

    override fun hideKeyboard() {
        ScreenLockHelper.hideKeyboard(activity)
    }

    override fun showError(fieldInfo: FieldInfo, type: String?) {
        // A null type falls back to the generic phone error string.
        binding?.phoneLayout?.error = type ?: getString(ResourceIds.phone_error)
        binding?.phoneLayout?.isErrorEnabled = true
    }

    override fun clearError(fieldInfo: FieldInfo) {
        binding?.phoneLayout?.isErrorEnabled = false
        // Unlike clearFieldErrorAndEndIcon, this path also shows the custom phone end icon.
        binding?.phoneLayout?.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding?.phoneLayout?.endIconDrawable = ContextCompat.getDrawable(requireContext(), DrawableIds.phone_end_icon)
    }

    override fun clearFieldErrorAndEndIcon(fieldInfo: FieldInfo) {
        binding?.phoneLayout?.isErrorEnabled = false
        binding?.phoneLayout?.endIconMode = TextInputLayout.END_ICON_NONE
    }

    override fun hideProgress() {
        binding?.submitButton?.hideProgress()
    }

    private fun requestNotificationPermission() {
        // On versions below API 33 (TIRAMISU) nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!CameraPermissionChecker.isPermissionGranted(requireActivity()))
                CameraPermissionChecker.requestPermission(requireActivity())
        }
    }

    override fun hasNotificationPermission(): Boolean =
            CameraPermissionChecker.isPermissionGranted(requireActivity())

    override fun showAlert() {
        // The earlier dialog is dismissed before it is replaced, so the field only ever refers to
        // the dialog that is showing.
        alertDialog?.dismiss()
        alertDialog = ChoiceDialogFragment.newInstance(
                image = ContextCompat.getDrawable(requireContext(), DrawableIds.permission_alert_icon),
                title = getString(ResourceIds.permission_alert_title),
                description = getString(ResourceIds.permission_alert_body),
                iconButtonText = getString(ResourceIds.permission_alert_left_button),
                primaryButtonText = getString(ResourceIds.permission_alert_right_button)
        ) { isOkButtonClicked ->
            if(isOkButtonClicked) {
                requestNotificationPermission()
            }
        }
        alertDialog?.show(parentFragmentManager, "alert")
    }

    /**
     * Returns the fragment itself, not its view lifecycle owner.
     */
    override fun getLifecycleOwner(): LifecycleOwner = this
}
