/*
 * Plays call-style alert audio in response to app events. showMessage chooses an output route and
 * raises the voice-call volume. onRetry starts the default ringtone and keeps a vibrator.
 * onDismiss stops both and removes the notification, and onBack puts the audio manager back into
 * normal mode. The ringtone and vibrator fields carry state between these callbacks, so onDismiss
 * can only cancel a vibrator that onRetry has stored.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Vibrator

class AlertAudioController(
    private val context: Context,
    private val audioManager: AudioManager,
    private val notificationManager: NotificationManager,
) : AppEventListener {

    /**
     * Stays null when the system has no default ringtone URI, so every use goes through a safe
     * call.
     */
    private var ringtone: Ringtone? = null
    private var vibrator: Vibrator? = null

    init {
        val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        if (defaultUri != null) {
            ringtone = RingtoneManager.getRingtone(context, defaultUri)
        }
    }

    override fun showMessage(deviceName: String?) {
        showDialog(deviceName)
        // Divides by 1.5 and truncates: a maximum of 5 gives 3, and a maximum of 8 gives 5.
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
        val targetVolume = (maxVolume / 1.5).toInt()
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, targetVolume, 0)
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    /**
     * Reverses showMessage. It turns the speakerphone off and sets normal mode, and it stops
     * Bluetooth SCO only when a Bluetooth output is found.
     */
    override fun onBack() {
        audioManager.isSpeakerphoneOn = false
        @Suppress("deprecation")
        audioManager.mode = AudioManager.MODE_NORMAL
        if (isBluetoothScoAvailable()) {
            @Suppress("deprecation")
            audioManager.stopBluetoothSco()
        }
    }

    private fun isWiredHeadsetConnected(): Boolean {
        // getDevices is not available below API 23, so the deprecated headset flag is read
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("deprecation")
            return audioManager.isWiredHeadsetOn
        }
        for (device in audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (listOf(22, 4, 3).contains(device.type)) return true
        }
        return false
    }

    private fun isBluetoothScoAvailable(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("deprecation")
            return audioManager.isBluetoothScoOn || audioManager.isBluetoothA2dpOn
        }
        // Any connected output of the listed types counts, whether or not audio is currently
        // routed to it.
        for (device in audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (listOf(8, 7).contains(device.type)) return true
        }
        return false
    }

    override fun onRetry() {
        // Kept so that onDismiss can cancel it. This method never starts a vibration itself.
        vibrator = ActivityUtils.getVibrator(context)
        ringtone?.let {
            // runCatching swallows any exception thrown by the ringtone, so a player failure never
            // reaches the caller.
            runCatching {
                if (!it.isPlaying) {
                    @Suppress("deprecation")
                    it.play()
                }
            }
        }
    }

    override fun showDialog(deviceName: String?) {
        // With no device name, no route is set on any API level.
        if (deviceName == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A Bluetooth device name is checked before a wired headset, and route code 8 is the
            // fallback.
            when {
                isBluetoothDeviceName(deviceName) ->
                    CallRegistry.setAudioRoute(deviceName, 2)
                isWiredHeadsetConnected() ->
                    CallRegistry.setAudioRoute(deviceName, 4)
                else ->
                    CallRegistry.setAudioRoute(deviceName, 8)
            }
        } else {
            @Suppress("deprecation")
            when {
                isBluetoothScoAvailable() ->
                    audioManager.startBluetoothSco()
                isWiredHeadsetConnected() ->
                    audioManager.isSpeakerphoneOn = false
                else ->
                    audioManager.isSpeakerphoneOn = true
            }
        }
    }

    private fun isBluetoothDeviceName(deviceName: String): Boolean =
        CallRegistry.isBluetoothDevice(deviceName)

    override fun onDismiss() {
        ringtone?.let {
            runCatching {
                if (it.isPlaying) {
                    @Suppress("deprecation")
                    it.stop()
                }
            }
        }
        vibrator?.cancel()
        // Cancels only the notification posted under id 111.
        notificationManager.cancel(111)
    }

    companion object
}
