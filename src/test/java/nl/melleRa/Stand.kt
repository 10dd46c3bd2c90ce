package nl.melleRa

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import kotlinx.coroutines.runBlocking
import nl.melleRa.views.appactivation.AppActivationActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ActivationInfoRepository
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.NavHostLookup

/** The server stand-in for a test, the app pointed at it, and steps through the app's screens. */
class Stand {
    val server: StubServer = StubServer.start(0).also {
        System.setProperty("server_base_url", it.url())
        System.setProperty("server_public_key", it.publicKeyBase64())
    }

    val app get() = RuntimeEnvironment.getApplication()

    val component get() = (app as BaseApplication).generatedComponent() as AppComponent

    fun stop() {
        server.stop()
        System.clearProperty("server_base_url")
        System.clearProperty("server_public_key")
    }

    /** A test's body, with this stand's helpers. */
    fun test(block: Stand.() -> Unit) = block()

    /** Runs the main looper until check holds. */
    fun until(what: String = "condition", check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The activity the app started last, once it has started one. */
    fun started(): Intent {
        var intent: Intent? = null
        until("a started activity") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    fun activation(intent: Intent): AppActivationActivity =
        Robolectric.buildActivity(AppActivationActivity::class.java, intent).setup().get()

    /** Waits for the activation to show the destination, with its view. */
    fun AppActivationActivity.at(destination: Int): Fragment {
        until("destination ${resources.getResourceEntryName(destination)}") {
            val current = NavHostLookup.find(this)?.currentDestination as? FragmentNavigator.Destination
            current?.id == destination && current.className == step()?.javaClass?.name && step()?.view?.isAttachedToWindow == true
        }
        return step()!!
    }

    fun AppActivationActivity.step(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.click(id: Int) = check(findViewById<View>(id).run { isEnabled && performClick() }) { "can't click ${resources.getResourceEntryName(id)}" }

    /** Runs activation steps against the server as the app would, to start a screen further on. */
    fun <T> steps(block: suspend ActivationInfoRepository.() -> T): T = runBlocking { component.activationInfoRepository().block() }
}
