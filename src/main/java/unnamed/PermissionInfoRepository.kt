/*
 * Checks, at each call, whether the app holds the camera and microphone permissions and whether
 * its notifications are enabled.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Which of the permissions the app asks for the user has given.
 */
class PermissionInfoRepository(private val context: Context) {
    fun getCameraPermissionState(): Boolean = isGranted(Manifest.permission.CAMERA)

    fun getMicrophonePermissionState(): Boolean = isGranted(Manifest.permission.RECORD_AUDIO)

    /**
     * Reads whether the app's notifications are enabled instead of checking a permission string.
     */
    fun isNotificationPermissionGranted(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
