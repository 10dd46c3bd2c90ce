/*
 * Checks that the launcher intent starts AppApplication on StartupActivity, that the activity and
 * the application hand out the same generated component instance, and that the startup title shows
 * the app name.
 */
package nl.melleRa

import android.widget.TextView
import nl.melleRa.config.AppApplication
import nl.melleRa.views.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BaseApplication

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherIntentStartsTheAppOnTheStartupScreen() {
        val activity = Launcher.launch()
        assertTrue(activity.application is AppApplication)
        assertTrue(activity is StartupActivity)
        assertSame((activity.application as BaseApplication).generatedComponent(), (activity as StartupActivity).generatedComponent())
        assertEquals(activity.getString(R.string.app_name), activity.findViewById<TextView>(R.id.startup_title).text.toString())
    }
}
