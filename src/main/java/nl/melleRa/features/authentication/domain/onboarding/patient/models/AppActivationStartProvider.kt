/*
 * Pairs each activation start source with a system name and a starting command name, and maps
 * either string back to its constant, ignoring case.
 */
package nl.melleRa.features.authentication.domain.onboarding.patient.models

import androidx.annotation.Keep

@Keep
enum class AppActivationStartProvider(
    val systemName: String,
    val startingCommandName: String
) {
    APP("app", "StartActivation"),
    EMAIL("email", "StartActivationFromEmail"),
    PINCODE_RESET("pincode_reset", "StartActivationForPincodeReset"),
    RELOAD("reload", "StartActivationNotUsed");

    companion object {
        fun fromSystemName(systemName: String): AppActivationStartProvider {
            // A name that matches no constant returns APP rather than null, so a caller cannot
            // tell a miss from a real APP match.
            return values().firstOrNull { it.systemName.equals(systemName, ignoreCase = true) } ?: APP
        }

        fun fromStartingCommandName(startingCommandName: String): AppActivationStartProvider {
            return values().firstOrNull { it.startingCommandName.equals(startingCommandName, ignoreCase = true) } ?: APP
        }
    }
}
