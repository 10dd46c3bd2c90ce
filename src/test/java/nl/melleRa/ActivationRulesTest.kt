/*
 * Robolectric tests of the activation flow. They check the PIN rules with a PinCodeValidator on
 * the stand's fingerprint repository and run the form validators on sample inputs. They also check
 * how server step names map to LoginStep and start providers, and test the activation repository
 * from the stand's component. Each test that builds a Stand stops it in finally, so a failed
 * assertion does not leave the Stand running.
 */
package nl.melleRa

import kotlinx.coroutines.runBlocking
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DateValidator
import unnamed.EmailValidator
import unnamed.ErrorType
import unnamed.LoginStep
import unnamed.NameValidator
import unnamed.PasswordValidator
import unnamed.PhoneValidator
import unnamed.PinCodeValidationError.PIN_CODE_INCORRECT
import unnamed.PinCodeValidationError.PIN_CODE_NOT_DESCENDING
import unnamed.PinCodeValidationError.PIN_CODE_NOT_EQUAL
import unnamed.PinCodeValidationError.PIN_CODE_NOT_SAME_NUMBERS
import unnamed.PinCodeValidationRules
import unnamed.PinCodeValidator
import unnamed.Resource.ResourceStatus

/** The rules the activation's steps check, its step mapping and its error paths. */
@RunWith(RobolectricTestRunner::class)
class ActivationRulesTest {

    @Test
    fun pinRules() {
        val stand = Stand()
        try {
            val validator = PinCodeValidator(stand.component.fingerprintRepository(), PinCodeValidationRules())
            // Five equal digits give exactly one error, the same-numbers one.
            assertEquals(listOf(PIN_CODE_NOT_SAME_NUMBERS), validator.validatePinCode("77777"))
            // runs up or down, in the whole PIN or all but its first or last digit
            listOf("12345", "98765", "12340", "51234", "34567").forEach {
                // The PIN is passed as the assertion message, so a failing case names itself.
                assertEquals(it, listOf(PIN_CODE_NOT_DESCENDING), validator.validatePinCode(it))
            }
            // 13579 and 24681 step by two, not one; 11223 repeats digits without being all one
            // digit; 90817 has no run; so none of them breaks a rule.
            listOf("13579", "24681", "11223", "90817").forEach { assertEquals(it, emptyList<Any>(), validator.validatePinCode(it)) }
            assertEquals(listOf(PIN_CODE_NOT_EQUAL), validator.validateConfirmationPinCode("13579", "13578"))
            assertEquals(emptyList<Any>(), validator.validateConfirmationPinCode("13579", "13579"))
            // Saving 13579 makes it the current PIN for the two checks below.
            stand.component.fingerprintRepository().savePinCode("13579")
            assertEquals(listOf(PIN_CODE_INCORRECT), validator.validateCurrentPinCode("24681"))
            assertEquals(emptyList<Any>(), validator.validateCurrentPinCode("13579"))
        } finally {
            stand.stop()
        }
    }

    @Test
    fun formValidators() {
        val name = NameValidator()
        // Hyphens, apostrophes, spaces, ß and the empty name pass, while a digit, an underscore
        // and É fail.
        listOf("Anna", "Anne-Marie", "O'Neil", "van der Berg", "Strauß", "").forEach { assertTrue(it, name.isValidName(it)) }
        listOf("Anna2", "Jan_", "Émile").forEach { assertFalse(it, name.isValidName(it)) }

        val date = DateValidator()
        // Day and month may lack a leading zero and may be split by a dash, dot, slash or space.
        // Impossible dates fail, as do a two-digit year and the year 2099.
        listOf("01-02-1990", "1-2-1990", "01.02.1990", "01/02/1990", "01 02 1990").forEach { assertTrue(it, date.isValidDate(it)) }
        listOf("31-02-1990", "01-13-1990", "01-02-90", "01-02-2099", "", "gisteren").forEach { assertFalse(it, date.isValidDate(it)) }

        val email = EmailValidator()
        // Surrounding spaces are accepted, but a one-letter last part, as in example.n, is not.
        listOf("anna@example.nl", " a.b+c@mail.example.com ").forEach { assertTrue(it, email.validate(it)) }
        listOf("anna", "anna@", "anna@example", "an na@example.nl", "anna@example.n").forEach { assertFalse(it, email.validate(it)) }

        val phone = PhoneValidator()
        // Spaces, dashes, brackets and +31 are allowed; too few digits and letters among the
        // digits fail.
        listOf("0612345678", "06 1234 5678", "+31 6 12345678", "(020) 123-4567").forEach { assertTrue(it, phone.validate(it)) }
        listOf("06123", "06-abc-45678", "+31 6 1234", "").forEach { assertFalse(it, phone.validate(it)) }

        val password = PasswordValidator()
        // Six characters pass and five fail, so the minimum lies between five and six.
        assertTrue(password.isValid("geheim"))
        assertFalse(password.isValid("gehei"))
        assertFalse(password.isValid(""))
    }

    @Test
    fun serverStepCodesMapToSteps() {
        assertEquals(LoginStep.FINISHED, LoginStep.fromSystemName("login"))
        assertEquals(LoginStep.SELECT_ORGANIZATION, LoginStep.fromSystemName("setorganization"))
        assertEquals(LoginStep.VERIFY_EMAIL_PASSWORD, LoginStep.fromSystemName("verifypassword"))
        // Names match case-sensitively, so Login maps to nothing.
        assertNull(LoginStep.fromSystemName("Login"))
        assertEquals(AppActivationStartProvider.PINCODE_RESET, AppActivationStartProvider.fromStartingCommandName("StartActivationForPincodeReset"))
        // An unknown system name falls back to APP instead of null.
        assertEquals(AppActivationStartProvider.APP, AppActivationStartProvider.fromSystemName("nonsense"))
    }

    @Test
    fun serverErrorsAndAnExpiredMailLink() {
        val stand = Stand()
        try {
            runBlocking {
                val repository = stand.component.activationInfoRepository()
                val started = repository.startActivation(AppActivationStartProvider.APP, null, null)
                // A fresh activation starts at ACCEPT_TERMS with progress 9.
                assertEquals(LoginStep.ACCEPT_TERMS, started.data!!.nextStep)
                assertEquals(9, started.data!!.progress)

                // a step out of turn: a business error, with the server's message
                val early = repository.registerEmail("anna@example.nl")
                assertEquals(ResourceStatus.ERROR, early.status)
                // The error uses PARSE_ERROR's code, and only the opening words of its message are
                // checked.
                assertEquals(ErrorType.PARSE_ERROR.code, early.code)
                assertTrue(early.message!!.startsWith("Deze stap past nu niet"))

                // 11001: started again as before, without the token, saying why
                val expired = repository.startActivation(AppActivationStartProvider.EMAIL, "000000", null)
                assertEquals(ResourceStatus.SUCCESS, expired.status)
                assertEquals(LoginStep.ACCEPT_TERMS, expired.data!!.nextStep)
                // The reason reaches the caller as additionalInfo, equal to the app's
                // error_email_link_expired text.
                assertEquals(stand.app.getString(R.string.error_email_link_expired), expired.data!!.additionalInfo)
            }
        } finally {
            stand.stop()
        }
    }
}
