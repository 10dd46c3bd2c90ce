package nl.melleRa

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.melleRa.views.main.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The activation, screen by screen, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivationTest {
    private lateinit var stand: Stand

    @Before
    fun start() {
        stand = Stand()
        shadowOf(stand.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() = stand.stop()

    private fun View.pin(digits: String) = digits.forEach {
        findViewById<View>(resources.getIdentifier("button$it", "id", context.packageName)).performClick()
    }

    @Test
    fun newInstallWalksFromTheLauncherToTheMainScreen() = with(stand) {
        Launcher.launch()
        val activity = activation(started())

        activity.at(R.id.acceptTermsStep)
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
        activity.type(R.id.codeField, server.lastCode("anna@example.nl"))
        activity.click(R.id.submitButton)

        activity.at(R.id.d)
        activity.type(R.id.phoneInput, "06 1234 5678")
        activity.click(R.id.submitButton)

        activity.at(R.id.f)
        activity.type(R.id.editTextConfirmPhoneCode, server.lastCode("0612345678"))
        activity.click(R.id.buttonConfirmPhone)

        activity.at(R.id.i)
        val list = activity.findViewById<RecyclerView>(R.id.hospitalList)
        until("the organisations") { list.childCount > 0 }
        list.getChildAt(0).performClick()

        activity.at(R.id.n)
        activity.click(R.id.confirmButton)

        val pinStep = activity.at(R.id.pinCode).requireView()
        pinStep.pin("13579")
        pinStep.pin("13579")
        activity.click(R.id.submitButton)

        activity.at(R.id.finished)
        assertEquals(100, activity.findViewById<android.widget.ProgressBar>(R.id.progress_bar).progress)
        activity.click(R.id.button)
        assertEquals(MainNavigationActivity::class.java.name, started().component!!.className)
        assertEquals(component.userSessionDataRepository().getUserInfo()!!.userId, component.generalPreferences().getUserId())
    }
}
