/*
 * Drives the patient activation in Robolectric, screen by screen, either from the launcher or from
 * AppActivationActivity intents. Each test body runs inside stand.test. There, server gives back
 * the codes the app caused to be sent (lastCode), component reaches the app's repositories and
 * preferences, until waits for a condition, and at waits for a destination and returns its
 * fragment. Tests that skip screens first advance the activation through stand.steps, calling the
 * activation actions directly. They then reopen the activity with the RELOAD provider, which shows
 * the step the activation has reached.
 */
package nl.melleRa

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider
import nl.melleRa.views.appactivation.AppActivationActivity
import nl.melleRa.views.main.MainNavigationActivity
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.ActivationCredentials
import unnamed.CallSource
import unnamed.EventHub
import unnamed.LoginStep
import unnamed.ActivationState
import unnamed.SnackbarEvent
import com.google.android.material.R as MaterialR

/** The activation, screen by screen, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivationTest {
    /**
     * Set in start and stopped after each test, so every test gets a Stand of its own.
     */
    private lateinit var stand: Stand

    @Before
    fun start() {
        stand = Stand()
        // Granted on the application shadow before any screen opens, so the flows run with the
        // notification permission already held.
        shadowOf(stand.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() = stand.stop()

    /**
     * Presses one keypad button per character by resolving the id named "button" plus that
     * character in the app's package; for "13579" that clicks button1, button3, button5, button7
     * and button9 in order.
     */
    private fun View.pin(digits: String) = digits.forEach {
        findViewById<View>(resources.getIdentifier("button$it", "id", context.packageName)).performClick()
    }

    @Test
    fun newInstallWalksFromTheLauncherToTheMainScreen() = stand.test {
        // Starts the app as from the home screen; started() then yields the activity the launch
        // opened, which activation takes as the screen that the following calls drive.
        Launcher.launch()
        val activity = activation(started())

        activity.at(R.id.acceptTermsStep)
        // The menu item is clicked only once the description holds text, so the terms have arrived
        // before they are accepted.
        until("the terms") { activity.findViewById<android.widget.TextView>(R.id.descriptionView).text.isNotEmpty() }
        shadowOf(activity).clickMenuItem(R.id.acceptTerms)

        activity.at(R.id.profile)
        activity.type(R.id.firstName, "Anna")
        activity.type(R.id.lastName, "Jansen")
        activity.type(R.id.birthDate, "01.02.1990")
        activity.click(R.id.submitButton)

        activity.at(R.id.c)
        activity.type(R.id.emailInput, "anna@example.nl")
        activity.click(R.id.confirmButton)

        activity.at(R.id.e)
        // lastCode returns the newest code the server issued for this address, so the test types
        // exactly what the app caused to be sent.
        activity.type(R.id.codeField, server.lastCode("anna@example.nl"))
        activity.click(R.id.submitButton)

        activity.at(R.id.d)
        activity.type(R.id.phoneInput, "06 1234 5678")
        activity.click(R.id.submitButton)

        activity.at(R.id.f)
        // The number was typed as "06 1234 5678" but the code is looked up under "0612345678", so
        // this step passes only if the spaces are gone from what reached the server.
        activity.type(R.id.editTextConfirmPhoneCode, server.lastCode("0612345678"))
        activity.click(R.id.buttonConfirmPhone)

        activity.at(R.id.i)
        val list = activity.findViewById<RecyclerView>(R.id.hospitalList)
        // Rows load asynchronously; the first row is tapped only after at least one is laid out.
        until("the organisations") { list.childCount > 0 }
        list.getChildAt(0).performClick()

        activity.at(R.id.n)
        activity.click(R.id.confirmButton)

        // at returns the step's fragment; the PIN is keyed twice on its view before a single
        // submit.
        val pinStep = activity.at(R.id.pinCode).requireView()
        pinStep.pin("13579")
        pinStep.pin("13579")
        activity.click(R.id.submitButton)

        activity.at(R.id.finished)
        assertEquals(100, activity.findViewById<android.widget.ProgressBar>(R.id.progress_bar).progress)
        activity.click(R.id.button)
        assertEquals(MainNavigationActivity::class.java.name, started().component!!.className)
        // The user id kept in general preferences must match the one in the saved session user
        // info.
        assertEquals(component.userSessionDataRepository().getUserInfo()!!.userId, component.generalPreferences().getUserId())
    }

    /** The birth date confirmed in the picker is the day typed, east and west of UTC alike. */
    @Test
    fun theBirthDatePickerKeepsTheDay() = stand.test {
        Launcher.launch()
        val activity = activation(started())
        activity.at(R.id.acceptTermsStep)
        until("the terms") { activity.findViewById<TextView>(R.id.descriptionView).text.isNotEmpty() }
        shadowOf(activity).clickMenuItem(R.id.acceptTerms)
        val profile = activity.at(R.id.profile)
        val zone = TimeZone.getDefault()
        val jodaZone = DateTimeZone.getDefault()
        // The default zones of java.util and Joda are process-wide, so both are saved first and
        // restored in finally, even after a failed assertion, to keep later tests on the original
        // zone.
        try {
            // Both libraries are switched to the same zone, and the same date is typed and
            // confirmed in each; the zone id is the assertion message, so a failure names its
            // zone.
            for (id in listOf("Europe/Amsterdam", "America/New_York")) {
                TimeZone.setDefault(TimeZone.getTimeZone(id))
                DateTimeZone.setDefault(DateTimeZone.forID(id))
                activity.type(R.id.birthDate, "05-03-1990")
                // The field's start icon opens the picker; idling the main looper lets the dialog
                // fragment be added before it is looked up by its tag "date".
                activity.findViewById<View>(R.id.birthDateLayout).findViewById<View>(MaterialR.id.text_input_start_icon).performClick()
                ShadowLooper.idleMainLooper()
                val picker = profile.parentFragmentManager.findFragmentByTag("date") as MaterialDatePicker<*>
                picker.requireDialog().findViewById<View>(MaterialR.id.confirm_button).performClick()
                ShadowLooper.idleMainLooper()
                assertEquals(id, "05-03-1990", activity.findViewById<TextView>(R.id.birthDate).text.toString())
            }
        } finally {
            TimeZone.setDefault(zone)
            DateTimeZone.setDefault(jodaZone)
        }
    }

    /**
     * The tests pass the mailed code as internalToken for EMAIL starts and leave it null for the
     * other providers.
     */
    private fun open(provider: AppActivationStartProvider, token: String? = null) =
        stand.activation(AppActivationActivity.createIntent(stand.app, provider, internalToken = token))

    /** Terms, personal data and the mail address, as the app sends and keeps them. */
    private fun upToTheMailCode(email: String) = stand.steps {
        stand.component.generalPreferences().setEmail(email)
        startActivation(AppActivationStartProvider.APP, null, null)
        acceptTerms(stand.component.termsAndConditionInfoRepository().fetch(0).data!!.id)
        // Calendar months count from zero, so set(1985, 4, 6) is 6 May 1985.
        registerPersonalData("Bob", "", "de Vries", Calendar.getInstance().apply { set(1985, 4, 6) })
        registerEmail(email)
    }

    @Test
    fun mailLinkStartsWithItsTokenAndRegistersThePushToken() = stand.test {
        component.pushNotificationInfoRepository().setSelection(ActivationCredentials(CallSource.FIREBASE, "push-token-1"))
        upToTheMailCode("bob@example.nl")

        // Opening with the EMAIL provider and the mailed code as token lands on the same
        // destination that typing the code reaches in the first test; server.pushToken then
        // reports what the server holds for this device's id.
        open(AppActivationStartProvider.EMAIL, server.lastCode("bob@example.nl")).at(R.id.d)
        assertEquals("push-token-1", server.pushToken(component.apiRepository().getDevice().deviceId))

        // a link whose code is spent: 11001, the activation starts again and says why
        open(AppActivationStartProvider.EMAIL, "000000").at(R.id.d)
        // The reason arrives as the latest EventHub event; the cast fails the test if anything
        // other than a negative snackbar was posted last.
        val shown = EventHub.getInstance().events.value as SnackbarEvent.ShowNegativeSnackbar
        assertEquals(app.getString(R.string.error_email_link_expired), shown.message)
    }

    @Test
    fun codesCanBeAskedAgainTheSmsIsReadAndOrganisationsFiltered() = stand.test {
        upToTheMailCode("bob@example.nl")
        val activity = open(AppActivationStartProvider.RELOAD)
        activity.at(R.id.e)
        val firstCode = server.lastCode("bob@example.nl")
        activity.click(R.id.resendView)
        // The condition compares against the first code, so the wait ends only when the resent
        // code has reached the server.
        until("a new mail code") { server.lastCode("bob@example.nl") != firstCode }
        activity.type(R.id.codeField, firstCode)
        activity.click(R.id.submitButton)
        // The replaced first code must be rejected with an error on the input layout; after that,
        // the newest code is accepted.
        until("the wrong code") { activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.inputLayout).error != null }
        activity.type(R.id.codeField, server.lastCode("bob@example.nl"))
        activity.click(R.id.submitButton)

        activity.at(R.id.d)
        activity.type(R.id.phoneInput, "0687654321")
        activity.click(R.id.submitButton)
        activity.at(R.id.f)
        // Asking for a new SMS code goes back to the destination where the number is typed, so the
        // number is entered again before the code step returns.
        activity.click(R.id.buttonGetSmsCode)
        activity.at(R.id.d)
        activity.type(R.id.phoneInput, "0687654321")
        activity.click(R.id.submitButton)
        activity.at(R.id.f)
        // the SMS Retriever hands its code to the step, which fills it in and sends it
        (component.smsCodeRetriever().getCodeLiveData() as MutableLiveData<String>).postValue(server.lastCode("0687654321"))

        activity.at(R.id.i)
        val list = activity.findViewById<RecyclerView>(R.id.hospitalList)
        // At least two rows are needed, because the second row's name gives the search text.
        until("the organisations") { list.childCount > 1 }
        val name = list.getChildAt(1).findViewById<TextView>(R.id.name).text.toString()
        // Characters 1 to 4 of the name, upper-cased: for a name such as "Ziekenhuis" the query is
        // "IEKE". A single row left therefore means the filter matches inside the name and ignores
        // case.
        activity.type(R.id.searchInput, name.substring(1, 5).uppercase())
        until("the filtered list") { list.childCount == 1 }
        assertEquals(name, list.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
    }

    @Test
    fun existingWebUserGivesItsPasswordAndItsPin() = stand.test {
        // The last argument "geheim1" is the password typed below, and "24680" is the PIN entered
        // at the end.
        server.addUser("Carla", "Visser", "carla@example.nl", "0611111111", "03-04-1980", 1, "24680", "geheim1")
        upToTheMailCode("carla@example.nl")
        steps { verifyEmailToken(server.lastCode("carla@example.nl")) }
        val activity = open(AppActivationStartProvider.RELOAD)
        activity.at(R.id.password)
        activity.type(R.id.passwordInput, "gehei")
        // A partial password leaves submit disabled; the full one enables it.
        assertFalse(activity.findViewById<View>(R.id.submitButton).isEnabled)
        activity.type(R.id.passwordInput, "geheim1")
        activity.click(R.id.submitButton)
        activity.at(R.id.d)

        // Phone and SMS code are done through steps, so the reloaded activation goes straight to
        // the PIN; this user's existing PIN is keyed once, not twice as in a new install.
        steps { registerPhoneNumber("0611111111"); verifySmsToken(server.lastCode("0611111111")) }
        val pinStep = open(AppActivationStartProvider.RELOAD)
        pinStep.at(R.id.pinCode).requireView().pin("24680")
        pinStep.click(R.id.submitButton)
        pinStep.at(R.id.finished)
    }

    @Test
    fun problemIsReportedFromTheMenu() = stand.test {
        val activity = open(AppActivationStartProvider.APP)
        activity.at(R.id.acceptTermsStep)
        shadowOf(activity).clickMenuItem(R.id.i1)
        activity.at(R.id.r)
        until("the form") { activity.findViewById<View>(R.id.mailLayout).isShown }
        activity.type(R.id.nameText, "Anna Jansen")
        activity.type(R.id.mailText, "anna@example.nl")
        activity.type(R.id.phoneText, "0612345678")
        activity.type(R.id.problemText, "Ik krijg geen sms")
        // With every text field filled, submit stays disabled until the privacy box is ticked.
        assertFalse(activity.findViewById<View>(R.id.submitButton).isEnabled)
        activity.findViewById<View>(R.id.privacyCheckBox).performClick()
        activity.click(R.id.submitButton)
        // The server holds the problem text once the thanks dialog shows; confirming that dialog
        // returns to the terms step.
        until("the thanks") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("Ik krijg geen sms"), server.reportedProblems())
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        activity.at(R.id.acceptTermsStep)
    }

    @Test
    fun deadlockLocksTheActivationAndAnUnknownStepIsShownAsSuch() = stand.test {
        upToTheMailCode("bob@example.nl")
        // Five mail-code verifications with a fixed literal instead of server.lastCode; the
        // reloaded activation must then show the deadlock destination and its message.
        steps { repeat(5) { verifyEmailToken("000000") } }
        val activity = open(AppActivationStartProvider.RELOAD)
        activity.at(R.id.deadlock)
        assertEquals(app.getString(R.string.error_deadlock), activity.findViewById<TextView>(R.id.textMessage).text.toString())

        // If fromSystemName returns null for "newstep", UNKNOWN is used; the router must then show
        // the unknown destination.
        activity.router.showState(ActivationState(LoginStep.fromSystemName("newstep") ?: LoginStep.UNKNOWN, 50, AppActivationStartProvider.APP, null, null))
        activity.at(R.id.unknown)
    }

    @Test
    fun pinResetStartsWithTheMailCodeAndFailsOnADeviceWithoutAccount() = stand.test {
        // With no account on the device, a PIN reset shows an error dialog, and its positive
        // button finishes the activation.
        val failing = open(AppActivationStartProvider.PINCODE_RESET)
        until("the reset's error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        until("the activation to close") { failing.isFinishing }

        // This user has null as its last argument, and the steps go from the mail code straight to
        // the phone number, SMS code and PIN.
        server.addUser("Carla", "Visser", "carla@example.nl", "0611111111", "03-04-1980", 1, "24680", null)
        upToTheMailCode("carla@example.nl")
        steps {
            verifyEmailToken(server.lastCode("carla@example.nl"))
            registerPhoneNumber("0611111111")
            verifySmsToken(server.lastCode("0611111111"))
            verifyPinCode("24680")
        }
        // A reset after a full activation must send a new mail code, so the last code changes, and
        // it must set the resetting flag in preferences.
        val before = server.lastCode("carla@example.nl")
        open(AppActivationStartProvider.PINCODE_RESET).at(R.id.e)
        assertTrue(component.generalPreferences().isResettingPincode())
        assertNotEquals(before, server.lastCode("carla@example.nl"))
    }
}
