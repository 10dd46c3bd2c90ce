package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.pushy.sdk.Pushy

/**
 * Pushy, for devices without Google's services.
 */
class PushyPushProvider(private val context: Context) : PushNotificationProvider {

    /** A registered device connects to Pushy to get its messages. */
    override fun initialize() {
        Pushy.listen(context)
    }

    /** Pushy registers the device when its token is asked for. */
    override fun prepare() {
    }

    override suspend fun getToken(): String? = withContext(Dispatchers.IO) { Pushy.register(context) }

    override fun name(): CallSource = CallSource.PUSHY
}
