package unnamed

import android.content.Context
import android.content.Intent

/**
 * Opens the app's own camera screen, which returns the taken pictures in its "images" extra.
 */
class ChooseMediaTypeNavigation(private val context: Context) {
    // The camera screen (CameraMediaTypeActivity), named by its class.
    fun createCameraIntent(): Intent =
        Intent().setClassName(context, "nl.melleRa.views.picker.CameraMediaTypeActivity")
}
