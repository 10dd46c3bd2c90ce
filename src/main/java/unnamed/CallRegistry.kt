package unnamed

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telecom.CallAudioState
import android.telecom.DisconnectCause
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.core.content.ContextCompat
import java.util.concurrent.ConcurrentHashMap
import nl.melleRa.R
import nl.melleRa.features.video.webrtc.ClassicCallConnectionService

/**
 * Rings incoming video calls through Android's Telecom as the app's own (self-managed) calls, and
 * keeps their connections by call id.
 */
object CallRegistry {

    private const val ACCOUNT_ID = "nl.melleRa.video"

    val connections: MutableMap<String, VideoConnection> = ConcurrentHashMap()

    /** From Android 8 on, when the app may manage its own calls. */
    fun isEnabled(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.MANAGE_OWN_CALLS) == PackageManager.PERMISSION_GRANTED

    /** Telecom creates the call's connection in ClassicCallConnectionService. */
    fun registerCall(context: Context, videoCallId: String, isVideoCall: Boolean) {
        val telecomManager = context.getSystemService(TelecomManager::class.java)
        val handle = PhoneAccountHandle(ComponentName(context, ClassicCallConnectionService::class.java), ACCOUNT_ID)
        telecomManager.registerPhoneAccount(
            PhoneAccount.builder(handle, context.getString(R.string.app_name))
                .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED or PhoneAccount.CAPABILITY_VIDEO_CALLING)
                .build()
        )
        val callExtras = Bundle().apply {
            putString(ClassicCallConnectionService.EXTRA_CALL_ID, videoCallId)
            putBoolean(ClassicCallConnectionService.EXTRA_IS_VIDEO_CALL, isVideoCall)
        }
        telecomManager.addNewIncomingCall(handle, Bundle().apply {
            putBundle(TelecomManager.EXTRA_INCOMING_CALL_EXTRAS, callExtras)
        })
    }

    /** The call was answered elsewhere or ended: its connection goes. */
    fun unregisterCall(context: Context, videoCallId: String) {
        connections.remove(videoCallId)?.apply {
            setDisconnected(DisconnectCause(DisconnectCause.OTHER))
            destroy()
        }
    }

    /** route: a CallAudioState route, such as ROUTE_BLUETOOTH (2) or ROUTE_SPEAKER (8). */
    fun setAudioRoute(videoCallId: String, route: Int) {
        connections[videoCallId]?.setAudioRoute(route)
    }

    /** Whether the call's audio can go to a Bluetooth device. */
    fun isBluetoothDevice(videoCallId: String): Boolean {
        val audioState = connections[videoCallId]?.callAudioState ?: return false
        return audioState.supportedRouteMask and CallAudioState.ROUTE_BLUETOOTH != 0
    }
}
