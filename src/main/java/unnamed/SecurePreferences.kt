package unnamed

import android.content.Context
import android.content.SharedPreferences

object SecurePreferences {
    /**
     * The app has no encrypted store: null, so callers take the plain file.
     */
    fun getSecurePreferences(context: Context, name: String): SharedPreferences? = null

    fun getPlainPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
