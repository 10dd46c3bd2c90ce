/*
 * Gathers the objects the app shares, built from a Context: system services cast to their manager
 * types, a retry policy, a Moshi JSON instance and the shared preferences store.
 */
package unnamed

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import com.squareup.moshi.Moshi

internal class AppModule {

    fun getActivityManager(context: Context): ActivityManager {
        return context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    fun getAudioManager(context: Context): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Returns the application-wide context, so a caller holding the result does not keep the
     * passed Activity or Service alive.
     */
    fun getApplicationContextOf(applicationContext: Context): Context {
        return applicationContext.applicationContext
    }


    fun provideRetryPolicy(): RetryPolicy {
        return RetryPolicy().apply {
            // One retry is allowed before the request is given up.
            maxRetries = 1
        }
    }

    /**
     * Despite its name, this builds a Moshi instance with JsonConverterFactory registered.
     */
    fun provideRetrofit(): Moshi {
        return Moshi.Builder()
                .add(JsonConverterFactory())
                .build()
    }
    fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun getPreferences(context: Context): SharedPreferences {
        // Secure preferences are tried first; a null result falls back to plain preferences under
        // a separate file name.
        return SecurePreferences.getSecurePreferences(context,SECURE_SHARED_PREFERENCE) ?: SecurePreferences.getPlainPreferences(context, SHARED_PREFERENCE)
    }

    companion object {
        const val SECURE_SHARED_PREFERENCE = "secure_shared_preference"
        const val SHARED_PREFERENCE = "shared_preference"
    }
}
