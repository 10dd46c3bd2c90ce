package nl.melleRa

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: launches the app, prints what the screen shows and writes it to target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val activity = Launcher.launch()
        println("SCREEN ${activity.javaClass.name}")
        Launcher.screen(activity).forEach { println("  $it") }
        val png = File("target/start.png")
        Launcher.shot(activity, png)
        println("PNG ${png.absolutePath}")
    }
}
