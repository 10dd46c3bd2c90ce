/*
 * What a confirm-phone presenter offers its screen: lifecycle hooks, verification, input checks
 * and the way back.
 */
package unnamed

/**
 * The SMS code step.
 */
interface ConfirmPhoneContract {
    fun onStart()

    fun onStop()

    fun observeVerification()

    fun navigateToRegisterPhone()

    fun validateInput(validationType: FormFieldType, inputText: String): Boolean
}
