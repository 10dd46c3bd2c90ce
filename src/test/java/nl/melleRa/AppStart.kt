package nl.melleRa

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches the app against the server stand-in as a new install, follows
 * it to its first activation screen, prints that screen and writes it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val stand = Stand()

    @After
    fun stop() = stand.stop()

    @Test
    fun start() = stand.test {
        Launcher.launch()
        val activity = activation(started())
        activity.at(R.id.acceptTermsStep)
        until("the terms") { activity.findViewById<android.widget.TextView>(R.id.descriptionView).text.isNotEmpty() }
        println("SCREEN ${activity.javaClass.name}")
        Launcher.screen(activity).forEach { println("  $it") }
        val png = File("target/start.png")
        Launcher.shot(activity, png)
        println("PNG ${png.absolutePath}")
    }
}
