package unnamed

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager

/** The device's ringtone. */
class RingtoneProvider {
    companion object {
        /** Null when the device has none. */
        fun get(context: Context): Ringtone? =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)?.let { RingtoneManager.getRingtone(context, it) }
    }
}
