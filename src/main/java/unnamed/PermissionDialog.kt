/*
 * Shows a dialog, in the theme resolved from the given provider, saying a permission was refused.
 * Its negative button only closes it. Its positive button opens the system's details screen for
 * this app's package, where the permission can be given.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Says a permission the app needs was refused, and offers the app's settings to give it.
 */
class PermissionDialog(private val activity: Activity, private val dialogStyle: TypeFaceProvider) {
    fun show() {
        MaterialAlertDialogBuilder(activity, dialogStyle.resolve())
            .setTitle(StringIds.permission_dialog_title)
            .setMessage(StringIds.permission_dialog_message)
            .setNegativeButton(StringIds.permission_dialog_negative, null)
            .setPositiveButton(StringIds.permission_dialog_positive) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)),
                )
            }
            .show()
    }
}
