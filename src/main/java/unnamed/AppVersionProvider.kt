package unnamed

import android.content.Context

/**
 * The app's version as the user sees it.
 */
object AppVersionProvider {
    fun getVersion(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return "${info.versionName ?: ""} (${info.longVersionCode})".trim()
    }
}
