package unnamed

import java.util.Calendar

/**
 * The personal data form. Names may hold letters, spaces and ' ` - . ß; first and last name and
 * the birth date (dd-MM-yyyy, in the past) are required, the middle name is not.
 */
class AppActivationProfilePresenter(
    private val view: AppActivationProfileView,
    private val navigator: ActivationNavigator,
    private val appActivationUseCase: AppActivationUseCase,
    private val nameValidator: NameValidator,
    private val dateValidator: DateValidator
) {
    fun start() {
        view.setUpAccessibility()
        onFieldChanged()
    }

    fun stop() = Unit

    fun onFieldChanged() {
        if (validate(showErrors = false)) view.enableSubmit() else view.disableSubmit()
    }

    fun onDone() = submit()

    fun submit() {
        if (!validate(showErrors = true)) {
            view.disableSubmit()
            return
        }
        view.hideKeyboard()
        val fields = view.fieldInfos().associateBy { it.name }
        val birthDate = birthDate(fields.getValue("birth_date").value) ?: return
        appActivationUseCase.observeActivation(
            fields.getValue("first_name").value.trim(),
            fields.getValue("middle_name").value.trim(),
            fields.getValue("last_name").value.trim(),
            birthDate
        ).observeStep(view.lifecycleOwner(), view::showLoading, { _, message ->
            view.hideLoading()
            view.showFieldError(fields.getValue("unknown"), message)
        }) {
            view.hideLoading()
            navigator.showState(it)
        }
    }

    /**
     * Marks each typed field valid or wrong. Empty fields get no mark while typing (showErrors
     * false); on submit a required empty field is wrong.
     */
    private fun validate(showErrors: Boolean): Boolean {
        var valid = true
        for (field in view.fieldInfos()) {
            val type = field.type ?: continue
            val value = field.value.trim()
            val ok = when (type) {
                FormFieldType.MIDDLE_NAME -> nameValidator.isValidName(value)
                FormFieldType.PERSON_NAME -> value.isNotEmpty() && nameValidator.isValidName(value)
                FormFieldType.BIRTH_DATE -> dateValidator.isValidDate(value)
                else -> true
            }
            valid = valid && ok
            when {
                ok && value.isNotEmpty() -> view.showFieldValid(field)
                ok || value.isEmpty() && !showErrors -> view.clearFieldError(field)
                else -> view.showFieldError(field, null)
            }
        }
        return valid
    }

    private fun birthDate(text: String): Calendar? {
        val normalized = text.trim().replace(" ", "-").replace(".", "-").replace("/", "-")
        return DateFormatter.parseCalendar(normalized, "dd-MM-yyyy")
    }
}
