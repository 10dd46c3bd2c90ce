package unnamed

import android.content.Context
import android.content.Intent
import nl.melleRa.views.picker.CameraMediaTypeActivity

/**
 * Opens the app's own camera screen, which returns the taken pictures in its "images" extra.
 */
class ChooseMediaTypeNavigation(private val context: Context) {
    fun createCameraIntent(): Intent = Intent(context, CameraMediaTypeActivity::class.java)
}
