/*
 * Collects an email confirmation code in a single-field form and passes submit, resend,
 * keyboard-done and text-change events to the presenter, which answers through view callbacks that
 * show errors, progress and the enabled state of the submit button. In onViewCreated the saved
 * form state is restored, the field is filled from the navigation token, submit is disabled and a
 * resend dialog may be shown. onStart then attaches the text listener and starts the presenter,
 * and onStop undoes both in reverse order. getItems packages the typed code as one FieldInfo for
 * the form logic.
 */
package nl.melleRa.views.appactivation.confirmmail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentAppActivationConfirmMailBinding
import unnamed.AppActivationConfirmMailFragmentArgs
import unnamed.BaseFormFragment
import unnamed.ConfirmMailPresenter
import unnamed.DrawableIds
import unnamed.FieldInfo
import unnamed.FormFieldType
import unnamed.LoginStep
import unnamed.ScreenLockHelper
import unnamed.StringIds

/**
 * Fragment representing the UI to confirm an email address.
 * This fragment is intended to be used when the user has just activated the app, due to which we know the 'name' of this fragment
 * will be [LoginStep.VERIFY_EMAIL_TOKEN].
 */
class AppActivationConfirmMailFragment : BaseFormFragment(), ConfirmMailView {

    @Inject lateinit var presenter: ConfirmMailPresenter
    private var binding: FragmentAppActivationConfirmMailBinding? by nullableViewLifecycle()
    private val viewModel: AppActivationConfirmMailFragmentArgs by navArgs()

    /**
     * The fragment itself serves as the lifecycle owner handed out here.
     */
    override fun getPresenterState(): LifecycleOwner = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAppActivationConfirmMailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Writes the form state into the bundle after the framework's state; restoreState in
     * onViewCreated reads it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached only while the fragment is started, so the text set in
        // onViewCreated does not reach onTextChanged.
        binding?.codeField?.setOnTextChangedListener {
            presenter.onTextChanged()
        }
        presenter.start()
    }

    override fun onStop() {
        binding?.codeField?.clearTextChangedListener()
        presenter.stop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState(savedInstanceState)
        populateEmail()
        setUpListeners()
    }

    override fun getItems(): List<FieldInfo> {
        // Mirrors String.valueOf: a missing binding yields "null"
        val token = binding?.codeField?.text.toString()
        // The single form field uses the key "confirmation_code".
        val item = FieldInfo("confirmation_code", token, FormFieldType.CONFIRMATION_CODE)
        return listOf(item)
    }

    /**
     * Clears any error and shows the custom end icon on the input layout.
     */
    override fun openItem(fieldInfo: FieldInfo) {
        binding?.inputLayout?.isErrorEnabled = false
        binding?.inputLayout?.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding?.inputLayout?.endIconDrawable = ContextCompat.getDrawable(requireContext(), DrawableIds.customEndIcon)
    }

    override fun showTitle(fieldInfo: FieldInfo, error: String?) {
        // Falls back to the generic required-field message when no error text is given.
        binding?.inputLayout?.error = error ?: getString(StringIds.errorRequired)
        binding?.inputLayout?.isErrorEnabled = true
    }

    /**
     * Hides both the error and the end icon.
     */
    override fun removeItem(fieldInfo: FieldInfo) {
        binding?.inputLayout?.isErrorEnabled = false
        binding?.inputLayout?.endIconMode = TextInputLayout.END_ICON_NONE
    }

    /**
     * Shows the same submit-button progress as showLoading.
     */
    override fun refresh() {
        binding?.submitButton?.showProgress()
    }

    override fun onBack() {
        binding?.submitButton?.isEnabled = true
    }

    override fun showLoading() {
        binding?.submitButton?.showProgress()
    }

    override fun hideLoading() {
        binding?.submitButton?.hideProgress()
    }

    /**
     * Replaces the field's text; while the fragment is started this also fires the text-changed
     * listener.
     */
    override fun showMessage(messahge: String) {
        binding?.codeField?.setText(messahge)
    }

    override fun onMailConfirmed(confirmed: Boolean) {
        if (confirmed) hideKeyboard()
    }

    /**
     * The resend view is visible only while isLoading is true and is removed from layout
     * otherwise.
     */
    override fun setLoading(isLoading: Boolean) {
        binding?.resendView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun makeLiveRegion() {
        binding?.liveRegion?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    override fun dismiss() {
        binding?.submitButton?.isEnabled = false
    }

    private fun setUpListeners() {
        binding?.submitButton?.setOnClickListener { presenter.submit() }
        binding?.resendView?.setOnClickListener { presenter.resend() }
        // Only the IME done action submits and consumes the event; other actions return false and
        // get default handling.
        binding?.codeField?.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                presenter.submitFromKeyboard()
                true
            } else false
        }
    }

    private fun populateEmail() {
        // Submit starts disabled until the presenter enables it through onBack.
        dismiss()
        binding?.codeField?.setText(viewModel.token ?: "")
        // For example, a token "abc" always opens the resend dialog, while a null or empty token
        // opens it only when shouldShowConfirmation returns true.
        if (!viewModel.token.isNullOrEmpty() || shouldShowConfirmation()) {
            showResendConfirmation()
        }
    }

    override fun showResendConfirmation() {
        val title = getString(StringIds.resendTitle)
        val message = getString(StringIds.resendMessage)
        // On confirmation, the fragment's current arguments are passed to handleArguments.
        showConfirmDialog(this, title, message) {
            handleArguments(arguments)
        }
    }

    override fun hideKeyboard() {
        ScreenLockHelper.hideKeyboard(activity)
    }

    override fun getScreen() = LoginStep.VERIFY_EMAIL_TOKEN
}
