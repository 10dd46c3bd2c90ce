/*
 * The fragment shows a personal-data form with first, middle and last name and a birth date, and
 * acts as a passive view for an injected presenter. The presenter reads the current values through
 * fieldInfos and answers through showFieldError, showFieldValid, clearFieldError, the submit
 * enable/disable calls and the loading calls, which this class maps onto the matching
 * TextInputLayout. Text-change listeners and presenter.start are set up in onStart and torn down
 * with presenter.stop in onStop, so edits reach the presenter only while the fragment is started.
 * Every view access goes through a safe call on binding, so it does nothing while binding is null.
 */
package nl.melleRa.views.appactivation.profile

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.melleRa.R
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentAppActivationProfileBinding
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import unnamed.AppActivationProfilePresenter
import unnamed.AppActivationProfileView
import unnamed.DisplayDateFormatter
import unnamed.FieldInfo
import unnamed.FormFieldType
import unnamed.HiltBaseFragment
import unnamed.LoginStep
import unnamed.ScreenLockHelper

@AndroidEntryPoint
class AppActivationProfileFragment :
    HiltBaseFragment(),
    AppActivationProfileView {
    @Inject
    lateinit var presenter: AppActivationProfilePresenter
    private var binding: FragmentAppActivationProfileBinding? by nullableViewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentAppActivationProfileBinding.inflate(inflater, container, false)
        // Stored before returning so that onViewCreated and onStart, which run later, can reach
        // the inflated views through the property.
        this.binding = binding
        return binding.root
    }

    override fun lifecycleOwner() = this

    override fun getHeaderModel() = LoginStep.GET_PERSONAL_DATA

    override fun setUpAccessibility() {
        // An assertive live region makes accessibility services announce text changes in this view
        // right away instead of waiting.
        binding?.liveRegion?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    override
    fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The submit button is disabled first, so it stays off until the presenter calls
        // enableSubmit.
        setUpInitialState()
        setUpListeners()
    }

    override
    /**
     * A new list is built on every call from the current text. The first entry, "unknown", has an
     * empty value and no type and only serves as a target for form-level errors. If binding is
     * null, the safe-call chain gives null, and toString turns it into the text "null".
     */
    fun fieldInfos() =
        listOf(
            FieldInfo(
                "unknown",
                "",
                null,
            ),
            FieldInfo(
                "first_name",
                binding?.firstName?.text.toString(),
                FormFieldType.PERSON_NAME,
            ),
            FieldInfo(
                "middle_name",
                binding?.middleName?.text.toString(),
                FormFieldType.MIDDLE_NAME,
            ),
            FieldInfo(
                "last_name",
                binding?.lastName?.text.toString(),
                FormFieldType.PERSON_NAME,
            ),
            FieldInfo(
                "birth_date",
                binding?.birthDate?.text.toString(),
                FormFieldType.BIRTH_DATE,
            ),
        )

    private fun onSubmitClicked(view: View) {
        presenter.submit()
    }

    private fun setUpListeners() {
        binding?.submitButton?.setOnClickListener(this::onSubmitClicked)
        binding?.birthDate?.setOnEditorActionListener(this::onEditorAction)
        binding?.birthDateLayout?.setStartIconOnClickListener(this::onStartIconClicked)
    }

    private fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Only the Done action is consumed. Returning false for any other action leaves it to the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.onDone()
            return true
        }
        return false
    }

    private fun onStartIconClicked(view: View) {
        showDatePicker()
    }

    override fun showFieldError(
        fieldInfo: FieldInfo,
        message: String?,
    ) {
        // The match is on the name strings used in fieldInfos, so a renamed field must change in
        // both places. Names not listed are ignored. "unknown" writes to a separate text view
        // instead of a layout.
        when (fieldInfo.name) {
            "unknown" -> {
                binding?.unknownError?.text =
                    message ?: getString(R.string.form_error_activation_unknown)
                binding?.unknownError?.visibility = View.VISIBLE
            }
            "first_name" -> {
                showError(binding?.firstNameLayout, message, R.string.form_error_first_name)
            }
            "middle_name" -> {
                showError(binding?.middleNameLayout, message, R.string.form_error_middle_name)
            }
            "last_name" -> {
                showError(binding?.lastNameLayout, message, R.string.form_error_last_name)
            }
            "birth_date" -> {
                showError(binding?.birthDateLayout, message, R.string.form_error_birth_date)
            }
        }
    }

    override fun showFieldValid(fieldInfo: FieldInfo) {
        // There is no "unknown" branch, so a valid result for that entry changes nothing.
        when (fieldInfo.name) {
            "first_name" -> {
                showEndIcon(binding?.firstNameLayout)
            }
            "middle_name" -> {
                showEndIcon(binding?.middleNameLayout)
            }
            "last_name" -> {
                showEndIcon(binding?.lastNameLayout)
            }
            "birth_date" -> {
                showEndIcon(binding?.birthDateLayout)
            }
        }
    }

    override fun clearFieldError(fieldInfo: FieldInfo) {
        // "unknown" is not handled here, so once unknownError is made visible, none of these calls
        // hides it.
        when (fieldInfo.name) {
            "last_name" -> {
                clearError(binding?.lastNameLayout)
            }
            "middle_name" -> {
                clearError(binding?.middleNameLayout)
            }
            "first_name" -> {
                clearError(binding?.firstNameLayout)
            }
            "birth_date" -> {
                clearError(binding?.birthDateLayout)
            }
        }
    }

    private fun setUpInitialState() {
        // disable button until values are set
        disableSubmit()
    }

    override fun enableSubmit() {
        binding?.submitButton?.isEnabled = true
    }

    override fun disableSubmit() {
        binding?.submitButton?.isEnabled = false
    }

    override fun showLoading() {
        binding?.submitButton?.showProgress()
    }

    override fun hideLoading() {
        binding?.submitButton?.hideProgress()
    }

    private fun showEndIcon(layout: TextInputLayout?) {
        // The error is turned off before the custom icon is set, so the success icon takes the
        // place of any error display.
        layout?.isErrorEnabled = false
        layout?.endIconMode = END_ICON_CUSTOM
        layout?.endIconDrawable =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_login_success,
            )
    }

    private fun showError(
        layout: TextInputLayout?,
        message: String?,
        errorRes: Int,
    ) {
        // A null message from the presenter falls back to the field's own error string resource.
        layout?.error = message ?: getString(errorRes)
        layout?.isErrorEnabled = true
    }

    private fun clearError(layout: TextInputLayout?) {
        layout?.isErrorEnabled = false
        // END_ICON_NONE removes the success icon that showEndIcon may have set.
        layout?.endIconMode = END_ICON_NONE
    }

    private fun showDatePicker() {
        // DateValidatorPointBackward.now() lets the user select only dates up to the current
        // moment, so no future birth date can be chosen.
        val constraintsBuilderRange =
            CalendarConstraints
                .Builder()
                .setValidator(
                    DateValidatorPointBackward.now(),
                )
        val builder =
            MaterialDatePicker.Builder
                .datePicker()
                .setCalendarConstraints(constraintsBuilderRange.build())
                .setTitleText(R.string.activation_identification_birth_date_label)
                .setTheme(R.style.DatePickerTheme)
        // The current field text is parsed so that the picker can reopen on the date already
        // entered. Only a result greater than zero is passed to setSelection, and otherwise the
        // picker keeps its default.
        val dateTime = DisplayDateFormatter().parse(binding?.birthDate?.text.toString())
        if (dateTime > 0) builder.setSelection(dateTime)
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener {
            // The selection is formatted in UTC, so a UTC-midnight value for 5 March 1990 is
            // written as "05-03-1990" whatever the device zone is. setText fires the text-changed
            // listener, which notifies the presenter while the fragment is started.
            binding?.birthDate?.setText(DateTime(it, DateTimeZone.UTC).toString("dd-MM-yyyy"))
        }
        picker.show(parentFragmentManager, "date")
    }

    override fun hideKeyboard() {
        ScreenLockHelper.hideKeyboard(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached before presenter.start, so the presenter hears changes from the
        // moment it starts.
        binding?.birthDate?.setOnTextChangedListener { presenter.onFieldChanged() }
        binding?.firstName?.setOnTextChangedListener { presenter.onFieldChanged() }
        binding?.lastName?.setOnTextChangedListener { presenter.onFieldChanged() }
        binding?.middleName?.setOnTextChangedListener { presenter.onFieldChanged() }
        presenter.start()
    }

    override fun onStop() {
        // Listeners are cleared before presenter.stop, so no text change reaches a stopped
        // presenter.
        binding?.birthDate?.clearTextChangedListener()
        binding?.firstName?.clearTextChangedListener()
        binding?.lastName?.clearTextChangedListener()
        binding?.middleName?.clearTextChangedListener()
        presenter.stop()
        super.onStop()
    }

    companion object
}
