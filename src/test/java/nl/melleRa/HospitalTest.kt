/*
 * Exercises the hospital tab, the hospital switch and two profile rows against a StubServer that
 * is started fresh for each test. @Before starts the server and sets two system properties
 * pointing the app at it; @After stops the server and clears them. Tests reach the app through its
 * generated component, preset the stored hospital with resetHealthCare and build activities with
 * Robolectric. They read outcomes from views, from started intents or from the repository. The
 * file-level await polls the main looper for results of background calls, and openFromProfile
 * opens a profile row as a logged-in user.
 */
package nl.melleRa

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.melleRa.features.authentication.data.user.models.AuthenticateLoginByIdRequestBody
import nl.melleRa.features.authentication.data.user.models.CodePinCode
import nl.melleRa.features.authentication.data.user.models.EmptyUpdateResponseBody
import nl.melleRa.services.healthcare.UpdateHealthCareService
import nl.melleRa.views.hospital.update.HospitalSwitchActivity
import nl.melleRa.views.main.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import unnamed.AppComponent
import unnamed.findNavHostController
import unnamed.BaseApplication
import unnamed.Resource.ResourceStatus
import unnamed.SaveSelectedHealthCareInstitution

/** The hospital section of the main screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HospitalTest {
    private lateinit var server: StubServer

    /**
     * This is a getter, not a stored value: each use asks the application for its component anew,
     * so it is read only once a test's application exists.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("server_base_url", server.url())
        System.setProperty("server_public_key", server.publicKeyBase64())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("server_base_url")
        System.clearProperty("server_public_key")
    }

    @Test
    fun showsTheUsersHospitalWithMapAndSwitchMenu() {
        // Presets hospital 1 so the tab shows its data; the assertions below expect that
        // hospital's name, address and map.
        component.healthCareDataRepository().resetHealthCare(1)
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.destination2).performClick()
        // The takeIf yields null while the title is still empty, so await keeps polling until the
        // details arrive from the background call.
        val title = await { activity.findViewById<TextView>(R.id.titleView)?.text?.takeIf { it.isNotEmpty() } }

        assertEquals("Ziekenhuis Amstelland", title.toString())
        assertEquals("1186 AM Amstelveen", activity.findViewById<TextView>(R.id.zipCityView).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mapLayout).visibility)
        assertEquals("Ziekenhuis Amstelland", component.healthCareDataRepository().getHealthCareName())
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        assertEquals("Switch hospital", menu.findItem(R.id.action_confirm).title.toString())
        assertEquals(listOf("My hospital"), Launcher.toolbarTitles(activity))
        assertEquals(R.id.destination2, Launcher.markedTab(activity))
    }

    @Test
    fun thePhoneNumberOpensTheDialerAndTheAddressTheMap() {
        component.healthCareDataRepository().resetHealthCare(1)
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.destination2).performClick()
        await { activity.findViewById<TextView>(R.id.titleView)?.text?.takeIf { it.isNotEmpty() } }
        // Each click starts one activity. nextStartedActivity returns them in order, so this list
        // lines up with the two expected strings.
        val started = listOf(R.id.phoneView, R.id.addressView).map {
            activity.findViewById<View>(it).performClick()
            shadowOf(activity).nextStartedActivity.let { intent -> "${intent.action} ${intent.data} ${intent.`package`}" }
        }
        // The dial intent names no package. The address intent is bound to one package and carries
        // the address URL-encoded in its geo query.
        assertEquals(listOf("${Intent.ACTION_DIAL} tel:088-0000010 null",
            "${Intent.ACTION_VIEW} geo:0,0?q=Laan%20van%20de%20Helende%20Meesters%201%2C%20Amstelveen com.google.android.apps.maps"), started)
    }

    @Test
    fun switchingHospitalSavesTheChoiceOnTheServerAndTheDevice() {
        // Logs in first. The refusal test below skips this step and gets ERROR back from the same
        // kind of save.
        logIn()
        component.healthCareDataRepository().resetHealthCare(1)
        val activity = Robolectric.buildActivity(HospitalSwitchActivity::class.java,
            HospitalSwitchActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.hospitalList)
        // The takeIf turns any count other than 3 into null, so await keeps polling until all
        // three hospitals have loaded.
        await { list.adapter!!.itemCount.takeIf { it == 3 } }
        // Measures and lays out the list by hand so that its view holders exist; without this,
        // findViewHolderForAdapterPosition can return null. Position 1 is the second hospital,
        // whose id is 2.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The click does not save directly. It starts UpdateHealthCareService with the chosen id
        // and closes the screen, so the service is then run by hand with startCommand.
        val started = shadowOf(activity).nextStartedService
        assertEquals(2, started.getIntExtra("intent_selected_health_care", 0))
        assertTrue(activity.isFinishing)
        val service = Robolectric.buildService(UpdateHealthCareService::class.java, started).create().startCommand(0, 1).get()
        // Waiting for the stored name shows that the service's save has finished. Only then are
        // the id and the service's self-stop checked.
        await { component.healthCareDataRepository().getHealthCareName()?.takeIf { it == "Maasziekenhuis" } }
        assertEquals(2, component.healthCareDataRepository().getHealthCareId())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aSwitchTheServerRefusesKeepsTheOldHospital() = runBlocking {
        component.healthCareDataRepository().resetHealthCare(1)
        // Position 1 in this fetched list is the hospital that the save below tries to switch to.
        val hospitals = component.healthCareRemoteSource().fetchAll().data!!
        val save = SaveSelectedHealthCareInstitution(RuntimeEnvironment.getApplication(), component.bdApi(),
            component.apiRepository(), component.healthCareDataRepository())

        // No login happened in this test. The save reports ERROR, and the stored id must stay 1.
        val refused = save.save(hospitals[1])
        assertEquals(ResourceStatus.ERROR, refused.status)
        assertEquals(1, component.healthCareDataRepository().getHealthCareId())
    }

    @Test
    fun myGeneralPractitionerLeadsToChoosingThePractice() {
        val activity = openFromProfile(server, "Mijn huisarts")
        assertEquals(R.id.myGeneralPractitionerFragment, activity.findNavHostController()!!.currentDestination!!.id)
        assertEquals(listOf("Mijn huisarts"), Launcher.toolbarTitles(activity))
        activity.findViewById<View>(R.id.button).performClick()
        assertEquals(HospitalSwitchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun serviceAndContactMailsOpensTheFormAndCalls() {
        val activity = openFromProfile(server, "Service en Contact")
        // As in the hospital tab test, each click's started activity is taken in order and reduced
        // to its action and data.
        val started = listOf(R.id.supportContact, R.id.contactForm, R.id.callService).map {
            activity.findViewById<View>(it).performClick()
            shadowOf(activity).nextStartedActivity.let { intent -> intent.action + " " + intent.data }
        }
        assertEquals(listOf("${Intent.ACTION_SENDTO} mailto:service@care-app.example",
            "${Intent.ACTION_VIEW} https://www.care-app.example/contact/", "${Intent.ACTION_DIAL} tel:0880000000"), started)
    }


    private fun logIn() = runBlocking {
        // The PIN sent in the body below must equal the one registered here. The assertion fails
        // the test if the reply has no body.
        val userId = server.addUser("Anna", "Jansen", "anna@example.nl", "0612345678", "01-02-1980", 1, "13579", null)
        val api = component.apiRepository()
        val body = AuthenticateLoginByIdRequestBody(userId, api.getDevice(), CodePinCode("13579"))
        assertTrue(api.sendRequest(body, EmptyUpdateResponseBody::class.java) { component.bdApi().loginById(it) }.hasResponseBody())
    }
}

/** The main screen of a user logged in at the stand-in, at the screen that the profile's row with this title opens. */
fun openFromProfile(server: StubServer, title: String): MainNavigationActivity {
    val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
    server.addUser("Anna", "Jansen", "anna@example.nl", "0612345678", "01-02-1980", 1, "13579", null)
    // Logs in by e-mail and PIN (with a null id) and stores the returned user info as the session,
    // so no login screen is involved.
    runBlocking { component.userSessionDataRepository().saveUserInfo(component.userInfoRepository().login(null, "anna@example.nl", "13579").data) }
    val activity = Robolectric.buildActivity(MainNavigationActivity::class.java).setup().get()
    activity.findViewById<View>(R.id.destination3).performClick()
    // Searches the view tree depth first for a titleText view whose text equals the title and
    // returns that view's parent, the row that takes the click. It returns null if no match
    // exists, so await below keeps polling until the profile rows are drawn.
    fun View.titled(): View? = when {
        id == R.id.titleText && (this as TextView).text == title -> parent as View
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).titled() }
        else -> null
    }
    await { activity.window.decorView.titled() }.performClick()
    // Runs what the row's click left on the main looper before the marked tab is checked.
    ShadowLooper.idleMainLooper()
    assertEquals(R.id.destination3, Launcher.markedTab(activity))
    return activity
}

/** Runs the main looper until the background call's result has arrived. */
fun <T> await(value: () -> T?): T {
    // Up to 200 rounds of idling and 25 ms sleeps, about five seconds in all. The first non-null
    // value leaves the function through a non-local return from inside let.
    repeat(200) {
        ShadowLooper.idleMainLooper()
        value()?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("nothing arrived")
}
