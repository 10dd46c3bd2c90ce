package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import nl.melleRa.R

/**
 * The edit-phone screen: asks the server to send a code to the new number, then opens the screen
 * that confirms it, with the Identifier the server gave for that code.
 */
class EditPhonePresenter(
    private val view: EditPhoneView,
    private val fragment: Fragment,
    private val context: Context,
    private val userInfoRepository: UserInfoRepository,
    private val timeoutPresenter: SessionTimeoutPresenter
) {
    fun start() {
        view.hideLoading()
    }

    fun submit() {
        val phoneNumber = view.getInputField().value.trim()
        if (phoneNumber.isEmpty()) {
            view.showError(context.getString(R.string.edit_phone_invalid))
            return
        }
        view.showLoading()
        fetchInBackground { userInfoRepository.updatePhoneNumber(phoneNumber) }.observe(view.phoneView) { result ->
            when (result.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    view.hideLoading()
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.navigateConfirmPhone,
                        ConfirmPhoneFragmentArgs(phoneNumber, result.data.orEmpty()).toBundle()
                    )
                }
                Resource.ResourceStatus.ERROR -> view.showErrorAndScroll(result.message)
                Resource.ResourceStatus.SESSION_TIMEOUT -> timeoutPresenter.handleTimeout()
                Resource.ResourceStatus.LOADING -> Unit
            }
        }
    }
}
