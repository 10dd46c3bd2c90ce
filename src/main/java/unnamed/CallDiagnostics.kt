package unnamed

import com.azure.android.communication.calling.DiagnosticFlagChangedEvent
import com.azure.android.communication.calling.DiagnosticFlagChangedListener
import com.azure.android.communication.calling.DiagnosticQualityChangedEvent
import com.azure.android.communication.calling.DiagnosticQualityChangedListener
import com.azure.android.communication.calling.MediaDiagnostics
import com.azure.android.communication.calling.NetworkDiagnostics

/** One flag listener and one quality listener for every network diagnostic. */
fun NetworkDiagnostics.addDiagnosticListeners(
    flagListener: DiagnosticFlagChangedListener,
    qualityListener: DiagnosticQualityChangedListener,
) {
    addOnIsNetworkUnavailableChangedListener(flagListener)
    addOnIsNetworkRelaysUnreachableChangedListener(flagListener)
    addOnNetworkReconnectionQualityChangedListener(qualityListener)
    addOnNetworkReceiveQualityChangedListener(qualityListener)
    addOnNetworkSendQualityChangedListener(qualityListener)
}

fun NetworkDiagnostics.removeDiagnosticListeners(
    flagListener: DiagnosticFlagChangedListener,
    qualityListener: DiagnosticQualityChangedListener,
) {
    removeOnIsNetworkUnavailableChangedListener(flagListener)
    removeOnIsNetworkRelaysUnreachableChangedListener(flagListener)
    removeOnNetworkReconnectionQualityChangedListener(qualityListener)
    removeOnNetworkReceiveQualityChangedListener(qualityListener)
    removeOnNetworkSendQualityChangedListener(qualityListener)
}

/** This SDK's media diagnostics raise no flag events, so there is nothing to listen to. */
@Suppress("UNUSED_PARAMETER")
fun MediaDiagnostics.addDiagnosticListener(flagListener: DiagnosticFlagChangedListener) {
}

@Suppress("UNUSED_PARAMETER")
fun MediaDiagnostics.removeDiagnosticListener(flagListener: DiagnosticFlagChangedListener) {
}

// This SDK's diagnostic events carry neither the diagnostic's name nor its value: the call log
// names the kind of event and leaves the value out.
val DiagnosticFlagChangedEvent.name: String get() = "Diagnostic flag"
val DiagnosticFlagChangedEvent.value: String get() = "changed"
val DiagnosticQualityChangedEvent.name: String get() = "Diagnostic quality"
val DiagnosticQualityChangedEvent.value: String get() = "changed"
