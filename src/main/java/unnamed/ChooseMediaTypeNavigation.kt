package unnamed

import android.content.Context
import android.content.Intent

/**
 * Opens the app's own camera screen, which returns the taken pictures in its "images" extra.
 */
class ChooseMediaTypeNavigation(private val context: Context) {
    // Named, not referenced: the camera screen comes into the build with the conversations' attachments.
    fun createCameraIntent(): Intent =
        Intent().setClassName(context, "nl.melleRa.views.picker.CameraMediaTypeActivity")
}
