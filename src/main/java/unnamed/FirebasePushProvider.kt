/*
 * Links the app to Firebase Cloud Messaging: initialize starts the default Firebase app, prepare
 * turns messaging auto-init on only if an app exists, and getToken suspends until the token task
 * completes.
 */
package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Firebase Cloud Messaging. Without the app's Firebase configuration it gives no token.
 */
class FirebasePushProvider(private val context: Context) : PushNotificationProvider {

    override fun initialize() {
        // A null result means no Firebase options could be read, and that is only logged.
        if (FirebaseApp.initializeApp(context) == null) {
            Logger.info("Firebase is not configured")
        }
    }

    override fun prepare() {
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
        }
    }

    override suspend fun getToken(): String? = FirebaseMessaging.getInstance().token.await()

    override fun name(): CallSource = CallSource.FIREBASE
}
