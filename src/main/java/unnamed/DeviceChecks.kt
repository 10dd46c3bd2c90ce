package unnamed

import android.app.AppOpsManager
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.os.Process

object DeviceChecks {

    /** MIUI's own permission to open screens from the background. */
    private const val OP_BACKGROUND_START_ACTIVITY = 10021

    /** The screen is on. */
    fun isInteractive(context: Context): Boolean =
        context.getSystemService(PowerManager::class.java).isInteractive

    fun isUnlocked(context: Context): Boolean =
        !context.getSystemService(KeyguardManager::class.java).isKeyguardLocked

    /**
     * Xiaomi devices let the user allow an app to open screens from the background, apart from
     * Android's overlay permission; other devices have no such permission.
     */
    fun hasCustomOverlayPermission(context: Context): Boolean {
        if (!Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) return false
        return try {
            val appOps = context.getSystemService(AppOpsManager::class.java)
            val checkOp = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            checkOp.invoke(appOps, OP_BACKGROUND_START_ACTIVITY, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
        } catch (e: ReflectiveOperationException) {
            false
        }
    }
}
