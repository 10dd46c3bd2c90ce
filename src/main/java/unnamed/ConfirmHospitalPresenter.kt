/*
 * attach prepares the view. confirm parses the chosen organisation's id, registers it in the
 * background and on success hands the returned state to the navigator.
 */
package unnamed

/**
 * Registers the organisation the user picked.
 */
class ConfirmHospitalPresenter(
    private val view: ConfirmHospitalView,
    private val navigator: ActivationNavigator,
    private val activationInfoRepository: ActivationInfoRepository
) {
    fun attach() {
        view.setLiveRegion()
        view.enableButton()
    }

    fun detach() = Unit

    fun confirm() {
        val field = view.getFieldInfos().first()
        // A value that is not a whole number, such as "12a", ends confirm silently, with no error
        // shown.
        val organizationId = field.value.toLongOrNull() ?: return
        view.hideKeyboard()
        fetchInBackground { activationInfoRepository.registerOrganization(organizationId) }
            .observeStep(view.asView(), view::showLoading, { _, message ->
                view.hideLoading()
                view.showFieldError(field, message)
                // The error shows on the field and, when there is a message, also as a snackbar.
                message?.let { SnackbarEvent.showNegative(it) }
            }) {
                view.hideLoading()
                navigator.showState(it)
            }
    }
}
