/*
 * Drives the profile tab of MainNavigationActivity and the screens under it for a user the
 * StubServer knows, checking both what the screens show and what the server holds afterwards. Each
 * test starts a server, registers one user, empties Material's process-wide snackbar slots, and
 * usually logs in through the app's repository before opening a screen. Because the app's calls
 * run in the background and post back to the paused main looper, the tests alternate idle() with
 * polling in waitFor. View lookups walk the whole decor view tree, so fields repeated in a list
 * are told apart by their order.
 */
package nl.melleRa

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import nl.melleRa.views.bottommenu.editprofile.EditProfileFragment
import nl.melleRa.views.main.MainNavigationActivity
import nl.melleRa.views.startup.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.Resource.ResourceStatus
import unnamed.UserInfo
import unnamed.findNavHostController
import unnamed.findNavHostFragment
import java.io.File
import java.util.Calendar

/** The profile tab and its screens, from the main screen, for a user logged in at the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ProfileTest {
    private lateinit var server: StubServer

    private val component get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    /**
     * Re-read on each use, so after a save it shows what the session repository holds now; the !!
     * fails the test if nobody is logged in.
     */
    private val user get() = component.userSessionDataRepository().getUserInfo()!!

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("server_base_url", server.url())
        System.setProperty("server_public_key", server.publicKeyBase64())
        // The user exists on the server only; nothing is logged in until a test calls logIn.
        server.addUser("Anna", "Jansen", EMAIL, PHONE, "05-03-1980", 1, PIN, null)
        // Runs in @Before so every test starts with both snackbar slots empty.
        forgetEarlierSnackbars()
    }

    /**
     * Material's SnackbarManager is one for the whole process, and Robolectric doesn't reset it: a
     * snackbar that an earlier test's screen left current would hold this test's snackbars in line
     * until it is dismissed, which in the paused looper may never happen.
     */
    private fun forgetEarlierSnackbars() {
        val type = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        // getInstance is static, hence invoke(null); access has to be forced because the method
        // and fields aren't public.
        val manager = type.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        // Nulling the current and the queued record empties the manager without dismissing or
        // showing anything.
        for (field in listOf("currentSnackbar", "nextSnackbar")) type.getDeclaredField(field).apply { isAccessible = true }.set(manager, null)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("server_base_url")
        System.clearProperty("server_public_key")
    }

    /** Anna, of hospital 1, logged in through the app's own repository, so the session is bound. */
    private fun logIn(email: String = EMAIL, pin: String = PIN): UserInfo = runBlocking {
        // data!! fails the test if the server refuses the e-mail and PIN; the helper is also
        // reused later to read the user back from the server.
        val user = component.userInfoRepository().login(null, email, pin).data!!
        component.userSessionDataRepository().saveUserInfo(user)
        user
    }

    /**
     * Runs every task already due on the main looper, which in Robolectric's paused mode runs
     * nothing on its own.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's calls run in the background and answer on the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        // 800 tries of 25 ms give a limit of about 20 seconds; idle comes before each check so
        // results posted to the main looper are delivered first.
        repeat(800) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Depth-first walk that collects every view with this id, the root included, in layout order;
     * the cast to T is unchecked, so a wrong T only fails when an element is used.
     */
    private fun <T : View> View.all(id: Int): List<T> =
        (if (this.id == id) listOf(this as T) else emptyList()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all<T>(id) } } ?: emptyList())

    private fun MainNavigationActivity.all(id: Int): List<View> = window.decorView.all(id)

    private fun MainNavigationActivity.text(id: Int) = all(id).map { (it as TextView).text.toString() }

    /**
     * lastOrNull picks the newest snackbar text in the tree, or null when none is shown.
     */
    private fun MainNavigationActivity.snackbar() = text(com.google.android.material.R.id.snackbar_text).lastOrNull()

    private fun MainNavigationActivity.destination() = findNavHostController()!!.currentDestination?.id

    /**
     * The fragment the nav host shows now; the !! fails the test if there is none.
     */
    private fun MainNavigationActivity.shown(): Fragment =
        findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment!!

    private fun openProfile(): MainNavigationActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, Intent(app, MainNavigationActivity::class.java))
            .setup().get()
        // Clicking the third destination of the menu opens the profile tab.
        activity.findViewById<View>(R.id.destination3).performClick()
        idle()
        return activity
    }

    /** "My data", from the profile's name. */
    private fun openMyData(): MainNavigationActivity = openProfile().apply {
        (findViewById<TextView>(R.id.nameText).parent as View).performClick()
        idle()
        // Checks that the name row led to the edit screen, titled My data, with the profile tab
        // still marked.
        assertEquals(R.id.editProfileFragment, destination())
        assertEquals(listOf("My data"), Launcher.toolbarTitles(this))
        assertEquals(R.id.destination3, Launcher.markedTab(this))
    }

    /** The row of a field that opens its own screen, by the value it shows. */
    private fun MainNavigationActivity.openRow(value: String) {
        (all(R.id.valueText).first { (it as TextView).text == value }.parent.parent as View).performClick()
        // The click went to the view two levels above the value text, which is the row; idle lets
        // the navigation run.
        idle()
    }

    @Test
    fun profileShowsTheUserAndLogsOut() {
        logIn()
        // A base64 PNG picture is uploaded through the repository first, so the profile screen has
        // one to fetch.
        runBlocking { component.userInfoRepository().uploadProfilePicture("iVBORw0KGgo=", unnamed.MimeType.IMAGE_PNG) }
        val activity = openProfile()

        assertEquals("Anna Jansen", activity.findViewById<TextView>(R.id.nameText).text.toString())
        // the picture comes from the server (getProfilePicture)
        waitFor { user.profileImage == "iVBORw0KGgo=" }

        // the settings row leads to the settings
        (activity.all(R.id.titleText).first { (it as TextView).text == "Settings" }.parent as View).performClick()
        idle()
        assertEquals(R.id.settingsFragment, activity.destination())
        // Back returns to the profile, so the logout row is in the tree again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        // log out: back to the start, the user's data gone and the session no longer the user's
        val logout = activity.all(View.NO_ID).filterIsInstance<TextView>().first { it.text == "Log out" }
        (logout.parent as View).performClick()
        // Logging out starts StartupActivity and clears the stored user, and a later name update
        // through the repository comes back as ERROR.
        assertEquals(StartupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(component.userSessionDataRepository().getUserInfo())
        val after = runBlocking { component.userInfoRepository().updateName("Anna", "Jansen") }
        assertEquals(ResourceStatus.ERROR, after.status)
    }

    @Test
    fun editsNameAndBirthDateWithValidation() {
        logIn()
        val activity = openMyData()
        // Inputs and save buttons pair up by position: first name, last name, birth date.
        val inputs = activity.all(R.id.inputField).map { it as EditText }
        val saves = activity.all(R.id.saveButton)
        assertEquals(listOf("Anna", "Jansen", "05-03-1980"), inputs.map { it.text.toString() })

        // a name with a digit is refused before anything is sent
        inputs[0].setText("Anna1")
        saves[0].performClick()
        // A first name with a digit sets an error on the field when Save is clicked.
        assertNotNull(inputs[0].error)

        inputs[0].setText("Annie")
        saves[0].performClick()
        // Both the session copy and the success snackbar change only after the server has
        // answered.
        waitFor { user.firstName == "Annie" }
        waitFor { activity.snackbar() == "Your first name has been changed." }

        // the birth date is picked, then saved
        activity.all(R.id.inputField).map { it as EditText }[2].performClick()
        idle()
        val fragment = activity.shown() as EditProfileFragment
        // Clicking the date field shows a fragment tagged date; the test then types the date into
        // the field rather than picking it.
        assertNotNull(fragment.parentFragmentManager.findFragmentByTag("date"))
        activity.all(R.id.inputField).map { it as EditText }[2].setText("06-04-1981")
        activity.all(R.id.saveButton)[2].performClick()
        // The birth date is kept as a Calendar, so its year is compared.
        waitFor { user.birthDate?.get(Calendar.YEAR) == 1981 }

        // the server has both
        val again = logIn()
        // A fresh login reads the user from the server, proving both changes were stored there and
        // not only in the session.
        assertEquals("Annie Jansen", again.fullName)
        assertEquals(6, again.birthDate!!.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun editsTheEmailAddress() {
        logIn()
        val activity = openMyData()
        // The e-mail row is found by the address it shows.
        activity.openRow(EMAIL)
        assertEquals(R.id.editEmailFragment, activity.destination())
        val input = activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.emailInputLayout).editText!!
        assertEquals(EMAIL, input.text.toString())

        input.setText("anna@")
        activity.findViewById<View>(R.id.submitButton).performClick()
        // An address without a domain is refused with this error text.
        assertEquals("This is not a valid e-mail address.", activity.findViewById<TextView>(R.id.errorText).text.toString())

        input.setText("anna.jansen@example.nl")
        activity.findViewById<View>(R.id.submitButton).performClick()
        // Once the server accepts, the session and a new login with the new address both show it.
        waitFor { activity.snackbar() == "We have sent an e-mail to confirm your new address." }
        assertEquals("anna.jansen@example.nl", user.email)
        assertEquals("anna.jansen@example.nl", logIn("anna.jansen@example.nl").email)
    }

    @Test
    fun changesThePhoneNumberWithTheSmsCode() {
        logIn()
        val activity = openMyData()
        activity.openRow(PHONE)
        assertEquals(R.id.editPhoneFragment, activity.destination())
        activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.phoneInputLayout).editText!!
            .setText("0687654321")
        activity.findViewById<View>(R.id.submitButton).performClick()
        // A valid number moves on to the code screen once the server answers.
        waitFor { activity.destination() == R.id.confirmPhoneFragment }

        // the Identifier of the change goes with the code; a wrong code is told
        val code = activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.codeInputLayout).editText!!
        code.setText("000000")
        activity.findViewById<View>(R.id.submitButton).performClick()
        // A wrong code keeps the code screen open and shows this snackbar.
        waitFor { activity.snackbar() == "The code is not correct." }

        // lastCode gives the code the server holds for this number.
        code.setText(server.lastCode("0687654321"))
        activity.findViewById<View>(R.id.submitButton).performClick()
        // A right code returns to My data with the number changed in the session and on the
        // server.
        waitFor { activity.destination() == R.id.editProfileFragment }
        assertEquals("0687654321", user.phoneNumber)
        assertEquals("0687654321", logIn().phoneNumber)
    }

    @Test
    fun changesThePicture() {
        logIn()
        val activity = openMyData()
        // single() fails the test unless the screen has exactly one picture view; its parent row
        // takes the click.
        activity.all(R.id.picture).single().let { (it.parent as View).performClick() }
        idle()
        val fragment = activity.shown() as EditProfileFragment
        // The click shows a fragment tagged choose_media_type.
        assertNotNull(fragment.parentFragmentManager.findFragmentByTag("choose_media_type"))

        // a picked photo goes to the square crop; the cropped one is uploaded
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        // The file goes in through the media picker observer as a picked item, and the screen
        // answers by starting the crop activity.
        component.mediaPickerObserver().addMedia(listOf(Uri.fromFile(photo)))
        idle()
        assertEquals("com.canhub.cropper.CropImageActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        // The crop result is handed straight to the presenter as the same file, so the uploaded
        // bytes equal the file's bytes.
        fragment.presenter.onImageSelected(Uri.fromFile(photo))
        // NO_WRAP leaves out line breaks, which is the form the user's profileImage is compared
        // in.
        val encoded = Base64.encodeToString(photo.readBytes(), Base64.NO_WRAP)
        waitFor { user.profileImage == encoded }
        assertEquals(encoded, runBlocking { component.userInfoRepository().getProfilePicture() }.data)
    }

    @Test
    fun changesThePinCode() {
        logIn()
        // The view model is built directly from the component's repositories, with no screen
        // around it.
        val viewModel = unnamed.PinCodeChangeViewModel(component.fingerprintRepository(), component.userInfoRepository())
        val owner = openProfile()

        // a wrong current PIN is refused and nothing is kept
        val wrong = viewModel.changePinCode("11111", "24680")
        // An observer keeps the returned LiveData active; the test reads value rather than using
        // the callback.
        wrong.observe(owner) {}
        waitFor { wrong.value?.status == ResourceStatus.ERROR }

        val changed = viewModel.changePinCode(PIN, "24680")
        changed.observe(owner) {}
        waitFor { changed.value?.status == ResourceStatus.SUCCESS }
        // Success stores the new PIN in the session, and the server accepts it at the next login.
        assertEquals("24680", component.userSessionDataRepository().pinCode)
        assertEquals("Anna", logIn(pin = "24680").firstName)
    }

    @Test
    fun birthDatesAreCheckedAsDayMonthYearBeforeToday() {
        val validator = unnamed.DateValidator()
        // Dashes and slashes are both read as day-month-year.
        assertTrue(validator.isValidDate("05-03-1980"))
        assertTrue(validator.isValidDate("05/03/1980"))
        // An impossible day, a date in the future and year-first order are each refused.
        assertEquals(listOf(false, false, false), listOf("31-02-1980", "05-03-2099", "1980-03-05").map { validator.isValidDate(it) })
        // The converter parses the slash form into a Calendar.
        assertEquals(1980, unnamed.BirthDateConverter().convert("05/03/1980")!!.get(Calendar.YEAR))
    }

    companion object {
        const val EMAIL = "anna@example.nl"
        const val PHONE = "0612345678"
        const val PIN = "13579"
    }
}
