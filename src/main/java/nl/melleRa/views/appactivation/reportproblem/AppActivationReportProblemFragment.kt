/*
 * Drives a report-a-problem form screen whose logic lives in a presenter, with the fragment acting
 * as the SessionView the presenter calls back into. The view is set up with clickable links, a
 * multi-line problem field and a submit button that starts disabled. Between onStart and onStop,
 * each edit to the text fields or the privacy checkbox is forwarded to presenter.onPause, and a
 * submit click goes to presenter.onResume. The presenter reads the current values through
 * getItems. It answers through the callbacks, which set the view state, show errors, show or hide
 * the mail and phone fields, toggle per-field icons by field name and enable or disable submit.
 */
package nl.melleRa.views.appactivation.reportproblem

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.core.presentation.ViewState
import nl.melleRa.databinding.FragmentAppActivationReportProblemBinding
import unnamed.ActivityView
import unnamed.AppActivationFormPresenter
import unnamed.BaseFragment
import unnamed.DrawableIds
import unnamed.FieldInfo
import unnamed.FormFieldType
import unnamed.LoginStep
import unnamed.SessionView
import unnamed.StringIds

class AppActivationReportProblemFragment : BaseFragment(), SessionView {
    /**
     * The binding lives only as long as the view and is reached through safe calls, so callbacks
     * that arrive while no view exists do nothing.
     */
    private var binding by nullableViewLifecycle<FragmentAppActivationReportProblemBinding>()

    /**
     * Both must be assigned before onViewCreated, because setupTextViews and onStart use them
     * right away; otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var activityView : ActivityView

    lateinit var presenter : AppActivationFormPresenter

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A non-null local is returned so the root does not depend on the nullable property.
        val binding = FragmentAppActivationReportProblemBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTextViews()
        bindSubmitButton()
    }

    private fun bindSubmitButton() {
        binding?.submitButton?.setOnClickListener{
            // Submitting is delegated wholly to the presenter.
            presenter.onResume()
        }
    }

    private fun setupTextViews() {
        activityView.setupToolbar()
        activityView.updateNavigation()
        binding?.problemText?.setupMultiLine()
        // LinkMovementMethod is needed for link spans in these texts to respond to taps.
        binding?.privacyText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.helpText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.termsText?.movementMethod = LinkMovementMethod.getInstance()
        // Runs last, so submit stays disabled until the presenter calls onBack.
        dismiss()
    }

    private fun clearFieldError(fieldLayout: TextInputLayout?) {
        fieldLayout?.setErrorEnabled(false)
        fieldLayout?.setEndIconMode(TextInputLayout.END_ICON_NONE)
    }

    /**
     * Error text stays off; only a custom end icon is set, and when the layout is null the safe
     * call skips the drawable lookup.
     */
    private fun showFieldError(fieldLayout: TextInputLayout?) {
        fieldLayout?.setErrorEnabled(false)
        fieldLayout?.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
        fieldLayout?.setEndIconDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.fieldStatusIcon))
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached here and cleared in onStop, so edits reach the presenter only
        // while the fragment is started.
        binding?.nameText?.setOnTextChangedListener{
            presenter.onPause()
        }
        binding?.problemText?.setOnTextChangedListener{
            presenter.onPause()
        }
        binding?.phoneText?.setOnTextChangedListener{
            presenter.onPause()
        }
        binding?.mailText?.setOnTextChangedListener{
            presenter.onPause()
        }
        // This single listener slot is replaced on each onStart.
        binding?.privacyCheckBox?.setOnCheckedChangeListener{ _, _ -> presenter.onPause()}
        // Called after the listeners are in place, so the presenter starts with the inputs already
        // wired.
        presenter.onStart()
    }

    override fun onStop() {
        binding?.nameText?.clearTextChangedListener()
        binding?.problemText?.clearTextChangedListener()
        binding?.phoneText?.clearTextChangedListener()
        binding?.mailText?.clearTextChangedListener()
        presenter.onStop()
        super.onStop()
    }

    override fun showSessionStart() {
        binding?.submitButton?.hideProgress()
    }

    /**
     * The fragment's own lifecycle is what the presenter observes.
     */
    override fun getPresenterState(): LifecycleOwner = this

    override fun onBack() {
        binding?.submitButton?.setEnabled(true)
    }

    override fun onDone() {
        binding?.setViewState(ViewState.LOADING)
    }

    override fun showError(message: String?) {
        binding?.errorText?.setVisibility(View.VISIBLE)
        // A null message falls back to the default error string.
        binding?.errorText?.text = message ?: getString(StringIds.defaultErrorMessage)
    }

    override fun updateButtons(isEmailRequired: Boolean, isPhoneRequired: Boolean) {
        // For example, isEmailRequired = true sets the mail field to GONE, and false sets it to
        // VISIBLE.
        binding?.mailLayout?.visibility = if (isEmailRequired) View.GONE else View.VISIBLE

        binding?.phoneLayout?.visibility = if (isPhoneRequired) View.GONE else View.VISIBLE

        binding?.setViewState(ViewState.DATA)
    }

    override fun openItem(item: FieldInfo) {
        // Names match the keys built in getItems, and any other name, including "privacy", is
        // ignored.
        when (item.name) {
            "problem" -> showFieldError(fieldLayout = binding?.problemLayout)
            "mail" -> showFieldError(fieldLayout = binding?.mailLayout)
            "name" -> showFieldError(fieldLayout = binding?.nameLayout)
            "phone" -> showFieldError(fieldLayout = binding?.phoneLayout)
        }
    }

    override fun removeItem(item: FieldInfo) {
        when (item.name) {
            "problem" -> clearFieldError(binding?.problemLayout)
            "mail" -> clearFieldError(binding?.mailLayout)
            "name" -> clearFieldError(binding?.nameLayout)
            "phone" -> clearFieldError(binding?.phoneLayout)
        }
    }

    override fun getLoginStep() = LoginStep.REPORT_PROBLEM

    override fun setupAccessibility() {
        binding?.liveRegionView?.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE)
    }

    override fun getItems(): List<FieldInfo> {
        return listOf<FieldInfo>(
            FieldInfo("mail", binding?.mailText?.getText().toString(), FormFieldType.EMAIL),
            FieldInfo("name", binding?.nameText?.getText().toString(), FormFieldType.TEXT),
            FieldInfo("phone", binding?.phoneText?.getText().toString(), FormFieldType.PHONE),
            FieldInfo("problem", binding?.problemText?.getText().toString(), FormFieldType.TEXT),
            FieldInfo("privacy", binding?.privacyCheckBox?.isChecked()?.toString() ?: "", FormFieldType.CHECKED)
        )
    }

    override fun showEmpty() {
        // The positive button triggers back navigation only when the host is a ComponentActivity;
        // otherwise it just closes the dialog.
        MaterialAlertDialogBuilder(requireContext(), getThemeProvider().getDialogTheme())
            .setMessage(getString(StringIds.reportProblemDialogMessage))
            .setPositiveButton(StringIds.dialogPositiveButton) { _, _ ->
                val baseActivity = activity as? ComponentActivity
                baseActivity?.onBackPressedDispatcher?.onBackPressed()
            }
            .show()
    }

    override fun dismiss() {
        binding?.submitButton?.setEnabled(false)
    }
}
