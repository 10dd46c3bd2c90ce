/*
 * Turns connectivity callbacks into a LiveData connection state. start resets the state to
 * INITIALIZING and registers this object as the callback for matching networks. The platform then
 * calls onAvailable, onLosing and onLost, which post CONNECTED or LOST. stop unregisters the
 * callback. While the state is INITIALIZING, onAvailable leaves it alone, so in this code only a
 * LOST report moves the state out of INITIALIZING.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

class NetworkStateMonitor(private val context: Context) : ConnectivityManager.NetworkCallback(), NetworkMonitor {
    private val mutableState = MutableConnectionState(ConnectionState.INITIALIZING)
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun start() {
        // Resetting before registering makes each restart begin from INITIALIZING again.
        mutableState.postOrSetValue(ConnectionState.INITIALIZING)
        // Multiple transport types are ORed, so a network matches if it has internet capability
        // and either Wi-Fi or cellular transport.
        val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
        connectivityManager.registerNetworkCallback(request, this)

    }

    override fun stop() {
        try {
            // The platform throws if this callback is not currently registered, for example when
            // stop runs without a prior start. The error is logged rather than propagated.
            connectivityManager.unregisterNetworkCallback(this)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    override val state: LiveData<ConnectionState>
        get() = mutableState

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Only reports a reconnect once the initial state has been replaced
        if (mutableState.value != ConnectionState.INITIALIZING && NetworkUtils.isOnline(context)) {
            mutableState.postOrSetValue(ConnectionState.CONNECTED)
        }
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        // Reports LOST as soon as the network starts going away, without waiting for onLost.
        mutableState.postOrSetValue(ConnectionState.LOST)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        mutableState.postOrSetValue(ConnectionState.LOST)
    }
}
