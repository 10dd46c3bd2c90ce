/*
 * Checks the app's network classes, taken from the dependency component, against a StubServer
 * started for each test. The server's URL and public key go into system properties in @Before and
 * are cleared in @After, so each test's component reads its own server. Each test changes server
 * or app state between calls and asserts on the returned Resource's status, data or error fields.
 */
package nl.melleRa

import kotlinx.coroutines.runBlocking
import nl.melleRa.core.data.appInfo.models.AppInfoRequestBody
import nl.melleRa.core.data.appInfo.models.AppInfoResponseBody
import nl.melleRa.core.data.healthcare.models.GetHealthCareInfoRequestBody
import nl.melleRa.core.data.healthcare.models.GetHealthCareInfoResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.ErrorType
import unnamed.LoginFlow
import unnamed.Resource.ResourceStatus

/** The app's network layer, from its own component, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private lateinit var server: StubServer

    private val component get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // Runs before any test body touches the component, so the properties exist when the
        // network singletons are built.
        pointAppAt(server)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("server_base_url")
        System.clearProperty("server_public_key")
    }

    /** Read by DataSettings; set before the component makes its network singletons. */
    private fun pointAppAt(server: StubServer) {
        System.setProperty("server_base_url", server.url())
        System.setProperty("server_public_key", server.publicKeyBase64())
    }

    @Test
    fun appInfoDecidesWhereTheAppStarts() = runBlocking {
        val appInfo = component.appInfoSource()

        val first = appInfo.fetchAppInfo()
        assertEquals(ResourceStatus.SUCCESS, first.status)
        // With no stored user id the flow is ONBOARDING; storing id 7 turns the same call into
        // LOGIN.
        assertEquals(LoginFlow.ONBOARDING, first.data!!.loginFlow)

        component.generalPreferences().setUserId(7)
        assertEquals(LoginFlow.LOGIN, appInfo.fetchAppInfo().data!!.loginFlow)

        // Login switched off with the upgrade link on yields PLAY_STORE, and the added message
        // comes back with showMessage set.
        server.settings().canLogin = false
        server.settings().showUpgradeLink = true
        server.settings().addMessage(0, "Update the app")
        val forced = appInfo.fetchAppInfo().data!!
        assertEquals(LoginFlow.PLAY_STORE, forced.loginFlow)
        assertTrue(forced.showMessage)
        assertEquals("Update the app", forced.message)
    }

    @Test
    fun errorsComeBackAsResults() = runBlocking {
        val api = component.apiRepository()
        val bdApi = component.bdApi()

        // a business error: its code and info
        val unknown = api.sendRequest(GetHealthCareInfoRequestBody(999), GetHealthCareInfoResponseBody::class.java) {
            bdApi.getHealthCareInfo(it)
        }
        assertEquals(StubServer.NOT_FOUND, unknown.errorCode)
        assertEquals("Onbekende zorginstelling 999", unknown.errorMessage)

        // a refused session: AuthInterceptor signs on again
        val cookie = component.authenticationRepository().getCookie()
        server.expireSessions()
        val renewed = api.sendRequest(AppInfoRequestBody(1), AppInfoResponseBody::class.java) { bdApi.getAppInfo(it) }
        assertTrue(renewed.hasResponseBody())
        assertNotEquals(cookie, component.authenticationRepository().getCookie())

        // no server
        server.stop()
        val offline = component.appInfoSource().fetchAppInfo()
        assertEquals(ResourceStatus.ERROR, offline.status)
        assertEquals(ErrorType.NO_INTERNET.code, offline.code)
    }
}
