package unnamed

import android.content.Context
import android.content.Intent

/** Where the picker's camera choice leads: the app's own camera screen, which returns "images". */
class ChooseMediaTypeNavigation(private val context: Context) {
    fun createCameraIntent(): Intent = Intent().setClassName(context, "nl.melleRa.views.picker.CameraMediaTypeActivity")
}
