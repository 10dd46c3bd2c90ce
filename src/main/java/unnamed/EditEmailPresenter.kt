/*
 * Trims and checks the typed address, then asks the repository for it and observes the result on
 * the view's lifecycle owner. Success hides progress and shows the snackbar, an error shows its
 * message, and a session timeout goes to the timeout presenter.
 */
package unnamed

import android.content.Context
import android.util.Patterns
import nl.melleRa.R

/**
 * The edit-e-mail screen: sends the new address to the server, which mails it to be confirmed.
 */
class EditEmailPresenter(
    private val view: EmailView,
    private val context: Context,
    private val userAccountRepository: UserAccountRepository,
    private val timeoutPresenter: SessionTimeoutPresenter
) {
    fun onStart() {
        view.hideProgress()
    }

    fun onSubmit() {
        val email = view.getFormField().value.trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showEmailError(context.getString(R.string.edit_email_invalid))
            return
        }
        view.showLoading()
        userAccountRepository.loadUserByEmail(email).observe(view.getViewContext()) { result ->
            when (result.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    view.hideProgress()
                    view.showSnackbar()
                }
                Resource.ResourceStatus.ERROR -> view.showError(result.message)
                Resource.ResourceStatus.SESSION_TIMEOUT -> timeoutPresenter.handleTimeout()
                Resource.ResourceStatus.LOADING -> Unit
            }
        }
    }
}
