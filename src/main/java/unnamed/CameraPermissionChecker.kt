/*
 * Checks and requests Android runtime permissions through ContextCompat and ActivityCompat for
 * notifications, camera, microphone and storage. Each kind of request has its own request code (1
 * for notifications, 201 microphone, 202 camera, 203 storage), so the activity's permission result
 * callback can tell which prompt answered. The checks keep no state and can be called in any
 * order. A request only shows the system prompt; the answer arrives later in the activity.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The runtime permissions the app asks for: showing notifications (Android 13 and later; before
 * that it is always given), the camera and, for a video call, the microphone.
 */
object CameraPermissionChecker {
    /**
     * Request code of the notification prompt; it differs from 201, 202 and 203 so the results can
     * be told apart.
     */
    private const val REQUEST_CODE = 1

    /**
     * JvmStatic lets Java call it without INSTANCE. Below Android 13, POST_NOTIFICATIONS is not a
     * runtime permission, so true is returned without asking.
     */
    @JvmStatic
    fun isPermissionGranted(activity: Activity): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun requestPermission(activity: Activity) {
        // Below Android 13 nothing is requested, so no permission result comes back to the
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
        }
    }

    fun hasCameraPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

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

    private const val REQUEST_STORAGE = 203

    /** Reading a shared file needs the storage permission below Android 13. */
    fun hasStoragePermission(activity: Activity): Boolean = isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)

    fun requestStoragePermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_STORAGE)
    }

    /**
     * Anything but PERMISSION_GRANTED, including a denied permission, gives false.
     */
    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
