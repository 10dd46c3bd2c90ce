package unnamed

/**
 * Base of a code step: the code is checked while it is typed, sent on confirm, and a wrong one is
 * shown at its field.
 */
abstract class ActivationPresenter(
    private val activityView: ActivityView,
    private val view: ContentView,
    private val navigator: ActivationNavigator
) : ConfirmPhoneContract {

    override fun onStart() {
        onCodeChanged()
    }

    override fun onStop() = Unit

    fun onCodeChanged() {
        validate()
    }

    fun onConfirmClick() = submit()

    fun onKeyboardDone() = submit()

    fun onRequestNewCodeClick() = navigateToRegisterPhone()

    /** The server's answer to a code: the next step, or the error at the code's field. */
    fun handleVerificationResult(result: Resource<*>, inputField: FieldInfo) {
        when (result.status) {
            Resource.ResourceStatus.LOADING -> view.showLoading()
            Resource.ResourceStatus.SUCCESS -> {
                view.hideLoading()
                (result.data as? ActivationState)?.let(navigator::showState)
            }
            else -> {
                view.hideLoading()
                view.showTitle(inputField, result.message)
            }
        }
    }

    private fun submit() {
        if (!validate()) {
            (view.items.firstOrNull() as? FieldInfo)?.let { view.showTitle(it, null) }
            return
        }
        activityView.hideKeyboard()
        observeVerification()
    }

    private fun validate(): Boolean {
        var valid = true
        for (field in view.items.filterIsInstance<FieldInfo>()) {
            val ok = field.type == null || validateInput(field.type, field.value)
            if (ok) view.openItem(field) else view.removeItem(field)
            valid = valid && ok
        }
        if (valid) view.onBack() else view.dismiss()
        return valid
    }
}
