package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The permissions a video call needs: the microphone and the camera. */
object CameraPermissionChecker {

    private const val REQUEST_MICROPHONE = 201
    private const val REQUEST_CAMERA = 202

    fun isMicrophonePermissionGranted(context: Context): Boolean = isGranted(context, Manifest.permission.RECORD_AUDIO)

    fun isCameraPermissionGranted(context: Context): Boolean = isGranted(context, Manifest.permission.CAMERA)

    fun requestMicrophonePermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_MICROPHONE)
    }

    fun requestCameraPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
