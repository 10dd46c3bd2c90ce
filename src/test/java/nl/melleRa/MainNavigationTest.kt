/*
 * Checks the main screen's bottom navigation. The activity must share the application's component,
 * show three sections and start at the first destination. Clicking the profile tab must move to
 * the profile destination, mark that tab and show its toolbar title.
 */
package nl.melleRa

import android.content.Intent
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.melleRa.views.main.MainNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BaseApplication
import unnamed.findNavHostController

@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {
    @Test
    fun showsTheSectionsAndChangesSectionOnATap() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, Intent(app, MainNavigationActivity::class.java))
            .setup().get()
        assertSame((app as BaseApplication).generatedComponent(), activity.generatedComponent())
        // Reads the presenter only to show that it can be obtained; the test fails if the read
        // throws.
        activity.presenter

        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(listOf("Conversations", "Hospital", "Profile"),
            (0 until bottomNavigation.menu.size()).map { bottomNavigation.menu.getItem(it).title.toString() })
        val navController = activity.findNavHostController()!!
        assertEquals(R.id.destination1, navController.currentDestination?.id)

        bottomNavigation.findViewById<android.view.View>(R.id.destination3).performClick()
        // Runs what the click left on the main looper before the destination and the selected tab
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.destination3, navController.currentDestination?.id)
        assertEquals(R.id.destination3, bottomNavigation.selectedItemId)
        assertEquals(listOf("Profile"), Launcher.toolbarTitles(activity))
    }
}
