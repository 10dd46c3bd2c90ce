/*
 * Handles the step where the user enters an email address. Each text change calls
 * `presenter.onEmailChanged`. The confirm button calls `presenter.confirm`, and the keyboard's
 * Done action calls `presenter.submit`. `getFieldInfos` reports the typed text as a single EMAIL
 * field keyed "mail". The presenter marks that field through `showFieldError`, `clearFieldError`
 * and `onFieldValid`, and controls the button through `enableButton` and `disableButton`. The text
 * listener and the presenter's attach and detach are paired in `onStart` and `onStop`. The button
 * starts out disabled.
 */
package nl.melleRa.views.appactivation.setupmail

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import nl.melleRa.R
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentAppActivationMailBinding
import unnamed.ActivityView
import unnamed.FieldInfo
import unnamed.FormFieldType
import unnamed.LoginStep
import unnamed.MailBaseFragment
import unnamed.ScreenLockHelper
import unnamed.SetupMailPresenter
import unnamed.SetupMailView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

class AppActivationSetupMailFragment : MailBaseFragment(), SetupMailView {

    /**
     * This is null until `onCreateView` assigns it. Every access uses `?.`, so callbacks made
     * without a view do nothing.
     */
    private var binding by nullableViewLifecycle<FragmentAppActivationMailBinding>()

    override val screenType: LoginStep
        get() = LoginStep.REGISTER_EMAIL_ADDRESS
    lateinit var presenter: SetupMailPresenter
    /**
     * Must be set before `onViewCreated`, because `initView` calls `initialize` on it.
     */
    lateinit var activityView: ActivityView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // The callback passes no text along. The current value can be read through
        // `getFieldInfos`.
        binding?.emailInput?.setOnTextChangedListener { presenter.onEmailChanged() }
        // The presenter is attached after the text listener is in place.
        presenter.attach()
    }

    override fun onStop() {
        // The text listener is removed before the presenter is detached.
        binding?.emailInput?.clearTextChangedListener()
        presenter.detach()
        super.onStop()
    }

    private fun setupListeners() {
        binding?.confirmButton?.setOnClickListener(::onConfirmClicked)
        binding?.emailInput?.setOnEditorActionListener(::onEditorAction)
    }

    private fun onConfirmClicked(view: View) {
        presenter.confirm()
    }

    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done submits through the presenter and returns true to consume the action. Other actions
        // return false.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.submit()
            true
        } else {
            false
        }
    }

    override fun hideKeyboard() {
        ScreenLockHelper.hideKeyboard(activity)
    }

    private fun initView() {
        activityView.initialize()
        // The button stays disabled until the presenter calls `enableButton`.
        disableButton()
    }

    override fun setLiveRegion() {
        binding?.title?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    override fun asView(): LifecycleOwner = this

    /**
     * `.run { }` turns the nullable result into `Unit`, so the expression body fits the interface.
     * When there is no binding, nothing happens.
     */
    override fun showLoading() = binding?.confirmButton?.showProgress().run { }

    override fun hideLoading() = binding?.confirmButton?.hideProgress().run { }

    override fun enableButton() {
        binding?.confirmButton?.isEnabled = true
    }

    override fun disableButton() {
        binding?.confirmButton?.isEnabled = false
    }

    override fun showFieldError(fieldInfo: FieldInfo, message: String?) {
        // A null message falls back to the `setup_mail_error` string. The text is set before the
        // error display is enabled.
        binding?.emailLayout?.error = message ?: getString(R.string.setup_mail_error)
        binding?.emailLayout?.isErrorEnabled = true
    }

    override fun clearFieldError(fieldInfo: FieldInfo) {
        // Hides the error text but leaves a custom end icon showing `ic_error`. `onFieldValid`, by
        // contrast, removes the end icon entirely.
        binding?.emailLayout?.isErrorEnabled = false
        binding?.emailLayout?.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding?.emailLayout?.endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_error)
    }

    override fun getFieldInfos(): List<FieldInfo> {
        // Without a binding, the text is null and Kotlin's `toString` on a null value yields the
        // string "null".
        return listOf(FieldInfo("mail", binding?.emailInput?.text.toString(), FormFieldType.EMAIL))
    }

    override fun onFieldValid(fieldInfo: FieldInfo) {
        binding?.emailLayout?.isErrorEnabled = false
        // Removes the custom end icon that `clearFieldError` may have set.
        binding?.emailLayout?.endIconMode = TextInputLayout.END_ICON_NONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToParent` is false because the fragment's container adds the returned root view
        // itself.
        val inflatedBinding = FragmentAppActivationMailBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }
}
